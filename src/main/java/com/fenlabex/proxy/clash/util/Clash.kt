package com.fenlabex.proxy.clash.util

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.github.kr328.clash.common.constants.Intents
import com.github.kr328.clash.service.ClashService
import com.github.kr328.clash.service.util.sendBroadcastSelf

/** Starts the clash service (a foreground service); it loads the pushed config and reports started. */
fun startClashServiceNew(context: Context) {
    ContextCompat.startForegroundService(context, Intent(context, ClashService::class.java))
}

/** Asks the running clash service to stop (its CloseModule ends the runtime). */
fun stopClashService(context: Context) {
    context.sendBroadcastSelf(Intent(Intents.ACTION_CLASH_REQUEST_STOP))
}
