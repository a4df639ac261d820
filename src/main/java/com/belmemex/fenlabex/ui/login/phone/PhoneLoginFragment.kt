/*
 * Screen for signing in with a phone number and password, with an optional Huawei account sign-in
 * on Huawei builds and links to the other login, register and password-reset screens. When the
 * view is created, the toolbar, logo, region code and agreement text are set up, and the last
 * login phone from AppCache is filled in. Both sign-in paths go ahead only once the view model's
 * isChecked flag is set; if it is not, the agreement row plays `animation` instead. Phone logins
 * are handled by LoginResponseConsumer. Huawei authorization results come back through
 * onActivityResult to ThirdPartLogin and then to `listener`, which creates or looks up the account
 * through the view model.
 */
package com.belmemex.fenlabex.ui.login.phone

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.utils.KeyboardUtils
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.app.BaseApplication
import com.belmemex.fenlabex.app.BuildEnv
import com.belmemex.fenlabex.common.base.BaseFragment
import com.belmemex.fenlabex.common.widget.FobSpannableString
import com.belmemex.fenlabex.databinding.FragmentPhoneLoginBinding
import com.belmemex.fenlabex.dialog.PhoneCodeBottomSheetDialog
import com.belmemex.fenlabex.ui.login.huawei.ThirdPartLogin
import com.belmemex.fenlabex.ui.login.huawei.ThirdPartLoginListener
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.preferences.AppPreferences
import com.fenlabex.common.repo.UserRepository
import com.fenlabex.common.repo.model.HuaweiLoginRequest
import com.fenlabex.common.utils.languageTAG
import com.fenlabex.common.utils.throttleClicks
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import splitties.init.appCtx
import splitties.toast.createToast

/**
 * 手机号密码登录页
 *
 */
