/*
 * Wraps the GDT ad SDK's interstitial and splash ads behind the Ad interface, bridging SDK
 * listener callbacks to callers through RxBus. loadAd builds the SDK ad, starts its fetch and
 * hands the ad object to OnAdLoadListener.onLoaded. That same object must later be passed to
 * showInterstitialAd or showOpenAd, which subscribe on RxBus under it before showing. The SDK
 * listeners then send EventUnionAd values for SHOWED, CLICKED and DISMISSED, and the subscription
 * forwards each status to the caller's callback. DISMISSED also unregisters the ad from RxBus.
 */
package com.example.fob_ads_lib

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.managers.GDTAdSdk
import com.qq.e.comm.util.AdError
import com.fenlabex.common.event.RxBus
import com.fenlabex.common.event.registerInBus
import com.fenlabex.common.repo.model.AdsConfig

class UnionAD(): Ad {

    val TAG = "UnionAD"
    private val appID= "YOUR_GDT_APP_ID"
    override fun initialize(context: Context, adsConfig: AdsConfig?, callback: ((Boolean) -> Unit)?) {
        GDTAdSdk.init(
            context,
            appID
        )
        Log.d(TAG, "UnionAD initialize")
    }

    /**
     * Listens for every EventUnionAd on the bus but acts only on those whose ad equals the given
     * ad, so several ads can be in flight at once. On DISMISSED it unregisters the ad's
     * subscriptions before calling the callback, so the callback still receives DISMISSED. Stream
     * errors are only printed.
     */
    private fun registerRxBus(ad: Any, onFullScreenAdsCb: (AdManager.FullScreenAdsStatus) -> Unit) {
        val disposable = RxBus.rxBus.ofType(
            EventUnionAd::class.java
        ).subscribe( {
            if (it.ad == ad) {
                if(it.status == AdManager.FullScreenAdsStatus.DISMISSED){
                    RxBus.unRegister(ad);
                }
                onFullScreenAdsCb(it.status)
            }
        }, { t -> t.printStackTrace()  })
        // The disposable is stored under the ad as its key, the same key later given to
        // RxBus.unRegister.
        disposable.registerInBus(ad)
    }

    /**
     * Carries the SDK ad object as the routing key, so the ad's equals decides which subscriptions
     * receive the event.
     */
    data class EventUnionAd( val ad: Any,  val status: AdManager.FullScreenAdsStatus)

    override fun showInterstitialAd(
        context: Activity,
        location: String,
        ad: Any,
        onFullScreenAdsCb: (AdManager.FullScreenAdsStatus) -> Unit
    ) {
        /**
         * The subscription is in place before showing so the SHOWED event from the listener is not
         * missed. Each call adds one more subscription for this ad, ended by DISMISSED, or by FAILED
         * on expiry. It is added even when the ad is not a UnifiedInterstitialAD.
         */
        registerRxBus(ad, onFullScreenAdsCb)
        if(ad is UnifiedInterstitialAD){
            if (ad.isValid()) {
                ad.showFullScreenAD(context)
            } else {
                // 广告过期，重新拉取
                RxBus.unRegister(ad)
                onFullScreenAdsCb(AdManager.FullScreenAdsStatus.FAILED)
                // The listener from loadAd is still attached, so a successful reload calls
                // onLoaded again with this same ad object.
                ad.loadFullScreenAD()
            }
        }
    }

