/*
 * Holds one shared set of service-side helpers, each built lazily on first access, and publishes
 * the newest instance through the companion so other code can reach it directly. Most helpers hang
 * off appPref: the API client is built from it, and its apiService feeds the log upload manager,
 * both connection log managers and the pass-process network. Construction itself only publishes
 * the instance and, on Android O and later, builds the notification object so it can register its
 * channels.
 */
package com.github.kr328.clash.service

import android.app.PendingIntent
import android.content.Context
import android.os.Build

import com.github.kr328.clash.service.cache.ServiceCache
import com.github.kr328.clash.service.cache.SsCache
import com.github.kr328.clash.service.data.preferences.AppPreferences
import com.github.kr328.clash.service.log.ConnectInfoLogManager
import com.github.kr328.clash.service.log.ConnectLogManager
import com.github.kr328.clash.service.log.LogUploadManager
import com.github.kr328.clash.service.manager.BackgroundAdRewardManager
import com.github.kr328.clash.service.manager.LocalRewardCountDownManager
import com.github.kr328.clash.service.manager.NetWorkSpeedManager
import com.github.kr328.clash.service.manager.OvTrafficCollectManager
import com.github.kr328.clash.service.network.ApiServiceImp
import com.github.kr328.clash.service.network.ConnectionPassProcessNetwork
import com.github.kr328.clash.service.notification.ServiceNotification
import com.github.kr328.clash.service.notification.SsNotification
import com.github.kr328.clash.service.repo.ApiService
import com.github.kr328.clash.service.util.Parser
import com.google.gson.Gson

class BackgroundApp(
    val context: Context,
    val mainCls: Class<out Any>,
    val bootCls: Class<out Any>,
    val bootPendingIntent: PendingIntent,
    val paramMap: Map<String, String>
) {


    companion object {
        /**
         * Set by every constructor call, so it refers to the last instance made; reading it before
         * any instance exists throws UninitializedPropertyAccessException.
         */
        lateinit var backgroundApp: BackgroundApp
    }

    /**
     * Kotlin lazy is synchronized by default, so each of these objects is created once even if
     * first touched from several threads; appPref is the root that most of the others are built
     * from.
     */
    val appPref: AppPreferences by lazy {
        AppPreferences(context, Parser(Parser.KEY))
    }

    val backgroundAdRewardManager: BackgroundAdRewardManager by lazy {
        BackgroundAdRewardManager(appPref)
    }

    val localRewardCountDownManager: LocalRewardCountDownManager by lazy {
        LocalRewardCountDownManager(appPref)
    }

    val ovTrafficCollectManager: OvTrafficCollectManager by lazy {
        OvTrafficCollectManager(appPref)
    }

    val ssNotification: SsNotification by lazy {
        SsNotification(
            context,
            ServiceNotification(context, false, "ss_notification_channel_status_id")
        )
    }

    val ssCache: SsCache by lazy {
        SsCache()
    }

    val serviceCache: ServiceCache by lazy {
        ServiceCache()
    }

    val netWorkSpeedManager: NetWorkSpeedManager by lazy {
        NetWorkSpeedManager(context)
    }

    val apiServiceImp: ApiServiceImp by lazy {
        ApiServiceImp(context, appPref)
    }

    /**
     * Taken from apiServiceImp, so the first use of any of the log or network managers below also
     * builds the API client.
     */
    val apiService: ApiService by lazy {
         apiServiceImp.apiService
    }

    val logUploadManager: LogUploadManager by lazy {
        LogUploadManager(apiService, Gson(), appPref)
    }

    val connectLogManager: ConnectLogManager by lazy {
        ConnectLogManager(apiService, Gson(), appPref, logUploadManager)
    }

    val connectInfoLogManager: ConnectInfoLogManager by lazy {
        ConnectInfoLogManager(appPref, logUploadManager)
    }

    val connectionPassProcessNetwork: ConnectionPassProcessNetwork by lazy {
        ConnectionPassProcessNetwork(apiService, appPref)
    }

    // 整体初始化
    init {
        backgroundApp = this

        // init notification
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ssNotification.createNotificationChannels()
        }
    }
}
