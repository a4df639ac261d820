/*
 * Shows the signed-in user's account screen: the numeric id, the phone binding, binding and
 * verifying an email address, a link to change the password, and logout. onViewCreated first fills
 * the views through initUserInfo and then attaches the click handlers. Those handlers call the
 * repository and update the same views through bindEmailOrPhone, sendEmail and logout. The email
 * state is shown by three settings of etMail, tvBind and llMailTips: locked with the tips row,
 * locked without it, or editable with the bind button. Each request passes through bind() before
 * subscribe.
 */
package com.belmemex.fenlabex.ui.user

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.app.BaseApplication
import com.belmemex.fenlabex.app.BuildEnv
import com.belmemex.fenlabex.common.base.BaseFragment
import com.belmemex.fenlabex.databinding.FragmentUserInfoBinding
import com.belmemex.fenlabex.dialog.EmailVerifyDialog
import com.belmemex.fenlabex.ui.login.huawei.ThirdPartLogin
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.event.ExitLoginEvent
import com.fenlabex.common.event.RxBus
import com.fenlabex.common.preferences.AppPreferences
import com.fenlabex.common.repo.UserRepository
import com.fenlabex.common.repo.model.BindingEmailOrPhoneRequest
import com.fenlabex.common.repo.model.LoginRequest
import com.fenlabex.common.repo.model.SendEmailRequest
import com.fenlabex.common.utils.throttleClicks
import com.fenlabex.proxy.lines.LinesManager
import org.koin.android.ext.android.inject
import splitties.toast.toast
import timber.log.Timber

