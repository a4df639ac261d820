/*
 * Application start-up. onCreate fills the static app reference and splitties' app context,
 * restarts Koin and calls registerLifecycle. It then passes the build settings to AppCommonConfig
 * and builds BackgroundApp with MainActivity as its target. Everything after that waits for the
 * privacy agreement: log upload credentials, file logging, the ad waterfall and the start-up
 * requests of InitDataAction. No injected property may be read before Koin is running, so stopKoin
 * and initKoin come before anything that reads appPreferences or another injected property.
 */
package com.belmemex.fenlabex.app

import android.app.Application
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import com.example.fob_ads_lib.AdManager
import com.example.fob_ads_lib.WaterfallsManager
import com.belmemex.fenlabex.ui.main.MainActivity
import com.github.kr328.clash.service.BackgroundApp
import com.fenlabex.common.AppCommonConfig
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.log.AliyunLogStsUploadManager
import com.fenlabex.common.network.util.DomainProvider
import com.fenlabex.common.preferences.AppPreferences
import com.fenlabex.common.repo.GiftRepository
import com.fenlabex.common.repo.SystemRepository
import com.fenlabex.common.repo.UserRepository
import com.fenlabex.lib_statistics.AnalyticsTrackingManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import splitties.init.injectAsAppCtx
import timber.log.Timber
import unnamed.LogManager
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The program's start: sets the static instance, the Koin graph, the activity counter, the common config and the
 * proxy service's BackgroundApp; once the user has agreed to the privacy terms, the SDKs and the start-up data.
 */
class BaseApplication : Application(), KoinAction, LifecycleAction, InitGiftDataAction, InitDataAction {
    /**
     * app is assigned in onCreate, and getApp() throws a NullPointerException (from the !!) when
     * called before that.
     */
    companion object {
        @JvmField
        var app: BaseApplication? = null

        @JvmStatic
        fun getApp(): BaseApplication = app!!
    }

    /**
     * inject() is a lazy Koin lookup, so each property is resolved on first read and fails if that
     * read comes before initKoin().
     */
    val appCache: AppCache by inject()
    val appPreferences: AppPreferences by inject()
    val userRepository: UserRepository by inject()
    val systemRepository: SystemRepository by inject()
    val giftRepository: GiftRepository by inject()
    val mainScope: CoroutineScope by inject()
    val analyticsTrackingManager: AnalyticsTrackingManager by inject()
    val adManager: AdManager by inject()
    val waterfallsManager: WaterfallsManager by inject()
    val domainProvider: DomainProvider by inject()
    var isNeedInitRemoteData = false
    /**
     * getInstalledApps sets isInstalledAppsLoading and returns early while it is already true, so
     * later calls do nothing until something clears it. Both flags are atomics because the load
     * itself runs on the IO dispatcher.
     */
    val isInstalledAppsFinished = AtomicBoolean(false)
    val isInstalledAppsLoading = AtomicBoolean(false)

    override fun onCreate() {
        super.onCreate()
        app = this
        // From here on, splitties' appCtx (used for the toasts in BaseFragment) points at this
        // application.
        injectAsAppCtx()
        // Robolectric makes a new Application for each test while Koin's global context lives on.
        stopKoin()
        // Koin must be started before AppCommonConfig.init below, which is handed the injected
        // appPreferences.
        initKoin()
        registerLifecycle()
        AppCommonConfig.init(
            this, appPreferences, BuildEnv.channel(), BuildEnv.versionName(), BuildEnv.versionCode(),
            BuildEnv.isRelease(), BuildEnv.isEnableNetworkLog(), BuildEnv.isUseTestAd(),
            BuildEnv.isForceUseLocalTestAd(), BuildEnv.isNeedUploadAdLog()
        )
        // The instance is built only for its effect and is not kept here. Null values in the param
        // map become empty strings.
        BackgroundApp(
            this, MainActivity::class.java, MainActivity::class.java, MainActivity.pendingIntent(this),
            AppCommonConfig.mParamMap.mapValues { it.value.orEmpty() }
        )
        // Without the agreement, none of the SDK set-up or start-up requests run in onCreate. The
        // same public functions can run them later.
        if (appPreferences.isAgreePrivacy) {
            initStatistics()
            initXLog()
            initWaterfall()
            initRemoteData(domainProvider)
        }
    }

    /** The log upload credentials, so analytics and location logs can be sent. */
    fun initStatistics() {
        get<AliyunLogStsUploadManager>().init()
    }

    /** The file log: Timber's lines also go through LogManager into the log set that the log upload packs. */
    fun initXLog() {
        // DebugTree is planted only when logging is on and the forest is still empty. Planting
        // XLogTree first would make treeCount non-zero and skip it, so the order of these two
        // lines matters.
        if (BuildEnv.isEnableLog() && Timber.treeCount == 0) Timber.plant(Timber.DebugTree())
        // The none check lets repeated calls, such as each test's onCreate or a later agreement,
        // plant XLogTree only once.
        if (Timber.forest().none { it is XLogTree }) Timber.plant(XLogTree)
    }

    /** Writes to the LogManager of the running app (Robolectric makes a new one for each test). */
    private object XLogTree : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            // When Koin is stopped or holds no LogManager, the line is dropped instead of failing.
            GlobalContext.getOrNull()?.getOrNull<LogManager>()?.write("${Date()} ${tag.orEmpty()}: $message")
        }
    }

    fun initWaterfall() {
        // waterfallsManager.init receives null when the config request fails.
        loadAdsConfig { waterfallsManager.init(this, it) }
    }

    /** Asks the server for the ad config (stored by the repository); the stored one when that fails. */
    fun loadAdsConfig(cb: (com.fenlabex.common.repo.model.AdsConfig?) -> Unit) {
        // cb always runs on the main thread: with the answer's data, which may itself be null, on
        // success, and with null on any error.
        systemRepository.getAdsConfig()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ cb(it.data) }, { cb(null) })
    }

    fun loadAdsConfigFromLocal() {
        // Any exception from the synchronous read is swallowed. A failed or null read leaves the
        // waterfall config unchanged.
        runCatching { systemRepository.getAdsConfigFromLocalSync() }.getOrNull()?.let { waterfallsManager.updateAdsConfig(it) }
    }

    /**
     * A missing applicationInfo counts as flags 0, so it is not a system package. The elvis is in
     * parentheses, and infix and binds tighter than !=, so this reads (flags and FLAG_SYSTEM) !=
     * 0.
     */
    fun isSystemPackage(packageInfo: PackageInfo): Boolean =
        (packageInfo.applicationInfo?.flags ?: 0) and ApplicationInfo.FLAG_SYSTEM != 0

    fun getInstalledApps(cb: (() -> Unit)? = null) {
        // getAndSet checks and sets in one step, so two concurrent calls start only one load. A
        // skipped call's cb is never run.
        if (isInstalledAppsLoading.getAndSet(true)) return
        mainScope.launch(Dispatchers.IO) { loadInstalledApps(cb) }
    }
}
