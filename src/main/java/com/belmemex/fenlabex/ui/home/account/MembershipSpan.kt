/*
 * Makes a clickable, non-underlined stretch of text that opens the membership terms page in the
 * web view screen. A click picks the page from the current language tag and passes it as "url"
 * through the main-to-web-view navigation action. Chinese pages come from a separate path when
 * BuildEnv.isHuawei() is true, and both builds share the English page. HuaweiGoodItem attaches
 * this span for goods that are not subscriptions.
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

class MembershipSpan(private val accountFragment: AccountFragment) : ClickableSpan() {

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Keeps the default link colour and removes only the underline.
        ds.isUnderlineText = false
    }

    override fun onClick(widget: View) {
        if (BuildEnv.isHuawei()) {
            // Tags other than "en", "zh-TW" and "zh", such as "ja", open the English page.
            val bundle = when (languageTAG()) {
                "en" -> bundleOf("url" to "https://www.provider.example/membership_en.html")
                "zh-TW" -> bundleOf("url" to "https://www.provider.example/protocol/huawei/membership_tw.html")
                "zh" -> bundleOf("url" to "https://www.provider.example/protocol/huawei/membership.html")
                else -> bundleOf("url" to "https://www.provider.example/membership_en.html")
            }

            // Resolves the navigation action from the current destination, so the main fragment
            // must be showing.
            accountFragment.findNavController().navigate(
                R.id.action_mainFragment_to_webViewFragment,
                bundle
            )
        } else {
            val bundle = when (languageTAG()) {
                "en" -> bundleOf("url" to "https://www.provider.example/membership_en.html")
                "zh-TW" -> bundleOf("url" to "https://www.provider.example/membership_tw.html")
                "zh" -> bundleOf("url" to "https://www.provider.example/membership.html")
                else -> bundleOf("url" to "https://www.provider.example/membership_en.html")
            }

            accountFragment.findNavController().navigate(
                R.id.action_mainFragment_to_webViewFragment,
                bundle
            )
        }
    }
}
