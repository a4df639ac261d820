/*
 * Uploads a list of key-value entries as one timestamped log to a log store through ApiService,
 * caching that log as JSON in preferences under a caller-given key until the server reports
 * success. dealUploadLog goes to checkAndUploadLogs, which first resends any cached log and only
 * after that succeeds builds, caches and uploads the current one. A successful upload writes an
 * empty string to the key, which marks the cache empty. A result without success leaves the cache
 * for the next call.
 */
package com.fenlabex.common.log

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.fenlabex.common.preferences.AppPreferences
import com.fenlabex.common.repo.ApiService
import com.fenlabex.common.repo.model.AliyunLogUploadRequest
import com.fenlabex.common.repo.model.Kv
import com.fenlabex.common.repo.model.Log
import com.fenlabex.common.repo.resource.mapResource
import io.reactivex.rxjava3.schedulers.Schedulers

class AliyunLogUploadManager constructor(
    private val apiService: ApiService,
    private val appPreferences: AppPreferences,
    private val gson: Gson = Gson()
) {

    fun dealUploadLog(
        logKvList: List<Kv>,
        logStore: String,
        cacheLogKey: String,
        isUseLocalNetwork: Boolean = true,
        finalUploadCb: (() -> Unit)? = null
    ) {
// test code start
        for (element in logKvList) {
            android.util.Log.d("testlogKvList", "${element.key}" + ":" + "${element.value}")
        }
// test code end
        if (isUseLocalNetwork) {
            this.checkAndUploadLogs(
                cacheLogKey, logKvList, logStore, finalUploadCb
            )
        } else {
            this.checkAndUploadLogs(
                cacheLogKey, logKvList, logStore, finalUploadCb
            )
        }
    }

    //函数参数是函数类型的
    private fun uploadLog(
        logStore: String,
        cacheLogKey: String,
        finalUploadCb: (() -> Unit)? = null,
        logs: List<Log>,
        isUploadCacheLog: Boolean = false,
        uploadCb: (() -> Unit)? = null
    ) {
        val request = AliyunLogUploadRequest(logs, logStore)
        apiService.uploadLog(request)
            .mapResource(gson)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe {
                // The upload runs on the io scheduler. Only a successful result clears the cache
                // or runs callbacks. finalUploadCb is skipped for a resent cached log because its
                // uploadCb chains the current upload, and that upload then calls finalUploadCb
                // itself.
                if (it.success) {
                    appPreferences.setPrefString(cacheLogKey, "")
                    uploadCb?.invoke()
                    if (!isUploadCacheLog) {
                        finalUploadCb?.invoke()
                    }
                }
            }
    }

    private fun uploadCurrentLogs(
        logKvList: List<Kv>,
        cacheLogKey: String,
        logStore: String,
        finalUploadCb: (() -> Unit)? = null
    ) {
        // The timestamp is in whole seconds: 12,345 ms gives 12.
        val log = Log(
            logKvList.toList(),
            (System.currentTimeMillis() / 1000).toInt()
        )
        // The log is cached before it is sent, so a send that does not succeed leaves it here to
        // be resent by the next checkAndUploadLogs call.
        appPreferences.setPrefString(
            cacheLogKey,
            Gson().toJson(log)
        )
        uploadLog(logStore, cacheLogKey, finalUploadCb, listOf(log))
    }


    private fun checkAndUploadLogs(
        cacheLogKey: String,
        logKvList: List<Kv>,
        logStore: String,
        finalUploadCb: (() -> Unit)? = null
    ) {
        // An empty string means nothing is cached, matching what a successful upload writes.
        if (appPreferences.getPrefString(cacheLogKey, "") != "") {
            try {
                // Only one cached log is held. The current entries go out in the success callback,
                // so if the cached upload does not succeed, the current entries are neither cached
                // nor sent.
                uploadLog(
                    logStore,
                    cacheLogKey,
                    finalUploadCb,
                    listOf(
                        Gson().fromJson(
                            appPreferences.getPrefString(cacheLogKey, ""),
                            Log::class.java
                        )
                    ),
                    true
                ) {
                    uploadCurrentLogs(logKvList, cacheLogKey, logStore, finalUploadCb)
                }
            } catch (e: JsonSyntaxException) {
                // Malformed cached JSON is printed and replaced by the current log, which is
                // uploaded in its place.
                e.printStackTrace()
                uploadCurrentLogs(logKvList, cacheLogKey, logStore, finalUploadCb)
            }

        } else {
            uploadCurrentLogs(logKvList, cacheLogKey, logStore, finalUploadCb)
        }
    }


}
