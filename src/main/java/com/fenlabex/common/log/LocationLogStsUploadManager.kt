/*
 * Uses the upload behaviour of AliyunLogStsUploadManager, setting logStore to "location_tracking".
 */
package com.fenlabex.common.log

import android.content.Context

import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.preferences.AppPreferences
import com.fenlabex.common.repo.SystemRepository

import kotlinx.coroutines.CoroutineScope

class LocationLogStsUploadManager(
    systemRepository: SystemRepository,
    appPreferences: AppPreferences,
    appCache: AppCache,
    context: Context,
    mainScope: CoroutineScope
) : AliyunLogStsUploadManager(systemRepository, appPreferences, appCache, context, mainScope) {
    companion object {
        const val TAG = "LocationLogStsUploadManager"
    }

    /**
     * Overrides the parent's logStore with the location store name.
     */
    override val logStore: String = "location_tracking"
}
