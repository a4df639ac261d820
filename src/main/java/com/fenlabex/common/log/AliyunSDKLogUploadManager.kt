/*
 * Uploads one log record, built from a string map, to a named log store through the SLS Android
 * SDK. init writes the credentials, project and endpoint into companion fields that every instance
 * shares, so it must run before uploadLog. Until both credential strings are non-empty, uploads
 * are dropped silently. Each uploadLog call builds a fresh credential provider and client, wraps
 * the map in a single-log LogGroup tagged with the user id and local IP, and posts it
 * asynchronously. The outcome is reported through the optional callback.
 */
package com.fenlabex.common.log

import android.content.Context
import android.text.TextUtils
import com.aliyun.sls.android.sdk.ClientConfiguration
import com.aliyun.sls.android.sdk.LOGClient
import com.aliyun.sls.android.sdk.LogException
import com.aliyun.sls.android.sdk.SLSLog
import com.aliyun.sls.android.sdk.core.auth.CredentialProvider
import com.aliyun.sls.android.sdk.core.auth.PlainTextAKSKCredentialProvider
import com.aliyun.sls.android.sdk.core.callback.CompletedCallback
import com.aliyun.sls.android.sdk.model.Log
import com.aliyun.sls.android.sdk.model.LogGroup
import com.aliyun.sls.android.sdk.request.PostLogRequest
import com.aliyun.sls.android.sdk.result.PostLogResult
import com.fenlabex.common.cache.AppCache
import timber.log.Timber

class AliyunSDKLogUploadManager(
    val context: Context, val appCache: AppCache
) {

    /**
     * Process-wide settings written by init and read by every instance at upload time, so the last
     * init call applies to all instances.
     */
    companion object {
        var AK: String = ""
        var SK: String = ""
        var projectName = ""
        var endpoint: String = ""
    }

    fun init(ak: String, sk: String, project_name: String, end_point: String) {
        AK = ak
        SK = sk
        projectName = project_name
        endpoint = end_point
    }

    private fun initClient(credentialProvider: CredentialProvider): LOGClient? {
        val config = ClientConfiguration()
        // Both timeouts are in milliseconds, so 15 * 1000 is 15 seconds each, and a failed request
        // is retried at most twice.
        config.connectionTimeout = 15 * 1000
        config.socketTimeout = 15 * 1000
        config.maxConcurrentRequest = 5
        config.maxErrorRetry = 2
        config.isCachable = true
        // Restricts sending to Wi-Fi according to the SDK's network policy.
        config.setConnectType(ClientConfiguration.NetworkPolicy.WIFI_ONLY)
        SLSLog.enableLog()
        return LOGClient(context, endpoint, credentialProvider, config)
    }

    private fun initByPsw(): CredentialProvider? {
        // Returns null when either credential is empty, which makes uploadLog return early without
        // ever invoking uploadCb.
        return if (TextUtils.isEmpty(AK) or TextUtils.isEmpty(SK)) null
        else PlainTextAKSKCredentialProvider(AK, SK)
    }

    fun uploadLog(
        logStoreName: String, map: Map<String, String>, uploadCb: ((Boolean) -> Unit)? = null
    ) {
        val credentialProvider = initByPsw()
        credentialProvider ?: return

        val logClient = initClient(credentialProvider)

        val userInfo = appCache.userInfo
        // When no user info is cached, the nullable id becomes the text "null", so the topic is
        // never an empty string.
        val topic = (userInfo?.user_id).toString()
        // Source falls back to an empty string when no local IP is cached.
        val source = appCache.localIp ?: ""
        val logGroup = LogGroup(topic, source)
        // The group carries exactly one log, holding every map entry as a content field.
        val clientConnectLog = createClientConnectLog(map)
        logGroup.PutLog(clientConnectLog)

        if (logClient != null) {
            startUpload(logClient, logGroup, logStoreName, uploadCb)
        }
    }

    private fun createClientConnectLog(map: Map<String, String>): Log {
        val log = Log()
        // Entries are copied in the map's iteration order, and an empty map yields a log with no
        // content.
        map.entries.forEach {
            log.PutContent(it.key, it.value)
        }
        return log
    }


    /**
     * 使用此函数向SLS上传日志。
     * 上传日志的结果将通过回调通知。
     *
     * @param logClient LOGClient对象，用于发送postlog请求
     * @param logGroup 要发送的日志数据
     */
    private fun startUpload(
        logClient: LOGClient, logGroup: LogGroup, logStoreName: String, uploadCb: ((Boolean) -> Unit)?
    ) {
        Timber.d(" logStoreName  $logStoreName")
        // The SDK calls this when the request finishes, after startUpload has already returned;
        // uploadCb receives true on success and false on failure.
        var completedCallback: CompletedCallback<PostLogRequest, PostLogResult?> =
            object : CompletedCallback<PostLogRequest, PostLogResult?> {
                // 请求成功后该回调被调用
                // request: 对应的请求类实例
                // result: 请求结果
                override fun onSuccess(request: PostLogRequest, result: PostLogResult?) {
                    Timber.i(" PostLogRequest success  ${request.mLogStoreName}")
                    uploadCb?.invoke(true)
                }

                // 请求失败后该回调被调用
                // request: 对应的请求类实例
                // exception: 异常信息
                override fun onFailure(request: PostLogRequest, exception: LogException) {
                    Timber.e(" PostLogRequest onFailure exception = $exception")
                    uploadCb?.invoke(false)
                }
            }
        val postLogRequest = PostLogRequest(
            projectName, logStoreName, logGroup
        )
        try {
            // Only a LogException thrown synchronously while queuing the request is caught and
            // logged, and in that case uploadCb is not invoked.
            logClient.asyncPostLog(postLogRequest, completedCallback)
        } catch (e: LogException) {
            Timber.e("startUpload LogException")
        }
    }
}
