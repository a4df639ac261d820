/*
 * Sends maps of string pairs as single logs to an Aliyun Log Service logstore through a
 * LogProducerClient built from temporary STS credentials. init goes to initSts, which reuses
 * unexpired credentials stored in appPreferences or fetches new ones with
 * systemRepository.getSts("log_access"); either path ends in initClient, which builds the client.
 * uploadLog may be called before the client exists and then polls for it on mainScope. The fields
 * client, isGetSts and uploadCallBack are shared by all of these paths.
 */
package com.fenlabex.common.log

import android.content.Context

import com.aliyun.sls.android.producer.Log
import com.aliyun.sls.android.producer.LogProducerClient
import com.aliyun.sls.android.producer.LogProducerConfig
import com.aliyun.sls.android.producer.LogProducerResult
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.preferences.AppPreferences
import com.fenlabex.common.repo.SystemRepository
import com.fenlabex.common.repo.model.Credentials

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import timber.log.Timber

open class AliyunLogStsUploadManager constructor(
    val systemRepository: SystemRepository,
    val appPreferences: AppPreferences,
    val appCache: AppCache,
    val context: Context,
    val mainScope: CoroutineScope
) {

    object UploadFailedCode {
        const val DEFAULT = 0
        const val GET_STS_FAILED = 1
    }

    /**
     * Open so a subclass can send to another logstore; read in initClient when the config is
     * built.
     */
    open val logStore: String = "analytics_tracking"
    var client: LogProducerClient? = null


    fun init(callback: ((Boolean) -> Unit)? = null) {
        initSts(callback)
    }

    /**
     * Each call builds a new config and replaces client; the security token is set only when it is
     * non-empty, otherwise the config carries only endpoint, project and logstore.
     */
    fun initClient(credentials: Credentials) {
        val config =
            LogProducerConfig(
                context,
                "https://cn-hongkong.log.aliyuncs.com",
                "fenlabex-client-event",
                logStore
            )
        if ("" != credentials.securityToken) {
            config.resetSecurityToken(
                credentials.accessKeyId,
                credentials.accessKeySecret,
                credentials.securityToken
            )
        }
        // Results go to whichever uploadCallBack is set when the send result arrives, not
        // necessarily the one passed with that log.
        client = LogProducerClient(config) { code, reqId, errorMessage, logCount, sendBytes ->
            val result = LogProducerResult.fromInt(code)
            when (result) {
                LogProducerResult.LOG_PRODUCER_PARAMETERS_INVALID -> {
                }
                LogProducerResult.LOG_PRODUCER_SEND_UNAUTHORIZED -> {
                }
                else -> {

                }
            }
            if (result == LogProducerResult.LOG_PRODUCER_OK) {
                uploadCallBack?.uploadSuccess()
                Timber.d("LogProducerClient success: $reqId")
                // 推送数据成功
            } else {
                uploadCallBack?.uploadFail(code)
                Timber.d("LogProducerClient fail: $code, $reqId, $errorMessage")
            }
        }
    }

    /**
     * Expiration is parsed as a UTC timestamp in the pattern below; any exception here, such as an
     * unparsable expiration, reports false and returns without fetching new credentials.
     */
    private fun initSts(callback: ((Boolean) -> Unit)? = null) {
        try {
            val credentials = appPreferences.credentialsSts
            if (credentials != null) {
                val sf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH)
                sf.timeZone = TimeZone.getTimeZone("GMT")
                val utc = sf.parse(credentials.expiration)
                // Stored credentials are reused only while their expiry is still after the current
                // time; expired or absent credentials fall through to a fetch.
                if (utc.time > System.currentTimeMillis()) {
                    Timber.d("initSts: 未过期 " + utc.getTime())
                    // Once a fetch has succeeded, later calls return at once without invoking
                    // callback while the stored credentials are unexpired.
                    if (isGetSts) {
                        return
                    }
                    initClient(credentials)
                    callback?.invoke(true)
                    return
                }
            }
        } catch (e: Exception) {
            callback?.invoke(false)
            e.printStackTrace()
            return
        }
        isGetSts = false
        // The request runs on the io scheduler and its result is handled on the main thread, where
        // the credentials are saved and the client is built.
        systemRepository.getSts("log_access")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // on success
                if (it.isSuccessful) {
                    isGetSts = true
                    Timber.d("getSts: 成功")
                    // A successful response with no body changes nothing and invokes no callback.
                    it.body()?.let { data ->
                        appPreferences.credentialsSts = data.credentials
                        initClient(data.credentials)
                        callback?.invoke(true)
                    }
                } else {
                    isGetSts = false
                    callback?.invoke(false)
                    Timber.d("getSts: 失败")
                }
            }, {
                Timber.d("getSts: 失败 1")
                // on failure
                isGetSts = false
                callback?.invoke(false)
                it.printStackTrace()
            })
    }

    var uploadCallBack: UploadCallBack? = null
    /**
     * Replaces the shared uploadCallBack, so results of earlier logs still in flight are reported
     * to this call's callback.
     */
    fun uploadLog(map: Map<String, String>, uploadCb: UploadCallBack? = null) {
        uploadCallBack = uploadCb

        if (client == null) {
            mainScope.launch {
                Timber.tag(TAG).d("await client init")
                // wait up to 20 x 500 ms for the client to be created
                for (attempt in 1..20) {
                    delay(500)
                    if (client != null) break
                }
                Timber.tag(TAG).d("await client init finished")
                if (client == null) {
                    uploadCallBack?.uploadFail(UploadFailedCode.GET_STS_FAILED)
                    return@launch
                }
                startUpload(client, map)
            }

        } else {
            startUpload(client, map)
        }
    }

    /**
     * Copies each map entry into one Log and queues it. uploadStart fires before queueing; success
     * or failure arrives later from the producer callback set in initClient.
     */
    private fun startUpload(client: LogProducerClient?, map: Map<String, String>) {
        uploadCallBack?.uploadStart()
        val log = Log()
        map.entries.forEach {
            log.putContent(it.key, it.value)
        }
        client?.addLog(log)
    }

    companion object {
        const val TAG = "AliyunLogStsUploadManager"
    }


    /**
     * Set true only after a successful fetch and cleared before each new fetch or on failure;
     * initSts checks it to skip rebuilding the client.
     */
    var isGetSts = false


    /**
     * uploadStart is called once for each queued log, and uploadSuccess or uploadFail once for
     * each producer send result.
     */
    interface UploadCallBack {
        fun uploadStart()
        fun uploadProgress(progress: Int)
        fun uploadSuccess()
        fun uploadFail(code: Int)
    }
}
