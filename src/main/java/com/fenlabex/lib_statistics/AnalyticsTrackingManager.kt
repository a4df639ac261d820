package com.fenlabex.lib_statistics

import android.content.Context
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.log.AliyunLogStsUploadManager
import com.fenlabex.common.log.BaseLogManager
import com.fenlabex.common.preferences.AppPreferences
import com.fenlabex.common.preferences.KeyAT
import timber.log.Timber


/**
 * Analytics tracking: counters (trackCount) and key/value events (trackEvent). Each call records its value in the
 * KeyAT preferences (the counters and the last ad/router/user values survive restarts) and sends one log with the
 * common fields, the event and all counters to the "analytics_tracking" log store through AliyunLogStsUploadManager.
 */
class AnalyticsTrackingManager(
    context: Context,
    appPreferences: AppPreferences,
    appCache: AppCache,
    val logUploadManager: AliyunLogStsUploadManager
) : BaseLogManager(context, appPreferences, appCache) {

    companion object {
        const val EVENT_TYPE = "event_type"
        const val EVENT_COUNT = "count"
        const val EVENT_KV = "event"
        const val COUNT_NAME = "count_name"

        /** Counter names the callers use and the preference each is kept in. */
        val COUNTER_KEYS = mapOf(
            "auth_face_mode_number" to KeyAT.authFaceModeNumber,
            "auth_face_setting_number" to KeyAT.authFaceSettingNumber,
            "router_guide_set_number" to KeyAT.routerGuideSetNumber,
            "router_guide_buy_number" to KeyAT.routerGuideBuyNumber,
            "router_guide_close_number" to KeyAT.routerGuideCloseNumber,
            "setting_guide_close_number" to KeyAT.settingGuideCloseNumber,
            "quesiton_click" to KeyAT.quesitonClick,
        )

        /** Event keys whose last value is kept in a preference. */
        val EVENT_KEYS = mapOf(
            "is_new" to KeyAT.is_new,
            "router_info" to KeyAT.tracingRouterInfo,
            "ad_id" to KeyAT.tracingAdId,
            "ad_platform" to KeyAT.tracingAdPlatform,
            "user_id" to KeyAT.tracingUserId,
            "jump_url" to KeyAT.tracingJumpUrl,
        )
    }

    var isEnableUpload = BuildConfig.IS_NEED_UPLOAD_ANALYTICS_TRACKING_LOG

    /** Adds one to the counter [name] and sends the counters. Returns the new count. */
    fun trackCount(name: String): Int {
        val prefKey = COUNTER_KEYS[name] ?: name
        val count = appPreferences.getPrefInt(prefKey, 0) + 1
        appPreferences.setPrefInt(prefKey, count)
        appPreferences.setPrefBoolean(KeyAT.isHadTracingData, true)
        Timber.tag(TAG).d("trackCount $name=$count")
        upload(EVENT_COUNT, mapOf(COUNT_NAME to name))
        return count
    }

    /** Records the values of [event] and sends them. */
    fun trackEvent(event: Map<String, String>) {
        event.forEach { (key, value) -> EVENT_KEYS[key]?.let { appPreferences.setPrefString(it, value) } }
        appPreferences.setPrefBoolean(KeyAT.isHadTracingData, true)
        Timber.tag(TAG).d("trackEvent $event")
        upload(EVENT_KV, event)
    }

    /** The counters as they stand, by caller name. */
    fun counters(): Map<String, String> =
        COUNTER_KEYS.mapValues { (_, prefKey) -> appPreferences.getPrefInt(prefKey, 0).toString() }

    /** The log one call sends: common fields, the event type, its values and the counters. */
    fun buildLog(type: String, values: Map<String, String>): Map<String, String> {
        val requestId = java.util.UUID.randomUUID().toString()
        logKvListMap[requestId] = initCommonKvList2().toMutableList()
        buildCommonLog(requestId)
        updateKv(requestId, EVENT_TYPE, type)
        counters().forEach { (k, v) -> updateKv(requestId, k, v) }
        values.forEach { (k, v) -> updateKv(requestId, k, v) }
        return logKvListMap.remove(requestId).orEmpty().associate { it.key to it.value }
    }

    private fun upload(type: String, values: Map<String, String>) {
        if (!isEnableUpload) return
        val log = buildLog(type, values)
        logUploadManager.uploadLog(log, object : AliyunLogStsUploadManager.UploadCallBack {
            override fun uploadStart() {}
            override fun uploadProgress(progress: Int) {}
            override fun uploadSuccess() {
                Timber.tag(TAG).d("analytics log sent")
            }

            override fun uploadFail(code: Int) {
                Timber.tag(TAG).d("analytics log failed: $code")
            }
        })
    }
}
