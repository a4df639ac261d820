/*
 * Collects ad request and show events as key-value entries grouped by request id in the inherited
 * logKvListMap, then finishes each group into one log record and may upload it. A flow begins with
 * actionRequestAdStart or actionShowAdStart, which also set the event name and a start timestamp.
 * Later step methods pass new AD_ACTION codes and error details to updateKv under the same request
 * id. buildAndUpload closes the flow: it adds type, place, adapter and common fields, and uploads
 * only when AppCommonConfig.isNeedUploadAdLog is true. The upload callback deletes that request's
 * entries.
 */
package com.example.fob_ads_lib

import android.content.Context
import com.fenlabex.common.AppCommonConfig
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.log.AliyunSDKLogUploadManager
import com.fenlabex.common.log.BaseLogManager
import com.fenlabex.common.preferences.AppPreferences
import timber.log.Timber

/**
 * logUploadManager is used only by upload, which sends the finished entries under the AD_LOG name.
 */
class AdLogManager(
    context: Context,
    appPreferences: AppPreferences,
    appCache: AppCache,
    val logUploadManager: AliyunSDKLogUploadManager
) : BaseLogManager(context, appPreferences, appCache) {

    init {
        // Empties the per-request map when each instance is constructed.
        resetKvList()
    }

    companion object {
        const val AD_LOG = "android_client_ad"
        /**
         * Action codes are grouped by their first digit: 1x for requests, 2x for the pre-show
         * checks, 3x for the SDK show call.
         */
        const val AD_SHOW_CALL = "20" //开始pre展示广告
        const val AD_SHOW_CALL_SUCCESS = "21" //pre广告成功，下面是真正展示广告的流程
        const val AD_SHOW_CALL_FAIL = "22" //pre广告失败
        const val AD_SHOW_CALL_FAIL_NO_CACHE = "23" //pre广告失败，无缓存

        const val AD_REQUEST_CALL = "10" //开始请求广告
        const val AD_REQUEST_SUCCEED = "11" //请求广告成功
        const val AD_REQUEST_FAILED = "12" //请求广告失败
        const val AD_SDK_SHOW_CALL = "30" //调用广告sdk展示广告
        const val AD_SDK_SHOW_SUCCEED = "31" //调用广告sdk展示广告成功
        const val AD_SDK_SHOW_FAILED = "32" //调用广告sdk展示广告失败

        const val AD_LOG_INIT_TIME = "ad_log_init_time"

        //kv，用于区分广告事件
        const val ADAPTER = "adapter"
        const val AD_ACTION = "ad_action"
        const val AD_TYPE = "ad_type"
        const val ERROR = "error"
        const val AD_ERROR_CODE = "ad_error_code"
        const val AD_ERROR_CODE_FIRST_OPEN_NO_CACHE = "1000"
        const val AD_ERROR_CODE_AD_SHOWING = "1001"
        const val AD_ERROR_CODE_NO_CACHE = "1002"
        const val AD_ERROR_CODE_AD_INVALID = "1003"
        const val AD_ERROR_CODE_SHIELD_HAS_CACHE = "1004"
        const val AD_ERROR_CODE_SHIELD_NO_CACHE = "1005"
        const val AD_ERROR_CODE_NO_FILL = "2000" //sdk广告请求成功，但是返回广告为空
        const val AD_ERROR_CODE_NO_ADS_MEET_ECOM_FLOOR = "2001" //无eComFloor（TN）广告返回，此时广告sdk返回了other状态
        const val AD_ERROR_CODE_TOO_MUCH_REQUEST = "2002"
        const val AD_ERROR_CODE_INTERNAL_ERROR = "2003"
        const val AD_ERROR_CODE_NETWORK_ERROR = "2004"
        const val AD_ERROR_CODE_OTHER_ERROR = "2100"
        const val PLACE = "place"
        const val MOD_EVENT_NAME = "mod_event_name"
        const val MOD_AD_ACTION_REQUEST = "mod_ad_action_request"
        const val MOD_AD_ACTION_IMPRESSION = "mod_ad_action_impression"
        const val IS_VIP = "is_vip"
        const val CONNECT_MODE = "connectMode"
    }

    private fun resetKvList() {
        logKvListMap.clear()
    }

    /**
     * Opens a show flow. The timestamp is stored as the decimal string of epoch milliseconds.
     */
    fun actionShowAdStart(requestId: String) {
        updateKv(requestId, AD_ACTION, AD_SHOW_CALL)
        updateKv(requestId, MOD_EVENT_NAME, MOD_AD_ACTION_IMPRESSION)
        updateKv(requestId, AD_LOG_INIT_TIME, System.currentTimeMillis().toString())
    }

    fun actionShowAdSDKCall(requestId: String) {
        updateKv(requestId, AD_ACTION, AD_SDK_SHOW_CALL)
    }

    fun actionShowAdSuccess(requestId: String) {
        updateKv(requestId, AD_ACTION, AD_SDK_SHOW_SUCCEED)
    }

    fun actionShowAdFail(requestId: String){
        updateKv(requestId, AD_ACTION, AD_SDK_SHOW_FAILED)
    }

    fun actionShowAdFailNoCache(requestId: String) {
        updateKv(requestId, AD_ACTION, AD_SHOW_CALL_FAIL_NO_CACHE)
    }

    /**
     * Opens a request flow and sets the request event name and its own start timestamp in the same
     * way as actionShowAdStart.
     */
    fun actionRequestAdStart(requestId: String) {
        updateKv(requestId, AD_ACTION, AD_REQUEST_CALL)
        updateKv(requestId, MOD_EVENT_NAME, MOD_AD_ACTION_REQUEST)
        updateKv(requestId, AD_LOG_INIT_TIME, System.currentTimeMillis().toString())
    }

    fun actionRequestAdSucceed(requestId: String) {
        updateKv(requestId, AD_ACTION, AD_REQUEST_SUCCEED)
    }

    fun actionRequestAdFailed(requestId: String) {
        updateKv(requestId, AD_ACTION, AD_REQUEST_FAILED)
    }

    /**
     * errorCode is stored as given, so callers pass one of the AD_ERROR_CODE_* strings.
     */
    fun setShowAdErrorCode(requestId: String, errorCode: String) {
        updateKv(requestId, AD_ERROR_CODE, errorCode)
    }

    fun setShowAdError(requestId: String, error: String) {
        updateKv(requestId, ERROR, error)
    }


    /**
     * The common entries are appended only when a list already exists for requestId. If there is
     * none, the safe call skips addAll without error.
     */
    fun buildFinalLog(requestId: String, adType: String, place: String, adapter: String) {
        updateKv(requestId, AD_TYPE, adType)
        updateKv(requestId, PLACE, place)
        updateKv(requestId, ADAPTER, adapter)
        logKvListMap[requestId]?.addAll(initCommonKvList())
        buildCommonLog(requestId)
        Timber.tag(TAG).d("$logKvListMap")
    }

    fun buildAndUpload(requestId: String, adType: String, place: String, adapter: String) {
        buildFinalLog(requestId, adType, place, adapter)
        // When uploading is off, the request's entries stay in logKvListMap, because in this class
        // only upload's callback removes them.
        if (AppCommonConfig.isNeedUploadAdLog) {
            upload(requestId)
        }
    }

    private fun upload(requestId: String) {
        // associate keeps the last value for a repeated key. If AD_ACTION was recorded as "10" and
        // then "11", the map sent holds "11". An unknown requestId sends an empty map.
        val kvMap = logKvListMap[requestId]?.associate { it.key to it.value } ?: emptyMap()
        // Drop the cached entries for this request once the upload finishes, whatever the result
        logUploadManager.uploadLog(AD_LOG, kvMap) { _ ->
            logKvListMap[requestId]?.clear()
            logKvListMap.remove(requestId)
        }
    }
}
