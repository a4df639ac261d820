package com.belmemex.fenlabex.common.base

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.belmemex.fenlabex.R

/**
 * A message with up to two buttons (base_common_dialog_layout), built with [Builder]. A button
 * that was not set is hidden; a button's listener decides itself whether to dismiss.
 */
class CommonDialog private constructor(context: Context, private val builder: Builder) :
    Dialog(context, R.style.DialogThemeShadow) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.base_common_dialog_layout)
        findViewById<TextView>(R.id.tv_dialog_title)!!.run {
            text = builder.title
            visibility = if (builder.title.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        findViewById<TextView>(R.id.tv_message)!!.run {
            text = builder.message
            builder.messageColor?.let { setTextColor(it) }
        }
        bindButton(findViewById<TextView>(R.id.tv_dialog_neg)!!, builder.negativeText, builder.negativeListener, DialogInterface.BUTTON_NEGATIVE)
        bindButton(findViewById<TextView>(R.id.tv_dialog_pos)!!, builder.positiveText, builder.positiveListener, DialogInterface.BUTTON_POSITIVE)
        window?.run {
            val width = (context.resources.displayMetrics.widthPixels * builder.widthRatio).toInt()
            setLayout(if (builder.widthRatio > 0f) width else WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    private fun bindButton(button: TextView, text: CharSequence?, listener: ((DialogInterface, Int) -> Unit)?, which: Int) {
        if (text == null) {
            button.visibility = View.GONE
            return
        }
        button.text = text
        button.setOnClickListener { listener?.invoke(this, which) ?: dismiss() }
    }

    class Builder(private val context: Context) {
        internal var title: CharSequence? = null
        internal var message: CharSequence? = null
        internal var messageColor: Int? = null
        internal var positiveText: CharSequence? = null
        internal var positiveListener: ((DialogInterface, Int) -> Unit)? = null
        internal var negativeText: CharSequence? = null
        internal var negativeListener: ((DialogInterface, Int) -> Unit)? = null
        internal var widthRatio = 0f
        private var cancelable = true

        fun setTitle(title: CharSequence?) = apply { this.title = title }

        fun setMessage(message: CharSequence?) = apply { this.message = message }

        /** A colour value (not a resource id). */
        fun setMessageColor(color: Int) = apply { messageColor = color }

        fun setPositiveButton(text: CharSequence, listener: ((DialogInterface, Int) -> Unit)? = null) = apply {
            positiveText = text
            positiveListener = listener
        }

        fun setNegativeButton(text: CharSequence, listener: ((DialogInterface, Int) -> Unit)? = null) = apply {
            negativeText = text
            negativeListener = listener
        }

        /** The dialog's width as a share of the screen width, e.g. 0.8f. */
        fun setWith(ratio: Float) = apply { widthRatio = ratio }

        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

        fun create(): CommonDialog = CommonDialog(context, this).also { it.setCancelable(cancelable) }
    }
}
