/*
 * Wraps the TopOn (AnyThink) ad SDK: it picks per-channel, release-or-debug placement IDs and app
 * credentials, initializes the SDK, and loads and shows one interstitial ad and one splash ad.
 * initTopOnSDK must run first, because it sets the shared isNeedUseAdLogic flag in AppCache. Every
 * load and show method returns early until that flag is true, or whenever
 * AppCommonConfig.isShowAd() is false. Interstitial click callbacks store a first-click time and a
 * click count in AppPreferences. checkAdIsNeedShow reads those values to allow ads again after 24
 * hours, or while clicks stay below the stored maximum.
 */
package com.example.fob_ads_lib

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.ViewGroup
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATSDK
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.interstitial.api.ATInterstitialListener
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdListener
import com.fenlabex.common.AppCommonConfig
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.preferences.AppPreferences

/**
 * Both ad instances live in mutable fields of this object, so loading and later showing must go
 * through the same AdManage instance.
 */
class AdManage(
    val context: Context,
    val appCache: AppCache,
    val appPreferences: AppPreferences
) {

    // 开屏或者连接广告展示，失败或者成功回调
    enum class AdStatus {
        SHOW_FAIL,
        SHOW_SUCCESS
    }

    /**
     * These values are computed once, when the companion is first used, from
     * AppCommonConfig.channel() and isRelease(); a later change to either is not picked up.
     */
    companion object {

        const val TAG = "AdManage"

        // 每个渠道对应的开屏广告ID
        private val placementOpenId = kotlin.run {
            val channel: String = AppCommonConfig.channel()
            // The channel is matched as an exact string; any other value falls to the else branch.
            when (channel) {
                "google" -> {
                    if (AppCommonConfig.isRelease()) {
                        "b642fe51208738"
                    } else {
                        "b65406348866a1"
                    }
                }
                "huawei" -> {
                    if (AppCommonConfig.isRelease()) {
                        "b657ff2384db60"
                    } else {
                        "b6582523c91ffc"
                    }
                }
                else -> {
                    if (AppCommonConfig.isRelease()) {
                        "b6572e793a45d0"
                    } else {
                        "b6572e793a45d0"
                    }
                }
            }
        }

        // 每个渠道对应的连接广告ID
        val placementConnectId = kotlin.run {
            val channel: String = AppCommonConfig.channel()
            // In the else branch one connect ID serves both release and debug builds.
            when (channel) {
                "google" -> {
                    if (AppCommonConfig.isRelease()) "b642fe4f7ae254" else "b653f6652e8dd5"
                }
                "huawei" -> {
                    if (AppCommonConfig.isRelease()) "b657ff24ea8e39" else "b6582525c15a77"
                }
                else -> {
                    "b65767a5d78ce3"
                }
            }
        }

        // 每个渠道对应的APPID
        val appId = kotlin.run {
            val channel: String = AppCommonConfig.channel()
            // Only the app ID varies by channel; appKey below is shared by every channel.
            when (channel) {
                "google" -> {
                    "YOUR_TOPON_APP_ID_GOOGLE"
                }
                "huawei" -> {
                    "YOUR_TOPON_APP_ID_HUAWEI"
                }
                else -> {
                    "YOUR_TOPON_APP_ID_DEFAULT"
                }
            }
        }

        // 所有渠道共用的appKey
        val appKey = "YOUR_TOPON_APP_KEY"
    }


    // 插页广告对象
    var mInterstitialAd: ATInterstitial? = null


    //开屏广告对象
    var splashAd: ATSplashAd? = null

    // 开屏广告是否正在展示
    var splashAdIsShowing = false


    /**
     * 配置开屏广告
     */
    val defaultConfig: String = kotlin.run {
        // Only release builds choose a per-channel config; the string is passed as the last
        // argument of the ATSplashAd constructor in loadSplashAd.
        if (AppCommonConfig.isRelease()) {
            when (AppCommonConfig.channel()) {
                "google" -> {
                    "{\"unit_id\":4088644,\"ad_type\":4,\"nw_firm_id\":8,\"adapter_class\":\"com.anythink.network.gdt.GDTATSplashAdapter\",\"content\":\"{\\\"unit_id\\\":\\\"6067172277250782\\\",\\\"zoomoutad_sw\\\":\\\"1\\\",\\\"app_id\\\":\\\"YOUR_GDT_APP_ID\\\"}\"}"
                }
                "huawei" -> {
                    "{\"unit_id\":4131703,\"ad_type\":-1,\"nw_firm_id\":39,\"adapter_class\":\"com.anythink.network.huawei.HuaweiATSplashAdapter\",\"content\":\"{\\\"ad_id\\\":\\\"l99y63gc9x\\\"}\"}"
                }
                else -> {
                    "{\"unit_id\":2872023,\"ad_type\":4,\"nw_firm_id\":2,\"adapter_class\":\"com.anythink.network.admob.AdmobATSplashAdapter\",\"content\":\"{\\\"unit_id\\\":\\\"ca-app-pub-XXXXXXXXXXXXXXXX\\\\\\/4332307734\\\",\\\"orientation\\\":\\\"1\\\",\\\"app_id\\\":\\\"ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX\\\"}\"}"
                }
            }
        } else {
            ""
        }
    }


    fun initTopOnSDK() {
        // With ads disabled it returns before marking the SDK as initialized or enabling ad logic.
        if (!AppCommonConfig.isShowAd()) return
        // 标记TopOnSDK已经初始化
        appCache.isInitTopOnSDK = true

        val channel: String = AppCommonConfig.channel()
        val isRelease: Boolean = AppCommonConfig.isRelease()
        // These locals copy the companion values under the same names, only to build the log
        // message.
        val placementOpenID = placementOpenId
        val placementConnectId = placementConnectId
        val appID = appId
        val appKey = appKey
        Log.d(
            TAG, """initTopOnSDK: 渠道：${channel}---isRelease:${isRelease}
开屏广告ID:${placementOpenID}
连接广告ID:${placementConnectId}
appID:${appID}""".trimIndent()
        )

        //自定义数据
        val customMap: MutableMap<String, Any> = HashMap()
        // The same map is registered SDK-wide and for the splash placement, and both calls come
        // before ATSDK.init.
        customMap["channel"] = "${AppCommonConfig.channel()}"
        //开屏广告自定义数据
        ATSDK.initCustomMap(customMap)
        ATSDK.initPlacementCustomMap(placementOpenID, customMap)
        //初始化广告SDK
        ATSDK.init(context, appID, appKey)
        //测试模式 debug
        if (!AppCommonConfig.isRelease()) {
            //输出所有log
            ATSDK.setNetworkLogDebug(true)
            Log.i(TAG, "TopOn SDK version: ${ATSDK.getSDKVersionName()}")
            ATSDK.integrationChecking(context.applicationContext)
            ATSDK.testModeDeviceInfo(context) { info -> Log.i(TAG, "deviceInfo: $info") }
        }
        // TopOnSDK 允许使用广告逻辑
        appCache.isNeedUseAdLogic.set(true)
    }


    // 加载插页广告
    fun loadInterstitialAd(
        interstitialTopOnPlacementID: String,
        activity: Activity
    ) {
        if (!AppCommonConfig.isShowAd()) return
        if (!appCache.isNeedUseAdLogic.get()) return

        // The instance and its listener are made once, and again after destroySplashAd. Later
        // calls reuse it and load the first placement ID, whatever ID they pass.
        if (mInterstitialAd == null) {
            mInterstitialAd = ATInterstitial(activity, interstitialTopOnPlacementID)
            mInterstitialAd?.setAdListener(object : ATInterstitialListener {
                override fun onInterstitialAdLoaded() {
                    //插页广告加载完成
                    Log.e(TAG, "插页广告加载完成:")
                }

                override fun onInterstitialAdLoadFail(adError: AdError?) {
                    //插页广告加载失败
                    Log.e(TAG, "插页广告加载失败，原因:${adError?.fullErrorInfo}")
                }

                override fun onInterstitialAdClicked(entity: ATAdInfo?) {
                    //插页广告被点击
                    if (appPreferences.getAdIsFirstClick()) {
                        appPreferences.setAdFirstClickTime(System.currentTimeMillis())
                        appPreferences.setAdIsFirstClick(false)
                    }
                    // Every click increments the count, including the first one; three clicks
                    // leave it at 3.
                    appPreferences.setAdClickCount(appPreferences.getAdClickCount() + 1)
                    Log.e(TAG, "插页广告被点击:")
                }

                // This sets interIsShowed to true and nothing in this class sets it back.
                override fun onInterstitialAdShow(entity: ATAdInfo?) {
                    //插页广告展示
                    appCache.interIsShowed = true
                }

                override fun onInterstitialAdClose(entity: ATAdInfo?) {
                    //插页广告关闭
                    Log.e(TAG, "插页广告已关闭:")
                    // Loading again on close keeps an ad ready for the next showInterstitialAd
                    // call.
                    mInterstitialAd!!.load()
                }

                override fun onInterstitialAdVideoStart(entity: ATAdInfo?) {
                    //插页广告Video开始播放
                    Log.e(TAG, "插页广告开始播放Video:")
                }

                override fun onInterstitialAdVideoEnd(entity: ATAdInfo?) {
                    //插页广告Video播放完毕
                    Log.e(TAG, "插页广告Video播放完毕:")
                }

                override fun onInterstitialAdVideoError(adError: AdError?) {
                    //插页广告Video播放错误
                    Log.e(TAG, "插页广告Video播放错误，原因:${adError?.fullErrorInfo}")
                }
            })
        }
        mInterstitialAd?.load()
    }

    // 展示插页广告
    fun showInterstitialAd(
        activity: Activity,
        placementId: String,
        scenarioID: String? = null
    ) {
        if (!AppCommonConfig.isShowAd()) return
        if (!appCache.isNeedUseAdLogic.get()) return

        // This call comes before the readiness check, so it runs whether or not an ad is shown.
        ATInterstitial.entryAdScenario(placementId, scenarioID)
        // When no ad is ready, the method only starts a load and shows nothing, so the caller must
        // call it again later. If loadInterstitialAd has never run, nothing happens at all.
        if (mInterstitialAd == null || !mInterstitialAd!!.isAdReady) {
            mInterstitialAd?.load()
        } else {
            mInterstitialAd?.show(activity, scenarioID)
        }
    }

    // 加载开屏广告
    fun loadSplashAd(listener: ATSplashAdListener, activity: Activity) {
        if (!AppCommonConfig.isShowAd()) return
        if (!appCache.isNeedUseAdLogic.get()) return

        //初始化开屏广告对象
        splashAd = ATSplashAd(activity, placementOpenId, listener, 10000, defaultConfig)
        //加载开屏广告
        splashAd!!.loadAd()
    }

    // 展示开屏广告
    fun showSplashAd(activity: Activity, viewGroup: ViewGroup, scenarioID: String?) {
        if (!AppCommonConfig.isShowAd()) return
        if (!appCache.isNeedUseAdLogic.get()) return

        // The scenario entry uses the companion's placementOpenId, which is the same ID the splash
        // ad was built with.
        ATSplashAd.entryAdScenario(placementOpenId, scenarioID)
        // A ready ad is shown at once. Otherwise the existing instance reloads, with the outcome
        // reported to the listener from loadSplashAd; if loadSplashAd never ran, the call does
        // nothing.
        if (splashAd != null && splashAd!!.isAdReady) {
            //展示开屏广告
            splashAd!!.show(activity, viewGroup, scenarioID)
            Log.d(TAG, "showSplashAd: 有开屏缓存，直接展示")
        } else {
            splashAd?.loadAd()
            Log.d(TAG, "showSplashAd: 无开屏缓存，去加载")
        }
    }


    // 销毁广告实例对象
    fun destroySplashAd() {
        // Only listeners are cleared on the splash ad, which stays referenced and can still be
        // loaded or shown afterwards. The interstitial is dropped so the next load makes a new one.
        if (splashAd != null) {
            splashAd!!.setAdListener(null)
            splashAd!!.setAdDownloadListener(null)
            splashAd!!.setAdSourceStatusListener(null)
        }

        // The interstitial's listeners are cleared before the reference is dropped.
        mInterstitialAd?.setAdSourceStatusListener(null)
        mInterstitialAd?.setAdDownloadListener(null)
        mInterstitialAd?.setAdListener(null)
        mInterstitialAd = null
    }


    // 检查广告是否需要展示，true为需要展示，false为不需要展示
    fun checkAdIsNeedShow(): Boolean {
        // The window is 24 × 3600 × 1000 = 86,400,000 ms. After a reset the stored time is 0, so
        // this branch is taken, and the counters reset again, until a new first click is recorded.
        if (System.currentTimeMillis() - appPreferences.getAdFirstClickTime() >= 24 * 3600 * 1000L) {
            // 第一天广告点击了之后，24小时候重置广告,那么可以展示广告
            resetAdClick()
            Log.d(TAG, "检查广告是否需要展示:，广告第一次点击时间到当前时间大于24小时，重置广告 ")
            return true
        } else {
            // 在广告24小时内，广告点击未达到最大次数
            Log.d(
                TAG,
                "检查广告是否需要展示:，24小时内点击了${appPreferences.getAdClickCount()}次，" +
                        " 最多点击：${appPreferences.getAdMaxClick()}次将不在展示广告 "
            )
            // Example: first click 2 hours ago with a maximum of 5. A count of 4 returns true, and
            // a count of 5 returns false.
            return appPreferences.getAdClickCount() < appPreferences.getAdMaxClick()
        }
    }


    // 重置广告次数
    fun resetAdClick() {
        // Setting the time to 0 puts the next checkAdIsNeedShow call into the 24-hour branch at
        // once; the re-armed flag lets the next click record a fresh time.
        appPreferences.setAdFirstClickTime(0)
        appPreferences.setAdIsFirstClick(true)
        appPreferences.setAdClickCount(0)
    }

}
