/*
 * Shows a failed redeem-code dialog: onCreate fills the error tip and the code from the
 * constructor values, and the throttled confirm button closes the dialog and then runs the
 * optional callback.
 */
package com.belmemex.fenlabex.dialog

import android.content.Context
import android.os.Bundle
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.common.base.BaseDialog
import com.belmemex.fenlabex.databinding.DialogExchangeRedeemCodeFailedBinding
import com.fenlabex.common.utils.throttleClicks

class RedeemCodeFailDialog(
    context: Context,
    val errorTip: String?,
    val redeemCode: String,
    val clickCb: (() -> Unit)? = null
) :
    BaseDialog<DialogExchangeRedeemCodeFailedBinding>(
        context,
        R.style.exchange_redeem_code_dialog,
        inflate = DialogExchangeRedeemCodeFailedBinding::inflate
    ) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
    }

    private fun initData() {
        // A null tip leaves tvErrorTip as the layout set it.
        errorTip?.run {
            binding.tvErrorTip.text = this
        }
        binding.tvRedeemCode.text = redeemCode
        binding.btnConfirm.throttleClicks {
            dismiss()
            clickCb?.invoke()
        }
    }
}
