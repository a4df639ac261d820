/*
 * Sets the core's suspend state from the screen at start, then follows screen broadcasts, and
 * leaves the core resumed when it ends.
 */
package com.github.kr328.clash.service.clash.module

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.PowerManager
import com.github.kr328.clash.common.log.Log
import com.github.kr328.clash.core.Clash

/** Suspends the core while the screen is off and resumes it when the screen comes on. */
class SuspendModule(service: Service) : Module<Unit>(service) {
    override suspend fun run() {
        // With no PowerManager the screen counts as interactive, so the core starts resumed.
        val interactive = (service.getSystemService(Context.POWER_SERVICE) as? PowerManager)?.isInteractive ?: true
        Clash.suspendCore(!interactive)

        val screenToggle = receiveBroadcast(requireSelf = false) {
            addAction(Intent.ACTION_SCREEN_ON)
            addAction(Intent.ACTION_SCREEN_OFF)
        }

        try {
            while (true) {
                // Conflated delivery can drop a toggle, but the one kept is the latest, so the
                // core follows the screen's current state.
                when (screenToggle.receive().action) {
                    Intent.ACTION_SCREEN_ON -> {
                        Clash.suspendCore(false)
                        Log.d("Clash resumed")
                    }
                    Intent.ACTION_SCREEN_OFF -> {
                        Clash.suspendCore(true)
                        Log.d("Clash suspended")
                    }
                }
            }
        } finally {
            // Resumes on cancellation too, so the runtime's end does not leave a suspended core.
            Clash.suspendCore(false)
        }
    }
}
