/*
 * Lets a container take over horizontal swipes from its children when isNeedIntercept is on and
 * reports the swipe direction through onInterceptCallback. With the flag off, it behaves as a
 * plain FrameLayout.
 */
package com.belmemex.fenlabex.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout

class CustomOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val mTouchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop,
) : FrameLayout(context, attrs, defStyleAttr) {

    private var downX: Float = 0f
    var isNeedIntercept = false
    var onInterceptCallback: ((Boolean) -> Unit)? = null

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            // Recorded on every down event, even with interception off, so the start point is
            // already set if the flag is switched on mid-gesture.
            downX = ev.x
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (!isNeedIntercept) {
            return super.onInterceptTouchEvent(ev)
        }
        return if (ev?.action == MotionEvent.ACTION_MOVE) {
            val diffX = ev.x - downX
            val absDiffX = Math.abs(diffX)
            // Only horizontal travel counts. With a slop of 16 and a down at x=100, a move to
            // x=120 intercepts and reports true for rightward.
            if (absDiffX > mTouchSlop) {
                onInterceptCallback?.invoke(ev.x > downX)
                return true
            }
            return false
        } else {
            super.onInterceptTouchEvent(ev)
        }
    }
}
