/*
 * A dialog that collects a new password and its confirmation, checks them locally and submits them
 * through the user repository. Tapping finish reads both fields, rejects a mismatch or a password
 * under six characters with a toast, then sends the request on an IO thread and handles the reply
 * on the main thread. A successful reply shows a toast and dismisses the dialog, an unsuccessful
 * one is handed to setFail, and a stream error is only printed. Pending requests are held in one
 * composite disposable that is cleared when the view is destroyed.
 */
package com.belmemex.fenlabex.dialog

import android.view.Gravity
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.common.base.BaseDialogFragment
import com.belmemex.fenlabex.databinding.DialogBindPasswordBinding
import com.fenlabex.common.network.model.ApiResult
import com.fenlabex.common.repo.UserRepository
import com.fenlabex.common.repo.model.SetPasswordRequest
import com.fenlabex.common.repo.resource.Resource
import com.fenlabex.common.utils.throttleClicks
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.koin.core.context.GlobalContext
import splitties.toast.toast

class SetPasswordDialog(init: (SetPasswordDialog.() -> Unit)? = null) :
    BaseDialogFragment<DialogBindPasswordBinding>(DialogBindPasswordBinding::inflate) {


    /**
     * Receives the unsuccessful result; being lateinit, it must be assigned, usually in the init
     * lambda, before a request can come back unsuccessful.
     */
    lateinit var setFail:(Resource<ApiResult>) -> Unit

    var password = ""
    var confirmPassword = ""

    private val userRepository: UserRepository by lazy { GlobalContext.get().get<UserRepository>() }

    private val disposables = CompositeDisposable()

    init {
        initParams(
            gravity = Gravity.CENTER,
            animation = R.style.dialogAnimation_bottom,
            style = R.style.DialogThemeShadow
        )
        // Runs after initParams, so the caller's lambda can set setFail and other fields on the
        // new instance.
        init?.invoke(this)
    }

    override fun initView() {
        binding.ivClose.throttleClicks {
            dismiss()
        }
        binding.btnFinish.throttleClicks {
            password = binding.etPwd.text.toString()
            confirmPassword = binding.etPwdAgain.text.toString()
            // The match check runs first, so "abc" against "abd" shows only the mismatch toast and
            // never the length warning.
            if (password != confirmPassword) {
                toast(resources.getString(R.string.password_has_not_match))
                return@throttleClicks
            }
            if (checkPwdValid(password)) {
                disposables.add(userRepository.setPassword(SetPasswordRequest(password))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        if (it.success) {
                            toast(resources.getString(R.string.password_set_success))
                            dismiss()
                        } else {
                            setFail.invoke(it)
                        }
                    }, {
                        it.printStackTrace()
                    }))
            }

        }
    }

    fun checkPwdValid(password: String): Boolean {
        // For example, "12345" has length 5 and is rejected, while "123456" passes.
        if (password.length < 6) {
            toast(R.string.warnning_psw)
            return false
        }

        return true
    }

    override fun initData() {
    }

    override fun onDestroyView() {
        // Clearing disposes pending requests, so their callbacks do not run against a view that
        // has been destroyed.
        disposables.clear()
        super.onDestroyView()
    }
}
