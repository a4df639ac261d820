/*
 * Shows a centered dialog with the cached account email, a resend action and a confirm button, and
 * both of them close it. The constructor sets the dialog parameters and then runs the optional
 * init lambda, so that lambda can assign reSendEmail. The binding is used only later, in initView.
 */
package com.belmemex.fenlabex.dialog

import android.view.Gravity
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.common.base.BaseDialogFragment
import com.belmemex.fenlabex.databinding.DialogEmailVertifyBinding
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.utils.throttleClicks
import org.koin.core.context.GlobalContext

class EmailVerifyDialog(init: ((EmailVerifyDialog).() -> Unit)? = null) :
    BaseDialogFragment<DialogEmailVertifyBinding>(DialogEmailVertifyBinding::inflate) {
    /**
     * This must be set before the resend view is clicked, either in the init lambda or after
     * getInstance, or the lateinit access throws.
     */
    lateinit var reSendEmail: () -> Unit
    private val appCache: AppCache by lazy {
        GlobalContext.get().get()
    }
    companion object {
        @JvmStatic
        fun getInstance(): EmailVerifyDialog {
            return EmailVerifyDialog()
        }
    }

    init {
        initParams(
            gravity = Gravity.CENTER,
            animStyle = R.style.dialogAnimation_bottom,
            themeStyle = R.style.DialogThemeShadow
        )
        init?.invoke(this)
    }

    override fun initView() {
        binding.tvEmail.text = appCache.email
        binding.tvResend.throttleClicks {
            reSendEmail()
            this.dismiss()
        }
        binding.btnConfirm.throttleClicks {
            this.dismiss()
        }
    }

    override fun initData() {

    }


}
