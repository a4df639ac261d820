/*
 * Confirms and performs account deletion in a dialog over LogoutAccountFragment. It shows the
 * stored email, phone and id, then waits for the user to type DELETE. Deletion is bound to the
 * fragment's lifecycle. On success it clears the local user record and token and logs in again
 * with the saved username and password. It then refreshes the fragment and leaves the screen.
 */
package com.belmemex.fenlabex.dialog

import android.view.Gravity

import com.angcyo.dsladapter.visible
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.common.base.BaseDialogFragment
import com.belmemex.fenlabex.databinding.DialogCancelAccountBinding
import com.belmemex.fenlabex.ui.home.account.LogoutAccountFragment
import com.fenlabex.common.network.model.ApiResult
import com.fenlabex.common.preferences.AppPreferences
import com.fenlabex.common.repo.UserRepository
import com.fenlabex.common.repo.model.LoginRequest
import com.fenlabex.common.repo.model.LoginResponse
import com.fenlabex.common.repo.resource.Resource
import com.fenlabex.common.utils.throttleClicks

import org.koin.core.context.GlobalContext

import splitties.init.appCtx
import splitties.toast.toast

/**
 * The fragment supplies lifecycle binding for both requests, shows error tips and is refreshed
 * after the re-login.
 */
class CancelAccountDialog(val fragment: LogoutAccountFragment) : BaseDialogFragment<DialogCancelAccountBinding>({ i, p, a -> DialogCancelAccountBinding.inflate(i, p, a)}) {

    val userRepository: UserRepository by lazy { GlobalContext.get().scopeRegistry.rootScope.get<UserRepository>() }
    val appPreferences: AppPreferences by lazy { GlobalContext.get().scopeRegistry.rootScope.get<AppPreferences>() }

    private val DELETE = "DELETE"

    init {
        initParams(gravity = Gravity.CENTER, animStyle = R.style.dialogAnimation_bottom, themeStyle = R.style.DialogThemeShadow)
    }


    override fun initView() {
        binding.userEmail.visible(appPreferences.email.isNotEmpty())
        binding.userPhone.visible(appPreferences.phone.isNotEmpty())
        // A userId of 0 hides the id row; email and phone rows hide when their stored strings are
        // empty.
        binding.userId.visible(appPreferences.userId != 0)
        // The shown id is offset by 100000, so a userId of 42 displays as 100042.
        binding.userId.text = resources.getString(R.string.trans_id) + (appPreferences.userId + 100000).toString()
        binding.userPhone.text = resources.getString(R.string.phone) + appPreferences.cc + " " + appPreferences.phone
        binding.userEmail.text = resources.getString(R.string.email) + appPreferences.email

        binding.ivClose.throttleClicks {
            dismiss()
        }
        binding.edConfirm.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                // The hint is cleared on first focus and not restored when focus leaves.
                binding.edConfirm.hint = ""
            }
        }
        binding.btnConfirm.throttleClicks {
            // The check trims spaces but is case-sensitive: " DELETE " passes, "delete" does not.
            if (binding.edConfirm.text.toString().trim().equals(DELETE)) {
                userRepository.deleteAccount()//用户注销账号
                        .compose(fragment.bind())
                    .subscribe({ resource: Resource<ApiResult> ->
                        if (resource.success) {
                            val message = resources.getString(R.string.cancel_account_success)
                            (context ?: appCtx).toast(message)
                            // Local data is cleared only after the server confirms the deletion.
                            userRepository.deleteUserInfoFromUserDao()
                            appPreferences.token = null
                            appPreferences.deviceLogin = true
                            // The re-login runs asynchronously; the dialog is dismissed and the
                            // screen popped without waiting for it, and only refreshUserInfo
                            // reacts to its result.
                            userRepository.login(LoginRequest("username", appPreferences.username, appPreferences.password))
                                .compose(fragment.bind())
                                .subscribe({ loginResponseResource: Resource<LoginResponse> ->
                                    fragment.refreshUserInfo(true)
                                }, { throwable: Throwable -> throwable.printStackTrace() })
                            dismiss()
                            requireActivity().onBackPressed()
                        } else {
                            // On failure the dialog stays open so the user can retry.
                            fragment.checkAndTipErrorInfo(resource)
                        }
                    }, { throwable: Throwable -> throwable.printStackTrace() })
            }else {
                // A wrong confirmation word sends no request and only shows a tip.
                val message = resources.getString(R.string.summit_fail_tips)
                (context ?: appCtx).toast(message)
            }
        }
    }

    override fun initData() {

    }

}
