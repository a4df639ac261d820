/*
 * Gathers device and app details as key-value pairs in a shared list and passes that list to
 * LogUploadManager for upload to the bandwidth log store. setPublicParameter appends the common
 * fields without clearing first, so calling it twice leaves each key in the list twice;
 * initTraffic clears the list before refilling it. upload hands the list over and, only after the
 * server reports success for that log, clears the traffic data held by the background app's
 * traffic collector.
 */
package com.github.kr328.clash.service.log

import android.os.Build
import android.util.Log
import com.github.kr328.clash.service.BackgroundApp
import com.github.kr328.clash.service.data.preferences.AppPreferences
import com.github.kr328.clash.service.repo.ApiService
import com.github.kr328.clash.service.repo.model.Kv
import com.github.kr328.clash.service.util.getCountryCode
import com.github.kr328.clash.service.util.getScreen
import com.google.gson.Gson
import java.util.concurrent.CopyOnWriteArrayList

class ConnectLogManager(
    private val apiService: ApiService,
    private val gson: Gson,
    private val appPreferences: AppPreferences,
    private val logUploadManager: LogUploadManager
) {
    /**
     * Key names for the logged pairs, event names and log store names, all shared as compile-time
     * string constants.
     */
    companion object {
        const val CLIENT_CONNECT_LOG = "client_connect_log"
        const val AD_PRODUCER_LOG = "ad_producer_log"
        const val AD_CONSUMER_LOG = "ad_consumer_log"
        const val BANDWIDTH_STORE = "client_bandwidth"
        const val CONNECT_START = "connect-start"
        const val CONNECT_SUCCESS = "connect-success"
        const val CONNECT_ERROR_TIMEOUT = "connect-error-timeout"
        const val CONNECT_ERROR = "connect-error"
        const val CONNECT_ON = "connect-on"
        const val ACTION_PATH = "actionPath"
        const val USER_ID = "userId"
        const val APP_VERSION = "appVersion"
        const val DEVICE = "device"
        const val DEVICE_CODE = "deviceCode"
        const val DEVICE_NAME = "deviceName"
        const val MODEL = "model"
        const val HARD_WARE = "hardWare"
        const val OS_BRAND = "oSBrand"
        const val OS_VERSION = "osVersion"
        const val NETWORK = "network"
        const val MAC = "mac"
        const val CHANNEL = "channel"
        const val REGION = "region"
        const val SCREEN = "screen"
        const val BUNDLE_ID = "bundleId"
        const val LOCAL_IP = "local_ip"
        const val SYSTEM_VER = "systemVer"
        const val GET_SESSION = "getSession"
        const val SELECT_REGION = "selectRegion"
        const val HOST = "host"
        const val CONNECT_MODE = "connectMode"
        const val SERVER_NAME = "server_name"
        const val SERVER_IP = "server_ip"
        const val START = "start"
        const val DURATION = "duration"
        const val ANDROID_ID = "androidId"
        const val IS_VIP = "isVIP"
        const val STRATEGY = "strategy"
        const val LANGUAGE = "language"
        const val CHECK_VPN = "checkVpn"
        const val KILL_SWITCH = "killSwitch"
        const val LINK_STATUS = "linkStatus"
        const val CHECKVPN_CONNECTION_DURATION =
            "checkvpn_connection_duration"
        const val CHECKVPN_CONNECTION_ERROR_MSG =
            "checkvpn_connection_error_msg"
    }

    /**
     * A copy-on-write list, so reading it during an upload sees a fixed snapshot even while
     * another thread adds pairs; it is public, so callers can append more pairs before calling
     * upload.
     */
    val logKvList = CopyOnWriteArrayList<Kv>()

    fun setPublicParameter() {
        // 添加公共参数
        logKvList.add(Kv(USER_ID, appPreferences.userId.toString()))
        // A missing "app_version" entry does not throw here; calling toString on null gives the
        // text "null", which is then sent as the value.
        logKvList.add(Kv(APP_VERSION, BackgroundApp.backgroundApp.paramMap["app_version"].toString()))
        logKvList.add(Kv(DEVICE, "Android"))
        logKvList.add(Kv(DEVICE_CODE, Build.BOARD))
        logKvList.add(Kv(DEVICE_NAME, Build.PRODUCT))
        logKvList.add(Kv(MODEL, Build.MODEL))
        logKvList.add(Kv(HARD_WARE, Build.HARDWARE))
        logKvList.add(Kv(OS_BRAND, Build.BOARD))
        logKvList.add(Kv(OS_VERSION, Build.VERSION.RELEASE))
        // These keys are always sent, but with empty values.
        logKvList.add(Kv(NETWORK, ""))
        logKvList.add(Kv(MAC, ""))
        logKvList.add(Kv(CHANNEL, "google"))
        logKvList.add(Kv(REGION, getCountry()))
        logKvList.add(Kv(SCREEN, BackgroundApp.backgroundApp.context.getScreen()))
        logKvList.add(Kv(BUNDLE_ID, BackgroundApp.backgroundApp.context.packageName))
        logKvList.add(Kv(LOCAL_IP, ""))
    }

    private fun initTraffic() {
        // Clearing first keeps each common key in the list only once after a refill.
        logKvList.clear()
        setPublicParameter()
    }

    /**
     * Uses the stored country code unless it is null, empty or "unknown" in any letter case (for
     * example "UNKNOWN"); in those cases it asks the context instead, and the !! throws if that
     * also returns null.
     */
    private fun getCountry(): String {
        val country = appPreferences.countryCode
        if (country.isNullOrEmpty() || "unknown".equals(country, ignoreCase = true)) {
            return BackgroundApp.backgroundApp.context.getCountryCode()!!
        }
        return country!!
    }

    /**
     * The live list is passed, and uploadCurrentLogs snapshots it at upload time; the traffic data
     * is cleared only when the current log succeeds, not when an earlier cached log does.
     */
    fun upload(){
        Log.d("testupload","upload")
        // "bandwidthLog" is the preferences key where an unsent log is kept until the server
        // confirms it.
        logUploadManager.dealUploadLog(logKvList, BANDWIDTH_STORE, "bandwidthLog") {
            BackgroundApp.backgroundApp.ovTrafficCollectManager.clearTrafficInfo()
            Log.d("testFobSs","clearTrafficInfo")
        }
    }
}
