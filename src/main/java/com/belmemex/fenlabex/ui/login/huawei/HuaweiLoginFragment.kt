/*
 * Completes a sign-in by creating an account tied to an auth code taken from the fragment
 * arguments, collecting a dialing prefix, phone number, SMS code and password from the layout.
 * onViewCreated sets up the UI, then the click handlers, then reads the auth code. Sending a code
 * runs a verification dialog whose success starts a 60-second timer that locks the resend button.
 * Login is blocked until the view model reports the agreement as checked. On success the token is
 * stored, user info is refreshed and the screen closes.
 */
package com.belmemex.fenlabex.ui.login.huawei

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.utils.KeyboardUtils
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.app.BaseApplication
import com.belmemex.fenlabex.app.BuildEnv
import com.belmemex.fenlabex.common.base.BaseFragment
import com.belmemex.fenlabex.common.widget.FobSpannableString
import com.belmemex.fenlabex.common.widget.VertifyDialog
import com.belmemex.fenlabex.databinding.FragmentHuaweiLoginBinding
import com.belmemex.fenlabex.dialog.PhoneCodeBottomSheetDialog
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.preferences.AppPreferences
import com.fenlabex.common.repo.model.HuaweiLoginRequest
import com.fenlabex.common.utils.languageTAG
import com.fenlabex.common.utils.throttleClicks
import org.koin.android.ext.android.inject
import splitties.toast.toast

