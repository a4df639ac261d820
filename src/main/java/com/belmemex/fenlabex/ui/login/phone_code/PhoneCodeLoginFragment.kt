/*
 * Drives a phone-number plus SMS-code screen that either logs in or, for any other "action"
 * argument, binds a phone to an account. onViewCreated reads the mode first, then sets up the
 * layout, the view-model binding and the click handlers, all of which branch on that mode. Sending
 * a code opens a verification dialog that calls startCountdown back, and the shared countdown
 * timer locks the send button for 60 seconds. In Huawei builds in login mode, a third-party
 * listener turns an auth code into an account-creation request through the view model.
 */
package com.belmemex.fenlabex.ui.login.phone_code

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.utils.KeyboardUtils
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.app.BaseApplication
import com.belmemex.fenlabex.app.BuildEnv
import com.belmemex.fenlabex.common.base.BaseFragment
import com.belmemex.fenlabex.common.widget.FobSpannableString
import com.belmemex.fenlabex.common.widget.VertifyDialog
import com.belmemex.fenlabex.databinding.FragmentPhoneCodeLoginBinding
import com.belmemex.fenlabex.dialog.PhoneCodeBottomSheetDialog
import com.belmemex.fenlabex.ui.login.huawei.ThirdPartLogin
import com.belmemex.fenlabex.ui.login.huawei.ThirdPartLoginListener
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.preferences.AppPreferences
import com.fenlabex.common.repo.model.HuaweiLoginRequest
import com.fenlabex.common.utils.languageTAG
import com.fenlabex.common.utils.throttleClicks
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import splitties.toast.toast

