/*
 * Runs a phone-based password reset screen: the user picks a region code, requests an SMS code
 * through a verification dialog, then submits phone, region and code. Each click handler first
 * copies the text fields into the phone, cc and sms_code properties, then validates them through
 * the view model. A successful send starts a coroutine countdown that blocks resending. The view
 * model receives this fragment, is bound to the layout, and its phoneCode LiveData fills the
 * region field.
 */
package com.belmemex.fenlabex.ui.login.phone

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.common.base.BaseFragment
import com.belmemex.fenlabex.common.widget.VertifyDialog
import com.belmemex.fenlabex.databinding.FragmentForgetPasswordBinding
import com.belmemex.fenlabex.dialog.PhoneCodeBottomSheetDialog
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.repo.UserRepository
import com.fenlabex.common.utils.throttleClicks
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ForgetPasswordFragment :
    BaseFragment<FragmentForgetPasswordBinding>(R.layout.fragment_forget_password) {
    private val userRepository by inject<UserRepository>()
    private val appCache by inject<AppCache>()

    var phone = ""
    var cc = ""
    var sms_code = ""
    var countdown : Int = 60
    var token = ""

    /**
     * parametersOf(this) hands this fragment to the view model at creation, and dealViewModel also
     * assigns it to viewModel.fragment.
     */
    private val viewModel: ForgetPasswordViewModel by viewModel { parametersOf(this) }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        setToolbar(binding.toolbarForgetPassword)
        binding.toolbarForgetPassword.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        dealViewModel()
        dealClickEvents()

    }

    private fun dealClickEvents() {
        binding.tvRegionPhone.throttleClicks {
            val dialog = PhoneCodeBottomSheetDialog()
            // The chosen text goes straight into tvRegionPhone, which the send and next-step
            // handlers later read as cc.
            dialog.callback = {
                binding.tvRegionPhone.text = it
            }
            dialog.show(childFragmentManager, this::class.simpleName)
        }
        binding.tvSendPhoneCode.throttleClicks {
            phone = binding.tvPhone.text.toString()
            cc = binding.tvRegionPhone.text.toString()
            if (viewModel.checkPhoneValid(phone)) {
                context?.let {
                    // Only the success callback starts the countdown, so a failed verification
                    // leaves the send button clickable. Errors go to checkAndTipErrorInfo.
                    VertifyDialog(
                        it,
                        cc, phone,
                        "forget",
                        errorCallback = {this@ForgetPasswordFragment.checkAndTipErrorInfo(it)},
                        callback = { startCountdown()}
                    ).show()
                }

            }
        }

        binding.btNextStep.throttleClicks {
            phone = binding.tvPhone.text.toString()
            cc = binding.tvRegionPhone.text.toString()
            sms_code = binding.smsCode.text.toString()
            // Both checks must pass before loading() is shown and the three values go to
            // showResetPasswordDialog.
            if (viewModel.checkPhoneValid(phone) && viewModel.checkSmsValid(sms_code)) {
                loading()
                viewModel.showResetPasswordDialog(cc,phone,sms_code)
            }
        }

        binding.contactService.throttleClicks {
            val bundle = bundleOf(
                "url" to appCache.staticData?.customer_service_url
            )
            findNavController().navigate(R.id.action_forgetPasswordFragment_to_webViewFragment, bundle)
        }
    }

    private fun startCountdown() {
        // Empties the code field so the user enters the newly sent code.
        binding.smsCode.setText ( null)
        lifecycleScope.launch {
            countdown = 60
            binding.tvSendPhoneCode.isClickable = false
            // The decrement comes after each one-second delay, so starting from 60 there are 61
            // ticks, showing "59 s" down to "-1 s" before the button is re-enabled.
            while (countdown >= 0) {
                delay(1000)
                countdown--
                binding.tvSendPhoneCode.text = "$countdown s"
            }
            binding.tvSendPhoneCode.isClickable = true
            // getString needs the fragment attached to a context, so any exception here is printed
            // and swallowed instead of ending the coroutine.
            try {
                binding.tvSendPhoneCode.text = getString(R.string.resend)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun dealViewModel() {
        viewModel.fragment = this
        binding.viemodel = viewModel
        val phoneCode = viewModel.phoneCode
        // Observing with viewLifecycleOwner stops the updates once the view is destroyed.
        phoneCode.observe(viewLifecycleOwner) {
            binding.tvRegionPhone.text = it
        }
    }
}
