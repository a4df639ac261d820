package com.github.kr328.clash.common.compat

import android.app.PendingIntent
import android.os.Build

/**
 * Adds the mutability flag that Android 12 (S) and later require on every PendingIntent:
 * immutable unless asked otherwise; older versions get the flags as they are.
 */
fun Int.pendingIntentFlags(mutable: Boolean = false): Int {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        if (mutable) this or PendingIntent.FLAG_MUTABLE else this or PendingIntent.FLAG_IMMUTABLE
    } else {
        this
    }
}
