/*
 * Keeps one Ad instance per platform, loads full-screen ads through them into a per-location
 * cache, and shows cached ads while keeping click and display counts. initialize must run first;
 * until it sets isInitialized, showAds reports FAILED. loadFullScreenAds wraps the caller's
 * listener so that each loaded ad is appended to cachedAdMapList under its location. showAds then
 * drops expired entries, takes the head of the list, hands it to the Ad matching its type string
 * and removes it. The callback built by registerCb updates click counters in appPreferences and
 * the shared isAdShowed flag.
 */
package com.example.fob_ads_lib

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.example.fob_ads_lib.AdFactory.AD_HUAWEI
import com.example.fob_ads_lib.AdFactory.AD_MOB
import com.example.fob_ads_lib.AdFactory.AD_TOPON
import com.example.fob_ads_lib.AdFactory.AD_UNION
import com.fenlabex.common.AppCommonConfig
import com.fenlabex.common.preferences.AppPreferences
import com.fenlabex.common.repo.model.AdsConfig
import timber.log.Timber

class AdManager(
    val appPreferences: AppPreferences,
    val adLogManager: AdLogManager) {

    /**
     * Picks the config to use. In test mode, testLocalData is chosen if isForceUseLocalTestAd is
     * set or adConfig is null or has a null or empty ad_list; otherwise adConfig is returned.
     * Outside test mode only a null adConfig is replaced, by localData, so a config with an empty
     * ad_list passes through.
     */
    fun getAdsConfig(adConfig: AdsConfig?): AdsConfig? {
        return if (AppCommonConfig.isUseTestAd){
            if ( AppCommonConfig.isForceUseLocalTestAd){
                testLocalData
            }else{
                if (adConfig==null){
                    testLocalData
                }else{
                    if (adConfig.ad_list.isNullOrEmpty()){
                        testLocalData
                    }else{
                        adConfig
                    }
                }
            }
        }else{
            if (adConfig==null){
                localData
            }else{
                adConfig
            }
        }
    }

    fun initialize(context: Context, adConfig: AdsConfig?, callback: ((Boolean) -> Unit)? = null) {
        Timber.tag(TAG).d("initialize")
        // Each platform is created separately. If one create call throws, the ones after it are
        // skipped and left out of adHashMap, while those already added stay and are still
        // initialized below.
        try {
            adHashMap[AD_MOB] = AdFactory.create(AD_MOB)
            adHashMap[AD_TOPON] = AdFactory.create(AD_TOPON)
            adHashMap[AD_UNION] = AdFactory.create(AD_UNION)
            adHashMap[AD_HUAWEI] = AdFactory.create(AD_HUAWEI)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val adsConfig = getAdsConfig(adConfig)
        // The same callback goes to every entity's initialize and is then invoked with true once
        // the loop ends. isInitialized is set even when some creations failed.
        for ((_, adEntity) in adHashMap) {
            adEntity.initialize(context, adsConfig, callback)
        }
        isInitialized = true

        callback?.invoke(true)
    }

    fun loadFullScreenAds(
        context: Activity,
        state: WaterfallAdState?,
        adPlatform: String,
        adUnit: String,
        location: String,
        adPrice: Float,
        adType: String,
        priority: Int,
        splashView: View?,
        onAdLoadListener: OnAdLoadListener? = null
    ) {
        // If no entity is registered for the mapped id, nothing loads and onAdLoadListener is
        // never called.
        getAdEntity(adPlatform)?.loadAd(context, state, adUnit, location, adPrice, adType, priority, splashView, object: OnAdLoadListener {
            override fun onLoaded(type: String, adType: String, priority: Int, ad: Any) {
                // Entries are appended in load order and showAds takes the head, so the earliest
                // unexpired ad is shown first. Priority is kept on the entry but not used for
                // ordering here.
                val cacheAd = CacheAd(type, adType, ad, System.currentTimeMillis(), priority)
                cachedAdMapList[location] = (cachedAdMapList[location] ?: mutableListOf()).apply {
                    add(cacheAd)
                }
                onAdLoadListener?.onLoaded(type, adType, priority, ad)
            }

            override fun onLoadedForLog() {
                onAdLoadListener?.onLoadedForLog()
            }

            override fun onClosed() {
                onAdLoadListener?.onClosed()
            }

            override fun onLoadedFailed(errorCode: String, errorInfo: ErrorInfo?) {
                onAdLoadListener?.onLoadedFailed(errorCode, errorInfo)
            }

            override fun onClicked() {
                onAdLoadListener?.onClicked()
            }
        })
    }

    private fun getAdEntity(adPlatform: String) = adHashMap[mapAdPlatformToAdId(adPlatform)]

    /**
     * Matching is exact and case-sensitive, and unknown names fall back to AD_MOB. For example
     * "Union" maps to AD_UNION, but "union" or "Topon" map to AD_MOB.
     */
    private fun mapAdPlatformToAdId(adPlatform: String) = when(adPlatform) {
        "admob" -> AD_MOB
        "topon" -> AD_TOPON
        "Union" -> AD_UNION
        "huawei" -> AD_HUAWEI
        else -> AD_MOB
    }

    // 展示广告的函数
    fun showAds(
        requestId: String,
        context: Activity,
        location: String,
        viewGroup: ViewGroup? = null,
        onFullScreenAdsCb: (FullScreenAdsStatus, CacheAd?) -> Unit,
    ) {
        // Reports FAILED to onFullScreenAdsCb when not initialized, so callers still get a status
        // in that case.
        if (!checkIsAdAvailable()) {
            onFullScreenAdsCb(FullScreenAdsStatus.FAILED, null)
            return
        }
        Timber.tag("testshowAds").d("$location isAdShowed:$isAdShowed")
        // registerCb's callback sets isAdShowed on SHOWED and clears it on DISMISSED, so this
        // blocks a second show while one is on screen.
        if (isAdShowed) {
            Timber.tag("testshowAds").d("$location do not show ad has ad showed")
            adLogManager.setShowAdErrorCode(requestId, "1001")
            onFullScreenAdsCb(FullScreenAdsStatus.HAD_SHOWED_AD, null)
            return
        }
        // 获取需要展示的广告列表
        val cachedAdList = cachedAdMapList[location]
        // When there is no cache for the location, this returns FAILED_NO_CACHE without recording
        // an error code, unlike the all-expired case below.
        if (cachedAdList.isNullOrEmpty()) {
            onFullScreenAdsCb(FullScreenAdsStatus.FAILED_NO_CACHE, null)
            return
        }
        Timber.tag("testshowAds").d("before cachedAdMapList[$location]:${cachedAdMapList[location].toString()}")
        // 1.过期广告过滤, 不允许超过4小时
        val filteredCachedAdList = cachedAdMapList[location]?.let {
            mutableListOf<CacheAd>().apply {
                for (cachedAd in it) {
                    // Each entry's own age decides whether it is kept. Example: an ad cached 5 h
                    // ago gives 5*3600*1000 = 18,000,000 ms, over the 14,400,000 ms limit, so it
                    // is dropped.
                    if (System.currentTimeMillis() - cachedAd.cacheTimestamp < 4 * 3600 * 1000L)
                    {
                        add(cachedAd) }
                }
            }
        }
        // Code 1003 is recorded only when the location had entries and every one of them expired;
        // in that case 1002 is also recorded at the next check.
        if (cachedAdList.size > (filteredCachedAdList?.size ?: 0) && filteredCachedAdList?.isEmpty() == true) {
            adLogManager.setShowAdErrorCode(requestId, "1003")
        }
        // Expired ads are removed from cachedAdMapList here, so they are not kept for the next
        // call.
        cachedAdList.retainAll(filteredCachedAdList.orEmpty())
        if (filteredCachedAdList.isNullOrEmpty()) {
            adLogManager.setShowAdErrorCode(requestId, "1002")
            onFullScreenAdsCb(FullScreenAdsStatus.FAILED_NO_CACHE, null)
            return
        }
        Timber.tag("testshowAds").d("after cachedAdList: $filteredCachedAdList}" )
        val cachedAd = filteredCachedAdList.firstOrNull()
        if (cachedAd != null) {
            // Wraps the caller's callback so that status reports from the Ad also update click
            // stats and isAdShowed, and carry this cachedAd.
            val callback: (FullScreenAdsStatus) -> Unit = registerCb(onFullScreenAdsCb, cachedAd)
            // 获取广告实体
            val adEntity = getAdEntity(cachedAd.type)
            // Only "interstitial" and "open" lead to a show call. For any other adType no SDK call
            // is logged and the callback is never invoked.
            when (cachedAd.adType) {
                // 根据类型展示不同的广告
                "interstitial" -> {
                    // The SDK call is logged before the show request, so it is recorded even when
                    // adEntity is null.
                    adLogManager.actionShowAdSDKCall(requestId)
                    adEntity?.showInterstitialAd(context, location, cachedAd.ad, callback)
                }
                "open"-> {
                    adLogManager.actionShowAdSDKCall(requestId)
                    adEntity?.showOpenAd(context, location, cachedAd.ad, viewGroup, callback)

                }
            }

            // Removes the head of the stored list, which is the same ad as the first filtered
            // entry because expired entries were removed above. It runs even when adType matched
            // neither branch, which discards that ad without showing it.
            cachedAdMapList[location]?.removeFirstOrNull()
        }

    }

    // 注册回调函数
    private fun registerCb(onFullScreenAdsCb: (FullScreenAdsStatus, CacheAd?) -> Unit, cacheAd: CacheAd) : (FullScreenAdsStatus) -> Unit {
        return {
            // Only the first click since the last reset stamps adFirstClickTime. Every click
            // raises adClickCount, which checkAdIsNeedShow compares with adMaxClick.
            if(it == FullScreenAdsStatus.CLICKED) {
                if (appPreferences.adIsFirstClick) {
                    appPreferences.adFirstClickTime = System.currentTimeMillis()
                    appPreferences.adIsFirstClick = false
                }
                appPreferences.adClickCount += 1
                Timber.tag("testshowAds").d("adClickCount:${appPreferences.adClickCount}" )
            }

            when(it) {
                FullScreenAdsStatus.SHOWED -> isAdShowed = true
                FullScreenAdsStatus.DISMISSED -> isAdShowed = false
                else -> {}
            }
            onFullScreenAdsCb(it, cacheAd)
        }
    }


    private var isInitialized: Boolean = false
    // 检查广告是否可用
    fun checkIsAdAvailable(): Boolean {
        return isInitialized && adHashMap.isNotEmpty()
    }

    // 检查广告是否需要展示
    fun checkAdIsNeedShow(): Boolean {
        // VIP users never get ads. Otherwise, once a day (86,400,000 ms) has passed since
        // adFirstClickTime, the counters are reset and ads are allowed. Because resetAdClick sets
        // that time to 0, the reset branch runs on every call until a new first click. Within the
        // day, with adMaxClick 3, two clicks still allow ads and three stop them.
        if (appPreferences.isVip) return false
        // 距首次点击超过一天则重置点击统计
        return if (System.currentTimeMillis() - appPreferences.adFirstClickTime >= 24 * 3600 * 1000L) {
            resetAdClick()
            true
        } else {
            appPreferences.adClickCount < appPreferences.adMaxClick
        }
    }

    // 广告实体类映射
    private val adHashMap = mutableMapOf<String, Ad>()

    // 广告缓存列表映射
    private val cachedAdMapList = mutableMapOf<String, MutableList<CacheAd>>()

    // 全屏广告事件类型
    enum class FullScreenAdsStatus {
        SHOWED, //已经展示
        HAD_SHOWED_AD,//不展示已经有广告展示
        SHOWED_CUSTOM, //自定义展示
        FAILED, // 失败
        FAILED_NO_CACHE, // 失败 无缓存
        CLICKED, //点击
        DISMISSED //关闭
    }

    // 缓存的广告
    data class CacheAd(
        val type: String,//平台类型
        val adType: String,//广告类型: open, interstitial
        val ad: Any,//广告
        val cacheTimestamp: Long,//缓存时间
        val priority: Int // 优先级
    )

    /**
     * This flag is shared across all locations, so an ad showing at one location blocks showAds at
     * every other location until DISMISSED arrives.
     */
    private var isAdShowed = false

    // 获取缓存广告数量
    fun getCacheAdSize(location: String) = cachedAdMapList[location]?.size ?: 0
    // 定义一个获取缓存广告列表映射的方法
    fun getCacheAdListMap(location: String) = cachedAdMapList[location]
    // 定义一个重置广告点击次数的方法
    fun resetAdClick() {
        // A zero first-click time makes checkAdIsNeedShow treat the day as elapsed. Setting
        // adIsFirstClick to true lets the next click stamp a new time.
        appPreferences.adFirstClickTime = 0L
        appPreferences.adIsFirstClick = true
        appPreferences.adClickCount = 0
    }

    private val TAG = "AdManager"
}
