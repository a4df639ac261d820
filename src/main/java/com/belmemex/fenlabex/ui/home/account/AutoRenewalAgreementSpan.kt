/*
 * Makes a clickable, non-underlined stretch of text that opens the auto-renewal agreement page in
 * the app's web view screen. A click picks the page address from the current language tag and
 * passes it under the "url" key to the navigation action that leads from the main fragment to the
 * web view fragment. Builds where BuildEnv.isHuawei() is true use their own Chinese pages, and
 * every build shares the English page.
 */
package com.belmemex.fenlabex.ui.home.account

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController

import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.app.BuildEnv
import com.fenlabex.common.utils.languageTAG

/**
 * The fragment is held only to reach its navigation controller. The action id is resolved against
 * that controller's current destination, so clicks are expected while the main fragment is
 * showing.
 */
class AutoRenewalAgreementSpan(private val accountFragment: AccountFragment) : ClickableSpan() {

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Keeps the superclass's link colour but drops the underline, so the link reads like the
        // surrounding text.
        ds.isUnderlineText = false
    }

    override fun onClick(widget: View) {
        if (BuildEnv.isHuawei()) {
            // Only the exact tags "en", "zh-TW" and "zh" are matched. Any other tag, such as "fr"
            // or "zh-HK", falls back to the English page.
            val bundle = when (languageTAG()) {
                "en" -> bundleOf("url" to "https://www.provider.example/protocol/AutomaticRenewalAgreements_en.html")
                "zh-TW" -> bundleOf("url" to "https://www.provider.example/protocol/huawei/AutomaticRenewalAgreements_tw.html")
                "zh" -> bundleOf("url" to "https://www.provider.example/protocol/huawei/AutomaticRenewalAgreements.html")
                else -> bundleOf("url" to "https://www.provider.example/protocol/AutomaticRenewalAgreements_en.html")
            }
            accountFragment.findNavController().navigate(
                R.id.action_mainFragment_to_webViewFragment,
                bundle
            )
        } else {
            val bundle = when (languageTAG()) {
                "en" -> bundleOf("url" to "https://www.provider.example/protocol/AutomaticRenewalAgreements_en.html")
                "zh-TW" -> bundleOf("url" to "https://www.provider.example/protocol/AutomaticRenewalAgreements_tw.html")
                "zh" -> bundleOf("url" to "https://www.provider.example/protocol/AutomaticRenewalAgreements.html")
                else -> bundleOf("url" to "https://www.provider.example/protocol/AutomaticRenewalAgreements_en.html")
            }
            accountFragment.findNavController().navigate(
                R.id.action_mainFragment_to_webViewFragment,
                bundle
            )
        }
    }
}
