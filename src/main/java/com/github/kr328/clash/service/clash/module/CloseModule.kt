/*
 * Turns the first stop broadcast from this app into one RequestClose event and then returns, which
 * unregisters its receiver, so later requests go unanswered.
 */
package com.github.kr328.clash.service.clash.module

import android.app.Service
import com.github.kr328.clash.common.constants.Intents
import com.github.kr328.clash.common.log.Log

/** Ends the runtime when the app asks the service to stop (ACTION_CLASH_REQUEST_STOP). */
class CloseModule(service: Service) : Module<CloseModule.RequestClose>(service) {
    object RequestClose

    override suspend fun run() {
        val broadcasts = receiveBroadcast {
            addAction(Intents.ACTION_CLASH_REQUEST_STOP)
        }

        broadcasts.receive()

        Log.d("Close requested")

        enqueueEvent(RequestClose)
    }
}