class PhoneLoginFragment :
    BaseFragment<FragmentPhoneLoginBinding>(R.layout.fragment_phone_login) {

    /**
     * Overwritten from the input fields on each login tap, so they hold the values of the most
     * recent attempt, not live field contents.
     */
    var phone = ""
    var password = ""
    var cc = ""

    private val phoneLoginViewModel by viewModels<PhoneLoginViewModel>()

    /**
     * All four dependencies are resolved lazily through Koin, on first access rather than at
     * construction.
     */
    val userRepository by inject<UserRepository>()
    val appPreferences by inject<AppPreferences>()
    private val app by inject<BaseApplication>()
    private val appCache by inject<AppCache>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(binding.toolbarLogin)
        initUI()
        // The saved phone is filled in only when it is non-null and non-empty, so the field's own
        // hint or default stays otherwise.
        appCache.loginPhone?.apply {
            if (isNotEmpty()) {
                binding.tvPhone.setText(appCache.loginPhone)
            }
        }
        dealViewModel()
        if (BuildEnv.isHuawei()) {
            binding.huaweiLogin.visibility = View.VISIBLE
            // `listener` is a property initializer, so it is already assigned when the fragment is
            // constructed, before this line runs.
            ThirdPartLogin.get().setThirdPartLoginListener(listener)
            binding.huaweiLogin.throttleClicks {
                if (!phoneLoginViewModel.isChecked) {
                    binding.llAgreenment.startAnimation(animation)
                } else {
                    // Each tap that passes the check starts the Huawei authorization; its result
                    // comes back to the listener below.
                    lifecycleScope.launch {
                        ThirdPartLoginCheck(this@PhoneLoginFragment)()
                    }
                }
            }
        }
        binding.tvForgetPassword.throttleClicks {
            findNavController().navigate(R.id.action_loginPhoneFragment_to_forgetPasswordFragment)
        }
        binding.tvGoToRegister.throttleClicks {
            findNavController().navigate(R.id.action_loginPhoneFragment_to_registerFragment)
        }
        binding.emailLogin.throttleClicks {
            findNavController().navigate(R.id.action_loginPhoneFragment_to_emailLoginFragment)
        }
        binding.phoneCodeLogin.throttleClicks {
            findNavController().navigate(
                R.id.action_loginPhoneFragment_to_phoneCodeLoginFragment,
                Bundle().apply { putString("action", "login") })
        }
        binding.tvRegionPhone.throttleClicks {
            PhoneCodeBottomSheetDialog()
                .apply {
                    callback = {
                        this@PhoneLoginFragment.binding.tvRegionPhone.setText(it)
                    }
                }
                .show(childFragmentManager, this::class.simpleName)
        }
        // Validation runs before the agreement check, so invalid input never triggers the
        // agreement animation and never sends a request.
        binding.btLogin.throttleClicks {
            // Closes the soft keyboard first so that any toast or error shown after the tap is not
            // covered.
            KeyboardUtils.hideSoftInput(requireActivity())
            phone = binding.tvPhone.text.toString()
            password = binding.password.text.toString()
            cc = binding.tvRegionPhone.text.toString()
            // Both checks must pass, and they run phone first; when the phone check fails,
            // checkPwdValid is not called because && short-circuits.
            if (checkPhoneValid(phone) && checkPwdValid(password)) {
                if (!phoneLoginViewModel.isChecked) {
                    binding.llAgreenment.startAnimation(animation)
                } else {
                    phoneLoginViewModel.loginByPhone(phone = phone, password = password, cc = cc)
                        .compose(bind())
                        .subscribe(LoginResponseConsumer(this))
                }
            }
        }
    }

    /**
     * An authorization with no result or an empty auth_code is treated as a failure, and the
     * loading state started for the Huawei flow is cleared.
     */
    private val listener =
        ThirdPartLoginListener { info ->
            if (info == null || info.auth_code.isEmpty()) {
                (context ?: appCtx).createToast(getString(R.string.hw_auth_failed), Toast.LENGTH_SHORT).show()
                stopLoading()
            } else {
                // The auth code is passed on unchanged together with the fixed value 1, and the
                // response is wrapped with bind() before it is subscribed to.
                phoneLoginViewModel.huaweiCreateAccount(
                    HuaweiLoginRequest(
                        info.auth_code,
                        1
                    )
                )
                    .compose(bind())
                    .subscribe {
                        // Loading stops on every response, success or not, before the result is
                        // examined.
                        stopLoading()
                        if (it.success && it.data != null) {
                            (context ?: appCtx).createToast(getString(R.string.login_success), Toast.LENGTH_SHORT).show()
                            // After a successful Huawei login the deviceLogin flag is cleared, the
                            // user info is refreshed, and the login screen is closed through the
                            // activity's back handling.
                            appPreferences.deviceLogin = false
                            refreshUserInfo()
                            requireActivity().onBackPressed()
                        } else {
                            // 华为账号未绑定，跳转华为登录页
                            if (it.code == 40052) {
                                // The same auth code is forwarded so the Huawei login screen can
                                // finish the sign-in without asking for authorization again.
                                val bundle = bundleOf("auth_code" to info.auth_code)
                                findNavController().navigate(
                                    R.id.action_loginPhoneFragment_to_huaweiLoginFragment,
                                    bundle
                                )
                            }
                            // Runs for every failed response, including code 40052, so the error
                            // tip also appears when navigation to the Huawei login screen has
                            // already happened.
                            checkAndTipErrorInfo(it)
                        }
                    }
            }
        }

    private fun initUI() {
        if (BuildEnv.isHuawei()) {
            binding.icLoginLogo.setImageResource(R.drawable.ic_huawei_login_logo)
        }
        binding.toolbarLogin.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        // Starts with the cached default country calling code; PhoneCodeBottomSheetDialog's
        // callback replaces it when the user picks another region.
        binding.tvRegionPhone.setText(appCache.countryPhoneCodeDefault)
        binding.tvServiceAgreement.let {
            // Builds the agreement text with two clickable phrases, the service agreement and the
            // privacy policy, each sized 11 and coloured col_CEEBE3.
            FobSpannableString(requireContext(), getString(R.string.tv_agreement))
                .first(getString(R.string.user_service_deal)).size(11)
                .applySpan(object : ClickableSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // Turns off the default link underline so the phrase is shown only through
                        // its colour.
                        ds.isUnderlineText = false
                    }

                    override fun onClick(widget: View) {
                        val bundle =
                            when {
                                // The page is chosen first by build flavour, then by
                                // languageTAG(): exact "zh" and "zh-TW" each get their own page,
                                // and every other tag falls back to the English one. Huawei builds
                                // have separate zh and zh-TW terms pages but share the English
                                // page with other builds.
                                BuildEnv.isHuawei() -> when (languageTAG()) {
                                    "zh" -> bundleOf(
                                        "url" to "https://www.vpn-portal.example/protocol/huawei/terms.html"
                                    )
                                    "zh-TW" -> bundleOf(
                                        "url" to "https://www.vpn-portal.example/protocol/huawei/terms_tw.html"
                                    )
                                    else -> bundleOf(
                                        "url" to "https://www.vpn-portal.example/terms_en.html"
                                    )
                                }
                                else ->
                                    when (languageTAG()) {
                                        "zh" -> bundleOf(
                                            "url" to "https://www.vpn-portal.example/terms.html"
                                        )
                                        "zh-TW" -> bundleOf(
                                            "url" to "https://www.vpn-portal.example/terms_tw.html"
                                        )
                                        else -> bundleOf(
                                            "url" to "https://www.vpn-portal.example/terms_en.html"
                                        )
                                    }
                            }
                        findNavController().navigate(
                            R.id.webViewFragment, bundle
                        )
                    }
                })
                .textColor(R.color.col_CEEBE3)
                .first(getString(R.string.user_privacy_deal)).size(11)
                .applySpan(object : ClickableSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                    }

                    override fun onClick(widget: View) {
                        // The privacy page depends only on the language tag, with the same zh,
                        // zh-TW and fallback split, and is the same for every build flavour.
                        findNavController().navigate(
                            R.id.webViewFragment,
                            when (languageTAG()) {
                                "zh" -> bundleOf(
                                    "url" to "https://www.vpn-portal.example/privacy-android.html"
                                )
                                "zh-TW" -> bundleOf(
                                    "url" to "https://www.vpn-portal.example/privacy-android_tw.html"
                                )
                                else -> bundleOf(
                                    "url" to "https://www.vpn-portal.example/privacy-android%20_en.html"
                                )
                            }
                        )
                    }
                }).apply {
                    // Applies the colour to the last phrase and assigns the finished spannable
                    // text to the TextView.
                    it.text = textColor(R.color.col_CEEBE3)
                }
            // A transparent highlight keeps the phrase from being shaded when it is tapped.
            it.highlightColor = Color.TRANSPARENT
            // ClickableSpan onClick only fires when the TextView uses LinkMovementMethod; without
            // this line the agreement links would not respond.
            it.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards the request code and data to ThirdPartLogin but not resultCode, so
        // ThirdPartLogin has to work out success from the data; that result then reaches
        // `listener`.
        ThirdPartLogin.get().onActivityResult(requestCode, data)
    }

    private fun dealViewModel() {
        // Hands the view model to the layout's data-binding variable, so the layout reads from and
        // writes to the same instance the login handlers check.
        binding.viemodel = phoneLoginViewModel
    }

}
