/*
 * Gives a Service its own coroutine scope on the Default dispatcher, with a SupervisorJob so one
 * failed child leaves the others running.
 */
package com.github.kr328.clash.service

import android.app.Service
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * A Service that is also the scope of its work: everything launched in it runs off the main
 * thread and is cancelled when the service is destroyed.
 */
abstract class BaseService : Service(), CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.Default) {
    override fun onDestroy() {
        super.onDestroy()

        // Cancels all work still running in this scope.
        cancel()
    }
}
