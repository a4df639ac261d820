/*
 * Shows a centered dialog that reports how a payment ended and offers one confirm button plus a
 * close icon. The init block applies gravity, animation and theme through the base class before
 * the dialog is displayed. initView then picks the icon, status text and button label from the
 * result type. It also wires the confirm button to run at most one caller-supplied callback before
 * dismissing.
 */
package com.belmemex.fenlabex.dialog

import android.view.Gravity
import com.angcyo.dsladapter.visible
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.common.base.BaseDialogFragment
import com.belmemex.fenlabex.databinding.DialogPayResultBinding
import com.belmemex.fenlabex.ui.home.account.AccountFragment
import com.fenlabex.common.utils.throttleClicks

/**
 * failedConfirmCb runs only for a FAIL result with isNeedRefreshPay true, and confirmCb only for
 * SUCCESS; either may be null, in which case the button just dismisses.
 */
class PayResultDialog(
    val fragment: AccountFragment,
    val type: PayResultType,
    val isNeedRefreshPay: Boolean = true,
    val failedConfirmCb: (() -> Unit)? = null,
    val confirmCb: (() -> Unit)? = null
) :
    BaseDialogFragment<DialogPayResultBinding>(DialogPayResultBinding::inflate) {

    init {
        // Only gravity, animation and theme are set; the leading parameters keep their defaults
        initParams(
            gravity = Gravity.CENTER,
            animStyle = R.style.dialogAnimation_bottom,
            themeStyle = R.style.DialogThemeShadow
        )
    }

    override fun initView() {
        // The when needs no else because it covers all three enum values, and each branch sets the
        // icon, status text and button label.
        when (type) {
            PayResultType.SUCCESS -> {
                binding.ivStatus.setImageResource(R.drawable.ic_account_pay_success)
                binding.tvStatus.text =
                    context!!.resources.getString(com.fenlabex.base_mobile.R.string.pay_success)
                binding.tvConfirm.text =
                    context!!.resources.getString(com.fenlabex.base_mobile.R.string.back_to_view)
            }
            PayResultType.FAIL -> {
                binding.ivStatus.setImageResource(R.drawable.ic_account_pay_fail)
                binding.tvStatus.text =
                    context!!.resources.getString(com.fenlabex.base_mobile.R.string.pay_failed)
                // The same flag later decides whether failedConfirmCb runs, so the retry label
                // appears exactly when tapping will invoke it.
                if (isNeedRefreshPay) {
                    binding.tvConfirm.text =
                        context!!.resources.getString(com.fenlabex.base_mobile.R.string.reflash_pay)
                } else {
                    binding.tvConfirm.text =
                        context!!.resources.getString(R.string.confirm)
                }
                binding.ivClose.visible(true)
            }
            PayResultType.WAITING -> {
                binding.ivStatus.setImageResource(R.drawable.ic_account_pay_waiting)
                binding.tvStatus.text =
                    context!!.resources.getString(com.fenlabex.base_mobile.R.string.in_payment)
                binding.tvConfirm.text =
                    context!!.resources.getString(com.fenlabex.base_mobile.R.string.please_wait)
            }
        }
        // Callbacks run before dismiss(); for WAITING, or FAIL without refresh, tapping only
        // closes the dialog.
        binding.tvConfirm.throttleClicks {
            if (type == PayResultType.FAIL && isNeedRefreshPay) {
                failedConfirmCb?.invoke()
            }
            if (type == PayResultType.SUCCESS) {
                confirmCb?.invoke()
            }
            dismiss()
        }
        binding.ivClose.throttleClicks {
            dismiss()
        }
    }

    override fun initData() {

    }

    companion object {
        /**
         * Because it sits inside the companion, its full name is
         * PayResultDialog.Companion.PayResultType.
         */
        enum class PayResultType { SUCCESS, FAIL, WAITING }
    }
}
