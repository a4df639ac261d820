/*
 * Handles two notification kinds: a status notification handed to ServiceNotification, and a
 * message notification warning that time is running out. On Android O and later,
 * createNotificationChannels must run before showMsgNotification posts, because the builder names
 * SS_MSG_NOTIFICATION_CHANNEL_ID. checkAndShowMsgNotification reads the reward expiry from
 * BackgroundApp's appPref. It uses the shared ssCache.isMsgNotificationShowed flag so the warning
 * is posted once each time the remaining time falls to ten minutes or less. The flag is cleared
 * again when the remaining time rises above ten minutes.
 */
package com.github.kr328.clash.service.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.github.kr328.clash.service.BackgroundApp
import com.github.kr328.clash.service.R

class SsNotification(val context: Context, val serviceNotification: ServiceNotification) {

    companion object {
        const val SS_NOTIFICATION_CHANNEL_STATUS_ID = "ss_notification_channel_status_id"
        const val SS_STATUS_NOTIFICATION__ID = 10001

        const val SS_MSG_NOTIFICATION_CHANNEL_ID = "ss_msg_notification_channel_id"
        /**
         * One fixed ID is used for every message post, so a new post replaces the previous one.
         */
        const val SS_MSG_NOTIFICATION__ID = 10000
    }

    fun showStatusNotification(profileName: String?, state: Int) {
        serviceNotification.show(profileName, state)
    }

    fun showStatusNotification(txr: String, rxr: String) {
        serviceNotification.show(txr, rxr)
    }

    fun cancelStatusNotification() {
        serviceNotification.destroy()
    }

    fun createNotificationChannels() {
        // Notification channels exist only from API 26, so older versions skip channel creation.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val msgChannel = NotificationChannel(
            SS_MSG_NOTIFICATION_CHANNEL_ID,
            context.getString(R.string.ss_msg_channel_name),
            NotificationManager.IMPORTANCE_HIGH
        )
        msgChannel.description = context.getString(R.string.ss_msg_channel_description)
        notificationManager.createNotificationChannel(msgChannel)

        val statusChannel = NotificationChannel(
            SS_NOTIFICATION_CHANNEL_STATUS_ID,
            context.getString(R.string.ss_channel_name_status),
            NotificationManager.IMPORTANCE_DEFAULT
        )
        statusChannel.description = context.getString(R.string.ss_channel_description_status)
        statusChannel.enableLights(true)
        statusChannel.lightColor = Color.BLUE
        notificationManager.createNotificationChannel(statusChannel)
    }

    fun showMsgNotification() {
        // REORDER_TO_FRONT brings an existing instance of the boot activity forward. The two
        // extras let that activity tell that it was opened from this notification.
        val intent = Intent(context, BackgroundApp.backgroundApp.bootCls).apply {
            addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            addCategory(Intent.CATEGORY_HOME)
            putExtra(NotificationConstants.IS_FROM_NOTIFICATION, true)
            putExtra(NotificationConstants.IS_FROM_BACK_FRONT, true)
        }
        // Request code 0 with FLAG_UPDATE_CURRENT means a repeat post reuses the same
        // PendingIntent and only refreshes its extras.
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val builder = NotificationCompat.Builder(context, SS_MSG_NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_launcher)
            .setContentTitle(context.getString(R.string.time_is_running_out_tip)) // 设置标题
            .setContentText(context.getString(R.string.time_is_running_out_content)) // 设置内容
            .setPriority(NotificationCompat.PRIORITY_DEFAULT) // 设置优先级
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)

        val notificationManager = NotificationManagerCompat.from(context)
        notificationManager.notify(SS_MSG_NOTIFICATION__ID, builder.build())
    }

    fun checkAndShowMsgNotification() {
        val expireTime = BackgroundApp.backgroundApp.appPref.localRewardTime
        // A value of zero or less means no expiry is stored. In that case the method returns
        // without changing the shown flag.
        if (expireTime <= 0) {
            return
        }
        val remainTime = expireTime - System.currentTimeMillis()

        // The limit is 10 * 60 * 1000 = 600000 ms. For example, an expiry five minutes away gives
        // 300000, which is at or under the limit. An expiry already passed gives a negative value
        // and also qualifies.
        if (remainTime <= 10 * 60 * 1000) {
            if (!BackgroundApp.backgroundApp.ssCache.isMsgNotificationShowed.get()) {
                Log.d("test" + "showMsgNotification", "showMsgNotification")
                // The flag is set before posting, so later calls inside the window skip the post.
                BackgroundApp.backgroundApp.ssCache.isMsgNotificationShowed.set(true)
                BackgroundApp.backgroundApp.ssNotification.showMsgNotification()
            }
        } else {
            // More than ten minutes remain, for example after the expiry moves later. Clearing the
            // flag lets the next drop under the limit post the warning again.
            if (BackgroundApp.backgroundApp.ssCache.isMsgNotificationShowed.get()) {
                Log.d("test" + "showMsgNotification", "isMsgNotificationShowed false")
                BackgroundApp.backgroundApp.ssCache.isMsgNotificationShowed.set(false)
            }
        }
    }
}
