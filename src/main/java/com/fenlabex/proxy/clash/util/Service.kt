/*
 * Unbinds a service connection, swallowing any exception the unbind throws.
 */
package com.fenlabex.proxy.clash.util

import android.content.Context
import android.content.ServiceConnection

fun Context.unbindServiceSilent(connection: ServiceConnection) {
    try {
        unbindService(connection)
    } catch (e: Exception) {
        // ignore
    }
}
