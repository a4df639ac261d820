/*
 * Stand-in for angcyo's DslAdapter: the throttled click helper.
 */
package com.angcyo.dsladapter.internal

import android.os.SystemClock
import android.view.View

/** Only the first click within each throttle window runs action. */
fun View.throttleClick(time: Long = 300L, action: (View) -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - last >= time || last == 0L) {
            last = now
            action(it)
        }
    }
}
