/*
 * A redeem-code screen whose top-up button checks login state, then validates the typed code, then
 * opens a verification dialog. A "success" result from that dialog refreshes user info and then
 * leaves the screen. The bottom tip text carries a clickable span that opens a web view with a URL
 * taken from cached static data. checkAndLogin reads the device-login flag from preferences and,
 * while it is set, shows a dialog that routes to phone login.
 */
package com.belmemex.fenlabex.ui.redeem

import android.graphics.Color
import android.os.Bundle
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.common.base.BaseFragment
import com.belmemex.fenlabex.common.widget.FobSpannableString
import com.belmemex.fenlabex.common.widget.RedeemCodeVertifyDialog
import com.belmemex.fenlabex.common.widget.isRedeemCode
import com.belmemex.fenlabex.databinding.FragmentRedeemCodeBinding
import com.belmemex.fenlabex.dialog.ExchangeNeedLoginDialog
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.preferences.AppPreferences
import com.fenlabex.common.utils.throttleClicks
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import splitties.init.appCtx
import splitties.toast.createToast

/**
 * 兑换页面
 */
class RedeemCodeFragment : BaseFragment<FragmentRedeemCodeBinding>(R.layout.fragment_redeem_code) {


    /**
     * Both dependencies are injected by Koin; appCache is read only when the tip link is tapped.
     */
    private val appCache : AppCache by inject()
    private val appPreferences: AppPreferences by inject()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            setToolbar(toolbarRedeem)
            toolbarRedeem.setNavigationOnClickListener {
                requireActivity().onBackPressed()
            }
            btnTopup.throttleClicks {
                // checkAndLogin returns false while isDeviceLogin is set, and it has already shown
                // the login dialog by then, so the click simply stops here.
                if (!checkAndLogin()){
                    return@throttleClicks
                }

                // The empty check runs before the format check, so an empty field shows the "can
                // not empty" toast rather than the invalid-code one.
                val keycode = binding.etInputCode.text.toString()
                if (keycode.isEmpty()) {
                    // Falls back to the application context when the fragment has no context.
                    createToast(context?:appCtx, resources.getString(R.string.redeem_code_can_not_empty),
                        Toast.LENGTH_SHORT).show()
                    return@throttleClicks
                } else if (!isRedeemCode(keycode)){
                    createToast(context?:appCtx, resources.getString(R.string.please_enter_valid_coupon_code),
                        Toast.LENGTH_SHORT).show()
                    return@throttleClicks
                }
                RedeemCodeVertifyDialog(requireContext(), binding.etInputCode.text.toString(),
                    {
                        // Only the exact result "success" triggers the refresh; any other value
                        // leaves the screen open.
                        if (it == "success") {
                            // Runs in lifecycleScope, so nothing starts once the screen is gone;
                            // a refresh once started finishes even after the screen closes.
                            lifecycleScope.launch {
                                refreshUserInfo()
                                // This runs after refreshUserInfo returns inside the same
                                // coroutine, so the screen closes only once the refresh is done.
                                requireActivity().onBackPressed()
                            }
                        }
                    }).show()
            }
        }
        initSpan()
    }

    private fun initSpan() {
        val spString =
            FobSpannableString(requireContext(), resources.getString(R.string.redeem_code_bottom_tip_1))
                .first(resources.getString(R.string.promote_fenlabex)).size(11).apply {
                    applySpan(object : ClickableSpan() {
                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            // 去除超链接的下划线
                            ds.isUnderlineText = false
                        }

                        override fun onClick(p0: View) {
                            // The URL is null when staticData or its field is missing, and it is
                            // put into the bundle unchanged.
                            val url = appCache.staticData?.kami_android_url

                            findNavController().navigate(R.id.action_redeemCodeFragment_to_webViewFragment,
                                bundleOf("url" to url))
                        }


                    })
                }
        binding.apply {
            // A transparent highlight hides the press background that LinkMovementMethod would
            // draw over the tapped span.
            tvTip1.highlightColor = Color.TRANSPARENT
            tvTip1.movementMethod = LinkMovementMethod.getInstance() //要让点击事件有效必须设置此方法
            tvTip1.text = spString.textColor(R.color.col_00f2a7)
        }
    }
    /**
     * Returns true only when isDeviceLogin is false; isFromFocus defaults to false, so only
     * callers that pass true clear the input's focus.
     */
    private fun checkAndLogin(isFromFocus: Boolean = false): Boolean {
        if (appPreferences.isDeviceLogin) {
            if (isFromFocus) binding.etInputCode.clearFocus()
            val fragment = this@RedeemCodeFragment
            // The dialog appears only while the fragment is attached, but the return value below
            // is false either way.
            fragment.context?.let {
                ExchangeNeedLoginDialog(it){
                    fragment.findNavController().navigate(R.id.action_redeemCodeFragment_to_loginPhoneFragment)
                }.show()
            }
        }
        return !appPreferences.isDeviceLogin
    }

}
