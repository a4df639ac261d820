/*
 * Builds the application's Koin dependency graph and starts Koin once, inside withAction, where
 * the receiver is the BaseApplication. Five modules are loaded together: a core module of app-wide
 * singletons, an empty module, view models, repositories and location providers. Because Koin
 * resolves each bare get() by type across every loaded module, a repository or view model can
 * depend on core singletons declared in another module. The location factory reads the preferred
 * SDK from AppPreferences through the running Koin scope, so it can only be resolved after
 * startKoin has finished.
 */
package com.belmemex.fenlabex.app

import android.content.Context
import coil.ImageLoader
import coil.disk.DiskCache
import coil.memory.MemoryCache
import com.example.fob_ads_lib.AdLogManager
import com.example.fob_ads_lib.AdManager
import com.example.fob_ads_lib.WaterfallsManager
import com.tordevio.billingclient.pay.PayManager
import com.belmemex.fenlabex.common.manager.QuestionTipManager
import com.belmemex.fenlabex.connecter.GrpcConnecterClient
import com.belmemex.fenlabex.grpc.GrpcManager
import com.belmemex.fenlabex.router_repo.test.RouterProxyRepository
import com.belmemex.fenlabex.ui.home.account.AccountFragment
import com.belmemex.fenlabex.ui.home.account.AccountViewModel
import com.belmemex.fenlabex.ui.home.home.HomeFragment
import com.belmemex.fenlabex.ui.home.home.HomeViewModel
import com.belmemex.fenlabex.ui.home.more.MoreViewModel
import com.belmemex.fenlabex.ui.login.phone.ForgetPasswordFragment
import com.belmemex.fenlabex.ui.login.phone.ForgetPasswordViewModel
import com.belmemex.fenlabex.ui.main.MainFragment
import com.belmemex.fenlabex.ui.main.MainViewModel
import com.belmemex.fenlabex.ui.register.RegisterFragment
import com.belmemex.fenlabex.ui.register.RegisterViewModel
import com.github.druk.rx2dnssd.Rx2DnssdEmbedded
import com.github.kr328.clash.service.manager.DownloadManager
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.connection_check.ConnectionCheckManager
import com.fenlabex.common.database.FenlabexDB
import com.fenlabex.common.database.buildDataBase
import com.fenlabex.common.log.AliyunLogStsUploadManager
import com.fenlabex.common.log.AliyunLogUploadManager
import com.fenlabex.common.log.AliyunSDKLogUploadManager
import com.fenlabex.common.log.ConnectionLogManager
import com.fenlabex.common.log.LocationLogStsUploadManager
import com.fenlabex.common.log.LogUploadManager
import com.fenlabex.common.network.ApiServiceImp
import com.fenlabex.common.network.util.DomainProvider
import com.fenlabex.common.preferences.AppPreferences
import com.fenlabex.common.repo.ApiService
import com.fenlabex.common.repo.BillingRepository
import com.fenlabex.common.repo.ChannelRepository
import com.fenlabex.common.repo.GiftRepository
import com.fenlabex.common.repo.SystemRepository
import com.fenlabex.common.repo.UserRepository
import com.fenlabex.lib_statistics.AMapLocationManager
import com.fenlabex.lib_statistics.AnalyticsTrackingManager
import com.fenlabex.lib_statistics.FaceVerifyManager
import com.fenlabex.lib_statistics.LocationManager
import com.fenlabex.lib_statistics.LocationTrackingManager
import com.fenlabex.lib_statistics.StatisticsManager
import com.fenlabex.lib_statistics.TMapLocationManager
import com.fenlabex.lib_statistics.WZLocationManager
import com.fenlabex.proxy.lines.LinesManager
import com.fenlabex.proxy.log.ConnectionInfoManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import org.koin.core.qualifier.named
import org.koin.dsl.module
import timber.log.Timber
import unnamed.LocationUtils
import unnamed.LogManager

