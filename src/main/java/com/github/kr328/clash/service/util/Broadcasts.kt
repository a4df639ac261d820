package com.github.kr328.clash.service.util

import android.content.Context
import android.content.Intent
import com.github.kr328.clash.common.constants.Intents
import com.github.kr328.clash.common.constants.Permissions

/** Broadcasts intent to this app only: its own package, receivers holding the self permission. */
fun Context.sendBroadcastSelf(intent: Intent) {
    sendBroadcast(intent.setPackage(packageName), Permissions.RECEIVE_SELF_BROADCASTS)
}

fun sendClashStarted(context: Context) {
    context.sendBroadcastSelf(Intent(Intents.ACTION_CLASH_STARTED))
}

/** reason is null for a normal stop. */
fun sendClashStopped(context: Context, reason: String?) {
    context.sendBroadcastSelf(Intent(Intents.ACTION_CLASH_STOPPED).putExtra(Intents.EXTRA_STOP_REASON, reason))
}
