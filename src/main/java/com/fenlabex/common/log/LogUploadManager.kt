/*
 * Uploads app log archives to an object-storage bucket using temporary credentials. init checks
 * the stored credentials and, if they are missing or past their expiration, fetches new ones from
 * SystemRepository before building an OssService from them. uploadLog names the archive and hands
 * the work to LogManager.uploadLogTask. startUpload performs the put through OssService, throttles
 * attempts, and relays start, progress, success and failure to an UploadCallBack on mainScope.
 * Most failure paths, and both completion callbacks, delete the local zip and log files through
 * clearZipFiles.
 */
package com.fenlabex.common.log

import android.content.Context
import android.widget.Toast

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.fenlabex.common.AppCommonConfig
import com.fenlabex.common.R
import com.fenlabex.common.preferences.AppPreferences
import com.fenlabex.common.repo.SystemRepository
import com.fenlabex.common.repo.model.Credentials

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

import unnamed.LogManager

//日志上传管理类
class LogUploadManager(
    val systemRepository: SystemRepository,
    val appPreferences: AppPreferences,
    val logManager: LogManager,
    val context: Context,
    val mainScope: CoroutineScope){

    /**
     * Holds the callback of the most recent upload accepted by startUpload; the upload events
     * themselves go to the callback captured in that call.
     */
    var uploadCallBack: UploadCallBack? = null

    /**
     * 标签
     */
    object Tag {
        const val CLICK = "CLICK"
    }

    /**
     * Codes passed to UploadCallBack.uploadFail: GET_STS_FAILED means no initialized OssService
     * was available, and DEFAULT covers every other failure, including the literal 0 used in
     * startUpload.
     */
    object UploadFailedCode {
        const val DEFAULT = 0
        const val GET_STS_FAILED = 1
    }

    /**
     * Becomes true only after a successful credential fetch in this instance; it is reset to false
     * before each fetch and on fetch failure.
     */
    var isGetSts = false

    /**
     * Time in milliseconds of the last upload that startUpload accepted, 0 until then; it drives
     * the five-second throttle.
     */
    var lastUploadTime = 0L

    /**
     * Null until credentials are available; uploadLog also requires isInited, while startUpload
     * only checks for null.
     */
    var ossService: OssService? = null

    fun init(callback: ((Boolean) -> Unit)? = null) {
        initSts(callback)
    }

    /**
     * Replaces any previous service with one built from the given credentials, then initializes
     * its client.
     */
    private fun initStsService(credentials: Credentials) {
        ossService =
            OssService(
                context,
                credentials.accessKeyId,
                credentials.accessKeySecret,
                credentials.securityToken,
                "https://oss-ap-northeast-1.aliyuncs.com",
                "fenlabex-client-internal-log"
            )
        Timber.i("initOSSClient Success")
        ossService?.initOSSClient()
    }

    private fun initSts(callback: ((Boolean) -> Unit)? = null) {
        try {
            val credentials = appPreferences.credentials
            if (credentials != null) {
                // Expiration is parsed as UTC in a pattern with a literal T and Z; a value in
                // another form makes parse throw, and the catch then returns early without
                // fetching.
                val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH)
                sdf.timeZone = TimeZone.getTimeZone("GMT")
                if (sdf.parse(credentials.expiration).time > System.currentTimeMillis()) {
                    Timber.d("initSts: 未过期")
                    // Once a fetch has succeeded, later init calls do nothing while the stored
                    // credentials are still valid.
                    if (isGetSts) {
                        return
                    }
                    initStsService(credentials)
                    return
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        // Reached when there are no stored credentials or they have expired; the fetch runs on an
        // IO thread and its result is handled on the main thread.
        isGetSts = false
        systemRepository.getSts("oss_access")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.isSuccessful) {
                    isGetSts = true
                    Timber.d("getSts: 成功")
                    // A successful response with no body leaves isGetSts true but builds no
                    // service.
                    it.body()?.let { response ->
                        appPreferences.credentials = response.credentials
                        initStsService(response.credentials)
                    }
                } else {
                    isGetSts = false
                    Timber.d("getSts: 失败")
                }
            }, {
                Timber.d("getSts: 失败 1")
                isGetSts = false
                it.printStackTrace()
            })
    }

    interface UploadCallBack {
        fun uploadStart()
        fun uploadProgress(progress: Int)
        fun uploadSuccess()
        fun uploadFail(code: Int)
    }

    /**
     * Deletes zip and log files for both flag values of LogManager's lists, on the IO dispatcher;
     * the results of delete are ignored, so a file that cannot be removed stays without notice.
     */
    fun clearZipFiles() {
        mainScope.launch {
            withContext(Dispatchers.IO) {
                val ossZipFileList = logManager.getZipFileList(true)
                ossZipFileList.map { it.delete() }

                val otherZipFileList = logManager.getZipFileList(false)
                otherZipFileList.map { it.delete() }

                val ossLogFileList = logManager.getLogFileList(true)
                ossLogFileList.map { it.delete() }

                val otherLogFileList = logManager.getLogFileList(false)
                otherLogFileList.map { it.delete() }
            }
        }
    }

    fun uploadLog(
        tag: String,
        isBackgroundApp: Boolean = true,
        isToast: Boolean = false,
        uploadCallBack: UploadCallBack
    ) {
        // Fails fast with GET_STS_FAILED, after clearing leftover files, when init has not
        // produced a ready service.
        if (ossService == null || !ossService!!.isInited) {
            clearZipFiles()
            uploadCallBack.uploadFail(UploadFailedCode.GET_STS_FAILED)
            return
        }
        val zipFileName = getLogZipName(tag)

        if (zipFileName.isNullOrEmpty()) {
            Timber.e("getLogZipName is null")
            clearZipFiles()
            uploadCallBack.uploadFail(UploadFailedCode.DEFAULT)
            return
        }

        // Archive creation and the rest of the upload are left to LogManager, which receives this
        // manager, the callback and the archive name.
        mainScope.launch {
            logManager.uploadLogTask(
                isBackgroundApp,
                this@LogUploadManager,
                uploadCallBack,
                zipFileName,
                isToast
            )
        }
    }

    /**
     * Returns null when building the name throws.
     */
    private fun getLogZipName(tag: String): String? {
        val date = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.CHINA).format(Date())

        val zipFilePathResult = runCatching {
            val deviceType = AppCommonConfig.mParamMap["device"]

            // A version value that is not a String throws ClassCastException, which runCatching
            // turns into a null name.
            val version = AppCommonConfig.mParamMap["app_version_code"] as String?

            val uid = appPreferences.userId

            val mail = appPreferences.email

            // The name is device-tag-uid-mail-timestamp-Vversion.zip; for example, tag CLICK, uid
            // 42 and version 105 give …-CLICK-42-…-V105.zip. uid goes through %d, so a non-integer
            // value throws and the method returns null; a missing device value is written as null.
            val zipFilePath = String.format(
                Locale.US,
                "%s-%s-%d-%s-%s-%s%s",
                "$deviceType",
                tag,
                uid,
                mail,
                date,
                "V$version",
                ".zip"
            )
            Timber.d("zipFilePath = $zipFilePath")
            zipFilePath
        }.onFailure {
            it.printStackTrace()
        }
        return zipFilePathResult.getOrNull()
    }


    fun startUpload(
        objectKey: String,
        filePath: String,
        callBack: UploadCallBack?,
        isToast: Boolean
    ) {
        // Without a service, the caller hears of the failure only if it passed a callback; the
        // toast and the cleanup also happen only in that case.
        if (ossService == null) {
            Timber.i("ossService is null")
            callBack?.let {
                mainScope.launch {
                    if (isToast) {
                        Toast.makeText(context, R.string.upload_fail, Toast.LENGTH_SHORT)
                            .show()
                    }
                    clearZipFiles()
                    callBack.uploadFail(0)
                }
            }
            return
        }
        val nowTime = System.currentTimeMillis()
        // Attempts less than 5000 ms after the last accepted one are rejected without moving
        // lastUploadTime: after an upload accepted at 10000, a call at 14999 fails and a call at
        // 15000 goes ahead.
        if (nowTime - lastUploadTime < 5000) {
            clearZipFiles()
            callBack?.uploadFail(0)
            return
        }
        lastUploadTime = nowTime

        uploadCallBack = callBack

        mainScope.launch {
            callBack?.uploadStart()
        }

        if (isToast) {
            mainScope.launch {
                Toast.makeText(context, R.string.uploading_log, Toast.LENGTH_SHORT).show()
            }
        }

        // The listener is set before beginUpload and captures this call's callBack and isToast, so
        // those decide how the upload's events are reported.
        ossService!!.setProgressCallback(object : OssService.ProgressCallback {
            override fun onProgressCallback(progress: Double) {
                Timber.i("onProgressCallback: $progress")
                mainScope.launch {
                    // Progress arrives as a percentage; 42.0 is reported as 42.
                    callBack?.uploadProgress(progress.toInt())
                }
            }

            override fun onSuccess(request: PutObjectRequest, result: PutObjectResult) {
                Timber.i("onSuccess request:$request result:$result")

                // Cleanup is launched before the callback but runs in its own coroutine, so the
                // files may still exist when uploadSuccess is called.
                mainScope.launch {
                    clearZipFiles()

                    callBack?.uploadSuccess()
                    if (isToast) {
                        Toast.makeText(context, R.string.upload_success, Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            }

            override fun onFailure(
                request: PutObjectRequest?,
                clientExcepion: ClientException?,
                serviceException: ServiceException?
            ) {
                Timber.e("onFailure request:$request clientExcepion:$clientExcepion serviceException:$serviceException")

                // As on success, the failure is reported with DEFAULT whichever of the two
                // exceptions is present.
                mainScope.launch {
                    clearZipFiles()
                    callBack?.uploadFail(UploadFailedCode.DEFAULT)
                    if (isToast) {
                        Toast.makeText(context, R.string.upload_fail, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        })

        // 开始上传
        ossService!!.beginUpload(objectKey, filePath)
    }
}