class HuaweiLoginFragment :
    BaseFragment<FragmentHuaweiLoginBinding>(R.layout.fragment_huawei_login) {

    private val huaweiLoginViewModel: HuaweiLoginViewModel by viewModels()

    private val appCache: AppCache by inject()
    private val appPreferences: AppPreferences by inject()
    private val app: BaseApplication by inject()
    /**
     * Assigned at the end of onViewCreated, after the handlers are attached; it is only read
     * inside a click handler, which runs later.
     */
    private lateinit var authCode: String
    /**
     * These four fields hold the input values as they were read at the most recent button click,
     * not live text.
     */
    var phone: String = ""
    var cc: String = ""
    var sms_code: String = ""
    var password: String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(binding.toolbarLogin)
        binding.viewModel = huaweiLoginViewModel
        initUI()

        dealClickEvents()

        // A missing argument makes the Kotlin null-safe toString produce the text "null" rather
        // than throwing.
        authCode = arguments?.getString("auth_code").toString()
    }

    private fun dealClickEvents() {
        // The picker callback writes the chosen prefix into tvRegionPhone, and both buttons later
        // read cc back from that view.
        binding.tvRegionPhone.throttleClicks {
            val phoneCodeBottomSheetDialog = PhoneCodeBottomSheetDialog()
            phoneCodeBottomSheetDialog.callback = {
                binding.tvRegionPhone.text = it
            }
            phoneCodeBottomSheetDialog.show(childFragmentManager, this::class.simpleName)
        }

        binding.btLogin.throttleClicks {
            // All four inputs are read before validation, so the fields keep the latest values
            // even when the request is never sent.
            KeyboardUtils.hideSoftInput(requireActivity())
            phone = binding.tvPhone.text.toString()
            cc = binding.tvRegionPhone.text.toString()
            sms_code = binding.smsCode.text.toString()
            password = binding.tvPassword.text.toString()


            // Without an accepted agreement, the inherited animation plays on the agreement row
            // and nothing else happens.
            if (!huaweiLoginViewModel.isChecked) {
                binding.llAgreenment.startAnimation(animation)
                return@throttleClicks
            }
            // Only the phone and SMS code pass through the inherited checks; the password is sent
            // without a check here.
            if (checkPhoneValid(phone) && checkSmsValid(sms_code)) {
                huaweiLoginViewModel.huaweiCreateAccount(
                    HuaweiLoginRequest(
                        authCode,
                        2,
                        phone,
                        cc,
                        sms_code,
                        password
                    )
                ).compose(bind()).subscribe {
                    // Both conditions are needed, so a response that has the success flag but no
                    // data is handled as an error.
                    if (it.success && it.data != null) {
                        // The token is saved before refreshUserInfo is called, and the
                        // device-login flag is cleared.
                        appPreferences.deviceLogin = false
                        appPreferences.token = it.data?.token?.access_token
                        refreshUserInfo(true, true)
                        toast(resources.getString(R.string.login_success))
                        requireActivity().onBackPressed()
                    } else {
                        checkAndTipErrorInfo(it)
                    }

                }
            }


        }

        // Reads the prefix and phone again so the code goes to the current input, and opens the
        // dialog only for a valid phone.
        binding.tvSendPhoneCode.throttleClicks {
            cc = binding.tvRegionPhone.text.toString()
            phone = binding.tvPhone.text.toString()
            if (checkPhoneValid(phone)) {
                // Dialog errors go to the same handler as failed logins, and the countdown starts
                // only through the success callback.
                VertifyDialog(requireContext(), cc, phone, "huawei_binding", errorCallback = ::checkAndTipErrorInfo, callback = {
                    startCountdown()
                }).show()
            }
        }

        binding.contactService.throttleClicks {
            // staticData may be absent, in which case a null url is placed in the bundle.
            val url = appCache.staticData?.customer_service_url

            findNavController().navigate(
                R.id.action_huaweiLoginFragment_to_webViewFragment,

                bundleOf("url" to url)
            )
        }
    }

    private fun initUI() {
        binding.toolbarLogin.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        binding.tvRegionPhone.text = appCache.countryPhoneCodeDefault
        // Turns the agreement text into two tappable spans, one for terms and one for privacy,
        // each styled at size 11 with the same color.
        binding.tvServiceAgreement.let { tvServiceAgreement ->
            FobSpannableString(requireContext(), resources.getString(R.string.tv_agreement))
                .first(resources.getString(R.string.user_service_deal))
                .size(11)
                .applySpan(object : ClickableSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // Keeps the link color but removes the default underline that
                        // ClickableSpan applies.
                        ds.isUnderlineText = false
                    }

                    override fun onClick(p0: View) {

                        // The terms page depends on the build type and the language tag. Only "zh"
                        // and "zh-TW" get localized pages, and any other tag, in either build,
                        // gets the shared English page.
                        val bundle = if (BuildEnv.isHuawei()) {
                            when (languageTAG()) {
                                "zh" -> bundleOf("url" to "https://www.app-portal.example/protocol/huawei/terms.html")
                                "zh-TW" -> bundleOf("url" to "https://www.app-portal.example/protocol/huawei/terms_tw.html")
                                else -> bundleOf("url" to "https://www.app-portal.example/terms_en.html")
                            }

                        } else {

                            when (languageTAG()) {
                                "zh" -> bundleOf("url" to "https://www.app-portal.example/terms.html")
                                "zh-TW" -> bundleOf("url" to "https://www.app-portal.example/terms_tw.html")
                                else -> bundleOf("url" to "https://www.app-portal.example/terms_en.html")
                            }
                        }
                        findNavController().navigate(
                            R.id.webViewFragment,
                        bundle
                        )
                    }
                })
                .textColor(R.color.col_CEEBE3)
                .first(resources.getString(R.string.user_privacy_deal))
                .size(11)
                .applySpan(object : ClickableSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                    }

                    override fun onClick(p0: View) {
                        // The privacy page depends only on the language tag, with the same
                        // three-way split as the terms link.
                        val bundle = when (languageTAG()) {
                            "zh" -> bundleOf("url" to "https://www.app-portal.example/privacy-android.html")
                            "zh-TW" -> bundleOf("url" to "https://www.app-portal.example/privacy-android_tw.html")
                            else -> bundleOf("url" to "https://www.app-portal.example/privacy-android%20_en.html")
                        }
                        findNavController().navigate(
                            R.id.webViewFragment,
                            bundle
                        )
                    }

                }).let {
                    // A transparent highlight stops a colored box from showing on tap, and
                    // LinkMovementMethod is what sends taps to the ClickableSpans.
                    tvServiceAgreement.highlightColor = Color.TRANSPARENT
                    tvServiceAgreement.movementMethod = LinkMovementMethod.getInstance()
                    tvServiceAgreement.text = it.textColor(R.color.col_CEEBE3)
                }
        }

    }

    /**
     * Counts 60,000 ms in 1,000 ms ticks. Integer division shows seconds, so 42,300 ms remaining
     * displays "42 s".
     */
    private val countDownTimer: CountDownTimer = object : CountDownTimer(60 * 1000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            binding.tvSendPhoneCode.text = (millisUntilFinished / 1000).toString() + " s"
        }

        override fun onFinish() {
            // Makes the button clickable again and restores its text, so a new code can be
            // requested.
            binding.tvSendPhoneCode.isClickable = true
            binding.tvSendPhoneCode.text = resources.getString(R.string.resend)
        }
    }

    private fun startCountdown() {
        // Clears any earlier code and disables the button before the timer starts, so it cannot be
        // tapped again during the countdown.
        binding.smsCode.setText(null)
        binding.tvSendPhoneCode.isClickable = false
        countDownTimer.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer belongs to the fragment rather than its view, so it is stopped when the
        // fragment itself is destroyed.
        countDownTimer.cancel()
    }


}
