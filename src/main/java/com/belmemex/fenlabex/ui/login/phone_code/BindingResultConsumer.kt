/*
 * Handles the binding result for PhoneCodeLoginFragment by stopping the loading state first. On
 * success it shows a toast, clears the device-login flag, then refreshes user info and goes back
 * inside a lifecycle coroutine. On failure it passes the result to the fragment's error tip.
 */
package com.belmemex.fenlabex.ui.login.phone_code

import androidx.lifecycle.lifecycleScope
import com.belmemex.fenlabex.R
import com.fenlabex.common.network.model.ApiResult
import com.fenlabex.common.repo.resource.Resource
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.launch
import splitties.toast.toast

class BindingResultConsumer(private val fragment: PhoneCodeLoginFragment) :
    Consumer<Resource<ApiResult>> {

    override fun accept(it: Resource<ApiResult>) {
        // Loading stops before the branch, so the indicator clears on both success and failure.
        fragment.stopLoading()

        if (it.success) {
            fragment.toast(fragment.resources.getString(R.string.binding_success))
            with(fragment.appPreferences) {
                deviceLogin = false
            }
            with(fragment) {
                lifecycleScope.launch {
                    refreshUserInfo()
                    requireActivity().onBackPressed()
                }
            }
        } else {
            fragment.checkAndTipErrorInfo(it)
        }
    }

}
