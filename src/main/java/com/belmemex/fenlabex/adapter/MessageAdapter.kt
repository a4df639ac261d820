/*
 * Lists notifications with a read or unread marker and opens a detail screen on tap.
 * onBindViewHolder fills each row from messageList, formats created_at through format and installs
 * a throttled click handler. On tap the handler marks the Notification read in place, rebinds all
 * rows, then navigates to the detail destination with content, created_at, id and title in a
 * bundle.
 */
package com.belmemex.fenlabex.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView

import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.ui.message.MessageFragment
import com.fenlabex.common.repo.model.Notification
import com.fenlabex.common.utils.throttleClicks

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class MessageAdapter(
    private val fragment: MessageFragment, private var messageList: List<Notification>
) : RecyclerView.Adapter<MessageAdapter.ViewHolder>() {
    /**
     * Each id must exist in the item layout; a missing view makes the non-null assertion throw
     * when the holder is created.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var title: TextView = itemView.findViewById(R.id.tv_title)!!
        val content: TextView = itemView.findViewById(R.id.tv_content)!!
        val createAt: TextView = itemView.findViewById(R.id.tv_create_at)!!
        val status: TextView = itemView.findViewById(R.id.tv_status)!!
        val llItem : LinearLayout = itemView.findViewById(R.id.ll_item)!!
        val point: View = itemView.findViewById(R.id.view_point)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_message, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = messageList[position]
        holder.title.text = item.title
        holder.content.text = item.content
        holder.createAt.text = format(item.created_at.toLong(),"yyyy-MM-dd HH:mm:ss")
        // Read rows get a grey label and hidden dot; unread rows get an orange-red label and a
        // visible dot.
        if (item.read) {
            holder.status.text = fragment.resources.getString(R.string.read)
            holder.status.setTextColor(Color.parseColor("#777777"))
            holder.point.visibility = View.GONE
        } else {
            holder.status.text = fragment.resources.getString(R.string.unread)
            holder.status.setTextColor(Color.parseColor("#F24011"))
            holder.point.visibility = View.VISIBLE
        }

        holder.llItem.throttleClicks {
            // Mutating the shared Notification object and redrawing every row updates the status
            // before navigation leaves the screen.
            item.read = true
            notifyDataSetChanged()

            val bundle = bundleOf(
                "content" to item.content,
                "created_at" to item.created_at,
                "id" to item.id,
                "title" to item.title
            )
            fragment.findNavController().navigate(R.id.action_messageFragment_to_messageDetailFragment,bundle)

        }
    }

    override fun getItemCount(): Int {
        return messageList.size
    }

    /**
     * Returns an empty string for zero or for any value that does not end up as 13 digits, so
     * malformed timestamps show nothing.
     */
    private fun format(millis: Long, formatStr: String): String {
        if (millis == 0L) return ""
        // 10-digit values are seconds, convert to milliseconds
        val milliS = if (millis.toString().length == 10) {
            // A 10-digit seconds value such as 1700000000 becomes 1700000000000 milliseconds.
            millis * 1000
        } else {
            millis
        }

        if (milliS.toString().length != 13) {
            return ""
        }

        val defaultTimeZone = TimeZone.getDefault()

        // Formatting uses the device's default locale and time zone, so the same timestamp can
        // show different clock times on different devices.
        val sdf = SimpleDateFormat(formatStr, Locale.getDefault())
        sdf.timeZone = defaultTimeZone

        return sdf.format(Date(milliS))
    }
}
