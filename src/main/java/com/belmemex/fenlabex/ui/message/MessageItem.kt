/*
 * Renders one notification as a list row and opens its detail screen on tap. onItemBind fills in
 * the creation time through format, the title, the link-aware content text, and a read or unread
 * status with a matching dot and colour. Tapping the row marks the notification read in memory. It
 * then navigates from the owning fragment's nav controller to the detail destination, passing
 * content, time, id and title in a bundle.
 */
package com.belmemex.fenlabex.ui.message

import android.graphics.Color
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.common.widget.HttpTextView
import com.fenlabex.common.repo.model.Notification
import com.fenlabex.common.utils.throttleClicks
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class MessageItem(val notification: Notification, val fragment: MessageFragment) :
    DslAdapterItem() {
    init {
        itemLayoutId = R.layout.item_message
    }

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)

        // created_at is converted to Long and shown in the device's default zone, and an unusable
        // value shows as empty text.
        itemHolder.tv(R.id.tv_create_at)
            ?.text = format(notification.created_at.toLong(), "yyyy-MM-dd HH:mm:ss")

        itemHolder.tv(R.id.tv_title)
            ?.text = notification.title
        val httpTextView: HttpTextView = itemHolder.view(R.id.tv_content) as HttpTextView
        httpTextView.setUrlText(notification.content)

        // Both branches set the dot, the status text and its colour, so a recycled view never
        // keeps the other state's styling.
        if (notification.read) {
            itemHolder.view(R.id.view_point)?.isVisible = false
            itemHolder.tv(R.id.tv_status)?.text =
                fragment.resources.getString(R.string.read)
            itemHolder.tv(R.id.tv_status)
                ?.setTextColor(Color.parseColor("#777777"))
        } else {
            itemHolder.view(R.id.view_point)?.isVisible = true
            itemHolder.tv(R.id.tv_status)?.text =
                fragment.resources.getString(R.string.unread)
            itemHolder.tv(R.id.tv_status)
                ?.setTextColor(Color.parseColor("#F24011"))
        }
        itemHolder.view(R.id.ll_item)?.throttleClicks {
            // This only changes the in-memory model, and the status views pick it up the next time
            // the row is bound.
            notification.read = true
            val bundle = bundleOf(
                "content" to notification.content,
                "created_at" to notification.created_at,
                "id" to notification.id,
                "title" to notification.title,
            )
            fragment.findNavController()
                .navigate(R.id.action_messageFragment_to_messageDetailFragment, bundle)
        }
    }

    /**
     * Accepts seconds or milliseconds by digit count: 1700000000 has 10 digits and becomes
     * 1700000000000, which has the required 13 digits. Zero, or any other length, gives an empty
     * string.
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
