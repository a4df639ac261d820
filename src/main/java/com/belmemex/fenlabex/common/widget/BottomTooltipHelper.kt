/*
 * Shows a single tooltip bubble centered below an anchor view, with the first occurrence of a
 * given phrase colored. The shared currentPopup keeps at most one bubble from this helper open.
 * Each show dismisses the previous bubble, and a touch outside the bubble dismisses it and clears
 * the reference.
 */
package com.belmemex.fenlabex.common.widget

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import android.widget.TextView
import com.belmemex.fenlabex.R

object BottomTooltipHelper {

    private var currentPopup: PopupWindow? = null

    fun show(
        anchor: View, text: CharSequence, highlightText: String, color: Int,
        verticalOffsetPx: Int = 8
    ) {
        // 如果之前有打开的气泡，先关掉
        currentPopup?.dismiss()

        // Step 1: 加载视图
        val view = LayoutInflater.from(anchor.context).inflate(R.layout.layout_tooltip_question, null)
        val tvTooltip = view.findViewById<TextView>(R.id.tv_tooltip)!!

        // Step 2: 设置高亮文字
        val spannable = SpannableString(text)
        // Only the first match is colored. When highlightText is absent, indexOf returns -1 and
        // the span is skipped.
        val start = text.indexOf(highlightText)
        val end = start + highlightText.length
        if (start >= 0) {
            spannable.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        tvTooltip.text = spannable

        // Step 3: 创建 PopupWindow
        val popupWindow = PopupWindow(view, WRAP_CONTENT, WRAP_CONTENT, true).apply {
            isTouchable = true
            elevation = 6f
        }

        // Step 4: 测量内容大小
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val popupWidth = view.measuredWidth
        val popupHeight = view.measuredHeight

        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        val anchorX = location[0]
        val anchorY = location[1]

        // Step 5: 计算显示位置（水平居中，垂直在下方）
        val x = anchorX + (anchor.width / 2) - (popupWidth / 2)
        val y = anchorY + anchor.height + verticalOffsetPx

        // Step 6: 应用气泡背景并显示
        view.setBackgroundResource(R.drawable.img_qipao)
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y)

        currentPopup = popupWindow

        // Step 7: 自动关闭 + 吞掉外部点击
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true

        // Returning true marks the outside touch as handled. Every other event returns false and
        // falls through to the bubble's normal handling.
        view.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_OUTSIDE) {
                popupWindow.dismiss()
                currentPopup = null
                true
            } else {
                false
            }
        }
    }
}
