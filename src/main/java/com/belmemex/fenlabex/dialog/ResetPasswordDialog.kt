/*
 * Collects a new password twice, checks that the two entries match and are at least six
 * characters, then sends it with the token through the user repository. The result is reported as
 * "success" or "fail" through resetStatus, and the dialog closes. The init block applies the
 * layout settings and then the optional initializer, which is where callers can assign
 * resetStatus.
 */
package com.belmemex.fenlabex.dialog

import android.view.Gravity
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.common.base.BaseDialogFragment
import com.belmemex.fenlabex.databinding.DialogResetPasswordBinding
import com.fenlabex.common.repo.UserRepository
import com.fenlabex.common.repo.model.ResetPasswordRequest
import com.fenlabex.common.utils.throttleClicks
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import org.koin.core.context.GlobalContext
import splitties.toast.toast

class ResetPasswordDialog(val token : String, initializer: (ResetPasswordDialog.() -> Unit)? = null) : BaseDialogFragment<DialogResetPasswordBinding>(DialogResetPasswordBinding::inflate) {

    /**
     * Looked up from the Koin global context on first use, so Koin must be started before the
     * finish button is tapped.
     */
    private val userRepository : UserRepository by lazy { GlobalContext.get().get<UserRepository>() }

    /**
     * Must be assigned before a reset request completes. It is called with "success" or "fail".
     */
    lateinit var resetStatus : (status : String) -> Unit

    /**
     * 密码
     */
    var password = ""

    /**
     * 确定密码
     */
    var confirmPassword = ""

    init {
        initParams(
            gravity = Gravity.CENTER,
            animStyle = R.style.dialogAnimation_bottom,
            themeStyle = R.style.DialogThemeShadow
        )
        initializer?.invoke(this)
    }

    override fun initView() {
        binding.ivClose.throttleClicks {
            dismiss()
        }

        binding.btnFinish.throttleClicks {
            password = binding.etPwd.text.toString()
            confirmPassword = binding.etPwdAgain.text.toString()

            // Runs before the length check, so a short password that doesn't match shows only the
            // mismatch toast.
            if (password != confirmPassword) {
                toast(resources.getString(R.string.password_has_not_match))
                return@throttleClicks
            }

            if (checkPwdValid(password)) {
                userRepository.resetPassword(ResetPasswordRequest(token,password))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { resource ->
                        if (resource.success) {
                            resetStatus("success")
                        } else {
                            resetStatus("fail")
                        }
                        // Runs after either outcome, so a failed reset also closes the dialog.
                        dismiss()
                    }
            }

        }
    }

    override fun initData() {
    }

    /**
     * Checks only the length: "12345" shows the warning toast and returns false, while "123456"
     * passes.
     */
    fun checkPwdValid(password : String) : Boolean {
        if (password.length < 6) {
            toast(R.string.warnning_psw)
            return false
        }
        return true
    }
}
