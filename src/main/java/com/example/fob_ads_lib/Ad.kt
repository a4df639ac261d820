/*
 * Defines the shared contract every ad platform implements. Callers set up a platform with
 * initialize, request ads with loadAd, and display a loaded ad with showInterstitialAd or
 * showOpenAd, which report progress through a FullScreenAdsStatus callback.
 */
package com.example.fob_ads_lib

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.fenlabex.common.repo.model.AdsConfig

interface Ad {

    /**
     * 统一初始化不同平台
     * */
    fun initialize(context : Context, adsConfig: AdsConfig?, callback : ((success: Boolean) -> Unit)? = null)


    /**
     * The ad parameter is typed Any, so the interface is not tied to any platform's ad class.
     */
    fun showInterstitialAd(context: Activity, location: String, ad: Any, onFullScreenAdsCb: (status: AdManager.FullScreenAdsStatus) -> Unit)


    /**
     * The default body does nothing and never calls onFullScreenAdsCb, so callers get no status
     * from a platform that does not override it.
     */
    fun showOpenAd(context: Activity, location: String, ad: Any, viewGroup: ViewGroup? = null, onFullScreenAdsCb: (status: AdManager.FullScreenAdsStatus) -> Unit) {
        return
    }

    /**
     *  统一加载不同平台
     */
    fun loadAd(context: Activity, state: WaterfallAdState?, adUnit: String, location: String,
               adPrice: Float, adType: String, priority: Int, splashView: View? = null,
               onAdLoadListener: OnAdLoadListener?)

}
