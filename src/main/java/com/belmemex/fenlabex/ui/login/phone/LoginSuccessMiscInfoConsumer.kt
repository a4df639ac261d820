/*
 * Completes the login flow after misc info arrives. On success it renders line state and refreshes
 * user info. On failure it shows the error tip.
 */
package com.belmemex.fenlabex.ui.login.phone

import com.fenlabex.common.repo.model.GetMiscInfoResponse
import com.fenlabex.common.repo.resource.Resource

import io.reactivex.rxjava3.functions.Consumer

internal class LoginSuccessMiscInfoConsumer(private val fragment: PhoneLoginFragment) :
    Consumer<Resource<GetMiscInfoResponse>> {
    override fun accept(it: Resource<GetMiscInfoResponse>) {
        if (it.success) {
            // When data is null, rendering is skipped, but the refresh below still runs.
            it.data?.run {
                fragment.renderSelectedLineInfo(!this.isUserExpired())
            }
            fragment.refreshUserInfo(true, true)
        } else {
            fragment.checkAndTipErrorInfo(it)
        }
        // This runs in both branches, so the screen is left even when the fetch fails.
        fragment.requireActivity().onBackPressed()
    }
}
