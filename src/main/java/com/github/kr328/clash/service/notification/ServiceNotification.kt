/*
 * Builds and posts one ongoing notification with a custom RemoteViews layout, showing a profile
 * name as its title and upload and download speeds as its content. The constructor prepares the
 * views, the tap intent and the builder, and registers a screen-state receiver. Each show overload
 * writes new text into the shared RemoteViews and then reposts the whole notification under a
 * fixed id. destroy unregisters the receiver and cancels that id.
 */
package com.github.kr328.clash.service.notification

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.PowerManager
import android.util.Log
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.github.kr328.clash.service.BackgroundApp
import com.github.kr328.clash.service.R
import com.github.kr328.clash.service.util.broadcastReceiver
import java.util.concurrent.atomic.AtomicBoolean

class ServiceNotification(
    private val context: Context,
    private val visible: Boolean = false,
    channel: String,
) {

    companion object {
        const val TAG = "ServiceNotification"
    }

    private var callbackRegistered: Boolean = false

    private var isShowNotificationSpeed: Boolean = false

    //标记是否加过锁屏广播
    private var isLockReceiver = AtomicBoolean(false)
    /**
     * Its handler ignores every broadcast it receives.
     */
    private val lockReceiver: BroadcastReceiver = broadcastReceiver { _, _ -> }

    private lateinit var notificationManagerCompat: NotificationManagerCompat

    private var remoteViews: RemoteViews

    private var builder: NotificationCompat.Builder

    init {
        notificationManagerCompat = NotificationManagerCompat.from(context)

        // Tapping the notification opens the boot activity class from BackgroundApp, with two
        // boolean extras marking the launch as coming from the notification.
        val intent = Intent(context, BackgroundApp.backgroundApp.bootCls).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            .addCategory(Intent.CATEGORY_HOME).putExtra("is_from_notification", true).putExtra("is_from_back_front", true)
        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with request code
        // 0, and FLAG_IMMUTABLE is required when targeting Android 12 and later.
        val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        remoteViews = RemoteViews(context.packageName, R.layout.layout_notification)
        remoteViews.setOnClickPendingIntent(R.id.click_notification_view, pendingIntent)
        remoteViews.setImageViewResource(R.id.icon_iv, R.drawable.ic_launcher)
        builder = NotificationCompat.Builder(context, channel).setWhen(0).setCustomContentView(remoteViews).setOnlyAlertOnce(true).setOngoing(true)
            .setSmallIcon(R.drawable.ic_launcher)

        val manager = context.getSystemService(Context.POWER_SERVICE) as PowerManager

        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_SCREEN_ON)
        filter.addAction(Intent.ACTION_SCREEN_OFF)
        if (visible && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            filter.addAction(Intent.ACTION_USER_PRESENT)
        }
        /**
         * 注册广播
         */
        if (!isLockReceiver.get()) {
            // The flag is set only on success, so destroy unregisters only a receiver that really
            // was registered; a failed registration is printed and left unflagged.
            try {
                ContextCompat.registerReceiver(context, lockReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
                isLockReceiver.set(true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }


    // 实时上下行速度
    @SuppressLint("RestrictedApi")
    private fun updateTraffic(txr: String, rxr: String) {
        Log.d("updateTraffic", "$txr↑\t$rxr↓")
        remoteViews.setTextViewText(R.id.content_tv, "$txr↑\t$rxr↓")

    }

    @SuppressLint("RestrictedApi")
    private fun updateState(profileName: String?, state: Int) {
        isShowNotificationSpeed = true
        remoteViews.setTextViewText(R.id.title_tv,profileName)
    }

    private fun unregisterCallback() {
        if (callbackRegistered) {
            callbackRegistered = false
        }
    }

    fun show() {
        try {
            // Uses the same id that destroy cancels, so each call replaces the existing
            // notification instead of adding another; an OutOfMemoryError while building is
            // printed and swallowed.
            notificationManagerCompat.notify(10001, builder.build())
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
        }
    }

    fun show(profileName: String?, state: Int) {
        updateState(profileName, state)
        show()
    }

    /**
     * Only the content text changes before the rebuild, so a speed update keeps the last title set
     * by the other overload.
     */
    fun show(txr: String, rxr: String) {
        updateTraffic(txr, rxr)
        show()
    }



    fun destroy() {
        //注销锁屏广播
        if (isLockReceiver.get()) {
            try {
                context.unregisterReceiver(lockReceiver)
                isLockReceiver.set(false)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        unregisterCallback()
        notificationManagerCompat.cancel(10001)
    }
}