    override fun showOpenAd(
        context: Activity,
        location: String,
        ad: Any,
        viewGroup: ViewGroup?,
        onFullScreenAdsCb: (AdManager.FullScreenAdsStatus) -> Unit
    ) {
        registerRxBus(ad, onFullScreenAdsCb)
        if(ad is SplashAD){
            if (ad.isValid) {
                // viewGroup is passed through even when it is null.
                ad.showFullScreenAd(viewGroup);
            } else {
                //广告过期，重新拉取
                RxBus.unRegister(ad)
                onFullScreenAdsCb(AdManager.FullScreenAdsStatus.FAILED)
                // The reload reports through the listener created in loadAd, as for interstitials.
                ad.fetchFullScreenAdOnly();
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
        onAdLoadListener: OnAdLoadListener?) {
        Log.d( TAG,"loadAd: $adType")
        // Only "interstitial" and "open" are handled. Any other adType returns without calling
        // onAdLoadListener.
        if (adType == "interstitial") {
            // The listener needs the ad it belongs to, so the reference is filled in after construction
            var iad: UnifiedInterstitialAD? = null
            iad = UnifiedInterstitialAD(context, adUnit, object : UnifiedInterstitialADListener{
                override fun onADReceive() {
                    // The load starts only after iad has been assigned, so this let finds the ad.
                    iad?.let { onAdLoadListener?.onLoaded("Union", adType, priority, it) }
                    Log.d(TAG, "adType:$adType-->onADReceive")
                }

                override fun onVideoCached() {
                    Log.d(TAG, "adType:$adType-->onVideoCached")
                }

                override fun onNoAD(p0: AdError?) {
                    // With a null error both values become the text "null", because
                    // errorCode.toString() is called on a null Int.
                    onAdLoadListener?.onLoadedFailed(p0?.errorCode.toString(), ErrorInfo(p0?.errorCode.toString(),p0?.errorMsg))
                    Log.d(TAG, "adType:$adType-->onNoAD:${p0?.errorMsg}")
                }

                override fun onADOpened() {
                    Log.d( TAG,"adType:$adType-->onADOpened")
                    // Opening the ad is reported as SHOWED, which the subscription from
                    // showInterstitialAd forwards.
                    iad?.let { RxBus.send(EventUnionAd(it,AdManager.FullScreenAdsStatus.SHOWED)) }
                }

                override fun onADExposure() {
                    Log.d(TAG, "adType:$adType-->onADExposure")
                }

                override fun onADClicked() {
                    onAdLoadListener?.onClicked()
                    // The click goes both to the load listener and, as CLICKED, to the show
                    // callback.
                    iad?.let { RxBus.send(EventUnionAd(it,AdManager.FullScreenAdsStatus.CLICKED)) }
                    Log.d(TAG, "adType:$adType-->onADClicked")
                }

                override fun onADLeftApplication() {
                    Log.d(TAG, "adType:$adType-->onADLeftApplication")
                }

                override fun onADClosed() {
                    onAdLoadListener?.onClosed()
                    // DISMISSED makes registerRxBus drop this ad's subscriptions after the show
                    // callback runs.
                    iad?.let { RxBus.send(EventUnionAd(it,AdManager.FullScreenAdsStatus.DISMISSED)) }
                    Log.d(TAG, "adType:$adType-->onADClosed")
                }

                override fun onRenderSuccess() {
                    Log.d(TAG, "adType:$adType-->onRenderSuccess")
                }

                override fun onRenderFail() {
                    Log.d(TAG, "adType:$adType-->onRenderFail")
                }

            } )
            iad.loadFullScreenAD()
        }else if (adType ==  "open") {
            var splashAD: SplashAD? = null
            // Built as for the interstitial, with the reference filled in after construction for
            // use in the callbacks.
            splashAD =SplashAD(context, adUnit, object : SplashADListener {

                override fun onADDismissed() {
                    onAdLoadListener?.onClosed()
                    // Splash dismissal ends the ad's subscriptions in the same way as an
                    // interstitial close.
                    splashAD?.let { RxBus.send(EventUnionAd(it,AdManager.FullScreenAdsStatus.DISMISSED)) }
                    Log.d(TAG, "adType:$adType-->onADDismissed")
                }

                override fun onNoAD(p0: AdError?) {
                    onAdLoadListener?.onLoadedFailed(p0?.errorCode.toString(), ErrorInfo(p0?.errorCode.toString(),p0?.errorMsg))
                    Log.d(TAG, "adType:$adType-->onNoAD：errorcode:${p0?.errorCode}」errorMsg:${p0?.errorMsg}")
                }

                override fun onADPresent() {
                    // Presentation maps to SHOWED, like onADOpened for interstitials.
                    splashAD?.let { RxBus.send(EventUnionAd(it,AdManager.FullScreenAdsStatus.SHOWED)) }
                    Log.d(TAG, "adType:$adType-->onADPresent")
                }

                override fun onADClicked() {
                    onAdLoadListener?.onClicked()
                    splashAD?.let { RxBus.send(EventUnionAd(it,AdManager.FullScreenAdsStatus.CLICKED)) }
                    Log.d(TAG, "adType:$adType-->onADClicked")
                }

                override fun onADTick(p0: Long) {
                    Log.d(TAG, "adType:$adType-->onADTick:$p0")
                }

                override fun onADExposure() {
                    Log.d(TAG, "adType:$adType-->onADExposure")
                }

                override fun onADLoaded(p0: Long) {
                    // The argument is ignored. Loading is reported only when the splash reference
                    // is set, which holds because the fetch starts after assignment.
                    splashAD?.let {
                        onAdLoadListener?.onLoaded("Union", adType, priority, it)
                        Log.d(TAG, "adType:$adType-->onADLoaded")
                    }
                }

            })
            // This only fetches. Display happens later in showOpenAd through showFullScreenAd.
            splashAD.fetchFullScreenAdOnly()
        }
    }
}