class UserInfoFragment :
        BaseFragment<FragmentUserInfoBinding>(R.layout.fragment_user_info) {
    private val appCache: AppCache by inject()
    val appPreferences: AppPreferences by inject()
    private val userRepository: UserRepository by inject()
    private val baseApplication: BaseApplication by inject()
    val linesManager: LinesManager by inject()
    /**
     * Holds the address last read from etMail by bindEmailOrPhone or sendEmail. It starts empty.
     */
    private var email = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(binding.toolbarUserInfo)
        initUI()
        initUserInfo()
        binding.llMailTips.throttleClicks {
            // Reads the remote copy rather than the local one, so a verification done elsewhere is
            // picked up. A failed request is only printed, with no toast.
            userRepository.getUserMiscInfoFromRemote().compose(bind()).subscribe({ result ->
                // Refresh the view once verified, otherwise send the verification mail again
                if (result.success && result.data?.email_verified == true) {
                    initUserInfo()
                } else {
                    sendEmail()
                }
            }, { it.printStackTrace() })
        }
        binding.tvChange.throttleClicks {
            findNavController().navigate(R.id.action_userInfoFragment_to_changePasswordFragment)
        }
        binding.tvAccountInfo.throttleClicks {
            // The destination receives "binding" under the key "action". The same phone-code
            // fragment is reached with this argument rather than through a separate screen.
            val bundle = bundleOf("action" to "binding")
            findNavController().navigate(R.id.action_userInfoFragment_to_phoneCodeLoginFragment,bundle)
        }
        binding.tvBind.throttleClicks {
            // The dialog's resend callback calls this again with the same "email" action.
            bindEmailOrPhone("email")
        }
        binding.btnExit.throttleClicks {
            val dialog = AlertDialog.Builder(context)
                    .setTitle(getString(R.string.quit_account))
                    .setMessage(getString(R.string.logout_tips))
                    .setPositiveButton(
                        getString(R.string.quit_login)
                    ) { _, _ ->
                        logout()
                    }
                    .setNegativeButton(
                        getString(R.string.cancel)
                    ) { dialog, _ -> dialog.dismiss() }
                    .create()
            dialog.show()
            // The dialog's buttons are looked up only after show(), so their text colour is set at
            // this point.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(-0x1)
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(-0x1)
        }
    }

    private fun logout() {
        loading()
        userRepository.logout().compose(bind()).subscribe({ result ->
            stopLoading()
            // The local session is reset only when the server reports success with a body.
            // Otherwise the error is shown and nothing is cleared.
            if (result.success && result.data != null) {
                // The token, the deviceLogin flag and the shown-gift list are reset before
                // ExitLoginEvent is posted.
                appPreferences.token = null
                appPreferences.deviceLogin =true
                appPreferences.showedGifts = ArrayList()
                //Post message
                RxBus.send(ExitLoginEvent())
                // Reads the gift list back after the reset and logs whether it is empty.
                val tmp = appPreferences.showedGifts
                Timber.tag("testGift").d("tmp:$tmp is tmp is empty ${tmp.isEmpty()}")
                // Third-party authorization is revoked only on builds where BuildEnv.isHuawei() is
                // true.
                if (BuildEnv.isHuawei()){
                    ThirdPartLogin.get().cancelAuthorization(requireContext())
                }
                //Request to log in again
                userRepository.login(
                    LoginRequest(
                        "username",
                        appPreferences.username,
                        appPreferences.password
                    )
                ).compose(bind()).subscribe(LogoutResultConsumer(this), LogoutResultErrorConsumer)
            }else {
                result.checkAndTipErrorInfo()
            }
        }, { it.printStackTrace() })
    }

    private fun bindEmailOrPhone(action: String) {
        // The checks run in order: an empty field shows input_email, then an invalid address shows
        // error_emailnotvalid. Either one stops before any request is made.
        email = binding.etMail.text.toString()
        if (email.isEmpty()) {
            toast(resources.getString(R.string.input_email))
            return
        }
        if (!checkEmailIsValid(email)) {
            toast(resources.getString(R.string.error_emailnotvalid))
            return
        }
        loading()
        userRepository.bindingEmailOrPhone(
            BindingEmailOrPhoneRequest(
                action,
                email = email
            )
        ).compose(bind()).subscribe({ result ->
            stopLoading()
            if (result.success) {
                // After a successful bind, the field is locked and the bind button is replaced by
                // the tips row. This matches the bound but unverified state in initUserInfo.
                appCache.email = email
                binding.etMail.isEnabled = false
                binding.tvBind.visibility = View.GONE
                binding.llMailTips.visibility = View.VISIBLE
                // Resend calls bindEmailOrPhone again. etMail is now disabled, so it rereads the
                // same address and binds it once more.
                EmailVerifyDialog {
                    reSendEmail = {
                        bindEmailOrPhone("email")
                    }
                }.show(childFragmentManager, "UserInfoFragment")
            }else {
                result.checkAndTipErrorInfo()
            }
        }, { it.printStackTrace() })
    }

    /**
     * Uses the same empty and validity checks as binding, but sends a "verify" request instead of
     * binding.
     */
    fun sendEmail() {
        email = binding.etMail.text.toString()
        if (email.isEmpty()) {
            toast(resources.getString(R.string.input_email))
            return
        }
        if (!checkEmailIsValid(email)) {
            toast(getString(R.string.error_emailnotvalid))
            return
        }
        loading()
        userRepository.sendEmail(
            SendEmailRequest(
                "verify",
                email
            )
        ).compose(bind()).subscribe({ result ->
            stopLoading()
            // There are three outcomes. Success with mailing true shows the success toast. Success
            // with mailing false or null shows the fail toast. A failed result goes to
            // checkAndTipErrorInfo.
            if (result.success ) {
                if (result.data?.mailing==true) {
                    toast(resources.getString(R.string.send_email_verify_success))
                }else{
                    toast(resources.getString(R.string.send_email_verify_fail))
                }
            }else {
                result.checkAndTipErrorInfo()
            }
        }, { it.printStackTrace() })
    }

    private fun initUserInfo() {
        // Reads the locally stored misc info. When the result is not successful, the views are
        // filled from preferences instead.
        userRepository.getUserMiscInfoFromLocal().compose(bind()).subscribe({ result ->
            if (result.success) {
                result.data?.let {
                    binding.tvTranscoksId.setText(it.fenlabex_id.toString())
                    // With a phone, the number is shown as "+cc phone" and the row stops
                    // responding to taps. For example, cc 44 and phone 123 display "+44 123".
                    // Without a phone, the row stays clickable and leads to the binding flow.
                    if (!it.phone.isNullOrEmpty() && it.phone!!.isNotEmpty()) {
                        appPreferences.cc = it.cc.toString()
                        binding.tvAccountInfo.text = "+" + it.cc + " " + it.phone
                        binding.tvAccountInfo.isClickable = false
                    } else {
                        binding.tvAccountInfo.isClickable = true
                        binding.tvAccountInfo.setText(resources.getString(R.string.binding_phone))
                    }
                    // The email has three cases. Verified: the field is locked with no tips row.
                    // Present but unverified: the field is locked and the tips row is shown.
                    // Missing: the address falls back to the one in preferences.
                    if (it.email != null && it.email!!.isNotEmpty() && it.email_verified==true) {
                        binding.etMail.setText(it.email)
                        binding.etMail.isEnabled = false
                        binding.tvBind.visibility = View.GONE
                        binding.llMailTips.visibility = View.GONE
                    }else if (it.email != null && it.email!!.isNotEmpty() && it.email_verified != true) {
                        binding.etMail.setText(it.email)
                        binding.etMail.isEnabled = false
                        binding.tvBind.visibility = View.GONE
                        binding.llMailTips.visibility = View.VISIBLE
                    }else if(it.email==null||it.email!!.isEmpty()) {
                        // A saved address in preferences is shown the same way as a bound but
                        // unverified one. Only when both addresses are empty does the field become
                        // editable with the bind button.
                        if (appPreferences.email.isNotEmpty()) {
                            binding.etMail.setText(appPreferences.email)
                            binding.etMail.isEnabled = false
                            binding.tvBind.visibility = View.GONE
                            binding.llMailTips.visibility = View.VISIBLE
                        }else if(appPreferences.email.isNullOrEmpty()&&it.email.isNullOrEmpty()){
                            binding.etMail.isEnabled = true
                            binding.tvBind.visibility = View.VISIBLE
                            binding.llMailTips.visibility = View.GONE
                        }
                    }
                }
            } else {
                // If the local result fails, the id, the phone and the email come from
                // preferences. The phone row's clickability is not changed here.
                binding.tvTranscoksId.setText(appPreferences.tranID.toString())
                binding.tvAccountInfo.text = "+" + appPreferences.cc + " " + appPreferences.phone
                // With a saved address, the field is locked and both tvBind and the tips row are
                // hidden. Without one, only the field is enabled, and the bind button and tips row
                // keep their current visibility.
                if (appPreferences.email.isNotEmpty()) {
                    binding.etMail.setText(appPreferences.email)
                    binding.etMail.isEnabled = false
                    binding.tvBind.visibility = View.GONE
                    binding.llMailTips.visibility = View.GONE
                }else{
                    binding.etMail.isEnabled = true
                }
            }
        }, { it.printStackTrace() })
    }

    private fun bindPhone() {
    }

    private fun initUI() {
        // The toolbar's navigation icon acts as the system back action.
        binding.toolbarUserInfo.setNavigationOnClickListener { requireActivity().onBackPressed() }
    }
}
