/*
 * Backs a forgot-password screen in the phone login flow. The check helpers show a warning toast
 * and return false when input is bad. showResetPasswordDialog sends the country code, phone and
 * SMS code to the user repository. When the response succeeds and carries a reset token, it opens
 * ResetPasswordDialog with that token; otherwise the fragment's error handler takes the response.
 * The fragment is held for binding the request, ending the loading state and showing the dialog.
 */
package com.belmemex.fenlabex.ui.login.phone

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.common.base.BaseViewModel
import com.belmemex.fenlabex.dialog.ResetPasswordDialog
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.preferences.AppPreferences
import com.fenlabex.common.repo.SystemRepository
import com.fenlabex.common.repo.UserRepository
import com.fenlabex.common.repo.model.ForgetPasswordRequest
import org.koin.core.context.GlobalContext
import splitties.init.appCtx
import splitties.toast.toast

class ForgetPasswordViewModel(var fragment: ForgetPasswordFragment) : BaseViewModel() {

    val appCache: AppCache by lazy { GlobalContext.get().get<AppCache>() }
    val userRepository: UserRepository by lazy { GlobalContext.get().get<UserRepository>() }
    val systemRepository: SystemRepository by lazy { GlobalContext.get().get<SystemRepository>() }
    val appPreferences: AppPreferences by lazy { GlobalContext.get().get<AppPreferences>() }

    /**
     * Starts from the cached default country code, read once when the view model is built.
     */
    var phoneCode = MutableLiveData(appCache.countryPhoneCodeDefault)

    var isChecked = false

    /**
     * Flips the flag on each call, so it stays in step only if called once per toggle.
     */
    fun changeCheckStatus() {
        isChecked = !isChecked
    }

    fun checkPhoneValid(phone: String): Boolean {
        // The trim drops spaces and control characters, so an input of only spaces counts as
        // empty.
        if (TextUtils.isEmpty(phone.trim { it <= ' ' })) {
            appCtx.toast(R.string.warnning_phone)
            return false
        }
        return true
    }

    fun checkPwdValid(password: String): Boolean {
        // Only the length is checked, without trimming: "abc12" fails, while six spaces pass.
        if (password.length < 6) {
            appCtx.toast(R.string.warnning_psw)
            return false
        }
        return true
    }

    fun checkSmsValid(sms: String): Boolean {
        if (sms.trim { it <= ' ' }.isEmpty()) {
            appCtx.toast(R.string.warnning_sms_code)
            return false
        }
        return true
    }

    fun showResetPasswordDialog(cc: String, phone: String, sms_code: String) {
        userRepository.forgetPassword(
            ForgetPasswordRequest(
                "mobile",
                cc = cc,
                phone = phone,
                sms_code = sms_code
            )
        )
            .compose(fragment.bind())
            .subscribe(
                {
                    // Loading ends before success is checked, so both branches leave the loading
                    // state.
                    fragment.stopLoading()
                    if (it.success) {
                        // If data, reset_token or token is null, nothing happens: no dialog and no
                        // message.
                        it.data?.reset_token?.token?.let { token ->
                            ResetPasswordDialog(token) {
                                // Inside this block, resources, toast and requireActivity refer to
                                // the dialog, and only the exact string "success" counts as a
                                // successful reset.
                                resetStatus = {
                                    if (it == "success") {
                                        toast(resources.getString(R.string.reset_success))
                                        requireActivity().onBackPressed()
                                    } else {
                                        toast(resources.getString(R.string.reset_fail))
                                    }
                                }
                            }
                                .show(fragment.parentFragmentManager, this::class.simpleName)
                        }
                    } else {
                        fragment.checkAndTipErrorInfo(it)
                    }
                },
                {
                    // Request errors are only printed.
                    it.printStackTrace()
                }
            )

    }
}
