/*
 * Posts the foreground notification that keeps the service in the foreground. Its companion builds
 * that notification for every module that posts it, including DynamicNotificationModule, all under
 * one id so each post replaces the last. run polls StatusProvider each second and reposts only
 * when the profile changes.
 */
package com.github.kr328.clash.service.clash.module

import android.app.PendingIntent
import android.app.Service
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.github.kr328.clash.common.compat.getColorCompat
import com.github.kr328.clash.service.BackgroundApp
import com.github.kr328.clash.service.R
import com.github.kr328.clash.service.StatusProvider
import kotlinx.coroutines.delay

/**
 * The service's foreground notification with a fixed text: the loaded profile (line) name and
 * "running", refreshed when the profile changes.
 */
class StaticNotificationModule(service: Service) : Module<Unit>(service) {
    override suspend fun run() {
        var shown: String? = null
        while (true) {
            val profile = StatusProvider.currentProfile
            // A null profile leaves the current notification as it is; an empty one is shown under
            // the app name.
            if (profile != null && profile != shown) {
                shown = profile
                service.startForeground(
                    R.id.nf_clash_status,
                    builder(service)
                        .setContentTitle(profile.ifEmpty { service.getString(R.string.clash_for_android) })
                        .setContentText(service.getText(R.string.running))
                        .build()
                )
            }
            delay(1000)
        }
    }

    companion object {
        const val CHANNEL_ID = "clash_status_channel"

        /** The notification's tap opens the app (BackgroundApp.bootPendingIntent) once the app is built. */
        private fun contentIntent(): PendingIntent? = runCatching { BackgroundApp.backgroundApp.bootPendingIntent }.getOrNull()

        /**
         * contentIntent's runCatching yields null when BackgroundApp is not ready, and the
         * notification then has no tap action.
         */
        fun builder(service: Service): NotificationCompat.Builder =
            NotificationCompat.Builder(service, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_launcher)
                .setOngoing(true)
                .setColor(service.getColorCompat(R.color.color_clash))
                .setOnlyAlertOnce(true)
                .setShowWhen(false)
                .setContentIntent(contentIntent())

        /**
         * Must run before anything is posted on CHANNEL_ID on Android 8 and later, where a
         * notification on a missing channel is not shown; low importance keeps it silent.
         */
        fun createNotificationChannel(service: Service) {
            NotificationManagerCompat.from(service).createNotificationChannel(
                NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_LOW)
                    .setName(service.getText(R.string.clash_service_status_channel))
                    .build()
            )
        }

        /**
         * A placeholder titled loading, for when the service must be in the foreground before any
         * profile is known.
         */
        fun notifyLoadingNotification(service: Service) {
            service.startForeground(
                R.id.nf_clash_status,
                builder(service).setContentTitle(service.getText(R.string.loading)).build()
            )
        }
    }
}
