/*
 * Runs the email sign-in screen: it reads the typed email and password, requires the agreement box
 * to be ticked, calls the view model, and on success shows a toast, clears the device-login flag,
 * refreshes user info and leaves the screen. onViewCreated wires things in order: toolbar, logo
 * and agreement links, the cached email, the layout binding, click handlers, and, for
 * BuildEnv.isHuawei() builds, a third-party sign-in button. That button starts an authorizer in
 * lifecycleScope. Its result comes back through onActivityResult into ThirdPartLogin, whose
 * registered listener trades the auth code for an account through the same view model. The
 * agreement text links to terms and privacy pages chosen by build flag and language tag.
 */
package com.belmemex.fenlabex.ui.login.email

import android.content.Intent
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
import com.belmemex.fenlabex.databinding.FragmentEmailLoginBinding
import com.belmemex.fenlabex.ui.login.huawei.ThirdPartLogin
import com.belmemex.fenlabex.ui.login.huawei.ThirdPartLoginListener
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.preferences.AppPreferences
import com.fenlabex.common.repo.model.HuaweiLoginRequest
import com.fenlabex.common.utils.languageTAG
import com.fenlabex.common.utils.throttleClicks

import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject

import splitties.init.appCtx
import splitties.toast.createToast

class EmailLoginFragment : BaseFragment<FragmentEmailLoginBinding>(R.layout.fragment_email_login) {

    /**
     * Scoped to this fragment by viewModels. Its isChecked flag gates both the email and the
     * third-party sign-in paths.
     */
    private val emailLoginViewModel by viewModels<EmailLoginViewModel>()
    /**
     * Koin resolves these lazily on first use. appCache only supplies the remembered email for
     * prefill.
     */
    private val appCache by inject<AppCache>()
    private val appPreferences by inject<AppPreferences>()
    private val app by inject<BaseApplication>()
    /**
     * Overwritten from the input fields on every login tap, just before validation.
     */
    var email = ""
    var password = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(binding.toolbarLogin)
        initUI()

        // Prefills only when the cached email is neither null nor empty; otherwise the field keeps
        // whatever the layout gives it.
        if (appCache.loginEmail?.isNotEmpty() == true) {
            binding.tvEmail.setText(appCache.loginEmail)
        }

        // Setting binding.viewModel lets the layout's data-binding expressions read and write
        // emailLoginViewModel.
        dealViewModel()
        dealClickEvents()

