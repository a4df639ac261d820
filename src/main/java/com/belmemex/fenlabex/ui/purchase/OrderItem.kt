/*
 * Binds one order to a list row showing a localized state label, goods name, creation time, price
 * and order number. A long press on the number copies it to the clipboard and shows a toast.
 * Strings come from the owning fragment's resources, and the date goes through a
 * parse-and-reformat helper.
 */
package com.belmemex.fenlabex.ui.purchase

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.belmemex.fenlabex.R
import com.fenlabex.common.repo.model.Order

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import splitties.toast.toast

class OrderItem(val order: Order, val fragment: OrderFragment) : DslAdapterItem() {

    init {
        itemLayoutId = R.layout.item_order
    }

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)

        // Only the three known state values get a label; any other state leaves the status text
        // empty.
        val status = when (order.state) {
            "finished" -> fragment.getString(R.string.finished)
            "unpaid" -> fragment.getString(R.string.unpaid)
            "delivered" -> fragment.getString(R.string.delivered)
            else -> ""
        }
        itemHolder.tv(R.id.tv_status)?.text = status
        // Blank fields clear the text, so a recycled row shows nothing from a previous order.
        if (order.goods_name.length > 0) {
            itemHolder.tv(R.id.tv_goods_name)?.text = order.goods_name
        } else {
            itemHolder.tv(R.id.tv_goods_name)?.text = ""
        }

        if (order.created_at.length > 0) {
            itemHolder.tv(R.id.tv_date)?.text = format(
                order.created_at, "yyyy-MM-dd HH:mm:ss",
            )
        } else {
            itemHolder.tv(R.id.tv_date)?.text = ""
        }

        // The amount is divided by 100 before formatting, so an amount of 1999 becomes 19.99 in
        // the float_unit string.
        itemHolder.tv(R.id.tv_price)?.text = String.format(
            fragment.getString(R.string.float_unit),
            (order.amount.toFloat() / 100)
        )

        if (order.order_no.isNotEmpty()) {
            itemHolder.tv(R.id.tv_no)?.text = order.order_no
        } else {
            itemHolder.tv(R.id.tv_no)?.text = ""
        }

        // Long press copies whatever the number field currently shows, which is empty when the
        // order number is empty.
        itemHolder.tv(R.id.tv_no)?.setOnLongClickListener {

            (fragment.context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(
                ClipData.newPlainText(
                    "order_no",
                    itemHolder.tv(R.id.tv_no)?.text.toString()
                )
            )
            toast(fragment.getString(R.string.copy_success))
            // Returning true consumes the long press so no regular click follows.
            true
        }
    }

    /**
     * Parses the string and formats it back with the same pattern and Locale.CHINA, so a matching
     * value comes out in that shape. Text that cannot be parsed yields null, which leaves the date
     * field blank.
     */
    private fun format(srcDateStr: String, desPattern: String): String? {
        val simpleDateFormat = SimpleDateFormat(
            desPattern,
            Locale.CHINA
        )
        val date: Date
        var formattedDate: String? = null
        try {
            date = simpleDateFormat.parse(srcDateStr)
            if (null != date) {
                formattedDate = simpleDateFormat.format(date)
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return formattedDate

    }
}
