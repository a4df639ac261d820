/*
 * Keeps a running total of connected time and a running maximum of bandwidth, both stored in
 * AppPreferences.
 */
package com.github.kr328.clash.service.manager

import com.github.kr328.clash.service.data.preferences.AppPreferences

/**
 * Collects the traffic of a connection for the bandwidth log: the connected time (ms) and the
 * peak bandwidth, kept in the service preferences until the log is uploaded.
 */
class OvTrafficCollectManager(private val appPref: AppPreferences) {

    fun addDuration(ms: Long) {
        appPref.durationTimeForOv = appPref.durationTimeForOv + ms
    }

    fun updateBandwidth(bytesPerSecond: Long) {
        // Keeps the maximum: a lower reading leaves the stored peak alone, e.g. 500 after 2000
        // stays 2000.
        if (bytesPerSecond > appPref.bandwidth) appPref.bandwidth = bytesPerSecond
    }

    /** After a successful upload: the next log starts from zero. */
    fun clearTrafficInfo() {
        appPref.durationTimeForOv = 0
        appPref.bandwidth = 0
    }
}
