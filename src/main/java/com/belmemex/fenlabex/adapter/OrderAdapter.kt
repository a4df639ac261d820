/*
 * Shows a fixed list of Order records as RecyclerView rows, one inflated item_order row per order.
 * onBindViewHolder copies each order's fields into the five text views cached by ViewHolder. It
 * turns the state code into a localized label, the amount into a formatted number and the creation
 * time into text through the private format helper. Long-pressing the order number copies it to
 * the clipboard.
 */
package com.belmemex.fenlabex.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belmemex.fenlabex.R
import com.fenlabex.common.repo.model.Order
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import splitties.toast.toast

class OrderAdapter(
    private val context: Context,
    private val orderInfoList: List<Order>
) : RecyclerView.Adapter<OrderAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_order, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        orderInfoList[position].apply {
            // Only the codes unpaid, finished and delivered get a label; any other state shows
            // empty text.
            holder.tvStatus.text = when (this.state) {
                "unpaid" -> context.getString(R.string.unpaid)
                "finished" -> context.getString(R.string.finished)
                "delivered" -> context.getString(R.string.delivered)
                else -> ""

            }
            // Goods name from the server, only when the order carries goods
            if (this.goods != null && this.goods_name.isNotEmpty()) {
                holder.tvGoodsName.text = this.goods_name
            } else {
                // Cleared explicitly so a recycled row does not keep the goods name of an order
                // bound earlier.
                holder.tvGoodsName.text = ""
            }


            if (this.created_at.isNotEmpty()) {
                // The text is parsed and re-formatted with the same pattern, so the output is
                // zero-padded to that pattern; a null result from a failed parse is what the date
                // view receives.
                val time = format(this.created_at, "yyyy-MM-dd HH:mm:ss")
                holder.tvDate.text = time
            }
            // Amount is divided by 100 before formatting with the float_unit resource, e.g. 1999
            // becomes 19.99.
            holder.tvPrice.text = String.format(
                context.getString(R.string.float_unit), this.amount.toFloat() / 100
            )
            if (this.order_no.isNotEmpty()) {
                holder.tvNo.text = this.order_no

            }
        }

        // Set on every bind and reads the number currently shown in tvNo, so it copies whatever
        // this holder displays at press time.
        holder.tvNo.setOnLongClickListener {
            val clipboardManager =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clipData = ClipData.newPlainText("order_no", holder.tvNo.text.toString())
            clipboardManager.setPrimaryClip(clipData)
            toast(context.applicationContext.resources.getString(R.string.copy_success))
            // Returning true consumes the long press.
            return@setOnLongClickListener true
        }
    }

    override fun getItemCount(): Int {
        return orderInfoList.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The `!!` makes a layout without one of these ids fail when the holder is created rather
         * than later.
         */
        var tvStatus: TextView = itemView.findViewById(R.id.tv_status)!!
        var tvGoodsName: TextView = itemView.findViewById(R.id.tv_goods_name)!!
        var tvDate: TextView = itemView.findViewById(R.id.tv_date)!!
        var tvPrice: TextView = itemView.findViewById(R.id.tv_price)!!
        var tvNo: TextView = itemView.findViewById(R.id.tv_no)!!
    }

    /**
     * Returns null when the text cannot be parsed from its start with the pattern; the
     * ParseException is only printed.
     */
    private fun format(time: String, dateFormat: String): String? {
        val sdf = SimpleDateFormat(dateFormat, Locale.CHINA)
        var date: Date? = null
        try {
            date = sdf.parse(time)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        if (date != null) {
            return sdf.format(date)
        }
        return null
    }
}