interface KoinAction : BaseApplicationAction {
    /**
     * Koin allows startKoin only once per process, so a second call to initKoin fails with an
     * already-started error instead of replacing the graph.
     */
    fun initKoin() {
        withAction {
            // Declares no definitions, so loading it adds nothing to the graph.
            val emptyModule = org.koin.dsl.module {

            }
            // Each view model gets its fragment from the parameters passed at lookup, not from the
            // graph, so callers must pass that fragment through parametersOf. Its other
            // dependencies are resolved by type.
            val viewModelModule = org.koin.dsl.module {
                // it.get<MainFragment>() takes the parameter of that type; if the caller passes
                // none, resolution fails when the view model is created.
                viewModel { MainViewModel(it.get<MainFragment>(), get(), get(), get()) }
                viewModel { RegisterViewModel(it.get<RegisterFragment>()) }
                viewModel { ForgetPasswordViewModel(it.get<ForgetPasswordFragment>()) }
                viewModel { HomeViewModel(it.get<HomeFragment>(), get(), get(), get()) }
                viewModel { AccountViewModel(it.get<AccountFragment>(), get(), get(), get(), get(), get(), get()) }
                viewModel { MoreViewModel() }
                // Uses fully qualified names in place of imports; it is registered the same way as
                // the other view models.
                viewModel { com.belmemex.fenlabex.ui.router.proxy_mode.RouterProxyModeViewModel(it.get<com.belmemex.fenlabex.ui.router.proxy_mode.RouterProxyModeFragment>()) }
            }
            // Singles are created lazily on first lookup and then shared. Each constructor
            // argument is resolved by type from the core module or from this module.
            val repositoryModule = org.koin.dsl.module {
                single<SystemRepository> { SystemRepository(get(), get(), get(), get()) }
                single<UserRepository> { UserRepository(get(), get(), get(), get(), get(), get()) }
                single<ChannelRepository> { ChannelRepository(get(), get(), get(), get()) }
                single<BillingRepository> { BillingRepository(get(), get(), get()) }
                single<GiftRepository> { GiftRepository(get()) }
                single<RouterProxyRepository> { RouterProxyRepository(get(), get()) }
            }

            // Registers three named singletons plus an unqualified factory that picks between
            // them.
            val locationModule = org.koin.dsl.module {

                // 根据偏好设置选择定位 SDK
                factory<LocationManager> {
                    // The preference is read again on every injection because this is a factory.
                    // For example, "wz" yields the WZ singleton, while "tmap", "amap" or any other
                    // value yields the TMap one. Holders that already injected a manager keep the
                    // old instance after the preference changes.
                    if (getUseLocationSdk(this@withAction) == "wz")
                        {
                            Timber.tag("testAllowGPS").d("koin get WZLocationManager")
                            // The lookup asks for the qualifier "wz". That is a separate
                            // definition from this unqualified factory, so it does not call the
                            // factory again.
                            get<LocationManager>(named("wz"))
                        }
                    else
                    {
                            Timber.tag("testAllowGPS").d("koin get TMapLocationManager")
                            // Also the fallback for every value other than "wz".
                            get<LocationManager>(named("tmap"))
                    }
                }
                // 使用具名标识区分不同实现
                single<LocationManager>(named("amap")) {
                    AMapLocationManager(
                        get(),
                        get(),
                        get()
                    )
                }
                single<LocationManager>(named("wz")) {
                    WZLocationManager(
                        get(),
                        get(),
                        get()
                    )
                }
                single<LocationManager>(named("tmap")) {
                    TMapLocationManager(
                        get(),
                        get(),
                        get(),
                        get()
                    )
                }

            }
            // Everything below is only declared here. Singles are not created until the first get,
            // because none is marked createdAtStart.
            startKoin {
                // Level.NONE turns off Koin's own logging.
                androidLogger(Level.NONE)
                androidContext(this@withAction)
                // Module order does not limit what a definition can see: a get() in any module can
                // use definitions from all five.
                modules(
                    org.koin.dsl.module {
                        // Exposes the application itself so definitions can ask for
                        // BaseApplication by type.
                        single<BaseApplication> { this@withAction }
                        single<AppPreferences> { AppPreferences(get()) }
                        // BuildEnv.isProdApi() is read once, when this single is first created, so
                        // which API it uses is fixed for the process.
                        single<ApiServiceImp> { ApiServiceImp(get(), get(), BuildEnv.isProdApi()) }
                        // Comes from the ApiServiceImp singleton, so every ApiService consumer
                        // shares whatever getApiService() returns from that one instance.
                        single<ApiService> { get<ApiServiceImp>().getApiService() }
                        single<GrpcManager> { GrpcManager(get(), get()) }

                        // Taken from the GrpcManager single, so injecting GrpcConnecterClient
                        // creates GrpcManager first if it does not exist yet.
                        single<GrpcConnecterClient> { get<GrpcManager>().grpcClient }

                        single<AppCache> { AppCache(get()) }
                        single<LinesManager> {
                            LinesManager(
                                get(),
                                get(),
                                get(),
                                get(),
                                get(),
                                get()
                            )
                        }
                        single<FenlabexDB> { buildDataBase() }
                        // One MainScope, which runs on the main dispatcher, is shared by every
                        // class that injects CoroutineScope. Cancelling it from any holder stops
                        // coroutines for all of them.
                        single<CoroutineScope> { MainScope() }
                        single<ConnectionCheckManager> { ConnectionCheckManager(get()) }
                        single<PayManager> { PayManager(get(), get(), get(), get()) }
                        single<StatisticsManager> { StatisticsManager() }
                        single<AnalyticsTrackingManager> {
                            AnalyticsTrackingManager(
                                get(),
                                get(),
                                get(),
                                get()
                            )
                        }
                        single<LocationTrackingManager> {
                            LocationTrackingManager(
                                get(),
                                get(),
                                get(),
                                get()
                            )
                        }
                        single<AliyunLogStsUploadManager> {
                            AliyunLogStsUploadManager(
                                get(),
                                get(),
                                get(),
                                get(),
                                get()
                            )
                        }
                        single<LocationLogStsUploadManager> {
                            LocationLogStsUploadManager(
                                get(),
                                get(),
                                get(),
                                get(),
                                get()
                            )
                        }
                        single<LogManager> { LogManager(get()) }
                        single<LogUploadManager> {
                            LogUploadManager(
                                get(),
                                get(),
                                get(),
                                get(),
                                get()
                            )
                        }
                        single<DownloadManager> { DownloadManager(get(), get()) }
                        single<ConnectionLogManager> {
                            ConnectionLogManager(
                                get(),
                                get(),
                                get(),
                                get()
                            )
                        }
                        single<AliyunLogUploadManager> { AliyunLogUploadManager(get(), get()) }
                        single<AliyunSDKLogUploadManager> {
                            AliyunSDKLogUploadManager(
                                get(),
                                get()
                            )
                        }
                        single<ConnectionInfoManager> {
                            ConnectionInfoManager(
                                get(),
                                get(),
                                get()
                            )
                        }
                        single<QuestionTipManager> { QuestionTipManager(get()) }
                        single<WaterfallsManager> { WaterfallsManager(get(), get()) }
                        single<com.example.fob_ads_lib.AdManager> { com.example.fob_ads_lib.AdManager(get(), get()) }
                        single<AdLogManager> { AdLogManager(get(), get(), get(), get()) }
                        single<Rx2DnssdEmbedded> { Rx2DnssdEmbedded(get()) }
                        single<LocationUtils> { LocationUtils(get()) }
                        // One shared Coil loader. The disk and memory cache builders run lazily
                        // when the loader first needs them.
                        single<ImageLoader> {
                            ImageLoader.Builder(get())
                                .diskCache {
                                    // Image files go in the image_cache subfolder of the app cache
                                    // directory. Coil sizes the disk cache at 5% of the space
                                    // available there, within its default limits.
                                    val cacheDir = BaseApplication.getApp().cacheDir
                                    DiskCache.Builder()
                                        .directory(cacheDir.resolve("image_cache"))
                                        .maxSizePercent(0.05)
                                        .build()
                                }
                                // 内存缓存
                                .memoryCache {
                                    // The memory cache may use up to 15% of the memory Coil
                                    // computes as available to the app. respectCacheHeaders(false)
                                    // below makes the disk cache ignore HTTP cache-control
                                    // headers.
                                    MemoryCache.Builder(get())
                                        .maxSizePercent(0.15)
                                        .build()
                                }
                                // 全局请求配置
                                .crossfade(true)
                                .respectCacheHeaders(false) // 忽略缓存头
                                .build()
                        }
                        single<FaceVerifyManager> { FaceVerifyManager() }
                        // Gets the application from the static BaseApplication.getApp() rather
                        // than from the graph.
                        single<DomainProvider> { DomainProvider(BaseApplication.getApp()) }
                    },
                    emptyModule,
                    viewModelModule,
                    repositoryModule,
                    locationModule
                )
            }
        }
    }

    /**
     * Uses the application's Koin scope, so it only works after startKoin has registered
     * AppPreferences. The location factory calls it only during resolution, which meets that
     * order.
     */
    private fun getUseLocationSdk(application: BaseApplication): String {
        val scope = application.getKoinScope()
        return scope.get<AppPreferences>().useLocationSdk
    }
}
