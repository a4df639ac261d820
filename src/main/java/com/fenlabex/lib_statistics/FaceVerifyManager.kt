package com.fenlabex.lib_statistics

import android.app.Activity
import android.content.Context
import com.aliyun.aliyunface.api.ZIMFacade
import com.aliyun.aliyunface.api.ZIMFacadeBuilder
import com.aliyun.aliyunface.api.ZIMResponse
import timber.log.Timber

/**
 * Real-person verification through Aliyun's face SDK (ZIMFacade): initSDK installs it, dealRequestInfo adds the
 * device meta info that the server's faceInit needs, startService runs the verification for the request's
 * certifyId. The SDK's answer is only a hint (callback(true) on code 1000): whether the person is certified is
 * decided by the server (faceQuery), which the callers ask in the callback.
 */
class FaceVerifyManager {
    companion object {
        const val TAG = "FaceVerifyManager"
        const val META_INFO = "metaInfo"
        const val CERTIFY_ID = "certifyId"
    }

    private var context: Context? = null

    fun initSDK(activity: Activity) {
        context = activity
        ZIMFacade.install(activity.applicationContext)
    }

    fun dealRequestInfo(requestInfo: MutableMap<String, Any>) {
        val ctx = context ?: return
        requestInfo[META_INFO] = ZIMFacade.getMetaInfos(ctx)
    }

    fun startService(requestInfo: Map<String, Any>, callback: (Boolean) -> Unit) {
        val ctx = context
        val certifyId = requestInfo[CERTIFY_ID]?.toString()
        if (ctx == null || certifyId.isNullOrEmpty()) {
            callback(false)
            return
        }
        ZIMFacadeBuilder.create(ctx).verify(certifyId, true, HashMap()) { response: ZIMResponse ->
            Timber.tag(TAG).d("verify response: ${response.code} ${response.reason}")
            callback(response.code == ZIMResponse.CODE_SUCCESS)
            true
        }
    }
}
