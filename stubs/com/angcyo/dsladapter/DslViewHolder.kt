/*
 * Stand-in for angcyo's DslAdapter: the row holder, with typed look-ups by view id.
 */
package com.angcyo.dsladapter

import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.angcyo.dsladapter.internal.throttleClick

open class DslViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    @Suppress("UNCHECKED_CAST")
    fun <T : View> v(id: Int): T? = itemView.findViewById<View>(id) as T?

    fun view(id: Int): View? = v(id)

    fun tv(id: Int): TextView? = v(id)

    fun img(id: Int): ImageView? = v(id)

    fun et(id: Int): EditText? = v(id)

    fun cb(id: Int): CompoundButton? = v(id)

    fun rv(id: Int): RecyclerView? = v(id)

    fun click(id: Int, listener: (View) -> Unit) {
        view(id)?.setOnClickListener { listener(it) }
    }

    fun clickItem(listener: (View) -> Unit) {
        itemView.setOnClickListener { listener(it) }
    }

    /** A click on the whole row; clicks within the throttle time after one are dropped. */
    fun throttleClickItem(action: (View) -> Unit) {
        itemView.throttleClick(action = action)
    }

    fun visible(id: Int, value: Boolean = true) = view(id).visible(value)

    fun gone(id: Int) = view(id).visible(false)
}

/** VISIBLE for true, GONE for false. */
fun View?.visible(value: Boolean = true) {
    this?.visibility = if (value) View.VISIBLE else View.GONE
}

fun View?.gone(value: Boolean = true) = visible(!value)
