package com.belmemex.fenlabex.common.widget

import android.content.Context
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Text with styled parts, written as a chain: first(part) picks the first place part occurs,
 * and size/textColor/applySpan style the picked range. Before any first() the range is the whole
 * text; when part does not occur, nothing is picked and the styling calls change nothing until
 * the next first().
 */
class FobSpannableString(private val context: Context, text: CharSequence) :
    SpannableStringBuilderAllVer(text) {

    private var start = 0
    private var end = text.length

    /** Picks the first occurrence of target. */
    fun first(target: String): FobSpannableString = apply {
        val index = toString().indexOf(target)
        if (index < 0 || target.isEmpty()) {
            start = 0
            end = 0
        } else {
            start = index
            end = index + target.length
        }
    }

    /** Text size in sp. */
    fun size(sp: Int): FobSpannableString = applySpan(AbsoluteSizeSpan(sp, true))

    fun textColor(@ColorRes colorRes: Int): FobSpannableString =
        applySpan(ForegroundColorSpan(ContextCompat.getColor(context, colorRes)))

    /** Any span (e.g. a ClickableSpan) over the picked range. */
    fun applySpan(span: Any): FobSpannableString = apply {
        if (end > start) setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
