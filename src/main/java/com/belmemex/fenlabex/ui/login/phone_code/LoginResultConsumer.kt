/*
 * Handles the phone-code login result after stopping the fragment's loading state. On success it
 * shows a toast and clears device login. A lifecycle coroutine then refreshes user info, renders
 * line info from the response's VIP status and goes back. Failures go to the error tip.
 */
package com.belmemex.fenlabex.ui.login.phone_code

import androidx.lifecycle.lifecycleScope
import com.belmemex.fenlabex.R
import com.fenlabex.common.repo.model.LoginResponse
import com.fenlabex.common.repo.resource.Resource
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.launch
import splitties.toast.toast

class LoginResultConsumer(private val fragment: PhoneCodeLoginFragment) :
    Consumer<Resource<LoginResponse>> {

    override fun accept(it: Resource<LoginResponse>) {
        fragment.stopLoading()

        if (it.success) {
            fragment.toast(fragment.resources.getString(R.string.login_success))
            with(fragment.appPreferences) {
                deviceLogin = false
            }
            with(fragment) {
                lifecycleScope.launch {
                    refreshUserInfo(true, true)
                    // Line info is rendered only when the response has data; with null data the
                    // screen still goes back.
                    it.data?.let {
                        renderSelectedLineInfo(it.isVip())
                    }
                    requireActivity().onBackPressed()
                }
            }
        } else {
            fragment.checkAndTipErrorInfo(it)
        }
    }

}
