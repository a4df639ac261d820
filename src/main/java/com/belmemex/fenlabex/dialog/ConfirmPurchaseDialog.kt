/*
 * Shows a centred purchase confirmation dialog. Its confirm and cancel buttons each invoke an
 * optional caller callback and then close the dialog.
 */
package com.belmemex.fenlabex.dialog

import android.view.Gravity
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.common.base.BaseDialogFragment
import com.belmemex.fenlabex.databinding.DialogConfirmPurchaseBinding
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.utils.throttleClicks
import org.koin.android.ext.android.inject

class ConfirmPurchaseDialog(init: (ConfirmPurchaseDialog.() -> Unit)? = null): BaseDialogFragment<DialogConfirmPurchaseBinding>(DialogConfirmPurchaseBinding::inflate) {

    private val appCache: AppCache by inject()
    /**
     * Both callbacks are nullable and default to null. Either may be left unset, and its button
     * then just closes the dialog.
     */
    var confirm: (() -> Unit)? = null // 确认
    var dismiss: (() -> Unit)? = null // 退出
    init {
        initParams(
            gravity = Gravity.CENTER,
            style = R.style.DialogThemeShadow,
            anim = R.style.dialogAnimation_bottom, //弹出动画
        )
        init?.invoke(this)
    }

    override fun initView() {
        binding.confirm.throttleClicks {
            confirm?.invoke()
            // This call resolves to the fragment's own dismiss function, not the nullable dismiss
            // property. That property runs only through dismiss?.invoke() on cancel.
            dismiss()
        }

        binding.cancel.throttleClicks {
            dismiss?.invoke()
            dismiss()
        }
    }

    override fun initData() {

    }
}
