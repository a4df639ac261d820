/*
 * Main screen that hosts the bottom-navigation fragments and handles what happens when the app
 * returns from the background. onPause sets a flag that onResume reads: if more than ten minutes
 * have passed since the last domain check, and privacy has been agreed, the domain check runs
 * again. onRestart asks the account fragment whether a payment check is in progress, and shows the
 * splash ad only when it is not. Location permission results go to the home fragment, held through
 * a weak reference, and activity results go to the account fragment. The saved language is applied
 * in attachBaseContext.
 */
package com.belmemex.fenlabex.ui.main

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.example.fob_ads_lib.WaterfallsManager
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.app.BaseApplication
import com.belmemex.fenlabex.app.BuildEnv
import com.belmemex.fenlabex.common.base.BaseActivity
import com.belmemex.fenlabex.databinding.ActivityMainBinding
import com.belmemex.fenlabex.ui.home.account.AccountFragment
import com.belmemex.fenlabex.ui.home.home.HomeFragment
import com.github.kr328.clash.common.compat.pendingIntentFlags
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.network.util.DomainProvider
import com.fenlabex.common.preferences.AppPreferences
import com.fenlabex.common.utils.LanguageUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import timber.log.Timber
import unnamed.LogManager
import java.lang.ref.WeakReference