class PhoneCodeLoginFragment :
        BaseFragment<FragmentPhoneCodeLoginBinding>(R.layout.fragment_phone_code_login) {

    private val phoneCodeLoginViewModel by viewModels<PhoneCodeLoginViewModel>()
    private val appCache by inject<AppCache>()
    val appPreferences by inject<AppPreferences>()
    private val app by inject<BaseApplication>()
    /**
     * Refreshed from the input views on each login or send-code click, not as the user types;
     * phone and cc also feed VertifyDialog.
     */
    var phone = ""
    var cc = ""
    var sms_code = ""
    /**
     * Set in onViewCreated before any click handler is registered; reading it earlier would throw.
     */
    private lateinit var action: String

    /**
     * Counts 60 seconds in 1-second ticks; started only by startCountdown and cancelled in
     * onDestroy.
     */
    private val countDownTimer = object : CountDownTimer(60 * 1000, 1000) {
        override fun onTick(p0: Long) {
            // Integer division truncates, so 59_990 ms remaining shows "59 s".
            binding.tvSendPhoneCode.text = "${p0 / 1000} s"
        }

        override fun onFinish() {
            binding.tvSendPhoneCode.isClickable = true
            // onFinish can run after the fragment detaches; checking context first keeps
            // requireContext from throwing.
            if (context == null) return
            try {
                binding.tvSendPhoneCode.text = requireContext().resources.getString(R.string.resend)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(binding.toolbarLogin)
        // Only the exact value "login" selects login mode; a missing argument also means login,
        // and anything else means binding.
        action = arguments?.getString("action") ?: "login"
        if (action == "login") {
            // Prefills the cached phone only when it is non-null and non-empty, and only in login
            // mode.
            appCache.loginPhone?.also {
                if (it.isNotEmpty()) {
                    binding.tvPhone.setText(appCache.loginPhone)
                }
            }
            binding.btLogin.text = resources.getString(R.string.login)
        } else {
            // Binding mode hides the Huawei button here, and the branch at the end never shows it
            // again.
            binding.huaweiLogin.isVisible = false
            binding.btLogin.text = resources.getString(R.string.binding)
        }
        initUI()
        dealViewModel()
        dealClickEvents()
        // Login-only extras (agreement checkbox, other login options) are shown or hidden together
        // so binding mode shows just the phone form.
        if (action == "login") {
            binding.ivOtherLogin.isVisible = true
            binding.checkbox.isVisible = true
            binding.tvServiceAgreement.isVisible = true
            binding.emailLogin.isVisible = true
            binding.phoneLogin.isVisible = true
            binding.ivOtherLoginEnd.isVisible = true
            binding.tvOtherLogin.isVisible = true
        } else {
            binding.ivOtherLogin.isVisible = false
            binding.checkbox.isVisible = false
            binding.tvServiceAgreement.isVisible = false
            binding.emailLogin.isVisible = false
            binding.phoneLogin.isVisible = false
            binding.ivOtherLoginEnd.isVisible = false
            binding.tvOtherLogin.isVisible = false
        }
        if (BuildEnv.isHuawei) {
            if (action == "login"){
                binding.huaweiLogin.isVisible = true
                ThirdPartLogin.get().setThirdPartLoginListener(listener)
                binding.huaweiLogin.throttleClicks {
                    // Like the main button, the Huawei login is blocked until the agreement is
                    // checked, and the agreement row animates instead.
                    if (!phoneCodeLoginViewModel.isChecked) {
                        binding.llAgreenment.startAnimation(animation)
                        return@throttleClicks
                    }
                    lifecycleScope.launch {
                        checkAuthorizeAction()
                    }
                }
            }
        }
    }

    /**
     * Created with the fragment but only attached to the ThirdPartLogin singleton in
     * onViewCreated; a null info or empty auth_code counts as failure.
     */
    private val listener = ThirdPartLoginListener { info ->
        if (info?.auth_code?.isNotEmpty() == true) {
            val request = HuaweiLoginRequest(info.auth_code, 1)
            phoneCodeLoginViewModel.huaweiCreateAccount(request)
                .compose(bind())
                .subscribe(HuaweiLoginConsumer(this@PhoneCodeLoginFragment, info), HuaweiErrorLogger)
        } else {
            // stopLoading ends any loading state, since no request is sent on this path.
            toast(getString(R.string.hw_auth_failed))
            stopLoading()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every activity result, whatever its code, so ThirdPartLogin can pick out its
        // own sign-in result.
        ThirdPartLogin.get().onActivityResult(requestCode, data)
    }

    @SuppressLint("CheckResult")
    private fun dealClickEvents() {
        dealChangeLayoutEvent()
        binding.btLogin.throttleClicks {
            KeyboardUtils.hideSoftInput(requireActivity())
            phone = binding.tvPhone.text.toString()
            cc = binding.tvRegionPhone.text.toString()
            sms_code = binding.smsCode.text.toString()
            // Requires the agreement only in login mode: unchecked with action "login" blocks,
            // while binding mode skips the check.
            if (!(phoneCodeLoginViewModel.isChecked || action != "login")) {
                binding.llAgreenment.startAnimation(animation)
                return@throttleClicks
            }
            // Checks run in order phone, then SMS code, and the first failure stops the click
            // before loading() starts.
            if (!checkPhoneValid(phone)) {
                return@throttleClicks
            }
            if (!checkSmsValid(sms_code)) {
                return@throttleClicks
            }
            loading()
            // Both requests use the same phone, cc and sms_code read above; only the endpoint and
            // result consumer differ by mode.
            if (action == "login") {
                phoneCodeLoginViewModel.loginByPhoneCode(phone = phone, cc = cc, sms_code = sms_code)
                    .compose(bind())
                    .subscribe(LoginResultConsumer(this@PhoneCodeLoginFragment), LoginErrorLogger)
            } else {
                phoneCodeLoginViewModel.bindingEmailOrPhone(cc = cc, phone = phone, sms_code = sms_code)
                    .compose(bind())
                    .subscribe(BindingResultConsumer(this@PhoneCodeLoginFragment), BindingErrorLogger)
            }
        }
        // Only the phone is validated here; the SMS field is not needed until login.
        binding.tvSendPhoneCode.throttleClicks {
            cc = binding.tvRegionPhone.text.toString()
            phone = binding.tvPhone.text.toString()
            if (!checkPhoneValid(phone)) {
                return@throttleClicks
            }
            // The dialog gets checkAndTipErrorInfo and startCountdown as callbacks, so the
            // countdown starts only when the dialog calls it, not on this click.
            VertifyDialog(
                requireContext(),
                cc,
                phone,
                action,
                ::checkAndTipErrorInfo,
                ::startCountdown
            ).apply { show() }
        }
        binding.tvRegionPhone.throttleClicks {
            PhoneCodeBottomSheetDialog().apply {
                // Writes the region code chosen in the bottom sheet straight into the region
                // field, which later becomes cc.
                callback = {
                    this@PhoneCodeLoginFragment.binding.tvRegionPhone.text = it
                }
            }.show(childFragmentManager, this::class.simpleName)
        }
        binding.contactService.throttleClicks {
           // staticData may be null, and then the bundle carries a null "url" to the web view.
           val data = appCache.staticData
            val bundle=bundleOf("url" to data?.customer_service_url)
            findNavController().navigate(R.id.action_phoneCodeLoginFragment_to_webViewFragment,bundle)
        }
    }

    /**
     * Navigation to the register, alternate phone-login and email-login screens; the last two
     * buttons are hidden outside login mode.
     */
    private fun dealChangeLayoutEvent() {
        binding.tvGoToRegister.throttleClicks {
            findNavController().navigate(R.id.action_phoneCodeLoginFragment_to_registerFragment)
        }
        binding.phoneLogin.throttleClicks {
            findNavController().navigate(R.id.action_phoneCodeLoginFragment_to_loginPhoneFragment)
        }
        binding.emailLogin.throttleClicks {
            findNavController().navigate(R.id.action_phoneCodeLoginFragment_to_emailLoginFragment)
        }
    }

    private fun dealViewModel() {
        binding.viewModel = phoneCodeLoginViewModel
    }

    private fun initUI() {
        if (BuildEnv.isHuawei){
            binding.icLoginLogo.setImageResource(R.drawable.ic_huawei_login_logo)
        }
        binding.toolbarLogin.setNavigationOnClickListener { requireActivity().onBackPressed() }
        // Default region code from the cache; the user can change it through the bottom sheet.
        binding.tvRegionPhone.text = appCache.countryPhoneCodeDefault
        binding.tvServiceAgreement.apply {
            // Builds the agreement text with two clickable parts, each found by first(...) and
            // given size 11, its own span and a text colour.
            text = FobSpannableString(
                requireContext(),
                resources.getString(R.string.tv_agreement)
            )
                .first(resources.getString(R.string.user_service_deal))
                .size(11)
                .applySpan(object : ClickableSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // Removes the default link underline while keeping the other styling from
                        // super.
                        ds.isUnderlineText = false
                    }

                    override fun onClick(p0: View) {
                        // The terms page depends on both build flavour and language: "zh" and
                        // "zh-TW" get their own pages, and every other tag gets the English one in
                        // either flavour.
                        val start = if (BuildEnv.isHuawei) {
                            when(languageTAG()){
                                "zh" -> bundleOf("url" to "https://www.app-legal.example/protocol/huawei/terms.html")
                                "zh-TW" -> bundleOf("url" to "https://www.app-legal.example/protocol/huawei/terms_tw.html")
                                else -> bundleOf("url" to "https://www.app-legal.example/terms_en.html")
                            }
                        } else {
                            when (languageTAG()) {
                                "zh" -> bundleOf("url" to "https://www.app-legal.example/terms.html")
                                "zh-TW" -> bundleOf("url" to "https://www.app-legal.example/terms_tw.html")
                                else -> bundleOf("url" to "https://www.app-legal.example/terms_en.html")
                            }
                        }
                        findNavController().navigate(R.id.webViewFragment,start)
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
                        // Unlike the terms link, the privacy page depends only on languageTAG,
                        // with the same "zh", "zh-TW" and fallback split.
                        val start = when (languageTAG()) {
                            "zh" -> bundleOf("url" to "https://www.app-legal.example/privacy-android.html")
                            "zh-TW" -> bundleOf("url" to "https://www.app-legal.example/privacy-android_tw.html")
                            else -> bundleOf("url" to "https://www.app-legal.example/privacy-android%20_en.html")
                        }
                        findNavController().navigate(R.id.webViewFragment,start)
                    }
                })
                .textColor(R.color.col_CEEBE3)
            // Zero is a transparent colour, so tapping a link leaves no highlight behind.
            highlightColor = 0
            // Without a LinkMovementMethod the ClickableSpan onClick callbacks would never fire.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Called by VertifyDialog once a code has been requested; clears any earlier code and disables
     * the send button until onFinish re-enables it.
     */
    private fun startCountdown() {
        binding.smsCode.setText(null)
        binding.tvSendPhoneCode.isClickable = false
        countDownTimer.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer when the fragment is destroyed so it stops ticking and updating the view
        // afterwards.
        countDownTimer.cancel()
    }

}
