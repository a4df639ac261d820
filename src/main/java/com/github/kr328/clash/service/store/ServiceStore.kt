package com.github.kr328.clash.service.store

import android.content.Context

/**
 * The clash service's own settings, in the "service" shared preferences.
 */
class ServiceStore(context: Context) {
    private val prefs = context.getSharedPreferences("service", Context.MODE_PRIVATE)

    /** true: the notification shows the live speed (DynamicNotificationModule); false: a fixed text. */
    var dynamicNotification: Boolean
        get() = prefs.getBoolean("dynamic_notification", true)
        set(value) = prefs.edit().putBoolean("dynamic_notification", value).apply()
}
