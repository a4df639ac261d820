/*
 * RxJava consumer for Resource<GetMiscInfoResponse> values with an empty body, usable where a
 * success callback is required but no handling is wanted.
 */
package com.belmemex.fenlabex.ui.home.account

import com.fenlabex.common.repo.model.GetMiscInfoResponse
import com.fenlabex.common.repo.resource.Resource
import io.reactivex.rxjava3.functions.Consumer

internal object RefreshTopUiSuccessConsumer : Consumer<Resource<GetMiscInfoResponse>> {
    override fun accept(it: Resource<GetMiscInfoResponse>) {
        // The result is not used here.
    }
}
