/*
 * Screen for changing the signed-in user's password, with fields for the old, new and confirmed
 * password, each with its own eye toggle. Spaces typed into the new and confirm fields are removed
 * as they are typed. On submit, the old and new values must pass checkPwdValid and the new value
 * must equal the confirmation. Only then is the change request sent through UserRepository. On
 * success the stored token is cleared, deviceLogin is set, user info is refreshed and the user is
 * navigated to the phone login screen.
 */
package com.belmemex.fenlabex.ui.user

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.common.base.BaseFragment
import com.belmemex.fenlabex.databinding.FragmentChangePasswordBinding
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.preferences.AppPreferences
import com.fenlabex.common.repo.UserRepository
import com.fenlabex.common.repo.model.ChangePasswordRequest
import com.fenlabex.common.utils.throttleClicks
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import splitties.init.appCtx
import splitties.toast.createToast

class ChangePasswordFragment :
    BaseFragment<FragmentChangePasswordBinding>(R.layout.fragment_change_password) {

    /**
     * These hold the field contents from the most recent confirm click and are overwritten on
     * every click.
     */
    var oldPassword: String = ""
    var newPassword: String = ""
    var confirmNewPassword: String = ""
    private val userRepository by inject<UserRepository>()
    private val appCache by inject<AppCache>()
    private val appPreferences by inject<AppPreferences>()

    /**
     * Each flag starts true, matching the masked initial state: isHidePassword is for the old
     * field, isHidePassword1 for the new field and isHidePassword2 for the confirm field.
     */
    var isHidePassword = true
    var isHidePassword1 = true
    var isHidePassword2 = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(binding.toolbarChangePassword)

        binding.toolbarChangePassword.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.ivEye.throttleClicks {
            isHideEyes()
        }

        binding.ivEyeNew.throttleClicks {
            isHideEyes1()
        }

        binding.ivEyeConfirm.throttleClicks {
            isHideEyes2()
        }

        // Spaces are not allowed in the password, strip them as they are typed
        binding.newPassword.addTextChangedListener(object : TextWatcher {
            // Splitting on " " and rejoining removes every space, so typing a space after "ab"
            // gives "ab c" → ["ab","c"] → "abc", and the cursor goes to start (2), where the space
            // was. The setText call fires this watcher again, but the new text has no space, so it
            // stops there.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString().contains(" ")) {
                    val strings = s?.toString()?.split(" ")
                    val stringBuffer = StringBuffer()
                    for (index in strings!!.indices) {
                        stringBuffer.append(strings[index])
                    }
                    binding.newPassword.setText(stringBuffer.toString())
                    binding.newPassword.setSelection(start)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        // Same space stripping for the confirmation; the old-password field has no such watcher.
        binding.confirmPassword.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString().contains(" ")) {
                    val strings = s?.toString()?.split(" ")
                    val stringBuffer = StringBuffer()
                    for (index in strings!!.indices) {
                        stringBuffer.append(strings[index])
                    }
                    binding.confirmPassword.setText(stringBuffer.toString())
                    binding.confirmPassword.setSelection(start)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        binding.btConfirmChange.throttleClicks {
            oldPassword = binding.password.text.toString()
            newPassword = binding.newPassword.text.toString()
            confirmNewPassword = binding.confirmPassword.text.toString()
            // The confirmation is not passed to checkPwdValid; it only has to equal the new
            // password. A mismatch shows a toast and returns before loading() starts.
            if (checkPwdValid(oldPassword) && checkPwdValid(newPassword)) {
                if (newPassword != confirmNewPassword) {
                    createToast(
                        context ?: appCtx,
                        resources.getString(R.string.password_has_not_match),
                        Toast.LENGTH_SHORT
                    ).show()
                    return@throttleClicks
                }
                // The loading state started here is cleared by stopLoading in the success
                // callback.
                loading()
                userRepository.changePassword(
                    ChangePasswordRequest(
                        oldPassword, newPassword, confirmNewPassword
                    )
                ).compose(bind())
                    .subscribe({
                        stopLoading()
                        if (it.success) {
                            // Launched in the fragment's lifecycleScope, which runs on the main
                            // dispatcher, so the toast, preference writes and navigation happen on
                            // the UI thread and are cancelled with the fragment's lifecycle.
                            lifecycleScope.launch {
                                createToast(
                                    context ?: appCtx,
                                    resources.getString(R.string.password_change_success),
                                    Toast.LENGTH_SHORT
                                ).show()
                                // Force a fresh login with the new password
                                appPreferences.token = null
                                // Both preferences are written before refreshUserInfo and
                                // navigation, so the login screen is reached with the token
                                // already cleared.
                                appPreferences.deviceLogin = true
                                refreshUserInfo()
                                findNavController().navigate(R.id.action_changePasswordFragment_to_loginPhoneFragment)
                            }
                        } else {
                            // A response with success false goes to checkAndTipErrorInfo, while a
                            // thrown error reaches only the second callback, which prints the
                            // stack trace.
                            checkAndTipErrorInfo(it)
                        }
                    }, {
                        it.printStackTrace()
                    })
            }
        }
    }

    /**
     * The flag is flipped first and then applied: true masks the confirm field with
     * PasswordTransformationMethod and the hide icon, and false shows plain text through
     * HideReturnsTransformationMethod.
     */
    private fun isHideEyes2() {
        isHidePassword2 = !isHidePassword2
        if (isHidePassword2) {
            binding.ivEyeConfirm.setImageResource(R.drawable.ic_hide_password)
            binding.confirmPassword.transformationMethod =
                PasswordTransformationMethod.getInstance()
        } else {
            binding.ivEyeConfirm.setImageResource(R.drawable.ic_show_password)
            binding.confirmPassword.transformationMethod =
                HideReturnsTransformationMethod.getInstance()
        }
        // Moves the cursor to the end of the text so it stays after the last character once the
        // display mode changes.
        val s = binding.confirmPassword.text.toString().length
        binding.confirmPassword.setSelection(s)
    }

    /**
     * Same toggle as isHideEyes2, for the new-password field and its eye icon.
     */
    private fun isHideEyes1() {
        isHidePassword1 = !isHidePassword1
        if (isHidePassword1) {
            binding.ivEyeNew.setImageResource(R.drawable.ic_hide_password)
            binding.newPassword.transformationMethod = PasswordTransformationMethod.getInstance()
        } else {
            binding.ivEyeNew.setImageResource(R.drawable.ic_show_password)
            binding.newPassword.transformationMethod =
                HideReturnsTransformationMethod.getInstance()
        }
        val s = binding.newPassword.text.toString().length
        binding.newPassword.setSelection(s)
    }

    /**
     * Same toggle as isHideEyes2, for the old-password field, using isHidePassword.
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
        val s = binding.password.text.toString().length
        binding.password.setSelection(s)
    }
}
