/*
 * Builds one selectable payment-method row for a DslAdapter list and keeps the rows of a list
 * mutually exclusive. Each item works out its local and USD price strings once, when it is
 * constructed, from the fragment's view model. It uses either the gift prices or the subscription
 * goods whose id matches the fragment's goods id. Binding picks the label and logo from the
 * payment value and the check icon from isSelected. A click clears isSelected on every PaymentItem
 * in the adapter, sets it on this one, rebinds all items and hands the payment value and both
 * prices to onClickCb.
 */
package com.belmemex.fenlabex.ui.home.account

import android.annotation.SuppressLint
import com.angcyo.dsladapter.DslAdapter
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.belmemex.fenlabex.R

class PaymentItem(
    val payment: String,
    val accountFragment: AccountFragment,
    val isGiftAction: Boolean,
    val dslAdapter: DslAdapter,
    val onClickCb: (String, String, String) -> Unit
) : DslAdapterItem() {
    /**
     * Both alipay values start selected, and every other value starts unselected until clicked.
     */
    var isSelected: Boolean = payment == "alipay" || payment == "alipay_app"
    /**
     * Evaluated once at construction, so later view-model changes never reach an existing item.
     * With no goods id or no matching goods entry this is null. The last match wins, and
     * present_price is divided by 100 as a float, so 1990 gives "¥19.9".
     */
    val price: String? = with(accountFragment.viewModel) {
        if (isGiftAction) {
            giftNewPrice
        } else {
            subGoodsList?.findLast { it.id == accountFragment.goodsId?.toInt() }?.let {
                "¥${it.present_price / 100f}"
            }
        }
    }

    /**
     * Uses the same goods lookup as price but reads usd_price. In the gift case the string
     * template always yields a non-null string.
     */
    val usd_price = when (isGiftAction) {
        false -> accountFragment.viewModel.subGoodsList?.findLast { it.id == accountFragment.goodsId?.toInt() }?.let {
            "$${it.usd_price / 100f}"
        }
        true -> "$${accountFragment.viewModel.giftUsdPrice}"
    }

    init {
        itemLayoutId = R.layout.item_payment
    }

    @SuppressLint("SetTextI18n")
    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)

        with(itemHolder) {
            // Payment values outside these three branches set neither the name nor the logo.
            when (payment) {
                "paypal" -> {
                    tv(R.id.tv_name)?.apply {
                        text = "${accountFragment.context!!.resources.getString(R.string.pay_paypal)} $usd_price"
                    }
                    img(R.id.iv_logo)?.apply {
                        setImageResource(R.drawable.icon_paypal_pay)
                    }
                }
                "wx_native_app", "wx" -> {
                    tv(R.id.tv_name)?.apply {
                        text = "${accountFragment.context!!.resources.getString(R.string.pay_wx)} $price"
                    }
                    img(R.id.iv_logo)?.apply {
                        setImageResource(R.drawable.icon_weixin_pay)
                    }
                }
                "alipay_app", "alipay" -> {
                    tv(R.id.tv_name)?.apply {
                        text = "${accountFragment.context!!.resources.getString(R.string.pay_alipay)} $price"
                    }
                    img(R.id.iv_logo)?.apply {
                        setImageResource(R.drawable.icon_zhifubao_pay)
                    }
                }
            }

            img(R.id.iv_check)?.apply {
                setImageResource(
                    when (isSelected) {
                        true -> {
                            R.drawable.payment_selected
                        }
                        false -> {
                            R.drawable.payment_normal
                        }
                    }
                )
            }

            // Clearing every row before setting this one leaves this row as the only selected
            // PaymentItem. updateAllDataItem then rebinds every item so each check icon shows the
            // new state.
            itemHolder.throttleClickItem {
                dslAdapter.adapterItems.forEach {
                    if (it is PaymentItem) {
                        it.isSelected = false
                    }
                }
                this@PaymentItem.isSelected = true
                dslAdapter.updateAllDataItem()
                // When either price is missing the selection still changes, but the callback is
                // skipped.
                if (price != null && usd_price != null) {
                    onClickCb(payment, price, usd_price)
                }
            }
        }
    }
}

/**
 * Each of the three keys maps to the same three payment values.
 */
val paymentSubs: Map<Int, Array<String>> = mapOf(
    360 to arrayOf("alipay", "alipay_app", "paypal"),
    90 to arrayOf("alipay", "alipay_app", "paypal"),
    30 to arrayOf("alipay", "alipay_app", "paypal")
)
