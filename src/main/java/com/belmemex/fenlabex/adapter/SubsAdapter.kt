/*
 * Lists subscription records, one row each, with title, type, formatted amount, subscription id
 * and validity period. The start and end times go through format, which accepts second or
 * millisecond timestamps. A long press on the id or its copy icon puts the id on the clipboard and
 * shows a toast.
 */
package com.belmemex.fenlabex.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belmemex.fenlabex.R
import com.fenlabex.common.repo.model.Subs
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import splitties.toast.toast

class SubsAdapter(
    private val context: Context,
    private val subsInfoList: List<Subs>
) : RecyclerView.Adapter<SubsAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvType: TextView = itemView.findViewById(R.id.tv_type)!!
        var tvGoodsName: TextView = itemView.findViewById(R.id.tv_goods_name)!!
        var tvDate: TextView = itemView.findViewById(R.id.tv_date)!!
        var tvPrice: TextView = itemView.findViewById(R.id.tv_price)!!
        var tvNo: TextView = itemView.findViewById(R.id.tv_no)!!
        var ivCopy: ImageView = itemView.findViewById(R.id.iv_copy)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_subs, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val subs = subsInfoList[position]
        holder.tvGoodsName.text = subs.title
        holder.tvType.text = subs.type
        // The float_unit string resource supplies the format pattern that subs.amount is applied
        // to.
        holder.tvPrice.text = String.format(context.getString(R.string.float_unit), subs.amount)
        holder.tvNo.text = subs.sub_id
        // Both ends are formatted in the device's default time zone and locale, then joined by a
        // separator literal; a timestamp format rejects shows as an empty side.
        holder.tvDate.text = "${format(subs.start_time.toLong(), "yyyy-MM-dd HH:mm:ss")}至${format(subs.end_time.toLong(), "yyyy-MM-dd HH:mm:ss")}"

        // Both long-press listeners copy the text shown in tvNo, which is the subscription id,
        // labelled "subs_no"; returning true consumes the long press.
        holder.ivCopy.setOnLongClickListener {
            val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            cm.setPrimaryClip(ClipData.newPlainText("subs_no", holder.tvNo.text.toString()))
            toast(context.resources.getString(R.string.copy_success))
            true
        }
        holder.tvNo.setOnLongClickListener {
            val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            cm.setPrimaryClip(ClipData.newPlainText("subs_no", holder.tvNo.text.toString()))
            toast(context.applicationContext.resources.getString(R.string.copy_success))
            true
        }
    }

    override fun getItemCount(): Int {
        return subsInfoList.size
    }

    // Accepts seconds (10 digits) or milliseconds (13 digits); anything else gives ""
    private fun format(time: Long, pattern: String): String {
        var time = time
        if (time == 0L) return ""
        // Example: 1700000000 has 10 digits and becomes 1700000000000, which has 13 and is
        // formatted; a 5-digit value stays 5 digits and returns "" on the next check.
        if (time.toString().length == 10) time *= 1000
        if (time.toString().length != 13) return ""
        val zoneId = TimeZone.getDefault()
        // A new SimpleDateFormat is built on every call with the given pattern and the default
        // locale, then set to the default time zone.
        val dtFormat = SimpleDateFormat(pattern, Locale.getDefault())
        dtFormat.timeZone = zoneId
        return dtFormat.format(Date(time))
    }
}
