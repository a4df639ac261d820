package com.fenlabex.lib_statistics

import android.content.Context
import android.content.Intent
import timber.log.Timber

/**
 * Launcher icon badge: setBadgeNumber sends the launchers' badge broadcast (android.intent.action.BADGE_COUNT_UPDATE,
 * understood by Samsung, LG, Sony and others) for the app's launcher activity; 0 clears the badge.
 */
class StatisticsManager {
    companion object {
        const val ACTION_BADGE_COUNT_UPDATE = "android.intent.action.BADGE_COUNT_UPDATE"
    }

    var badgeNumber = 0
        private set

    fun setBadgeNumber(context: Context?, count: Int) {
        context ?: return
        val number = count.coerceAtLeast(0)
        badgeNumber = number
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)?.component?.className
        val intent = Intent(ACTION_BADGE_COUNT_UPDATE).apply {
            putExtra("badge_count", number)
            putExtra("badge_count_package_name", context.packageName)
            putExtra("badge_count_class_name", launcher ?: "")
        }
        runCatching { context.sendBroadcast(intent) }.onFailure { Timber.w(it, "badge broadcast failed") }
    }
}
