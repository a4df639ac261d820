/*
 * Runs a phone sign-up screen in two stages: a phone and password form, then an SMS code form that
 * appears once a verification dialog succeeds. The click handlers copy the form into the phone,
 * password and cc fields, open VertifyDialog, and on success start a countdown that locks the
 * resend button. The finish button then passes those saved values and the typed code to
 * RegisterViewModel. The action and smsAction strings are fixed from appCache.alreadyRegistered.
 * initUI strips spaces from the password and builds agreement text whose two links open a web
 * view.
 */
package com.belmemex.fenlabex.ui.register

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.app.BuildEnv
import com.belmemex.fenlabex.common.base.BaseFragment
import com.belmemex.fenlabex.common.widget.FobSpannableString
import com.belmemex.fenlabex.common.widget.VertifyDialog
import com.belmemex.fenlabex.databinding.FragmentRegisterBinding
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.utils.languageTAG
import com.fenlabex.common.utils.throttleClicks
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

class RegisterFragment : BaseFragment<FragmentRegisterBinding>(R.layout.fragment_register) {

    /**
     * The view model gets this fragment as a Koin parameter, and dealViewModel also stores it in
     * the view model's fragment property.
     */
    private val registerViewModel: RegisterViewModel by viewModel { parametersOf(this) }
    private var isHidePassword = true
    private val appCache: AppCache  by inject()

    var phone=""
    var password=""
    var cc=""
    var sms=""
    /**
     * Seconds left before the send-code button works again; startCountdown resets it to 60 on each
     * start.
     */
    var countdown=60
    /**
     * Set when the fragment is built, so appCache is resolved then. A null alreadyRegistered
     * counts as false and gives "setup".
     */
    val action=if(appCache.alreadyRegistered==true) "register" else "setup"
    /**
     * Opposite test to action: "binding" unless alreadyRegistered is exactly true.
     */
    val smsAction=if(appCache.alreadyRegistered!=true) "binding" else "register"

