/*
 * Bottom sheet that lists the given payment strings, keeps the one the user picks and passes it to
 * onSelectPayment when the pay button is pressed. If the fragment's chosen good is a subscription,
 * only payments that the good marks as renewable are listed. Otherwise every payment is shown.
 * Each PaymentItem reports its selection back, which stores the payment and relabels the pay
 * button with a price.
 */
package com.belmemex.fenlabex.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.angcyo.dsladapter.DslAdapter
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.common.base.BaseBottomSheetDialogFragment
import com.belmemex.fenlabex.databinding.DialogSelectPaymentBinding
import com.belmemex.fenlabex.ui.home.account.AccountFragment
import com.belmemex.fenlabex.ui.home.account.PaymentItem
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.fenlabex.common.repo.model.Good
import com.fenlabex.common.utils.throttleClicks
import timber.log.Timber

class SelectPaymentDialog(val fragment: AccountFragment, val isGiftAction: Boolean,  val payments: List<String>, val onSelectPayment: (String) -> Unit): BaseBottomSheetDialogFragment<DialogSelectPaymentBinding>(R.layout.dialog_select_payment) {

    /**
     * Stays null until an item is selected or found preselected.
     */
    private var payment: String? = null

    private lateinit var dslAdapterPayments: DslAdapter

    override fun onStart() {
        super.onStart()
        initDialogThem()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dslAdapterPayments = DslAdapter()
        binding.rv.adapter = dslAdapterPayments
        binding.rv.layoutManager = LinearLayoutManager(requireContext())

        //需要根据good来判断是否支持某种支付方式
        val goodFiltered = fragment.viewModel.subGoodsList?.findLast { it.id == fragment.goodsId?.toInt() }
        val goodType = goodFiltered?.type

        var isGoodSubscription = false
        if (goodType == "subscription") {
            isGoodSubscription = true
        }

        dslAdapterPayments.render {

            payments
                .filter {
                    val paymentName = it
                    val good = goodFiltered
                    if (!isGoodSubscription) return@filter true
                    checkPaymentAllowed(good, paymentName)
                }
                .map {
                    PaymentItem(
                        it,
                        fragment,
                        isGiftAction,
                        dslAdapterPayments
                    ) { selectedPayment, mainPrice, subPrice ->
                        payment = selectedPayment
                        // `it` here is the payment string being mapped, not selectedPayment.
                        updatePayBtn(it, mainPrice, subPrice)
                    }
                }
                .apply {
                    // The whole filtered list is appended in one call.
                    addLastItem(this)
                }
        }

        // After rendering, the last preselected item seeds payment and the button label. With
        // none, payment stays null.
        val findLast = dslAdapterPayments.adapterItems.findLast { it is PaymentItem && it.isSelected }
        if (findLast != null) {
            payment = (findLast as? PaymentItem)?.payment
            payment?.run {
                updatePayBtn(
                    this,
                    (findLast as? PaymentItem)?.price ?: "",
                    (findLast as? PaymentItem)?.usd_price ?: ""
                )
            }
        }

        Timber.tag("testpayment").d("payment:$payment")

        binding.btPay.throttleClicks {
            // With no payment chosen, the tap only dismisses.
            payment?.also { onSelectPayment(it) }
            dismiss()
        }
    }

    /**
     * A null good, a null flag or any unlisted payment name all give false. For example, "paypal"
     * with paypal_renewable null is rejected.
     */
    private fun checkPaymentAllowed(good: Good?, paymentName: String): Boolean {
        return when (paymentName) {
            "alipay",
            "alipay_app" -> {
                good?.alipay_renewable
            }

            "wx_native_app" -> {
                good?.weixin_renewable
            }

            "paypal" -> {
                good?.paypal_renewable
            }

            else -> false
        } ?: false
    }

    /**
     * "alipay", "alipay_app" and "wx_native_app" show mainPrice, while "paypal" and "wx" show
     * subPrice. Any other string leaves the text unchanged.
     */
    private fun updatePayBtn(payment: String, mainPrice: String, subPrice: String) {
        when (payment) {
            "alipay_app",
            "alipay" -> {
                binding.btPay.text = "${fragment.resources.getString(R.string.pay_alipay)}  $mainPrice"
            }

            "paypal",
            "wx" -> {
                binding.btPay.text = "${fragment.resources.getString(R.string.pay_paypal)}  $subPrice"
            }

            "wx_native_app" -> {
                binding.btPay.text = "${fragment.resources.getString(R.string.pay_wx)}  $mainPrice"
            }
        }
    }

    private fun initDialogThem() {
        // Wrapping the Material sheet frame's height and expanding it shows the whole list at once
        // rather than at peek height.
        dialog?.findViewById<FrameLayout?>(com.google.android.material.R.id.design_bottom_sheet)!!
            .run {
                this.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                BottomSheetBehavior.from(this).state = BottomSheetBehavior.STATE_EXPANDED
            }
    }
}
