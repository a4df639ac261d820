/*
 * Makes a clickable, non-underlined stretch of text that opens the membership terms page in the
 * web view screen. A click picks the page by the current language tag and passes it as "url"
 * through the main-to-web-view navigation action. HuaweiGoodItem puts this span in the service
 * agreement text for subscription goods, and it opens the same pages as MembershipSpan. Chinese
 * pages come from a separate path in builds where BuildEnv.isHuawei() is true.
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

class ServiceMembershipSpan(private val accountFragment: AccountFragment) : ClickableSpan() {

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Removes only the underline; the link colour comes from the superclass.
        ds.isUnderlineText = false
    }

    override fun onClick(widget: View) {
        if (BuildEnv.isHuawei()) {
            // Tags other than "en", "zh-TW" and "zh" fall back to the English page shared by both
            // builds.
            val bundle = when (languageTAG()) {
                "en" -> bundleOf("url" to "https://www.provider.example/membership_en.html")
                "zh-TW" -> bundleOf("url" to "https://www.provider.example/protocol/huawei/membership_tw.html")
                "zh" -> bundleOf("url" to "https://www.provider.example/protocol/huawei/membership.html")
                else -> bundleOf("url" to "https://www.provider.example/membership_en.html")
            }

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
