/*
 * Renders one subscription as a list row and lets the user copy its number. onItemBind shows the
 * title, the type, an amount formatted with the fragment's float_unit string, the sub_id, and a
 * start-to-end range built from two timestamps through format. A throttled tap on the copy icon
 * and a long press on the number both put the displayed number on the clipboard under the label
 * subs_no and show a confirmation toast.
 */
package com.belmemex.fenlabex.ui.purchase

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.belmemex.fenlabex.R
import com.fenlabex.common.repo.model.Subs
import com.fenlabex.common.utils.throttleClicks
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import splitties.init.appCtx
import splitties.toast.toast

class SubItem(val subs: Subs, val fragment: SubsFragment) : DslAdapterItem() {
    init {
        itemLayoutId = R.layout.item_subs
    }

    override fun onItemBind(
        itemHolder: DslViewHolder, itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        // ui更新
        itemHolder.tv(R.id.tv_goods_name)?.text = subs.title
        itemHolder.tv(R.id.tv_type)?.text = subs.type
        itemHolder.tv(R.id.tv_price)?.text =
            String.format(fragment.getString(R.string.float_unit), subs.amount)
        itemHolder.tv(R.id.tv_no)?.text = subs.sub_id
        val startDate = format(subs.start_time.toLong(), "yyyy-MM-dd HH:mm:ss")
        val endDate = format(subs.end_time.toLong(), "yyyy-MM-dd HH:mm:ss")
        // Either side can be empty when its timestamp is zero or has an unexpected length, which
        // leaves only the separator visible.
        itemHolder.tv(R.id.tv_date)?.text = "${startDate}至$endDate"

        // 事件响应
        itemHolder.img(R.id.iv_copy)?.throttleClicks {
            val clipboard = fragment.context?.getSystemService(
                Context.CLIPBOARD_SERVICE
            ) as ClipboardManager
            val clip: ClipData =
                ClipData.newPlainText("subs_no", itemHolder.tv(R.id.tv_no)?.text.toString())
            clipboard.setPrimaryClip(clip)
            appCtx.toast(fragment.getString(R.string.copy_success))
        }

        itemHolder.tv(R.id.tv_no)?.setOnLongClickListener {
            val clipboard = fragment.context?.getSystemService(
                Context.CLIPBOARD_SERVICE
            ) as ClipboardManager
            val clip: ClipData =
                ClipData.newPlainText("subs_no", itemHolder.tv(R.id.tv_no)?.text.toString())
            clipboard.setPrimaryClip(clip)
            appCtx.toast(fragment.getString(R.string.copy_success))
            // Returning true consumes the long press, so no click handling follows it.
            true
        }
    }

    /**
     * 10-digit seconds are multiplied by 1000 and 13-digit milliseconds pass through unchanged,
     * while zero or any other length yields an empty string. The output uses the default locale
     * and time zone.
     */
    private fun format(timestamp: Long, pattern: String): String {
        if (timestamp == 0L) {
            return ""
        }
        val t: Long = if (timestamp.toString().length == 10) {
            timestamp * 1000
        } else {
            timestamp
        }
        if (t.toString().length != 13) {
            return ""
        }

        val timeZone = TimeZone.getDefault()
        val sdf = SimpleDateFormat(
            pattern,
            Locale.getDefault()
        )
        sdf.timeZone = timeZone
        val date = Date(t)
        return sdf.format(date)
    }
}
