/*
 * Caches the popups from a successful response, leaving out any whose popup_no appears in the
 * preference list of popups the user chose not to see again.
 */
package com.belmemex.fenlabex.app

import com.fenlabex.common.repo.model.GetPopusResponse
import com.fenlabex.common.repo.resource.Resource

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

class PopupConsumer(
    private val application: BaseApplication
) : Consumer<Resource<GetPopusResponse>> {
    override fun accept(it: Resource<GetPopusResponse>) {
        // On failure or missing data, only the log runs and the cached pupDialog list stays as it
        // was.
        if (it.success && it.data != null) {

            application.appCache.pupDialog = it.data!!.list.asSequence().filter {
                !application.appPreferences.notShowPouDialogID.contains(it.popup_no)
            }.toMutableList()

            Timber.tag("testCustomDialog")
                .d("请求结束，已过滤掉不再展示的弹窗，需要展示的弹窗列表为： ${application.appCache.pupDialog}")
        } else {
            Timber.tag("testCustomDialog").d("请求结束，无需展示弹窗")
        }
    }
}