        if (BuildEnv.isHuawei()) {
            binding.huaweiLogin.visibility = View.VISIBLE
            // The listener property is initialised when the fragment is constructed, so it already
            // exists here even though it is declared at the end of the class.
            ThirdPartLogin.get().setThirdPartLoginListener(listener)
            binding.huaweiLogin.throttleClicks {
                // Same agreement gate as the email button: when it is unticked, animation plays on
                // the agreement row and no sign-in starts.
                if (!emailLoginViewModel.isChecked) {
                    binding.llAgreenment.startAnimation(animation)
                } else {
                    // lifecycleScope cancels this coroutine when the fragment is destroyed. The
                    // with block adds a new EmailLoginAuthorizer as an implicit receiver for the
                    // authorizeThirdPart call on this fragment.
                    lifecycleScope.launch {
                        with(EmailLoginAuthorizer()) { this@EmailLoginFragment.authorizeThirdPart() }
                    }
                }
            }
        }
    }

    /**
     * Only requestCode and data are forwarded; resultCode is not passed to ThirdPartLogin.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 将登录授权的请求@param intent回传给华为sdk进行处理。
        ThirdPartLogin.get().onActivityResult(requestCode, data)
    }

    private fun dealClickEvents() {
        dealChangeLayoutEvent()

        // Hides the keyboard, then validates. && short-circuits, so the password is checked only
        // after the email passes, and a failed check ends the tap here.
        binding.btLogin.throttleClicks {
            KeyboardUtils.hideSoftInput(requireActivity())
            email = binding.tvEmail.text.toString()
            password = binding.password.text.toString()
            if (checkEmailIsValid(email) && checkPwdValid(password)) {

                if (!emailLoginViewModel.isChecked) {
                    binding.llAgreenment.startAnimation(animation)
                } else {
                    // The reply stream goes through bind() before subscribing. Each reply either
                    // completes sign-in or is handed to checkAndTipErrorInfo.
                    emailLoginViewModel.loginByEmail(email = email, password = password)
                        .compose(
                            bind()
                        ).subscribe {
                            if (it.success) {
                                // context ?: appCtx falls back to the application context if the
                                // fragment is detached when the reply arrives.
                                createToast(
                                    context ?: appCtx,
                                    resources.getString(R.string.login_success),
                                    Toast.LENGTH_SHORT
                                ).show()
                                appPreferences.deviceLogin = false
                                refreshUserInfo(true, true)
                                // Skipped when data is null; a successful reply still finishes
                                // sign-in without it.
                                it.data?.let { data -> renderSelectedLineInfo(data.isVip()) }
                                // Leaves the login screen through the activity's back handling.
                                requireActivity().onBackPressed()
                            } else {
                                checkAndTipErrorInfo(it)
                            }
                        }
                }
            }
        }

        binding.forgetPassword.throttleClicks {
            findNavController().navigate(R.id.action_emailLoginFragment_to_findPasswordByEmailFragment)
        }
    }

    private fun dealChangeLayoutEvent() {
        binding.tvGoToRegister.throttleClicks {
            findNavController().navigate(R.id.action_emailLoginFragment_to_registerFragment)
        }

        binding.phoneLogin.throttleClicks {
            findNavController().navigate(R.id.action_emailLoginFragment_to_loginPhoneFragment)
        }

        binding.phoneCodeLogin.throttleClicks {
            // Sends action = "login" as a navigation argument to the phone-code screen.
            val bundle = bundleOf("action" to "login")
            findNavController().navigate(
                R.id.action_emailLoginFragment_to_phoneCodeLoginFragment,
                bundle
            )
        }

    }

    private fun dealViewModel() {
        binding.viewModel = emailLoginViewModel
    }


    private fun initUI() {
        if (BuildEnv.isHuawei()) {
            binding.icLoginLogo.setImageResource(R.drawable.ic_huawei_login_logo)
        }
        binding.toolbarLogin.setNavigationOnClickListener { requireActivity().onBackPressed() }
        // The chain styles two phrases inside R.string.tv_agreement in turn, the service agreement
        // and then the privacy policy. Each gets size 11, its own click span and colour
        // R.color.col_CEEBE3.
        binding.tvServiceAgreement.text = FobSpannableString(
            requireContext(),
            resources.getString(R.string.tv_agreement)
        ).first(resources.getString(R.string.user_service_deal))
            .size(11)
            .applySpan(object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Keeps the link's colour from the base span but removes the underline.
                    ds.isUnderlineText = false
                }

                override fun onClick(p0: View) {
                    val bundle = if (BuildEnv.isHuawei()) {
                        // Picks the page by language tag. For example, "zh-TW" gets the
                        // traditional-Chinese terms page, and any tag other than "zh" or "zh-TW"
                        // falls to the English page. The English page is the same for both builds.
                        when (languageTAG()) {
                            "zh" -> {//中文简体
                                bundleOf(
                                    "url" to "https://www.vpn-provider.example/protocol/huawei/terms.html"
                                )
                            }
                            "zh-TW" -> {//中文繁简
                                bundleOf(
                                    "url" to "https://www.vpn-provider.example/protocol/huawei/terms_tw.html"
                                )
                            }
                            else -> {//英文
                                bundleOf(
                                    "url" to "https://www.vpn-provider.example/terms_en.html"
                                )
                            }
                        }
                    } else {
                        when (languageTAG()) {
                            "zh" -> {//中文简体
                                bundleOf(
                                    "url" to "https://www.vpn-provider.example/terms.html"
                                )
                            }
                            "zh-TW" -> {//中文繁简
                                bundleOf(
                                    "url" to "https://www.vpn-provider.example/terms_tw.html"
                                )
                            }
                            else -> {//英文
                                bundleOf(
                                    "url" to "https://www.vpn-provider.example/terms_en.html"
                                )
                            }
                        }
                    }

                    // Both branches open the same in-app web view destination; only the url
                    // argument differs.
                    findNavController().navigate(
                        R.id.webViewFragment,
                        bundle
                    )
                }
            })
            .also {
                // A highlight colour of 0 is transparent, so tapping a link shows no pressed
                // background. LinkMovementMethod is what routes touches on the TextView to its
                // ClickableSpans.
                binding.tvServiceAgreement.highlightColor = 0
                binding.tvServiceAgreement.movementMethod = LinkMovementMethod.getInstance()
            }
            .textColor(R.color.col_CEEBE3)
            .first(resources.getString(R.string.user_privacy_deal))
            .size(11)
            .applySpan(object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }

                override fun onClick(p0: View) {
                    // Unlike the terms link, this has no build-flag branch, so every build shows
                    // the same privacy pages per language.
                    val bundle = when (languageTAG()) {
                        "zh" -> {//中文简体
                            bundleOf(
                                "url" to "https://www.vpn-provider.example/privacy-android.html"
                            )
                        }
                        "zh-TW" -> {//中文繁简
                            bundleOf(
                                "url" to "https://www.vpn-provider.example/privacy-android_tw.html"
                            )
                        }
                        else -> {//英文
                            bundleOf(
                                "url" to "https://www.vpn-provider.example/privacy-android%20_en.html"
                            )
                        }
                    }
                    findNavController().navigate(
                        R.id.webViewFragment,
                        bundle
                    )
                }
            })
            .also {
                binding.tvServiceAgreement.highlightColor = 0
                binding.tvServiceAgreement.movementMethod = LinkMovementMethod.getInstance()
            }
            .textColor(R.color.col_CEEBE3)
    }


    /**
     * Called by ThirdPartLogin once authorization finishes. A null info or an empty auth_code goes
     * straight to the failure toast without any request.
     */
    private val listener = ThirdPartLoginListener { info ->
        if (null != info && info.auth_code.isNotEmpty()) {
            emailLoginViewModel.huaweiCreateAccount(
                HuaweiLoginRequest(
                    info.auth_code,
                    1
                )
            ).compose(
                bind()
            ).subscribe {
                // stopLoading runs on every reply, before the success check.
                stopLoading()
                // Unlike the email path, success here also requires non-null data.
                if (it.success && null != it.data) {

                    createToast(
                        context ?: appCtx,
                        resources.getString(R.string.login_success),
                        Toast.LENGTH_SHORT
                    ).show()

                    appPreferences.deviceLogin = false

                    refreshUserInfo()
                    requireActivity().onBackPressed()
                } else {
                    // For code 40052 the auth code is carried to the third-party login fragment.
                    // checkAndTipErrorInfo still runs afterwards for this code as well.
                    if (it.code == 40052) {
                        val bundle = bundleOf("auth_code" to info.auth_code)
                        findNavController().navigate(
                            R.id.action_emailLoginFragment_to_huaweiLoginFragment,
                            bundle
                        )
                    }

                    checkAndTipErrorInfo(it)
                }
            }
        } else {
            // Reached only when authorization yielded no usable auth code.
            createToast(
                context ?: appCtx,
                getString(R.string.hw_auth_failed),
                Toast.LENGTH_SHORT
            ).show()
            stopLoading()
        }
    }
}
