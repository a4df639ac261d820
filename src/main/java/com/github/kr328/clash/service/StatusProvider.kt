/*
 * Exposes the service's running state and loaded profile to other processes through
 * ContentProvider.call. The service writes the companion fields, and any caller reads them with
 * one call; the query, insert, update and delete paths are empty stubs.
 */
package com.github.kr328.clash.service

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Bundle

/**
 * Tells other processes whether ClashService runs and which profile (line) it loaded, through
 * call(): METHOD_CURRENT_PROFILE answers the profile name (null when not running).
 * The companion holds the state of this process.
 */
class StatusProvider : ContentProvider() {
    companion object {
        const val METHOD_CURRENT_PROFILE = "currentProfile"
        const val KEY_PROFILE = "profile"

        /**
         * Volatile because the service writes these on its own threads, while call() reads them on
         * a binder thread.
         */
        @Volatile
        var serviceRunning: Boolean = false

        @Volatile
        var currentProfile: String? = null
    }

    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        return when (method) {
            METHOD_CURRENT_PROFILE -> Bundle().apply {
                // A stale profile stays hidden: while serviceRunning is false, the answer is null
                // even if currentProfile was never cleared.
                putString(KEY_PROFILE, if (serviceRunning) currentProfile else null)
            }
            else -> super.call(method, arg, extras)
        }
    }

    override fun onCreate(): Boolean = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0
}
