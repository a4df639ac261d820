/*
 * Records whether login succeeded in the auto-login status and reports the result through
 * finishedCb. On success it first starts follow-up loading: analytics log upload, gifts, user info
 * and hot-spot categories.
 */
package com.belmemex.fenlabex.app

import com.fenlabex.common.network.model.ApiResult
import com.fenlabex.common.repo.resource.Resource
import io.reactivex.rxjava3.functions.Consumer

internal class LoginResultConsumer(private val application: BaseApplication,
                                   private val action: InitDataAction,
                                   private val finishedCb: ((Boolean, Resource<*>?) -> Unit)?) : Consumer<Resource<out ApiResult>> {
    override fun accept(it: Resource<out ApiResult>) {
        timber.log.Timber.tag("testloginFailedCb").d("isLoginSuccess: ${it.success}")
        application.appCache.autoLoginStatus.isLoginSuccess = it.success
        // The callback runs only after all four calls return. The application must implement both
        // InitGiftDataAction and InitDataAction, or the casts throw.
        if (it.success) {
            action.checkAndUploadAnalyticsTrackingLog()
            (application as InitGiftDataAction).getGiftsData()
            (application as InitDataAction).getUserInfo(isNeedInitOrder = true)
            (application as InitDataAction).getCategoriesAndHotSpot()
            finishedCb?.invoke(true, it)
        } else {
            finishedCb?.invoke(false, it)
        }
    }
}
