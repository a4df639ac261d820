/*
 * Listens for connectivity broadcasts and reacts to a network coming up or going down. When a
 * Wi-Fi or mobile connection comes up, it posts a banner refresh on RxBus, reports true to the
 * optional callback, and may request gift data. Any other state reports false. The AppCache flag
 * is shared state between these cases: while it is false, a connect only sets it to true and sends
 * no gifts event.
 */
package com.fenlabex.common.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.util.Log
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.event.GetGiftsDataEvent
import com.fenlabex.common.event.RxBus
import com.fenlabex.common.event.UpdateBannerEvent
import timber.log.Timber

class NetWorkReceiver constructor(
    val appCache: AppCache,
    val onNetworkChangeCb: ((result: Boolean) -> Unit)? = null
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        @Suppress("DEPRECATION")
        if (ConnectivityManager.CONNECTIVITY_ACTION == intent.action) {
            @Suppress("DEPRECATION")
            val info = intent.getParcelableExtra<NetworkInfo>(ConnectivityManager.EXTRA_NETWORK_INFO)
            // A broadcast without network info is ignored, and the callback is not invoked.
            if (info != null) {
                if (NetworkInfo.State.CONNECTED == info.state && info.isAvailable) {
                    // A connected network of any other type, such as ethernet, does nothing, not
                    // even the callback.
                    if (info.type == ConnectivityManager.TYPE_WIFI || info.type == ConnectivityManager.TYPE_MOBILE) {
                        RxBus.send(UpdateBannerEvent())
                        if (appCache.isFirstReceiveGetGiftsDataEvent) {
                            RxBus.send(GetGiftsDataEvent(false))
                            Timber.tag("testGift").d("send GetGiftsDataEvent")
                        } else {
                            appCache.isFirstReceiveGetGiftsDataEvent = true
                            Timber.tag("testGift").d("send GetGiftsDataEvent 已过滤")
                        }

                        Log.e("qwe", getConnectionType(info.type) + "已连接")
                        Timber.tag("testGetRefresh")
                            .d(getConnectionType(info.type) + " 已连接")
                        onNetworkChangeCb?.invoke(true)
                    }
                } else {
                    // Setting the flag here means the next Wi-Fi or mobile connect sends
                    // GetGiftsDataEvent.
                    appCache.isFirstReceiveGetGiftsDataEvent = true
                    onNetworkChangeCb?.invoke(false)
                    Log.e("qwe", getConnectionType(info.type) + "已断开")
                }
            }
        }
    }

    private fun getConnectionType(type: Int): String {
        var connType = ""
        // Types other than mobile or Wi-Fi leave an empty label, so the log shows only the status
        // text.
        when (type) {
            ConnectivityManager.TYPE_MOBILE -> connType = "3-4G网络数据"
            ConnectivityManager.TYPE_WIFI -> connType = "WIFI网络"
        }
        return connType
    }
}
