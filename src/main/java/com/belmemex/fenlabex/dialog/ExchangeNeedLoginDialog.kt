/*
 * Shows a simple dialog whose single confirm button closes it and then runs the optional clickCb;
 * with no callback it only closes.
 */
package com.belmemex.fenlabex.dialog

import android.content.Context
import android.os.Bundle
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.common.base.BaseDialog
import com.belmemex.fenlabex.databinding.DialogExchangeNeedLoginBinding
import com.fenlabex.common.utils.throttleClicks

class ExchangeNeedLoginDialog(context: Context, val clickCb : (() -> Unit)? = null) : BaseDialog<DialogExchangeNeedLoginBinding>(context,
    R.style.exchange_redeem_code_dialog, DialogExchangeNeedLoginBinding::inflate) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The click listener is wired after super.onCreate, so the binding is ready when initData
        // runs.
        initData()
    }

    private fun initData() {
        binding.btnConfirm.throttleClicks {
            this.dismiss()
            clickCb?.invoke()
        }
    }
}
