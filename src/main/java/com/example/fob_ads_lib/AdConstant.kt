/*
 * Holds ad unit id strings, one per ad format (open, rewarded, interstitial, banner, native), as
 * compile-time constants.
 */
package com.example.fob_ads_lib

/**
 * Kotlin inlines const values at each use site, so callers must be recompiled after a change.
 */
object AdConstant {
    //open广告位
    const val openTestAd = "ca-app-pub-3940256099942544/3419835294"

    //广告位，视频广告包含奖励相关回调
    const val videoTestAd = "ca-app-pub-3940256099942544/5224354917"

    //广告位,没有视频内容，但是包含奖励广告的回调
    const val insertVideoTestAd = "ca-app-pub-3940256099942544/8691691433"
    //广告位，过场广告
    const val insetTestAd = "ca-app-pub-3940256099942544/1033173712"

    //Banner广告位
    const val bannerTestAd = "ca-app-pub-3940256099942544/6300978111"

    //原生广告位
    const val nativeTestAd = "ca-app-pub-3940256099942544/2247696110"

    //原生视频广告位
    const val nativeVideoTestAd = "ca-app-pub-3940256099942544/1044960115"

}
