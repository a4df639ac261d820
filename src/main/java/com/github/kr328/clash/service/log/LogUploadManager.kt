/*
 * Sends key-value pairs as one timestamped log to a named store, keeping a single pending log in
 * preferences under a cache key. Before each send, the current log is saved under that key, and a
 * success response clears it. So a failed or unconfirmed upload leaves the log to be sent first on
 * the next call, ahead of the new one. Requests run and report results on RxJava's io scheduler.
 */
package com.github.kr328.clash.service.log

import android.util.Log
import com.github.kr328.clash.service.data.preferences.AppPreferences
import com.github.kr328.clash.service.repo.ApiService
import com.github.kr328.clash.service.repo.model.Kv
import com.github.kr328.clash.service.repo.model.LogRequest
import com.github.kr328.clash.service.repo.resource.mapResource
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import io.reactivex.rxjava3.schedulers.Schedulers
import com.github.kr328.clash.service.repo.model.Log as UploadLog

class LogUploadManager(
    private val apiService: ApiService,
    private val gson: Gson,
    private val appPreferences: AppPreferences
) {


    fun dealUploadLog(
        logKvList: List<Kv>,
        logStore: String,
        cacheLogKey: String,
        isUseLocalNetwork: Boolean = true,
        finalUploadCb: (() -> Unit)? = null
    ) {
        logKvList.forEach {
            Log.d("testlogKvList", "${it.key}:${it.value}")
        }
        when (isUseLocalNetwork) {
            true -> checkAndUploadLogs(this, cacheLogKey, logKvList, logStore, finalUploadCb)
            false -> checkAndUploadLogs(this, cacheLogKey, logKvList, logStore, finalUploadCb)
        }
    }


    private fun uploadCurrentLogs(
        currentKvList: List<Kv>,
        logUploadManager: LogUploadManager,
        cacheLogKey: String,
        logStore: String,
        finalUploadCb: (() -> Unit)?
    ) {
        // The timestamp is in whole seconds, for example 1700000000123 ms gives 1700000000; toList
        // freezes the pairs at this moment.
        val currentLog = UploadLog(currentKvList.toList(), (System.currentTimeMillis() / 1000).toInt())
        // Writing the cache before sending means a failed upload leaves this log stored, replacing
        // whatever was cached before.
        appPreferences.setPrefString(cacheLogKey, Gson().toJson(currentLog))
        uploadLog(logStore, this, cacheLogKey, finalUploadCb, listOf(currentLog))
    }

    private fun checkAndUploadLogs(
        logUploadManager: LogUploadManager, cacheLogKey: String, currentKvList: List<Kv>, logStore: String,
        finalUploadCb: (() -> Unit)?
    ) {
        // An empty string means no log is pending.
        if (appPreferences.getPrefString(cacheLogKey, "") != "") {
            // 优先上报缓存日志
            try {
                // A corrupt cached entry is printed and replaced by the current log, which is
                // uploaded in its place.
                val cacheLog = Gson().fromJson(appPreferences.getPrefString(cacheLogKey, ""), UploadLog::class.java)
                // Passing true keeps finalUploadCb from running for the cached log. The current
                // log is sent only after the cached one succeeds, so if the cached upload fails,
                // the current log is neither sent nor cached during this call.
                uploadLog(logStore, this, cacheLogKey, finalUploadCb, listOf(cacheLog), true) {
                    // 缓存日志上报成功后，上报当前日志
                    uploadCurrentLogs(currentKvList, logUploadManager, cacheLogKey, logStore, finalUploadCb)
                }
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
                uploadCurrentLogs(currentKvList, logUploadManager, cacheLogKey, logStore, finalUploadCb)
            }
        } else {
            uploadCurrentLogs(currentKvList, logUploadManager, cacheLogKey, logStore, finalUploadCb)
        }
    }

    private fun uploadLog(
        logStore: String,
        logUploadManager: LogUploadManager,
        cacheLogKey: String,
        finalUploadCb: (() -> Unit)?,
        list: List<UploadLog>,
        isUploadCacheLog: Boolean = false,
        uploadCb: (() -> Unit)? = null
    ) {
        val body = LogRequest(list, logStore)
        apiService.uploadLog(body).mapResource(gson)
            .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
            .subscribe(
                {
                    // A response without success, like an error, leaves the cache as it is, and
                    // nothing is retried here.
                    if (it.success) {
                        // 上报成功清空缓存
                        logUploadManager.appPreferences.setPrefString(cacheLogKey, "")
                        uploadCb?.invoke()
                        if (!isUploadCacheLog) {
                            finalUploadCb?.invoke()
                        }
                    }
                },
                {
                    // Errors are only printed; callbacks are not invoked.
                    it.printStackTrace()
                }
            )
    }
}
