/*
 * Handles the Huawei login result for PhoneCodeLoginFragment after stopping its loading state. On
 * success it shows a toast, clears device login, refreshes user info and goes back. On failure,
 * code 40052 opens the Huawei login screen with the stored auth code.
 */
package com.belmemex.fenlabex.ui.login.phone_code

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.ui.login.huawei.AuthorInfo
import com.fenlabex.common.repo.model.HuaweiLoginResponse
import com.fenlabex.common.repo.resource.Resource
import io.reactivex.rxjava3.functions.Consumer
import splitties.toast.toast

class HuaweiLoginConsumer(
    private val fragment: PhoneCodeLoginFragment,
    private val authorInfo: AuthorInfo
) : Consumer<Resource<HuaweiLoginResponse>> {

    override fun accept(it: Resource<HuaweiLoginResponse>) {
        fragment.apply {
            stopLoading()

            // Success also needs non-null data; a successful result with null data falls into the
            // error branch.
            if (it.success && it.data != null) {
                fragment.toast(fragment.resources.getString(R.string.login_success))
                appPreferences.deviceLogin = false
                // Unlike the other result consumers, these steps run directly in accept rather
                // than in a launched coroutine.
                refreshUserInfo()
                requireActivity().onBackPressed()
            } else {
                // error 40052: continue on the Huawei login screen with the auth code
                if (it.code == 40052) {
                    val arg = bundleOf("auth_code" to authorInfo.auth_code)
                    fragment.findNavController()
                        .navigate(R.id.action_phoneCodeLoginFragment_to_huaweiLoginFragment, arg)
                }
                // Runs after any navigation, so the error tip also appears on the 40052 path.
                checkAndTipErrorInfo(it)
            }
        }
    }

}
