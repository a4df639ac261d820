/*
 * Builds key-value log records about the device and the current proxy connection, then hands them
 * to LogUploadManager. resetConnectionId starts a new connection by giving it a fresh id, a start
 * time and zeroed traffic figures, while updateMaxUploading and updateMaxDownloading record peak
 * rates as they arrive. Before each upload, initLogInfo refills logKvList with device fields and
 * setConnectInfo appends the connection fields. upload sends that same list without clearing it,
 * so skipping initLogInfo lets entries pile up across batches.
 */
package com.github.kr328.clash.service.log

import android.annotation.SuppressLint
import android.os.Build
import android.util.Log
import com.github.kr328.clash.core.model.Proxy
import com.github.kr328.clash.core.model.ProxyGroup
import com.github.kr328.clash.service.BackgroundApp
import com.github.kr328.clash.service.data.preferences.AppPreferences
import com.github.kr328.clash.service.repo.model.Kv
import com.github.kr328.clash.service.util.getCountryCode
import com.github.kr328.clash.service.util.getMD5
import com.github.kr328.clash.service.util.getScreen
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Random
import java.util.concurrent.CopyOnWriteArrayList

class ConnectInfoLogManager(
    private val appPreferences: AppPreferences,
    private val logUploadManager: LogUploadManager,

    ) {
    /**
     * Stays empty until resetConnectionId runs, and setConnectInfo sends whatever value it holds.
     */
    var connectionId: String = ""
    var connectionStartTime: String = ""
    var maxUploading: String = ""
    var maxDownloading: String = ""
    /**
     * Each peak is a pair: the scale number is what gets compared, and the matching string is the
     * display value kept beside it.
     */
    var maxScaleUploading: Long = 0
    var maxScaleDownloading: Long = 0
    var uploaded:String = ""
    var downloaded:String = ""
    var scaleUploaded:Long = 0
    var scaleDownloaded:Long = 0
    /**
     * Counts upload calls since the last reset. setConnectInfo reports it, so a batch built before
     * the first upload carries 0.
     */
    var index: Int = 0
    /**
     * Holds the connection start time in milliseconds, not a length. 0 means no reset has happened
     * yet, and setConnectInfo then leaves the duration out.
     */
    var connection_duration: Long = 0
    /**
     * A copy-on-write list, so any iteration over it sees a snapshot while other threads keep
     * adding.
     */
    val logKvList = CopyOnWriteArrayList<Kv>()
    /**
     * Keeps the pair with the largest scale. The comparison is strict, so a tie keeps the earlier
     * string. For example, after ("A", 1200), a call with ("B", 900) changes nothing.
     */
    fun updateMaxUploading(uploading:String,scaleUploading:Long){
        if (maxScaleUploading < scaleUploading){
            maxScaleUploading = scaleUploading
            maxUploading = uploading
        }
    }
    /**
     * Same rule as updateMaxUploading, applied to the download peak.
     */
    fun updateMaxDownloading(downloading:String,scaleDownloading:Long){
        if (maxScaleDownloading < scaleDownloading){
            maxScaleDownloading = scaleDownloading
            maxDownloading = downloading
        }
    }

    /**
     * MD5 of the current time followed by a random number.
     **/
    private fun generateConnectionId(): String {

        // The millisecond timestamp is followed by a random value in [0, 100000), so two ids made
        // in the same millisecond will usually still differ.
        return getMD5(buildString {
            append(System.currentTimeMillis())
            append(Random().nextInt(100000))
        }, false)
    }
    /**
     * Call this when a new connection begins. It zeroes the index and all traffic fields, and
     * stores the start time twice: formatted for display and as raw milliseconds for the duration.
     */
    fun resetConnectionId(){
        index = 0
        connectionStartTime = tansToString(System.currentTimeMillis())
        connectionId = generateConnectionId()
        connection_duration = System.currentTimeMillis()
        maxUploading = ""
        maxDownloading = ""
        maxScaleUploading = 0
        maxScaleDownloading = 0
        uploaded = ""
        downloaded = ""
        scaleUploaded = 0
        scaleDownloaded = 0
    }
    /**
     * A new SimpleDateFormat is built on every call, because instances of that class must not be
     * shared across threads. Formatting uses the default time zone, and any failure returns "".
     */
    private fun tansToString(time: Long): String {
        return try {
            val sf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
            sf.format(time)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    @SuppressLint("HardwareIds")
    fun setPublicParameter() {
        logKvList.add(Kv(USER_ID, appPreferences.userId.toString()))
        logKvList.add(
            Kv(
                APP_VERSION,
                BackgroundApp.backgroundApp.paramMap.get("app_version").toString()
            )
        )
        logKvList.add(Kv(DEVICE, "Android"))
        logKvList.add(Kv(DEVICE_CODE, Build.BOARD))
        logKvList.add(Kv(DEVICE_NAME, Build.PRODUCT))
        logKvList.add(Kv(MODEL, Build.MODEL))
        logKvList.add(Kv(HARD_WARE, Build.HARDWARE))
        logKvList.add(Kv(OS_BRAND, Build.BOARD))
        logKvList.add(Kv(OS_VERSION, Build.VERSION.RELEASE))
        logKvList.add(Kv(NETWORK, ""))
        logKvList.add(Kv(MAC, ""))
        logKvList.add(Kv(CHANNEL, "google"))
        val country = getCountry()
        logKvList.add(Kv(REGION, country))
        logKvList.add(Kv(SCREEN, BackgroundApp.backgroundApp.context.getScreen()))
        logKvList.add(Kv(BUNDLE_ID, BackgroundApp.backgroundApp.context.packageName))
    }

    /**
     * Resets the list to just the device fields. Call it before setConnectInfo and upload for each
     * batch.
     */
    fun initLogInfo() {
        logKvList.clear()
        setPublicParameter()
    }


    fun setConnectInfo(group: ProxyGroup) {
        val proxy: Proxy =
            group.proxies.firstOrNull {
                it.name == group.now
            } ?: return
        val serverIp = proxy.name.split("-")
            .firstOrNull() ?: ""
        val port = proxy.name.split("-").getOrNull(1) ?: ""
        logKvList.add(Kv(CONNECTION_ID, connectionId))
        logKvList.add(Kv(CONNECTION_START_TIME, connectionStartTime))
        logKvList.add(Kv(CONNECTION_INDEX, index.toString()))
        // Integer minutes since the reset, for example 150000 ms / 1000 / 60 gives 2.
        if (connection_duration!=0L){
            logKvList.add(Kv(CONNECTION_DURATION, ((System.currentTimeMillis()- connection_duration) / 1000 /60).toString()))
        }
        logKvList.add(Kv(SERVER_NAME, proxy.name))
        logKvList.add(Kv(SERVER_IP, serverIp))
        logKvList.add(Kv(SERVER_PORT, port))
        logKvList.add(Kv(SERVER_DELAY, proxy.delay.toString()))
        logKvList.add(Kv(TYPE, proxy.type.toString()))
        logKvList.add(Kv(PROXY_GROUP_DETAIL, group.toString()))
        logKvList.add(Kv(MAX_UPLOADING, maxUploading))
        logKvList.add(Kv(MAX_DOWNLOADING, maxDownloading))
        logKvList.add(Kv(MAX_SCALE_UPLOADING, maxScaleUploading.toString()))
        logKvList.add(Kv(MAX_SCALE_DOWNLOADING, maxScaleDownloading.toString()))
        logKvList.add(Kv(UPLOADED, uploaded))
        logKvList.add(Kv(DOWNLOADED, downloaded))
        logKvList.add(Kv(SCALE_UPLOADED, scaleUploaded.toString()))
        logKvList.add(Kv(SCALE_DOWNLOADED, scaleDownloaded.toString()))
    }


    /**
     * Stored country code, or the device's one when it is empty or "unknown".
     **/
    @SuppressLint("ImplicitSamInstance")
    private fun getCountry(): String {
        // "unknown" is matched without regard to case. In the fallback, !! throws if the device
        // lookup returns null.
        return if (!appPreferences.countryCode.isNullOrEmpty() && !appPreferences.countryCode.equals("unknown", true)) {
            appPreferences.countryCode.toString()
        } else {
            BackgroundApp.backgroundApp.context.getCountryCode()!!
        }
    }

    /**
     * index goes up before the send, so it already counts this upload the next time setConnectInfo
     * runs. The live list itself is passed, and the completion callback does nothing.
     */
    fun upload() {
        index++
        Log.d("testupload", "upload")
        Log.d("testupload", "logKvList:${logKvList}")

        logUploadManager.dealUploadLog(logKvList, CONNECT_INFO_LOG, "connectInfoLog") {
        }
    }


    /**
     * Key names written into logKvList, together with the log type passed to the uploader.
     */
    companion object {

        /**
         * 用户id
         */
        const val USER_ID = "userId"

        /**
         * app版本
         */
        const val APP_VERSION = "appVersion"

        const val ACTION_PATH = "actionPath"

        /**
         * 设备类型
         */
        const val DEVICE = "device"

        /**
         * 设备code
         */
        const val DEVICE_CODE = "deviceCode"

        /**
         * 设备名称
         */
        const val DEVICE_NAME = "deviceName"

        /**
         * 型号
         */
        const val MODEL = "model"

        const val HARD_WARE = "hardWare"

        /**
         * 手机品牌
         */
        const val OS_BRAND = "oSBrand"

        /**
         * 手机系统版本
         */
        const val OS_VERSION = "osVersion"

        /**
         * 网络类型
         */
        const val NETWORK = "network"

        /**
         * mac地址
         */
        const val MAC = "mac"

        const val CHANNEL = "channel"

        const val REGION = "region"

        /**
         * 屏幕尺寸
         */
        const val SCREEN = "screen"

        /**
         * 开始
         */
        const val START = "start"

        /**
         * 选择区域
         */
        const val SELECT_REGION = "selectRegion"

        /**
         * vip
         */
        const val IS_VIP = "isVIP"

        const val BUNDLE_ID = "bundleId"

        const val HOST = "host"

        const val LANGUAGE = "language"

        /**
         * 系统版本
         */
        const val SYSTEM_VER = "systemVer"

        const val STRATEGY = "strategy"

        const val DURATION = "duration"

        /**
         * 提交设备需获取的终端唯一标识信息
         */
        const val ANDROID_ID = "androidId"

        const val GET_SESSION = "getSession"

        const val CHECK_VPN = "checkVpn"

        const val CONNECT_MODE = "connectMode"

        const val LINK_STATUS = "linkStatus"

        /**
         * **连接相关信息**
         */
        const val CONNECTION_ID = "connection_id"
        /**
         * The connection block uses snake_case keys, unlike the camelCase device keys above.
         */
        const val CONNECTION_START_TIME = "connection_start_time"
        const val CONNECTION_INDEX = "connection_index"
        const val CONNECTION_DURATION = "connection_duration"
        const val SERVER_NAME = "server_name"
        const val SERVER_IP = "server_ip"
        const val SERVER_PORT = "server_port"
        /**
         * The key value is "delay", not "server_delay".
         */
        const val SERVER_DELAY = "delay"
        const val TYPE = "type"
        const val PROXY_GROUP_DETAIL = "proxy_group_detail"
        const val LOCAL_IP = "local_ip"
        const val MAX_UPLOADING = "max_uploading"
        const val MAX_DOWNLOADING = "max_downloading"
        const val MAX_SCALE_UPLOADING = "max_scale_uploading"
        const val MAX_SCALE_DOWNLOADING = "max_scale_downloading"
        const val UPLOADED = "uploaded"
        const val DOWNLOADED = "downloaded"
        const val SCALE_UPLOADED = "scale_uploaded"
        const val SCALE_DOWNLOADED = "scale_downloaded"

        /**
         * 开启连接
         */
        const val CONNECT_ON = "connect-on"

        /**
         * 断开连接
         */
        const val CONNECT_ERROR = "connect-error"

        /**
         * 断开连接 超时失败
         */
        const val CONNECT_ERROR_TIMEOUT = "connect-error-timeout"

        /**
         * 连接开始
         */
        const val CONNECT_START = "connect-start"

        /**
         * 连接成功
         */
        const val CONNECT_SUCCESS = "connect-success"

        /**
         * checkvpn
         */
        const val CHECKVPN_CONNECTION_DURATION = "checkvpn_connection_duration"
        const val CHECKVPN_CONNECTION_ERROR_MSG = "checkvpn_connection_error_msg"

        /**
         * kill switch开关
         */
        const val KILL_SWITCH = "killSwitch"

        /**
         * Passed to dealUploadLog as the log type for every upload from this class.
         */
        const val CONNECT_INFO_LOG = "connect_info"
    }
}
