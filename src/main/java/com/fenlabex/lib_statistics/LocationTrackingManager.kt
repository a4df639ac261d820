package com.fenlabex.lib_statistics

import android.content.Context
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.log.AliyunLogStsUploadManager
import com.fenlabex.common.log.BaseLogManager
import com.fenlabex.common.log.LocationLogStsUploadManager
import com.fenlabex.common.preferences.AppPreferences
import timber.log.Timber

/**
 * Location tracking around the GPS check of a connect: trackEvent collects key/values (the location SDK used, the
 * location result, the server's check_gps_result ...) into the current log; upload sends that log, with the common
 * fields, to the "location_tracking" log store through LocationLogStsUploadManager and starts a new one.
 */
class LocationTrackingManager(
    context: Context,
    appPreferences: AppPreferences,
    appCache: AppCache,
    val logUploadManager: LocationLogStsUploadManager
) : BaseLogManager(context, appPreferences, appCache) {

    companion object {
        const val CURRENT = "location_tracking"
    }

    var isEnableUpload = BuildConfig.IS_NEED_UPLOAD_LOCATION_TRACKING_LOG

    /** Sets [key] to [value] in the current log (a later value for the same key wins). */
    @Synchronized
    fun trackEvent(key: String, value: String) {
        Timber.tag(TAG).d("trackEvent $key=$value")
        updateKv(CURRENT, key, value)
    }

    /** The values collected since the last upload. */
    @Synchronized
    fun currentLog(): Map<String, String> = logKvListMap[CURRENT].orEmpty().associate { it.key to it.value }

    /** Sends the collected values (nothing when none were collected) and starts a new log. */
    @Synchronized
    fun upload(callback: ((Boolean) -> Unit)? = null) {
        val kvs = logKvListMap.remove(CURRENT)
        if (kvs.isNullOrEmpty() || !isEnableUpload) {
            callback?.invoke(false)
            return
        }
        logKvListMap[CURRENT] = (initCommonKvList2() + kvs).toMutableList()
        buildCommonLog(CURRENT)
        val log = logKvListMap.remove(CURRENT).orEmpty().associate { it.key to it.value }
        logUploadManager.uploadLog(log, object : AliyunLogStsUploadManager.UploadCallBack {
            override fun uploadStart() {}
            override fun uploadProgress(progress: Int) {}
            override fun uploadSuccess() {
                callback?.invoke(true)
            }

            override fun uploadFail(code: Int) {
                Timber.tag(TAG).d("location log failed: $code")
                callback?.invoke(false)
            }
        })
    }
}
