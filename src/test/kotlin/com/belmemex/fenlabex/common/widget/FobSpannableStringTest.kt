/*
 * Checks two widgets under Robolectric. For FobSpannableString, each chained style call attaches
 * its span to the range chosen by the latest first() call, or to the whole text before any
 * first(). For ConnectView, isHadTaskRun() reports true only while a state that starts an
 * animation task is active. Spans are read back with getSpans and matched by their start and end
 * offsets, and the characters must stay unchanged.
 */
package com.belmemex.fenlabex.common.widget

import android.content.Context
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.common.entity.ConnectState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FobSpannableStringTest {
    /**
     * The application context resolves the color resources both inside the builder and in the
     * expected values.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun eachStyleGoesOnThePickedPartOnly() {
        // "Privacy Policy" ends the text, so its span is expected to end at text.length.
        val text = "Read the Terms and the Privacy Policy"
        val click = object : ClickableSpan() {
            override fun onClick(widget: View) {}
        }
        // Each style call applies to the current pick. Since exactly one size span is expected
        // below, size(30) after the failed pick must add nothing, and size(11) must land only on
        // "Terms".
        val s = FobSpannableString(context, text)
            .textColor(R.color.col_CEEBE3)          // before first(): the whole text
            .first("Terms").size(11).applySpan(click)
            .first("Privacy Policy").textColor(R.color.col_00f2a7)
            .first("missing").size(30)              // an absent part picks nothing

        // There are two ForegroundColorSpans, and the whole-text one is the only one starting at
        // 0.
        val whole = s.getSpans(0, s.length, ForegroundColorSpan::class.java).single { s.getSpanStart(it) == 0 }
        assertEquals(text.length, s.getSpanEnd(whole))
        assertEquals(ContextCompat.getColor(context, R.color.col_CEEBE3), whole.foregroundColor)

        val size = s.getSpans(0, s.length, AbsoluteSizeSpan::class.java).single()
        assertEquals(11, size.size)
        // The size is expected in dip rather than pixels, so the flag is part of what size() must
        // set.
        assertTrue(size.dip)
        assertEquals(text.indexOf("Terms"), s.getSpanStart(size))
        // 5 is the length of "Terms", so the span covers exactly that word.
        assertEquals(text.indexOf("Terms") + 5, s.getSpanEnd(size))
        // The click span starts where the size span does, showing that applySpan used the same
        // picked range.
        assertEquals(s.getSpanStart(size), s.getSpanStart(s.getSpans(0, s.length, ClickableSpan::class.java).single()))

        // The other color span is the one starting after 0, which is the "Privacy Policy" pick.
        val policy = s.getSpans(0, s.length, ForegroundColorSpan::class.java).single { s.getSpanStart(it) > 0 }
        assertEquals(text.indexOf("Privacy Policy"), s.getSpanStart(policy))
        assertEquals(text.length, s.getSpanEnd(policy))
        // Adding spans must never change the characters.
        assertEquals(text, s.toString())
    }

    @Test
    fun connectViewBlocksClicksOnlyWhileAnAnimationTaskRuns() {
        // CONNECTING plus showSpot starts a task. setConnectedAnim leaves none and shows
        // iv_connected. The ripple followed by NORMAL also leaves none and hides the icon as
        // INVISIBLE rather than GONE.
        val view = ConnectView(context)
        view.setConnectViewStatus(ConnectState.CONNECTING)
        view.showSpot()
        assertTrue(view.isHadTaskRun())
        view.setConnectedAnim()   // a restored connection: no animation task
        assertFalse(view.isHadTaskRun())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.iv_connected)!!.visibility)
        view.startRippleAnim()
        view.setConnectViewStatus(ConnectState.NORMAL)
        assertFalse(view.isHadTaskRun())
        assertEquals(View.INVISIBLE, view.findViewById<View>(R.id.iv_connected)!!.visibility)
    }
}
