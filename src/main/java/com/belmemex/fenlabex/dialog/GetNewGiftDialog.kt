/*
 * Shows a centered dialog on the pay-result layout. Its confirm view runs the caller's confirm
 * callback and then closes the dialog, while the close icon only closes it.
 */
package com.belmemex.fenlabex.dialog

import android.view.Gravity
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.common.base.BaseDialogFragment
import com.belmemex.fenlabex.databinding.DialogPayResultBinding
import com.fenlabex.common.utils.throttleClicks

class GetNewGiftDialog(val confirm: () -> Unit) : BaseDialogFragment<DialogPayResultBinding>(DialogPayResultBinding::inflate) {

    init {
        initParams(
            gravity = Gravity.CENTER,
            animStyle = R.style.dialogAnimation_bottom,
            themeStyle = R.style.DialogThemeShadow
        )
    }

    override fun initView() {
        binding.tvConfirm.throttleClicks {
            // The callback runs before dismiss, so it executes while the dialog is still showing.
            confirm()
            this.dismiss()
        }

        binding.ivClose.throttleClicks {
            this.dismiss()
        }
    }

    override fun initData() {

    }
}
