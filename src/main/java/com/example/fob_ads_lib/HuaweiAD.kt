/*
 * Implements Ad with empty bodies: initialize, loadAd and showInterstitialAd do nothing, so they
 * never call the listener or status callback they receive. showOpenAd forwards to the Ad
 * interface's default. A caller waiting on these callbacks gets no answer from this class.
 */
package com.example.fob_ads_lib

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.fenlabex.common.repo.model.AdsConfig

class HuaweiAD: Ad {
    override fun initialize(
        context: Context,
        adsConfig: AdsConfig?,
        callback: ((Boolean) -> Unit)?
    ) {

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
    }

    override fun showInterstitialAd(
        context: Activity,
        location: String,
        ad: Any,
        onFullScreenAdsCb: (AdManager.FullScreenAdsStatus) -> Unit
    ) {

    }

    override fun showOpenAd(
        activity: Activity,
        location: String,
        ad: Any,
        viewGroup: ViewGroup?,
        onFullScreenAdsCb: (AdManager.FullScreenAdsStatus) -> Unit
    ) {
        // Runs the default body declared in the Ad interface.
        super.showOpenAd(activity, location, ad, viewGroup, onFullScreenAdsCb)
    }
}
