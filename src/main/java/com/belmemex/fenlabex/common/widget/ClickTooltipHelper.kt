/*
 * Shows a single tooltip bubble to the right of an anchor view, centered on it vertically and
 * pushed down by an offset, with the first occurrence of a given phrase colored. Any bubble this
 * helper opened earlier is dismissed first, and the current one is dismissed on an outside touch.
 * It keeps its own currentPopup, so its bubbles do not affect those of BottomTooltipHelper.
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

object ClickTooltipHelper {
    private var currentPopup: PopupWindow? = null

    fun show(
        anchor: View, text: CharSequence, highlightText: String, color: Int,
        verticalOffsetPx: Int = 24 // 可调
    ) {
        // 关闭已有的气泡
        currentPopup?.dismiss()

        // Step 1: 加载 layout
        val view = LayoutInflater.from(anchor.context).inflate(R.layout.layout_tooltip, null)
        val tvTooltip = view.findViewById<TextView>(R.id.tv_tooltip)!!

        // Step 2: 设置文字并高亮 highlightText
        tvTooltip.text = text
        val span = SpannableString(text)
        // Only the first match is colored. A missing phrase gives -1 and leaves the text plain.
        val start = text.indexOf(highlightText)
        val end = start + highlightText.length
        if (start >= 0) {
            span.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        tvTooltip.text = span
        // Step 3: 创建 PopupWindow
        val popupWindow = PopupWindow(view, WRAP_CONTENT, WRAP_CONTENT, true).apply {
            isTouchable = true
            elevation = 6f
        }

        // Step 4: 测量 popup 大小（内部控件大小）
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val popupWidth = view.measuredWidth
        val popupHeight = view.measuredHeight

        // Step 5: 获取被点击 View 的位置
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        val anchorX = location[0]
        val anchorY = location[1]

        // Step 6: 计算 popup 显示位置（气泡在 anchor 右边，垂直居中并加偏移）
        val x = anchorX + anchor.width
        // For anchorY 500, anchor height 40, bubble height 60 and the default offset 24, y = 500 -
        // 30 + 20 + 24 = 514.
        val y = anchorY - popupHeight / 2 + anchor.height / 2 + verticalOffsetPx

        // Step 7: 设置气泡背景，并显示
        view.setBackgroundResource(R.drawable.bg_tips_router)
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y)

        currentPopup = popupWindow

        // Step 8: 自动关闭 + 吞掉外部点击
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true
        view.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_OUTSIDE) {
                popupWindow.dismiss()
                currentPopup = null
                true // 吞掉事件
            } else {
                false
            }
        }
    }
}
