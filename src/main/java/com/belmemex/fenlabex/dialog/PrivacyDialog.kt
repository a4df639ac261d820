/*
 * Shows a privacy consent text with two tappable green phrases and reports each choice through
 * optional constructor lambdas, closing itself after any of them. Agreeing stores consent, runs
 * the application's initializers and starts a "main" ad load before calling confirmButton;
 * disagreeing only calls cancelButton.
 */
package com.belmemex.fenlabex.dialog

import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.app.BaseApplication
import com.belmemex.fenlabex.common.base.BaseDialogFragment
import com.belmemex.fenlabex.databinding.DialogPrivacyBinding
import com.fenlabex.common.utils.throttleClicks
import org.koin.core.context.GlobalContext

class PrivacyDialog(
    val cancelButton: (() -> Unit)? = null,
    val confirmButton: (() -> Unit)? = null,
    val privacyButton: (() -> Unit)? = null,
    val termButton: (() -> Unit)? = null
) : BaseDialogFragment<DialogPrivacyBinding>(
    DialogPrivacyBinding::inflate
) {

    /**
     * Resolved from the global Koin container on first access, so Koin must already be started
     * when the agree button is tapped.
     */
    private val baseApplication: BaseApplication by lazy { GlobalContext.get().get<BaseApplication>() }

    init {
        initParams(
            false,
            gravity = Gravity.CENTER,
            animationStyle = R.style.dialogAnimation_bottom,
            background = R.style.DialogThemeShadow
        )
    }

    override fun initView() {
        val string = requireContext().getString(R.string.privacy_str_yingyongbao)
        val privacyProto = requireContext().getString(R.string.privacy_proto)
        // Both phrases must occur inside the full text: if one is missing, indexOf gives -1, the
        // span starts at -1 and setSpan rejects it.
        val startProto = string.indexOf(privacyProto)
        val endProto = startProto + privacyProto.length
        val privacyUser = requireContext().getString(R.string.privacy_user)
        val startUser = string.indexOf(privacyUser)
        val endUser = startUser + privacyUser.length

        val spannableString = SpannableString(string)
        // Each link calls its lambda and then closes the dialog; a null lambda still closes it.
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                privacyButton?.invoke()
                dismiss()
            }
        }, startProto, endProto, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)

        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                termButton?.invoke()
                dismiss()
            }
        }, startUser, endUser, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)

        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.green)),
            startProto, endProto,
            SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.green)),
            startUser, endUser,
            SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.tv.setText(spannableString)
        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpans, and
        // the links would not respond.
        binding.tv.setMovementMethod(LinkMovementMethod.getInstance())


        binding.agree.throttleClicks {
            // Consent is written before the initializers run, and the background-delay check is
            // switched off in the same step.
            baseApplication.appPreferences.agreePrivacy = true
            baseApplication.appPreferences.needCheckInitBackgroundDelay = false
            baseApplication.initStatistics()
            baseApplication.initXLog()
            baseApplication.initWaterfall()
            baseApplication.initRemoteData(baseApplication.domainProvider)
            // activity is null once the dialog is detached; the ad load is then skipped but the
            // rest of the agree path still runs.
            val fragment = activity
            if (fragment != null) {
                baseApplication.waterfallsManager.load(
                    adType = "main",
                    activity = fragment
                ) {

                }
            }
            confirmButton?.invoke()
            dismiss()
        }
        // Declining writes nothing to preferences and starts none of the initializers.
        binding.disagree.throttleClicks {
            cancelButton?.invoke()
            dismiss()
        }
    }

    override fun initData() {
    }

}
