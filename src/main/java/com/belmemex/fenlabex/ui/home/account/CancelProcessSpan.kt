/*
 * Makes a clickable, non-underlined stretch of text that opens the cancellation-process page in
 * the web view screen. A click picks the page by the current language tag and sends it as "url"
 * through the main-to-web-view navigation action. Unlike the other agreement spans, it uses one
 * set of pages for every build.
 */
package com.belmemex.fenlabex.ui.home.account

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController

import com.belmemex.fenlabex.R
import com.fenlabex.common.utils.languageTAG

class CancelProcessSpan(private val accountFragment: AccountFragment) : ClickableSpan() {

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }

    override fun onClick(widget: View) {
        // Tags other than "en", "zh-TW" and "zh" fall back to the English page.
        val bundle = when (languageTAG()) {
            "en" -> bundleOf("url" to "https://www.provider.example/protocol/CancelProcess_en.html")
            "zh-TW" -> bundleOf("url" to "https://www.provider.example/protocol/CancelProcess_tw.html")
            "zh" -> bundleOf("url" to "https://www.provider.example/protocol/CancelProcess.html")
            else -> bundleOf("url" to "https://www.provider.example/protocol/CancelProcess_en.html")
        }

        accountFragment.findNavController().navigate(
            R.id.action_mainFragment_to_webViewFragment,
            bundle
        )
    }
}
