/*
 * Collects statistics about one proxy connection session into a shared SendConnectionInfoRequest
 * and sends them to the API, keeping a failed send in preferences for a later retry.
 * startCollectConnectionInfo opens a session by stamping the start time and clearing the fields.
 * The DNS and HTTP setters fill in check results while the session runs.
 * buildAndUploadConnectionInfo closes the session, adding server, duration and bandwidth data
 * before sending, and checkAndUploadCacheConnectionInfo resends a stored record. The two flags
 * order these calls so each session is built and sent once.
 */
package com.fenlabex.proxy.log

import com.google.gson.Gson
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.preferences.AppPreferences
import com.fenlabex.common.repo.ApiService
import com.fenlabex.common.repo.model.SendConnectionInfoRequest
import com.fenlabex.common.repo.resource.mapResource
import com.fenlabex.proxy.clash.util.withClash
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class ConnectionInfoManager(
    private val apiService: ApiService,
    private val appPreferences: AppPreferences,
    private val appCache: AppCache,
    private val gson: Gson = Gson(),
) : CoroutineScope by CoroutineScope(Dispatchers.Main) {

    /**
     * True between startCollectConnectionInfo and the next buildAndUploadConnectionInfo, which
     * makes repeated start or build calls no-ops.
     */
    private var isEnableSummitConnection = false
    /**
     * Set only by buildConnectionInfo and never cleared, so no upload, the cached one included,
     * happens before the first build in this instance.
     */
    private var isShouldUpload = false

    private var startTime = 0L
    var connectionInfo = SendConnectionInfoRequest()
    var currentServerName: String = ""

    private suspend fun buildConnectionInfo() {
        val serverInfo = appCache.serverNameAndInfoMap[currentServerName]
        connectionInfo.user_ip = appCache.localIp

        serverInfo?.let { info ->
            connectionInfo.server_id = info.serverId ?: -1
            connectionInfo.server_ip = info.serverIp
            connectionInfo.proto = info.serverProto
        }
        // Whole seconds since the start stamp, for example 90,500 ms gives 90.
        connectionInfo.total_duration = (System.currentTimeMillis() - startTime) / 1000
        // Integer division runs before the multiply, so 2048 gives 16 and anything under 1024
        // gives 0.
        connectionInfo.bandwidth = withClash {
            val currentMaxDownloading = queryCurrentMaxDownloading()
            Timber.d("currentMaxDownloading:$currentMaxDownloading")
            // bytes to kilobits
            (currentMaxDownloading) / 1024 * 8
        }
        isShouldUpload = true
        Timber.d("connectionInfo:$connectionInfo")
    }

    private fun resetConnectionInfo() {
        Timber.d("resetConnectionInfo")
        connectionInfo.user_ip = ""
        connectionInfo.server_id = 0
        connectionInfo.server_ip = ""
        connectionInfo.proto = ""
        connectionInfo.total_duration = 0L
        connectionInfo.http_success = false
        connectionInfo.http_duration = 0L
        connectionInfo.icmp_delay = -1
        connectionInfo.icmp_loss = -1f
        connectionInfo.bandwidth = 0L
        connectionInfo.dns_success = false
        connectionInfo.dns_duration = -1L
    }

    private fun uploadConnectionInfo(connectionInfo: SendConnectionInfoRequest) {
        if (!isShouldUpload) {
            Timber.d("not uploadConnectionInfo")
            return
        }
        Timber.d("uploadConnectionInfo")
        apiService.sendConnectionInfo(connectionInfo)
            .mapResource(gson)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({ result ->
                if (result.success) {
                    Timber.d("upload succeed")
                    // Clearing the key stops checkAndUploadCacheConnectionInfo from resending this
                    // record.
                    appPreferences.keyConnectionInfo = ""
                } else {
                    Timber.d("upload failed")
                    Timber.d("----> save KEY_CONNECTION_INFO")
                    appPreferences.keyConnectionInfo = Gson().toJson(connectionInfo)
                }
            }, {
                // Stream errors are only printed, so the record is neither saved nor cleared.
                it.printStackTrace()
            })
    }

    fun buildAndUploadConnectionInfo() {
        if (!isEnableSummitConnection) return
        Timber.d("buildAndUploadConnectionInfo")
        // Cleared before launching, so a second call while the coroutine runs does not start
        // another upload.
        isEnableSummitConnection = false
        launch {
            buildConnectionInfo()
            uploadConnectionInfo(connectionInfo)
        }
    }

    fun checkAndUploadCacheConnectionInfo() {
        val info = appPreferences.keyConnectionInfo
        if (info.isNotEmpty()) {
            // Unparsable JSON becomes null and is skipped, and the stored text stays as it is.
            val cache = runCatching {
                gson.fromJson(info, SendConnectionInfoRequest::class.java)
            }.getOrNull()
            if (cache != null) {
                Timber.d("connection info ---> cache upload")
                uploadConnectionInfo(cache)
            }
        } else {
            Timber.d("connection info ---> no cache need upload")
        }
    }

    fun setDnsCheckInfo(dnsSuccess: Boolean, dnsDuration: Long) {
        Timber.d("setDnsCheckInfo")
        connectionInfo.dns_success = dnsSuccess
        connectionInfo.dns_duration = dnsDuration
    }

    fun setHttpCheckInfo(httpSuccess: Boolean, httpDuration: Long) {
        Timber.d("setHttpCheckInfo")
        connectionInfo.http_success = httpSuccess
        connectionInfo.http_duration = httpDuration
    }

    fun startCollectConnectionInfo() {
        if (isEnableSummitConnection) return
        Timber.d("startCollectConnectionInfo")
        isEnableSummitConnection = true
        startTime = System.currentTimeMillis()
        // Reset runs only when a session opens, so DNS or HTTP results set before this call are
        // lost.
        resetConnectionInfo()
    }
}
