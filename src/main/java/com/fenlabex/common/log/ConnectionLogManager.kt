/*
 * Builds one flat key/value record describing a single connection attempt and hands it to
 * logUploadManager as a map. start() reloads the base fields, clears the step trail and opens a
 * flow; the step methods that check isStartConnectFlow record only while that flow is open, and
 * the first of connectOn, connectError or connectTimeout closes it. Other setters write to
 * logKvList at any time, and every write goes through updateKv, which keeps each key unique.
 * upload() first runs buildFinalLog to fill in late fields, so anything written after upload only
 * appears in the next upload.
 */
package com.fenlabex.common.log

import android.content.Context
import android.os.Build

import com.jaredrummler.android.device.DeviceName
import com.fenlabex.common.AppCommonConfig
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.network.util.DomainProvider
import com.fenlabex.common.preferences.AppPreferences
import com.fenlabex.common.repo.model.BootsInfo
import com.fenlabex.common.repo.model.Kv
import com.fenlabex.common.utils.getConnectedType
import com.fenlabex.common.utils.getScreen
import com.fenlabex.common.utils.rawlanguageTAG

import java.text.SimpleDateFormat
import java.util.Locale

import timber.log.Timber

class ConnectionLogManager(
    val context: Context,
    val appPreferences: AppPreferences,
    val appCache: AppCache,
    val logUploadManager: AliyunSDKLogUploadManager,
) {
    //start connect start
    private var isStartConnectFlow = false

    /**
     * Written by setStartGetSessionTime and read by getSession as the start of the session timing.
     */
    private var startSessionTimestamp: Long = 0L
    /**
     * Written by getSession and read by connectOn, so the connect-on time counts from the end of
     * the session request.
     */
    private var endSessionTimestamp: Long = 0L
    private var endConnectSuccess: Long = 0L
    /**
     * Written by start() and read by updateDuration, so DURATION covers the whole attempt.
     */
    private var startTimestamp: Long = 0L
    /**
     * mutableSetOf keeps insertion order, so the joined path follows call order; a repeated step
     * is stored once, at its first position.
     */
    val actionPathSet = mutableSetOf<String>()

    /**
     * Filled by setConnectStartTime and reset to 0 by buildFinalLog, so a second build without a
     * new call reports 0.
     */
    var connectStartTime: Long = 0L

    /**
     * Field order is the initKvList order followed by keys appended later; updateKv changes values
     * in place.
     */
    val logKvList: MutableList<Kv> = mutableListOf()

    /**
     * Read only when initKvList runs, so setDevice takes effect at the next start().
     */
    var device: String = "Android"

    companion object {
        /**
         * Used as the log name passed to uploadLog; the other constants are the field names in the
         * uploaded map.
         */
        const val CLIENT_CONNECT_LOG = "client_connect_log"
        const val CLIENT_CONNECT_LOG_STORE = "client_connect_log"

        const val ACTION_PATH = "actionPath"
        const val APP_VERSION = "appVersion"
        const val SYSTEM_VER = "systemVer"
        const val NETWORK = "network"
        const val OS_VERSION = "osVersion"
        const val DEVICE = "device"
        const val OS_BRAND = "oSBrand"
        const val HARD_WARE = "hardWare"
        const val MODEL = "model"
        const val SCREEN = "screen"
        const val LANGUAGE = "language"
        const val DEVICE_NAME = "deviceName"
        const val CHANNEL = "channel"
        const val FENLABEX_ID = "fenlabexId"
        const val CONTACT = "contact"
        const val NICK_NAME = "nickName"
        const val BUNDLE_ID = "bundleId"
        const val ANDROID_ID = "androidId"
        const val DEVICE_CODE = "deviceCode"
        const val USER_ID = "userId"
        const val IS_VIP = "isVIP"
        const val LINK_STATUS = "linkStatus"
        const val REGION = "region"
        const val DURATION = "duration"
        const val METHOD = "method"
        const val SERVER_IP = "server_ip"
        const val SERVER_NAME = "server_name"
        const val STRATEGY = "strategy"
        const val HOST = "host"
        const val MAC = "mac"
        const val UUID = "uuid"
        const val GOOGLE_INFO = "google-info"
        const val GOOGLE_TIME = "google-time"
        const val GOOGLE_RESULT = "google-result"
        const val FACEBOOK_INFO = "facebook-info"
        const val FACEBOOK_TIME = "facebook-time"
        const val FACEBOOK_RESULT = "facebook-result"
        const val START = "start"
        const val CONNECT_START = "connect-start"
        const val CONNECT_SUCCESS = "connect-success"
        const val CONNECT_ERROR = "connect-error"
        const val CONNECT_ERROR_TIMEOUT = "connect-error-timeout"
        const val CONNECT_ON = "connect-on"
        const val GET_SESSION = "getSession"
        const val CHECK_VPN = "checkVpn"
        const val CHECK_VPN_TIME = "checkVpnTime"
        const val CHECK_VPN_MSG = "checkVpnMsg"
        const val CHECK_URL_DNS = "checkUrlDns"
        const val CHECK_TO_PROXY = "checkToProxy"
        const val CHECK_TO_PROXY_TIME = "checkToProxyTime"
        const val CHECK_TO_PROXY_MSG = "checkToProxyMsg"
        const val LOCAL_IP = "local_ip"
        const val CHECKVPN_CONNECTION_ERROR_MSG = "checkvpnConnectionErrorMsg"
        const val CONTENT_LENGTH = "content_length"
        const val KILL_SWITCH = "killSwitch"
        const val CONNECT_MODE = "connectMode"
        const val CONNECT_START_TIME = "connect_start_time"
        const val CONNECT_START_TIME_FORMAT = "connect_start_time_format"

        const val IS_START_LOAD_LINE_LIST = "is_start_load_line_list"

        const val IS_LOAD_LINE_LIST_SUCCESS = "is_load_line_list_success"

        const val LOAD_LINE_LIST_FAILED_INFO = "load_line_list_failed_info"
        const val CURRENT_SERVER = "current_server"

        const val IS_START_LINE_CHECK = "is_start_line_check"

        /**
         * 检测成功的线路数量 'check_success_list_size',
         */
        const val CHECK_SUCCESS_LIST_SIZE = "check_success_list_size"

        /**
         * 检测失败的线路数量 'check_failed_list_size',
         */
        const val CHECK_FAILED_LIST_SIZE = "check_failed_list_size"

        /**
         * 排除的线路数 'exclude_list',
         */
        const val EXCLUDE_LIST = "exclude_list"

        /**
         * 全部线路数 'all_check_list_size',
         */
        const val ALL_CHECK_LIST_SIZE = "all_check_list_size"
    }

    /**
     * Fills the base fields at construction, so updateKv finds them before start() is ever called.
     */
    init {
        resetKvList()
    }

    /**
     * Empty strings act as placeholders, so these keys are sent even when no step sets them. A
     * missing map key gives the text "null" through toString().
     */
    private fun initKvList(): List<Kv> = listOf(
        Kv(ACTION_PATH, ""),
        Kv(ANDROID_ID, appPreferences.deviceIdLazy.toString()),
        Kv(APP_VERSION, AppCommonConfig.mParamMap["app_version"].toString()),
        Kv(BUNDLE_ID, context.packageName),
        Kv(CHANNEL, AppCommonConfig.mParamMap["google"].toString()),
        Kv(CONNECT_ON, ""),
        Kv(GET_SESSION, ""),
        Kv(DURATION, ""),
        Kv(CONNECT_MODE, ""),
        Kv(DEVICE, device),
        Kv(DEVICE_CODE, appCache.deviceInfo?.codename ?: ""),
        Kv(DEVICE_NAME, DeviceName.getDeviceName()),
        Kv(HARD_WARE, Build.HARDWARE),
        Kv(HOST, DomainProvider.domain),
        Kv(LANGUAGE, rawlanguageTAG()),
        Kv(LINK_STATUS, ""),
        Kv(MAC, ""),
        Kv(MODEL, Build.MODEL),
        Kv(NETWORK, ""),
        Kv(OS_BRAND, Build.BOARD),
        Kv(OS_VERSION, Build.VERSION.RELEASE),
        Kv(SYSTEM_VER, Build.VERSION.SDK_INT.toString()),
        Kv(SCREEN, getScreen(context)),
        Kv(SERVER_IP, ""),
        Kv(SERVER_NAME, ""),
        Kv(STRATEGY, ""),
        Kv(USER_ID, ""),
        Kv(METHOD, ""),
        Kv(UUID, appPreferences.deviceIdLazy.toString()),
    )

    /**
     * Clearing first also drops keys added later, such as CHECK_VPN, so they do not carry over
     * between attempts. LINK_STATUS starts at "0", and only connectOn changes it to "1".
     */
    private fun resetKvList() {
        logKvList.clear()
        logKvList.addAll(initKvList())
        updateKv(LINK_STATUS, 0.toString())
    }

    fun setDevice(device: String): String = device.also { this.device = it }

    /**
     * Returns the stored timestamp so the caller can use the same value.
     */
    fun setConnectStartTime(): Long = System.currentTimeMillis().also { connectStartTime = it }

    fun start() {
        isStartConnectFlow = true
        resetKvList()
        startTimestamp = System.currentTimeMillis()
        actionPathSet.clear()
        actionPathSet.add(START)
    }

    /**
     * Not gated by the flow flag. A null msg or dns leaves that field as it was, or absent after a
     * reset; true is sent as "1".
     */
    fun setCheckVpnInfo(checkVpn: Boolean, msg: String?, dns: String?, checkTime: Long) {
        updateKv(CHECK_VPN, checkVpn.mapToInt().toString())
        msg?.let {
            updateKv(CHECK_VPN_MSG, it)
        }
        dns?.let {
            updateKv(CHECK_URL_DNS, it)
        }
        updateKv(CHECK_VPN_TIME, checkTime.toString())
    }

    fun setCheckToProxy(success: Boolean, msg: String?, checkTime: Long) {
        updateKv(CHECK_TO_PROXY, success.mapToInt().toString())
        msg?.let {
            updateKv(CHECK_TO_PROXY_MSG, it)
        }
        updateKv(CHECK_TO_PROXY_TIME, checkTime.toString())
    }

    fun setCurrentLine(line: String) {
        updateKv(CURRENT_SERVER, line)
    }

    fun setConnectionLineInfo(bootsInfos: List<BootsInfo?>, serverName: String) {
        val host = bootsInfos.map { "${it?.server}:${it?.port}" }.joinToString(",")
        updateKv(SERVER_IP, host)
        updateKv(SERVER_NAME, serverName)
    }

    fun setStartGetSessionTime() {
        if (!isStartConnectFlow) return
        startSessionTimestamp = System.currentTimeMillis()
    }

    /**
     * The result is only meaningful if setStartGetSessionTime ran earlier in the same flow; for
     * example, start at 1000 and end at 1350 store "350".
     */
    fun getSession() {
        if (!isStartConnectFlow) return
        endSessionTimestamp = System.currentTimeMillis()
        updateKv(GET_SESSION, (endSessionTimestamp - startSessionTimestamp).toString())
        actionPathSet.add(GET_SESSION)
    }

    /**
     * Only a true isVip gives "1", so both null and false give "0". CONTACT is written only for
     * non-device logins, using the email unless it is null or empty, in which case the phone is
     * used.
     */
    fun updateUserInfo() {
        val userInfo = appCache.userInfo
        updateKv(IS_VIP, if (appCache.isVip == true) "1" else "0")
        if (userInfo != null) {
            updateKv(
                USER_ID, userInfo.user_id.toString()
            )
            updateKv(
                NICK_NAME, userInfo.nick.toString()
            )
            updateKv(
                FENLABEX_ID, userInfo.fenlabex_id.toString()
            )
            if (!appPreferences.isDeviceLogin) {
                updateKv(
                    CONTACT, if (userInfo.email.isNullOrEmpty()) {
                        userInfo.phone.toString()
                    } else userInfo.email.toString()
                )
            }
            updateKv(
                FENLABEX_ID, userInfo.fenlabex_id.toString()
            )
        } else {
            updateKv(USER_ID, "0")
        }
    }

    fun updateStrategy(isAutoLine: Boolean) {
        if (isAutoLine) {
            updateKv(STRATEGY, Strategy.auto)
        } else {
            updateKv(STRATEGY, Strategy.current)
        }
    }

    fun method(bootsInfos: List<BootsInfo?>) {
        if (!isStartConnectFlow) return
        updateKv(
            METHOD, bootsInfos.map { "(${it?.server}:${it?.port},${it?.method})" }.toList()
                .joinToString(",")
        )
    }

    /**
     * The flag is cleared first, so later outcome calls in the same attempt are ignored. For
     * example, a session end at 2000 and a call at 2600 store CONNECT_ON "600".
     */
    fun connectOn() {
        if (!isStartConnectFlow) return
        isStartConnectFlow = false
        val onTime = System.currentTimeMillis() - endSessionTimestamp
        updateDuration()
        updateKv(LINK_STATUS, 1.toString())
        updateKv(CONNECT_ON, onTime.toString())
        actionPathSet.add(CONNECT_ON)
    }

    /**
     * LINK_STATUS keeps the "0" set by resetKvList.
     */
    fun connectError(errorMsg: String) {
        if (!isStartConnectFlow) return
        isStartConnectFlow = false
        updateDuration()
        actionPathSet.add(CONNECT_ERROR)
        updateKv(CHECKVPN_CONNECTION_ERROR_MSG, errorMsg)
    }

    /**
     * The same as connectError, but with a fixed message and a separate path step.
     */
    fun connectTimeout() {
        if (!isStartConnectFlow) return
        isStartConnectFlow = false
        updateDuration()
        actionPathSet.add(CONNECT_ERROR_TIMEOUT)
        updateKv(CHECKVPN_CONNECTION_ERROR_MSG, "api connect timeout")
    }

    /**
     * Counts milliseconds since start(); without a start() call, startTimestamp is still 0.
     */
    private fun updateDuration() {
        val duration = System.currentTimeMillis() - startTimestamp
        updateKv(DURATION, duration.toString())
    }

    //region 更新其他字段

    fun updateKv(key: String, value: String) {
        // Linear search on the first matching key; an unknown key is appended, so every key
        // appears at most once.
        val kv = logKvList.find { it.key == key }
        if (kv == null) {
            logKvList.add(Kv(key, value))
        } else {
            kv.value = value
        }
    }

    //endregion

    //region 整合log

    fun buildFinalLog() {
        // USER_ID is overwritten here from appPreferences, replacing any value set by
        // updateUserInfo.
        updateKv(ACTION_PATH, getActionPath())
        updateKv(USER_ID, appPreferences.userId.toString())
        updateKv(NETWORK, getConnectedType(context))
        updateKv(MAC, appCache.macAddress ?: "")
        updateKv(REGION, appCache.location ?: "")
        updateKv(CONNECT_START_TIME, connectStartTime.toString())
        updateKv(CONNECT_START_TIME_FORMAT, tansToString(connectStartTime))
        updateKv(CONNECT_MODE, appPreferences.mode)
        Timber.tag("buildFinalLog").d(logKvList.toString())
        // Cleared after use so the next attempt needs a fresh setConnectStartTime call.
        connectStartTime = 0L
    }

    /**
     * SimpleDateFormat treats the Long as epoch milliseconds in the default time zone, so 0
     * formats as the 1970 epoch in local time. It returns "" if formatting throws.
     */
    private fun tansToString(time: Long): String = try {
        //毫秒转化
        val format = SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss", Locale.ENGLISH
        )
        format.format(time)

    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }

    /**
     * For example, start, getSession and connect-on give "start->getSession->connect-on".
     */
    fun getActionPath(): String = actionPathSet.joinToString(separator = "->")

    /**
     * Not gated by the flow flag and does not reset the list; the values stay until the next
     * start().
     */
    fun upload() {
        buildFinalLog()
        logUploadManager.uploadLog(CLIENT_CONNECT_LOG, logKvList.associateBy({ it.key }, { it.value }))
    }

    /**
     * Converts a flag to 1 or 0 for the numeric string fields.
     */
    fun Boolean.mapToInt(): Int = if (this) 1 else 0

    //endregion
    object Strategy {
        /**
         * Values written to STRATEGY by updateStrategy.
         */
        const val auto = "auto"
        const val current = "current"
    }
}