class MainActivity : BaseActivity<ActivityMainBinding>(R.layout.activity_main) {
    companion object {
        /**
         * REORDER_TO_FRONT brings an existing instance forward instead of stacking a new one.
         * Because of FLAG_UPDATE_CURRENT, a later call with the same request code replaces the
         * extras of the PendingIntent already issued.
         */
        fun pendingIntent(context: Context, callback: ((Intent) -> Unit)? = null): PendingIntent {
            return PendingIntent.getActivity(
                context,
                com.github.kr328.clash.service.R.id.nf_clash_status,
                Intent(context, MainActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    .also {
                        it.putExtra("is_from_notification", true)
                        it.putExtra(IS_FROM_BACK_FRONT, true)
                        // The callback runs after both flags are set, so it can add further extras
                        // or overwrite these two.
                        callback?.invoke(it)
                    },
                PendingIntent.FLAG_UPDATE_CURRENT.pendingIntentFlags()
            )
        }

        const val IS_FROM_SS_NOTIFICATION = "is_from_ss_notification"
        const val IS_FROM_BACK_FRONT = "is_from_back_front"
        const val TAG = "AdManage"
    }

    private var homeFragmentWeakReference: WeakReference<HomeFragment>? = null
    /**
     * This is set on every pause and never cleared here. So the first onResume after onCreate
     * never checks, but every resume after a pause goes on to the time test.
     */
    private var isNeedCheckDomain = false // 是否需要检查域名
    private val appCache: AppCache by inject()
    private val appPreferences: AppPreferences by inject()
    private val logManager: LogManager by inject()
    private val app: BaseApplication by inject()
    private val waterfallsManager: WaterfallsManager by inject()
    private val domainProvider: DomainProvider by inject()
    /**
     * Other code can set this to skip exactly one restart ad; showRestartAd clears it when it uses
     * it.
     */
    var isNeedIgnoreOnRestart = false

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.apply { getIntExtra("is_connect", 0) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appCache.mainActivity = this
    }

    override fun onResume() {
        super.onResume()
        // 从后台返回且距上次域名检查超过10分钟时重新检查域名
        if (isNeedCheckDomain
            && System.currentTimeMillis().minus(appPreferences.domainCheckFinishTime)
            > 600000L
        ) {
            if (appPreferences.isAgreePrivacy) {
                Log.d("DomainProvider", "onResume: checkRaceDomainUpdateIndex")
                domainProvider.checkRaceDomainUpdateIndex()
            } else {
                Log.d("DomainProvider", "do not onResume: checkRaceDomainUpdateIndex")
            }
        } else {
            Log.d("DomainProvider", "onResume: 不需要检查域名")
        }
    }

    override fun onPause() {
        super.onPause()
        isNeedCheckDomain = true
    }

    override fun onRestart() {
        super.onRestart()
        // The ad decision is left to the account fragment's callback. If no account fragment is
        // found, no ad is shown on restart.
        getAccountFragment()?.onRestart {
            if (it) {
                Log.d("testPaypal", "onRestart: 正在检查paypal支付中，不展示广告")
            } else {
                Log.d("testPaypal", "onRestart：展示广告")
                showRestartAd()
            }
        }
    }

    /**
     * 从后台切换至前台展示开屏广告
     */
    private fun showRestartAd() {
        // Huawei builds never show the restart ad, and in that case the one-shot skip flag stays
        // set.
        if (BuildEnv.isHuawei) {
            return
        }

        if (isNeedIgnoreOnRestart) {
            isNeedIgnoreOnRestart = false
            return
        }
        // This runs in lifecycleScope, so the pending delay and show are cancelled if the activity
        // is destroyed first.
        lifecycleScope.launch {
            delay(100)
            binding.splashAdContainer.visibility = View.VISIBLE
            waterfallsManager.showAds(
                "splash",
                this@MainActivity,
                binding.splashAdContainer
            ) status@ { status, ad, isNeedShowCustomAd, _, _ ->
                if (ad?.type == "Union") {
                    binding.splashAdContainer.visibility = View.VISIBLE
                }
                Timber.tag("testShowRestartAd")
                    .d("back status: $status,isNeedShowCustomAd:$isNeedShowCustomAd")
                if (isNeedShowCustomAd) {
                    binding.splashAdContainer.visibility = View.GONE
                    return@status
                }
                when (status) {
                    WaterfallsManager.SHOWED -> {

                    }

                    WaterfallsManager.CLICKED -> {

                    }

                    WaterfallsManager.DISMISSED -> {
                        binding.splashAdContainer.visibility = View.GONE
                        // Reload only when the splash cache is empty after a dismissal, so that a
                        // later restart has an ad ready.
                        if (waterfallsManager.adManager.getCacheAdSize("splash") == 0) {
                            // 广告缓存数量为0，需要重新加载
                            waterfallsManager.load("splash", this@MainActivity) {
                            }
                        }
                    }

                    // A failure caused by an empty cache always starts a reload.
                    WaterfallsManager.FAILED_NO_CACHE -> {
                        binding.splashAdContainer.visibility = View.GONE
                        // 广告缓存数量为0，需要重新加载
                        waterfallsManager.load("splash", this@MainActivity) {
                        }
                    }

                    WaterfallsManager.HAD_SHOWED_AD -> {
                        binding.splashAdContainer.visibility = View.GONE
                    }

                    else -> {
                        binding.splashAdContainer.visibility = View.GONE
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The log manager is closed only when the activity is not being torn down for a language
        // change.
        if (appCache.isToggleLanguage.not()) {
            // 如果不是离开时是切换语言的操作，才需要记录退出
            appCache.isToggleLanguage = false
            logManager.close()
        }

        // 加载本地保存的广告配置
        app.loadAdsConfigFromLocal()
    }

    private fun getAccountFragment(): AccountFragment? {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_bottom_fragment)
        // Returns null when the nav host is absent or its first child is not a MainFragment.
        val accountFragment = navHostFragment?.childFragmentManager?.fragments?.get(0) as? MainFragment
        return accountFragment?.accountFragment
    }

    fun setHomeFragment(homeFragment: HomeFragment) {
        // The weak reference avoids keeping the fragment alive. Once it is collected,
        // getHomeFragment returns null and permission results are silently dropped.
        this.homeFragmentWeakReference = WeakReference(homeFragment)
    }

    fun getHomeFragment() = homeFragmentWeakReference?.get()

    /**
     * Registered as a property initializer, so registration happens before the activity starts, as
     * the Activity Result API requires. Either the fine or the coarse grant counts as granted, and
     * fine is checked first.
     */
    val locationPermissionRequest = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        when {
            permissions[Manifest.permission.ACCESS_FINE_LOCATION] == true -> {
                getHomeFragment()?.handleLocationPermissionGranted()
            }

            permissions[Manifest.permission.ACCESS_COARSE_LOCATION] == true -> {
                getHomeFragment()?.handleLocationPermissionGranted()
            }

            else -> {
                getHomeFragment()?.handleLocationPermissionDenied()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded regardless of request code; the account fragment must filter
        // by request code itself.
        getAccountFragment()?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun attachBaseContext(newBase: Context?) {
        // The base context is wrapped with the saved language before any resources are resolved
        // for this activity.
        super.attachBaseContext(newBase?.let { LanguageUtil().getAttachBaseContext(it, appPreferences.language) })
    }
}
