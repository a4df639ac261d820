/*
 * Runs a once-a-second loop for as long as the runtime lives. Each pass refreshes the foreground
 * notification when the loaded profile changes, samples traffic, pushes speed text and peaks to
 * the managers held by BackgroundApp.backgroundApp, and counts connected time.
 */
package com.github.kr328.clash.service.clash.module

import android.app.Service
import com.github.kr328.clash.service.BackgroundApp
import com.github.kr328.clash.service.R
import com.github.kr328.clash.service.StatusProvider
import com.github.kr328.clash.service.manager.NetWorkSpeedManager
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * The live notification: every second the app's up/down speed goes to the status notification
 * (ServiceNotification), the peaks to the connection log, and the reward-time warning is checked.
 */
class DynamicNotificationModule(service: Service) : Module<Unit>(service) {
    override suspend fun run() {
        val app = BackgroundApp.backgroundApp
        // Starts null, so nothing is posted until StatusProvider reports a profile.
        var profile: String? = null
        try {
            while (true) {
                if (StatusProvider.currentProfile != profile) {
                    profile = StatusProvider.currentProfile
                    service.startForeground(
                        R.id.nf_clash_status,
                        StaticNotificationModule.builder(service)
                            .setContentTitle(profile ?: service.getString(R.string.loading))
                            .setContentText(service.getText(R.string.running))
                            .build()
                    )
                    app.ssNotification.showStatusNotification(profile, 0)
                }
                // The first sample gives 0 and 0; later samples are bytes per second over the real
                // gap between passes.
                val (tx, rx) = app.netWorkSpeedManager.sample()
                app.ssNotification.showStatusNotification(NetWorkSpeedManager.format(tx), NetWorkSpeedManager.format(rx))
                app.ovTrafficCollectManager.updateBandwidth(rx)
                // The log manager needs the API; without it the peaks are just not recorded.
                runCatching {
                    app.connectInfoLogManager.updateMaxUploading(NetWorkSpeedManager.format(tx), tx)
                    app.connectInfoLogManager.updateMaxDownloading(NetWorkSpeedManager.format(rx), rx)
                }
                app.ssNotification.checkAndShowMsgNotification()
                delay(1000)
                // Added after the wait, so a pass cancelled mid-delay adds no time; each full pass
                // adds 1000 ms, whatever the real gap was.
                app.ovTrafficCollectManager.addDuration(1000)
            }
        } finally {
            withContext(NonCancellable) {
                // Runs even on cancellation, so the status notification never outlives the
                // runtime.
                app.ssNotification.cancelStatusNotification()
            }
        }
    }
}
