/*
 * Shows a form that asks the server to reset a password for a typed email address. A tap on the
 * send button reads the field and checks that it is non-empty and matches a simple address
 * pattern. Only then does it call the repository. A successful reply closes the screen with a
 * toast, and any other reply goes to the base class's error tip.
 */
package com.belmemex.fenlabex.ui.login.email

import android.view.View
import android.widget.Toast
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.common.base.BaseFragment
import com.belmemex.fenlabex.databinding.FragmentFindPasswordByEmailBinding
import com.fenlabex.common.repo.UserRepository
import com.fenlabex.common.repo.model.ForgetPasswordRequest
import com.fenlabex.common.utils.throttleClicks
import java.util.regex.Pattern
import org.koin.android.ext.android.inject
import splitties.init.appCtx
import splitties.toast.createToast

class FindPasswordByEmailFragment :
    BaseFragment<FragmentFindPasswordByEmailBinding>(R.layout.fragment_find_password_by_email) {

    private val userRepository: UserRepository by inject()

    /**
     * Holds the last text read from the input, and each send overwrites it.
     */
    var email = ""

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        setToolbar(binding.toolbarFindPasswordByEmail)
        binding.toolbarFindPasswordByEmail.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        binding.sendEmail.throttleClicks {
            sendEmail()
        }
    }

    private fun sendEmail(){
        email = binding.etMail.text.toString()
        // Empty input and malformed input each show their own string-resource toast, and no
        // request is sent.
        if (email.isNotEmpty()) {
            if (checkEmail(email)) {
                loading()
                userRepository.forgetPassword(ForgetPasswordRequest("email", email))
                    .compose(bind())
                    .subscribe{
                        stopLoading()
                        // On success the screen pops itself. On failure it stays open so the user
                        // can correct the address.
                        if (it.success) {
                            //操作成功
                            (context ?: appCtx).createToast("操作成功", Toast.LENGTH_SHORT).show()
                            requireActivity().onBackPressed()
                        } else {
                            checkAndTipErrorInfo(it)
                        }
                    }

            }
            else{
                val message = resources.getString(R.string.error_emailnotvalid)
                (context ?: appCtx).createToast(message, Toast.LENGTH_SHORT).show()
            }
        }
        else {
            val message = resources.getString(R.string.warning_email)
            (context ?: appCtx).createToast(message, Toast.LENGTH_SHORT).show()
        }
    }


    fun checkEmail(email : String) : Boolean{
        val pattern = Pattern.compile("^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}$");
        val matcher = pattern.matcher(email);
        return matcher.matches()
    }
}
