package com.example.fob_ads_lib

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.example.fob_ads_lib.AdManager.FullScreenAdsStatus
import com.fenlabex.common.event.RxBus
import com.fenlabex.common.repo.model.AdSource
import com.fenlabex.common.repo.model.AdsConfig
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber
import java.util.UUID
import kotlin.coroutines.resume

/**
 * The ad waterfall of one place ("splash", "main"): the AdsConfig entry of the place is tried source by source,
 * highest priority first, through AdManager; each level waits at most its own ad_config.timeout (seconds) and
 * then the next level is tried. "custom" sources (a picture and a link) need no SDK: they are kept for the place
 * and shown by showAds when no SDK ad is cached. Requests and shows are logged through AdLogManager.
 */
class WaterfallsManager(
    val adManager: AdManager,
    val adLogManager: AdLogManager
) {

    /** What load reports to its callback: LOADING first, then one of the others. */
    enum class LoadStatus {
        LOADING,
        LOAD_SUCCESS,
        LOAD_FAILED,
        ONLY_HAS_CUSTOM_NOT_NEED_LOAD,
        NOT_NEED_LOAD
    }

    /** The show statuses, also read as WaterfallsManager.AdStatus.X. */
    object AdStatus {
        val SHOWED = FullScreenAdsStatus.SHOWED
        val HAD_SHOWED_AD = FullScreenAdsStatus.HAD_SHOWED_AD
        val SHOWED_CUSTOM = FullScreenAdsStatus.SHOWED_CUSTOM
        val FAILED = FullScreenAdsStatus.FAILED
        val FAILED_NO_CACHE = FullScreenAdsStatus.FAILED_NO_CACHE
        val CLICKED = FullScreenAdsStatus.CLICKED
        val DISMISSED = FullScreenAdsStatus.DISMISSED
    }

    /**
     * Sent (once per process) when ads are not needed at all, so a waiting splash moves on. RxBus replays old
     * events to new subscribers, so it is sent only for a decision that holds for the whole process.
     */
    class EventNotNeedInitWaterfalls

    companion object {
        const val TAG = "WaterfallsManager"
        val SHOWED = FullScreenAdsStatus.SHOWED
        val HAD_SHOWED_AD = FullScreenAdsStatus.HAD_SHOWED_AD
        val SHOWED_CUSTOM = FullScreenAdsStatus.SHOWED_CUSTOM
        val FAILED = FullScreenAdsStatus.FAILED
        val FAILED_NO_CACHE = FullScreenAdsStatus.FAILED_NO_CACHE
        val CLICKED = FullScreenAdsStatus.CLICKED
        val DISMISSED = FullScreenAdsStatus.DISMISSED

        /** Level timeout when a source gives none (seconds). */
        const val DEFAULT_TIMEOUT_SECONDS = 10
    }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    @Volatile
    private var isInitFinished = false
    private var isNotNeedInitSent = false
    private var adsConfig: AdsConfig? = null

    /** The state of the running waterfall of each place. */
    private val states = mutableMapOf<String, WaterfallAdState>()

    /** Callbacks waiting for the running waterfall of each place. */
    private val pending = mutableMapOf<String, MutableList<(LoadStatus) -> Unit>>()

    /** The custom source of each place, shown when no SDK ad is cached. */
    private val customSources = mutableMapOf<String, AdSource>()

    /**
     * Initialises the ad platforms with the config (null: the one stored by SystemRepository, else the built-in
     * one). With no ads needed (VIP, click cap reached) nothing is initialised and EventNotNeedInitWaterfalls is
     * sent instead.
     */
    fun init(context: Context, config: AdsConfig? = null) {
        if (config != null) adsConfig = config
        if (!adManager.checkAdIsNeedShow()) {
            isInitFinished = true
            if (!isNotNeedInitSent) {
                isNotNeedInitSent = true
                RxBus.send(EventNotNeedInitWaterfalls())
            }
            return
        }
        adManager.initialize(context, currentConfig()) {}
        isInitFinished = true
    }

    /** Replaces the config used by later loads (the server's answer). */
    fun updateAdsConfig(config: AdsConfig?) {
        adsConfig = config
    }

    fun checkIsInitFinished(): Boolean = isInitFinished

    private fun currentConfig(): AdsConfig? = adManager.getAdsConfig(adsConfig ?: storedConfig())

    private fun storedConfig(): AdsConfig? = runCatching {
        Gson().fromJson(adManager.appPreferences.adsConfig, AdsConfig::class.java)
    }.getOrNull()?.takeIf { it.ad_list != null }

    /** The sources of a place, highest priority first. */
    private fun sourcesOf(adType: String): List<AdSource> =
        currentConfig()?.ad_list?.firstOrNull { it.ad_place == adType }?.ad_source
            ?.sortedByDescending { it.priority } ?: emptyList()

    /**
     * Runs the waterfall of the place [adType]. The callback gets LOADING when SDK sources are being tried,
     * then LOAD_SUCCESS (an ad is cached in AdManager), ONLY_HAS_CUSTOM_NOT_NEED_LOAD (only a custom ad is
     * there), LOAD_FAILED (every level failed or timed out) or NOT_NEED_LOAD (no ads for this user).
     */
    fun load(
        adType: String,
        activity: Activity,
        adContainer: ViewGroup? = null,
        callback: (LoadStatus) -> Unit
    ) {
        if (!adManager.checkAdIsNeedShow()) {
            callback(LoadStatus.NOT_NEED_LOAD)
            return
        }
        val sources = sourcesOf(adType)
        val custom = sources.firstOrNull { it.type == AdSource.AdPlatform.CUSTOM && !it.pic_url.isNullOrEmpty() }
        if (custom != null) customSources[adType] = custom else customSources.remove(adType)
        val sdkSources = sources.filter { it.type != AdSource.AdPlatform.CUSTOM }
        if (sdkSources.isEmpty()) {
            callback(if (custom != null) LoadStatus.ONLY_HAS_CUSTOM_NOT_NEED_LOAD else LoadStatus.LOAD_FAILED)
            return
        }
        if (!adManager.checkIsAdAvailable()) {
            // not initialised yet: initialise now with the same config
            adManager.initialize(activity.applicationContext, currentConfig()) {}
            isInitFinished = true
        }
        callback(LoadStatus.LOADING)
        val waiting = pending.getOrPut(adType) { mutableListOf() }
        waiting.add(callback)
        if (states[adType]?.isLoading == true) {
            Timber.tag(TAG).d("$adType waterfall already running")
            return
        }
        val state = WaterfallAdState()
        states[adType] = state
        state.isLoading = true
        state.currentLevelJob = scope.launch {
            var loaded = false
            for ((index, source) in sdkSources.withIndex()) {
                state.index = index
                state.isLoadTimeout = false
                state.isPeerLevelLoadTimeoutList.add(false)
                state.adLifecycleState = WaterfallAdState.AdLoadState.LOADING
                if (loadLevel(activity, state, adType, source, adContainer)) {
                    loaded = true
                    break
                }
            }
            state.isLoading = false
            val status = when {
                loaded -> LoadStatus.LOAD_SUCCESS
                custom != null -> LoadStatus.ONLY_HAS_CUSTOM_NOT_NEED_LOAD
                else -> LoadStatus.LOAD_FAILED
            }
            Timber.tag(TAG).d("$adType waterfall finished: $status")
            val callbacks = pending.remove(adType).orEmpty()
            callbacks.forEach { it(status) }
        }
    }

    /** Tries one source; true when it loaded before its timeout. */
    private suspend fun loadLevel(
        activity: Activity,
        state: WaterfallAdState,
        place: String,
        source: AdSource,
        adContainer: ViewGroup?
    ): Boolean {
        val requestId = UUID.randomUUID().toString()
        adLogManager.actionRequestAdStart(requestId)
        val timeoutSeconds = source.ad_config?.timeout?.takeIf { it > 0 } ?: DEFAULT_TIMEOUT_SECONDS
        val result: Pair<Boolean, ErrorInfo?>? = withTimeoutOrNull(timeoutSeconds * 1000L) {
            suspendCancellableCoroutine { cont ->
                adManager.loadFullScreenAds(
                    activity, state, source.type, source.unit_id, place, source.ad_price,
                    source.ad_type, source.priority, adContainer,
                    object : OnAdLoadListener {
                        override fun onLoaded(type: String, adType: String, priority: Int, ad: Any) {
                            if (cont.isActive) cont.resume(true to null)
                        }

                        override fun onLoadedForLog() {}

                        override fun onClosed() {}

                        override fun onLoadedFailed(errorCode: String, errorInfo: ErrorInfo?) {
                            if (cont.isActive) cont.resume(false to (errorInfo ?: ErrorInfo(errorCode)))
                        }

                        override fun onClicked() {}
                    })
            }
        }
        when {
            result == null -> {
                state.isPeerLevelLoadTimeoutList[state.index] = true
                state.resetState()
                state.isLoading = true
                state.adLifecycleState = WaterfallAdState.AdLoadState.LOAD_FAILED
                adLogManager.actionRequestAdFailed(requestId)
                adLogManager.setShowAdErrorCode(requestId, AdLogManager.AD_ERROR_CODE_OTHER_ERROR)
                adLogManager.setShowAdError(requestId, "timeout ${timeoutSeconds}s")
            }
            result.first -> {
                state.adLifecycleState = WaterfallAdState.AdLoadState.LOADED
                adLogManager.actionRequestAdSucceed(requestId)
            }
            else -> {
                state.adLifecycleState = WaterfallAdState.AdLoadState.LOAD_FAILED
                adLogManager.actionRequestAdFailed(requestId)
                adLogManager.setShowAdErrorCode(requestId, mapErrorCode(result.second?.errorCode))
                adLogManager.setShowAdError(requestId, result.second?.errorMsg ?: "")
            }
        }
        Timber.tag(TAG).d("$place level ${state.index} ${source.type}: " +
                WaterfallAdState.AdLoadState.adLifecycleStateToString(state.adLifecycleState))
        upload(requestId, source.ad_type, place, source.type)
        return result?.first == true
    }

    /** Sends the log of a request; a failing log never stops the waterfall or the show. */
    private fun upload(requestId: String, adType: String, place: String, adapter: String) {
        runCatching { adLogManager.buildAndUpload(requestId, adType, place, adapter) }
            .onFailure { Timber.tag(TAG).w(it, "ad log not sent") }
    }

    /** SDK "no fill" codes (TopOn 4001, GDT 5004) log as 2000, the rest as 2100. */
    private fun mapErrorCode(errorCode: String?): String = when (errorCode) {
        "4001", "5004", LocalAdError.NO_FILL_ERROR.toString() -> AdLogManager.AD_ERROR_CODE_NO_FILL
        else -> AdLogManager.AD_ERROR_CODE_OTHER_ERROR
    }

    /**
     * Shows the oldest cached ad of the place. The callback gets (status, the cached ad, isNeedShowCustomAd,
     * custom picture url, custom link): with no SDK ad cached and a custom source for the place, it gets
     * SHOWED_CUSTOM with true and the custom picture and link.
     */
    fun showAds(
        adType: String,
        activity: Activity,
        adContainer: ViewGroup? = null,
        callback: (FullScreenAdsStatus, AdManager.CacheAd?, Boolean, String?, String?) -> Unit
    ) {
        val requestId = UUID.randomUUID().toString()
        adLogManager.actionShowAdStart(requestId)
        val cacheSize = adManager.getCacheAdSize(adType)
        if (!adManager.checkAdIsNeedShow()) {
            adLogManager.setShowAdErrorCode(requestId,
                if (cacheSize > 0) AdLogManager.AD_ERROR_CODE_SHIELD_HAS_CACHE else AdLogManager.AD_ERROR_CODE_SHIELD_NO_CACHE)
            upload(requestId, "", adType, "")
            callback(FullScreenAdsStatus.FAILED, null, false, null, null)
            return
        }
        val custom = customSources[adType]
        if (cacheSize == 0 && custom != null) {
            adLogManager.actionShowAdSuccess(requestId)
            upload(requestId, custom.ad_type, adType, custom.type)
            callback(FullScreenAdsStatus.SHOWED_CUSTOM, null, true, custom.pic_url, custom.jump_url)
            return
        }
        if (cacheSize == 0 || !adManager.checkIsAdAvailable()) {
            adLogManager.actionShowAdFailNoCache(requestId)
            adLogManager.setShowAdErrorCode(requestId,
                if (states[adType] == null) AdLogManager.AD_ERROR_CODE_FIRST_OPEN_NO_CACHE else AdLogManager.AD_ERROR_CODE_NO_CACHE)
            upload(requestId, "", adType, "")
            callback(FullScreenAdsStatus.FAILED_NO_CACHE, null, false, null, null)
            return
        }
        adManager.showAds(requestId, activity, adType, adContainer) { status, cacheAd ->
            when (status) {
                FullScreenAdsStatus.SHOWED -> {
                    adLogManager.actionShowAdSuccess(requestId)
                    upload(requestId, cacheAd?.adType ?: "", adType, cacheAd?.type ?: "")
                }
                FullScreenAdsStatus.FAILED, FullScreenAdsStatus.FAILED_NO_CACHE, FullScreenAdsStatus.HAD_SHOWED_AD -> {
                    adLogManager.actionShowAdFail(requestId)
                    upload(requestId, cacheAd?.adType ?: "", adType, cacheAd?.type ?: "")
                }
                else -> {}
            }
            callback(status, cacheAd, false, null, null)
        }
    }
}
