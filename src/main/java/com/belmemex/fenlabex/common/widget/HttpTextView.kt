package com.belmemex.fenlabex.common.widget

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.util.AttributeSet
import android.util.Patterns
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text whose web addresses (http/https/www...) are links that open in the browser.
 */
class HttpTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun setUrlText(text: String?) {
        val spannable = SpannableString(text ?: "")
        val matcher = Patterns.WEB_URL.matcher(spannable)
        while (matcher.find()) {
            val url = matcher.group()
            val target = if (url.startsWith("http://", true) || url.startsWith("https://", true)) url else "http://$url"
            spannable.setSpan(URLSpan(target), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        this.text = spannable
        movementMethod = LinkMovementMethod.getInstance()
    }
}