    /**
     * Toolbar and UI are set up before the view model is bound and the clicks are wired. The log
     * line shows which action pair this screen will send.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(binding.toolbarRegister)
        initUI()
        dealViewModel()
        dealClickEvents()
        Timber.tag("RegisterFragment").e(
            "appCache.alreadyRegistered: ${appCache.alreadyRegistered},action: $action, smsAction: $smsAction"
        )
    }

    private fun dealViewModel() {
        registerViewModel.fragment = this
        binding.viemodel = registerViewModel
        // Observed with the view's lifecycle, so updates stop when the view is destroyed. The text
        // written here is what the register click later reads into cc.
        registerViewModel.phoneCode.observe(viewLifecycleOwner) {
            binding.tvRegionPhone.text = it
        }


    }

    var ccTemp = ""

    private fun initUI() {
        // Strip any spaces typed or pasted into the password field
        binding.password.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(
                text: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Rebuilds the text without spaces by splitting on " " and joining the pieces.
                // Typing "ab " with start 2 gives "ab" and puts the cursor at 2. The setText call
                // fires this watcher again, but the new text has no space, so it stops there.
                if (java.lang.String.valueOf(text).contains(" ")) {
                    val split = text?.toString()?.split(" ")
                    val edt = StringBuffer()
                    for (i in split?.indices!!) {
                        edt.append(split.get(i))
                    }


                    binding.password.setText(edt.toString())
                    binding.password.setSelection(start)
                }
            }


            override fun afterTextChanged(s: Editable?) {}
        })


        // Styles the terms phrase inside the agreement text and makes it clickable. A second
        // phrase is added to the same builder further down.
        val serviceSpan = FobSpannableString(requireContext(), resources.getString(R.string.tv_agreement))
            .first(resources.getString(R.string.user_service_deal)).size(11)
        serviceSpan.applySpan(object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) {
                    // The terms link address depends on BuildEnv.isHuawei() and then on
                    // languageTAG(). Only "zh" and "zh-TW" get their own pages; any other tag uses
                    // the English page.
                    val bundle: Bundle? = if (BuildEnv.isHuawei()) {
                        when (languageTAG()) {
                            "zh"
                            -> bundleOf("url" to "https://www.app-vendor.example/protocol/huawei/terms.html")

                            "zh-TW"
                            -> bundleOf("url" to "https://www.app-vendor.example/protocol/huawei/terms_tw.html")

                            else
                            -> bundleOf("url" to "https://www.app-vendor.example/terms_en.html")
                        }
                    } else {
                        when (languageTAG()) {
                            "zh"
                            -> bundleOf("url" to "https://www.app-vendor.example/terms.html")

                            "zh-TW"
                            -> bundleOf("url" to "https://www.app-vendor.example/terms_tw.html")

                            else
                            -> bundleOf("url" to "https://www.app-vendor.example/terms_en.html")
                        }
                    }
                    findNavController().navigate(R.id.webViewFragment, bundle)
                }

            })
        // A transparent highlight stops the tapped link from being tinted. LinkMovementMethod is
        // what lets the ClickableSpan onClick run.
        binding.tvServiceAgreement.highlightColor= Color.TRANSPARENT
        binding.tvServiceAgreement.movementMethod= LinkMovementMethod.getInstance()
        // Builds on serviceSpan, so sb holds both styled links. Only sb is set as the final text.
        val sb = serviceSpan.textColor(R.color.col_CEEBE3)
            .first(resources.getString(R.string.user_privacy_deal)).size(11)
        sb.applySpan(object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }

                // The privacy link is chosen by language alone, with no build check.
                override fun onClick(widget: View) {
                    val bundle: Bundle? = when (languageTAG()) {
                        "zh"
                        -> bundleOf("url" to "https://www.app-vendor.example/privacy-android.html")

                        "zh-TW"
                        -> bundleOf("url" to "https://www.app-vendor.example/privacy-android_tw.html")

                        else
                        -> bundleOf("url" to "https://www.app-vendor.example/privacy-android%20_en.html")
                    }
                    findNavController().navigate(R.id.webViewFragment, bundle)
                }
            })
        binding.tvServiceAgreement.highlightColor= Color.TRANSPARENT
        binding.tvServiceAgreement.movementMethod= LinkMovementMethod.getInstance()
        binding.tvServiceAgreement.text=sb.textColor(R.color.col_CEEBE3)
    }

    @SuppressLint("SetTextI18n")
    private fun dealClickEvents() {

        binding.toolbarRegister.setNavigationOnClickListener { requireActivity().onBackPressed() }
        binding.ivEye.setOnClickListener {
            //  点击小眼睛切换密码是否显示
            isHideEyes()
        }
        binding.tvGoToLogin.throttleClicks {
            findNavController().navigate(R.id.action_registerFragment_to_loginPhoneFragment)
        }

        // Phone and password are read only here. The later send-code and finish clicks reuse these
        // saved values, not the fields.
        binding.btRegister.throttleClicks {
            phone = binding.tvPhone.text.toString()
            password = binding.password.text.toString()
            // An empty region label falls back to ccTemp.
            cc = if (binding.tvRegionPhone.text.toString()
                    .isEmpty()
            ) (ccTemp) else (binding.tvRegionPhone.text.toString())
            if (checkPhoneValid(phone) && checkPwdValid(password)) {
                // If the agreement is not checked, no dialog opens and the agreement row is
                // animated instead.
                if (registerViewModel.isChecked){
                    // The first lambda gets the dialog's error for checkAndTipErrorInfo. The
                    // trailing lambda runs on success and swaps to the code layout.
                    VertifyDialog(
                        requireContext(),
                        cc,
                        phone,
                        smsAction,
                        {
                            checkAndTipErrorInfo(it)
                        }) {
                        startCountdown()
                        isShowVertifyCodeLayout(true)
                    }.show()
                }else{
                    binding.llAgreenment.startAnimation(animation)
                }
            }
        }

        // Resends with cc and phone from the last register click. Unlike that click, it does not
        // swap layouts.
        binding.tvSendPhoneCode.throttleClicks {
            VertifyDialog(
                requireContext(),
                cc,
                phone,
                smsAction,
                {
                    checkAndTipErrorInfo(it)
                }) {
                startCountdown()
            }.show()
        }

        binding.tvRegionPhone.throttleClicks {
            // showPhoneCodeDialog receives the launched coroutine's scope; the chosen code comes
            // back through phoneCode.
            lifecycleScope.launch { showPhoneCodeDialog(this) }

        }

        // Only the code is read here. The password field is hidden in this stage, so the earlier
        // saved password is sent.
        binding.btFinishRegister.throttleClicks {
            sms = binding.sms.text.toString()
            if (checkSmsValid(sms)) {
                registerViewModel.registerAndAutoLogin(cc, phone, password, sms,action)
            }
        }

    }


    /**
     * Flips between masked and plain password display and swaps the eye icon to match.
     */
    private fun isHideEyes() {
        isHidePassword = !isHidePassword
        if (isHidePassword) {
            binding.ivEye.setImageResource(R.drawable.ic_hide_password)
            binding.password.transformationMethod = PasswordTransformationMethod.getInstance()
        } else {
            binding.ivEye.setImageResource(R.drawable.ic_show_password)
            binding.password.transformationMethod =
                HideReturnsTransformationMethod.getInstance()
        }
        // Moves the cursor back to the end after the transformation changes.
        binding.password.setSelection(binding.password.text.toString().length)

    }


    /**
     * true shows the code stage: the code field, resend and finish buttons, with the password, eye
     * and register button gone. false restores the first stage.
     */
    private fun isShowVertifyCodeLayout(isShowVertifyCode: Boolean) {
        if (isShowVertifyCode) {
            binding.sms.visibility = View.VISIBLE
            binding.password.visibility = View.GONE
            binding.ivEye.visibility = View.GONE
            binding.tvSendPhoneCode.visibility = View.VISIBLE
            binding.btRegister.visibility = View.GONE
            binding.btFinishRegister.visibility = View.VISIBLE
        } else {
            binding.sms.visibility = View.GONE
            binding.password.visibility = View.VISIBLE
            binding.ivEye.visibility = View.VISIBLE
            binding.tvSendPhoneCode.visibility = View.GONE
            binding.btRegister.visibility = View.VISIBLE
            binding.btFinishRegister.visibility = View.GONE
        }

    }

    /**
     * Clears any old code and blocks the send button until the loop ends.
     */
    private fun  startCountdown() {
        binding.sms.setText(null)
        lifecycleScope.launch {
            countdown = 60
            binding.tvSendPhoneCode.isClickable = false

            while (true){
                // Starting at 60, each pass waits a second and then counts down, so labels run "59
                // s" down to "-1 s" over 61 seconds. At -1 the next pass takes the else branch at
                // once.
                if (countdown >= 0) {
                   delay(1000)
                    countdown -= 1
                    binding.tvSendPhoneCode.text = "$countdown s"



                } else {
                    // Unlocks the button and shows the resend label, replacing "-1 s" with no
                    // further delay.
                    binding.tvSendPhoneCode.isClickable = true
                    binding.tvSendPhoneCode.text = resources.getString(R.string.resend)

                    break
                }
            }
        }


    }

}
