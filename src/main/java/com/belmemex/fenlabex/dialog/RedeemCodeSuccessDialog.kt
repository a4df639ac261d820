/*
 * Shows a dialog whose single confirm button closes it and then runs the optional clickCb.
 */
package com.belmemex.fenlabex.dialog

import android.content.Context
import android.os.Bundle
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.common.base.BaseDialog
import com.belmemex.fenlabex.databinding.DialogExchangeRedeemCodeSuccessBinding
import com.fenlabex.common.utils.throttleClicks

class RedeemCodeSuccessDialog(context: Context,val clickCb: (() -> Unit)? = null): BaseDialog<DialogExchangeRedeemCodeSuccessBinding>(
    context,
    R.style.exchange_redeem_code_dialog,
    DialogExchangeRedeemCodeSuccessBinding::inflate
) {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        initData()
    }
    private fun initData() {
        // The dialog is dismissed before clickCb runs; with a null clickCb the tap only closes it.
        binding.btnConfirm.throttleClicks {
            this.dismiss()
            clickCb?.invoke()
        }
    }
}
