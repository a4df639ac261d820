package com.fenlabex.lib_statistics

import android.content.Context
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.log.LocationLogStsUploadManager
import com.fenlabex.common.preferences.AppPreferences

/**
 * Location tracking events (GPS check results and the like): trackEvent collects key/value pairs,
 * upload sends them as one log to the "location_tracking" store and starts a new one.
 */
class LocationTrackingManager(
    private val context: Context,
    private val appPreferences: AppPreferences,
    private val appCache: AppCache,
    private val uploadManager: LocationLogStsUploadManager
) {
    private val events = linkedMapOf<String, String>()

    @Synchronized
    fun trackEvent(key: String, value: String) {
        events[key] = value
    }

    @Synchronized
    fun pendingEvents(): Map<String, String> = LinkedHashMap(events)

    /** Sends the collected events (with the user and device) and clears them; nothing to send, nothing sent. */
    fun upload() {
        val log = synchronized(this) {
            if (events.isEmpty()) return
            val map = LinkedHashMap(events)
            events.clear()
            map
        }
        log["user_id"] = appPreferences.userId.toString()
        log["device_id"] = appCache.deviceId.orEmpty()
        log["package_name"] = context.packageName
        uploadManager.uploadLog(log)
    }
}
