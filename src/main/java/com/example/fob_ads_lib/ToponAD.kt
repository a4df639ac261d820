/*
 * Implements Ad on top of the AnyThink (TopOn) SDK. It initializes the SDK with a channel-tagged
 * custom map, loads interstitial or splash ads, and hands each loaded SDK object to an
 * OnAdLoadListener. SDK show, click and dismiss callbacks are turned into EventToponAd messages on
 * RxBus. The show methods subscribe to those messages, keep only the ones whose ad equals the
 * object passed in, and forward their status to the caller, so the object given to a show method
 * must be the one that loadAd produced.
 */
package com.example.fob_ads_lib

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATNetworkConfirmInfo
import com.anythink.core.api.ATSDK
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.interstitial.api.ATInterstitialListener
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashExListener
import com.example.fob_ads_lib.AdManager.FullScreenAdsStatus
import com.fenlabex.common.AppCommonConfig
import com.fenlabex.common.event.RxBus
import com.fenlabex.common.event.registerInBus
import com.fenlabex.common.repo.model.AdsConfig
import timber.log.Timber

internal class ToponAD : Ad{
    private val TAG = "ToponAD"
    /**
     * The value is picked by the channel string: "google", "huawei", or any other value for the
     * default. It is computed once, when the instance is constructed.
     */
    val appId = when (AppCommonConfig.channel()) {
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
    val appKey = "YOUR_TOPON_APP_KEY"
    /**
     * Release builds get a per-channel JSON string, which loadAd passes as the last ATSplashAd
     * constructor argument. Other builds get an empty string.
     */
    val defaultConfig:String = if (AppCommonConfig.isRelease()){
        when (AppCommonConfig.channel()) {
            "google" -> {
                "{\"unit_id\":2872023,\"ad_type\":4,\"nw_firm_id\":2,\"adapter_class\":\"com.anythink.network.admob.AdmobATSplashAdapter\",\"content\":\"{\\\"orientation\\\":\\\"1\\\",\\\"unit_id\\\":\\\"YOUR_ADMOB_AD_UNIT_ID\\\",\\\"app_id\\\":\\\"YOUR_ADMOB_APP_ID\\\"}\"}"
            }
            "huawei" -> {
                "{\"unit_id\":4131703,\"ad_type\":-1,\"nw_firm_id\":39,\"adapter_class\":\"com.anythink.network.huawei.HuaweiATSplashAdapter\",\"content\":\"{\\\"ad_id\\\":\\\"YOUR_HUAWEI_AD_ID\\\"}\"}"
            }
            else -> {
                "{\"unit_id\":4088644,\"ad_type\":4,\"nw_firm_id\":8,\"adapter_class\":\"com.anythink.network.gdt.GDTATSplashAdapter\",\"content\":\"{\\\"unit_id\\\":\\\"YOUR_GDT_UNIT_ID\\\",\\\"zoomoutad_sw\\\":\\\"1\\\",\\\"app_id\\\":\\\"YOUR_GDT_APP_ID\\\"}\"}"
            }
        }
    }else{
        ""
    }
    override fun initialize(context: Context, adsConfig: AdsConfig?, callback: ((Boolean) -> Unit)?) {
        // One map serves as both the global custom map and every placement map, so each of them
        // carries only the "channel" entry.
        val customMap = mutableMapOf<String,Any>()
        customMap["channel"] = "${AppCommonConfig.channel()}"
        //初始化
        ATSDK.initCustomMap(customMap)
        // 初始化对应广告位的自定义参数。
        adsConfig?.ad_list?.forEach {adList ->
            adList.ad_source.forEach {
                // Only sources with type "topon" and ad_type "open" get a placement map, so
                // interstitial placements receive none. A null adsConfig or ad_list skips this
                // loop entirely.
                if (it.type == "topon" && it.ad_type == "open")
                    ATSDK.initPlacementCustomMap(it.unit_id, customMap)
            }
        }

        // The custom maps are set above, before this init call.
        ATSDK.init(context, appId, appKey)
        Log.d(TAG,"topon initialize 成功")
        // These SDK diagnostics run only outside release builds.
        if (!AppCommonConfig.isRelease()) {
            ATSDK.setNetworkLogDebug(true) //设置Log日志打印开关。
            Log.i(TAG, "TopOn SDK version: " + ATSDK.getSDKVersionName()) //打印SDK版本号。
            ATSDK.integrationChecking(context.applicationContext) //进行集成检测。
            ATSDK.testModeDeviceInfo(context) { integrationCheckInfo -> Log.i(TAG, "deviceInfo: $integrationCheckInfo") }
        }
    }

    /**
     * The SDK ad object itself is the key that registerRxBus uses to match events to subscribers.
     */
    data class EventToponAd(val ad:Any,val status:FullScreenAdsStatus)

    /**
     * The subscription sees every EventToponAd on the bus and forwards only those whose ad equals
     * the given one. It is registered under that ad, so RxBus.unRegister(ad) removes it.
     */
    private fun registerRxBus(ad:Any,onFullScreenAdsCb:(status:FullScreenAdsStatus)->Unit){
        val registerRxBus = RxBus.rxBus
            .ofType(EventToponAd::class.java)
            .subscribe({
                if (it.ad == ad) {
                    // On DISMISSED the subscription is removed before the callback runs, so
                    // DISMISSED is the last status this callback gets for the ad. Stream errors
                    // are only printed.
                    if (it.status == FullScreenAdsStatus.DISMISSED){
                        RxBus.unRegister(ad)
                    }
                    onFullScreenAdsCb(it.status)
                }
            },{
                it.printStackTrace()
            })
        registerRxBus.registerInBus(ad)
    }

    override fun showInterstitialAd(
        context: Activity, location: String, ad: Any,
        onFullScreenAdsCb: (status: FullScreenAdsStatus) -> Unit
    ) {
        // The subscription is made before show() so that events sent once the ad starts showing
        // reach onFullScreenAdsCb.
        registerRxBus(ad,onFullScreenAdsCb)
         // Only ATInterstitial objects are handled. If the ad is not ready, load() is called
         // instead, and its result goes to the listener attached in loadAd, which calls the
         // original OnAdLoadListener.
         if (ad is ATInterstitial) {
            if (ad.isAdReady) {
                ad.show(context, location)
                Log.d(TAG, "showInterstitialAd: 有开屏缓存，直接展示")
            } else {
                ad.load()
                Log.d(TAG, "showInterstitialAd: 无开屏缓存，去加载")
            }
        }
    }

    override fun showOpenAd(
        context: Activity, location: String, ad: Any, viewGroup: ViewGroup?,
        onFullScreenAdsCb: (status: FullScreenAdsStatus) -> Unit
    ) {
        registerRxBus(ad,onFullScreenAdsCb)
        // Same flow as the interstitial path: a ready ATSplashAd is shown in viewGroup, otherwise
        // loadAd() re-runs the listener built in loadAd.
        if (ad is ATSplashAd) {
            if (ad.isAdReady) {
                ad.show(context, viewGroup)
                Log.d(TAG, "showSplashAd: 有开屏缓存，直接展示")
            } else {
                ad.loadAd()
                Log.d(TAG, "showSplashAd: 无开屏缓存，去加载")
            }
        }
    }

    override fun loadAd(
        context: Activity,
        state: WaterfallAdState?,
        adUnit: String,
        location: String,
        adPrice: Float,
        adType: String,
        priority: Int,
        splashView: View?,
        onAdLoadListener: OnAdLoadListener?
    ) {
        // Only "interstitial" and "open" are handled. Any other adType creates nothing and calls
        // no listener.
        if (adType == "interstitial") {
            val interstitial = ATInterstitial(context, adUnit)
            interstitial.setAdListener(object : ATInterstitialListener {
                override fun onInterstitialAdLoaded() {
                    Log.e(TAG, "插页广告加载完成:")
                    onAdLoadListener?.onLoaded("topon", adType, priority,interstitial)
                }

                override fun onInterstitialAdLoadFail(p0: AdError?) {
                    Log.e(TAG, "插页广告加载失败，原因:${p0?.fullErrorInfo}")
                    // A failure is reported only when the error carries a non-null code. Otherwise
                    // onAdLoadListener hears nothing.
                    if (p0?.code != null) {
                        onAdLoadListener?.onLoadedFailed(
                            p0.code,
                            ErrorInfo(p0.code.toString(), p0.fullErrorInfo)
                        )
                    }
                }

                override fun onInterstitialAdClicked(p0: ATAdInfo?) {
                    Log.e(TAG, "插页广告被点击:")
                    // Each event carries this same interstitial instance, so it matches the ad
                    // that showInterstitialAd subscribed with.
                    RxBus.send(EventToponAd(interstitial,FullScreenAdsStatus.CLICKED))
                }

                override fun onInterstitialAdShow(p0: ATAdInfo?) {
                    RxBus.send(EventToponAd(interstitial,FullScreenAdsStatus.SHOWED))
                }

                override fun onInterstitialAdClose(p0: ATAdInfo?) {
                    Log.e(TAG, "插页广告已关闭:")
                    // DISMISSED makes registerRxBus drop the subscription for this interstitial.
                    RxBus.send(EventToponAd(interstitial,FullScreenAdsStatus.DISMISSED))
                }

                override fun onInterstitialAdVideoStart(p0: ATAdInfo?) {
                    Log.e(TAG, "插页广告开始播放Video:")
                }

                override fun onInterstitialAdVideoEnd(p0: ATAdInfo?) {
                    Log.e(TAG, "插页广告Video播放完毕:")
                }

                override fun onInterstitialAdVideoError(p0: AdError?) {
                    Log.e(TAG, "插页广告Video播放错误，原因:${p0?.fullErrorInfo}")
                }
            })
            interstitial.load()
        } else if (adType == "open") {
            // The variable is declared as a nullable var before construction because the listener
            // passed to the constructor refers to it. Callbacks read it through ?.let and see the
            // instance once the assignment has happened.
            var splashAd: ATSplashAd? = null
            splashAd = ATSplashAd(context, adUnit, object : ATSplashExListener {
                override fun onDeeplinkCallback(p0: ATAdInfo?, p1: Boolean) {
                }

                override fun onDownloadConfirm(
                    p0: Context?,
                    p1: ATAdInfo?,
                    p2: ATNetworkConfirmInfo?
                ) {
                }

                override fun onAdLoaded(isTimeOut: Boolean) {
                    // A load flagged as timed out is not reported as loaded. Since onAdLoadTimeout
                    // is empty, the listener then gets neither onLoaded nor onLoadedFailed from
                    // that path.
                    if (!isTimeOut) {
                        Timber.tag("testshowOpenAd").d("topon load ad: $splashAd")
                        splashAd?.let {
                            onAdLoadListener?.onLoaded("topon", adType, priority, it)
                        }
                    }
                }

                override fun onNoAdError(p0: AdError?) {
                    if (p0 != null) {
                        // Unlike the interstitial path, p0.code is passed to ErrorInfo as it is,
                        // without toString().
                        onAdLoadListener?.onLoadedFailed(p0.code, ErrorInfo(p0.code, p0.fullErrorInfo))
                    }
                }

                override fun onAdShow(p0: ATAdInfo?) {
                    Timber.tag("testshowOpenAd").d("topon show ad: $splashAd")
                    splashAd?.let { RxBus.send(EventToponAd(it,FullScreenAdsStatus.SHOWED)) }
                }

                override fun onAdClick(p0: ATAdInfo?) {
                    splashAd?.let { RxBus.send(EventToponAd(it,FullScreenAdsStatus.CLICKED)) }
                }

                override fun onAdDismiss(p0: ATAdInfo?, p1: ATSplashAdExtraInfo?) {
                    // DISMISSED makes registerRxBus unregister the splash subscription before the
                    // show callback runs.
                    splashAd?.let { RxBus.send(EventToponAd(it,FullScreenAdsStatus.DISMISSED)) }
                }

                override fun onAdLoadTimeout() {
                }
            }, 10000, defaultConfig)
            // This starts the request. Its outcome reaches onAdLoadListener only through
            // onAdLoaded or onNoAdError above.
            splashAd.loadAd()
        }
    }
}
