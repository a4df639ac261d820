/*
 * A full-width, centered dialog that asks the user to bind a phone number. It shows a promotional
 * text from AppCache and offers two routes out of mainFragment: phone login, or code login tagged
 * as binding. Each button navigates first and then closes the dialog. initData marks the device as
 * logged in through AppPreferences.
 */
package com.belmemex.fenlabex.dialog

import android.view.Gravity
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.common.base.BaseDialogFragment
import com.belmemex.fenlabex.databinding.DialogBindPhoneBinding
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.preferences.AppPreferences
import com.fenlabex.common.utils.throttleClicks
import org.koin.core.context.GlobalContext

class BindPhoneDialog : BaseDialogFragment<DialogBindPhoneBinding>(
    bindingInflater = DialogBindPhoneBinding::inflate,
) {


    private val appCache: AppCache by lazy { GlobalContext.get().get() }
    private val appPreferences: AppPreferences by lazy { GlobalContext.get().get() }

    init {

        initParams(
            fullWidth = true,
            gravity = Gravity.CENTER,
            anim = R.style.dialogAnimation_bottom,
            theme = R.style.DialogThemeShadow
        )

    }

    override fun initView() {
        // When messages is null, null is assigned and the tips view shows no text.
        binding.tvTips.text =
            appCache.messages?.mobile_binding_promote_msg
        binding.ivClose.throttleClicks { dismiss() }
        binding.tvToLogin.throttleClicks {
            // The action ids start from mainFragment, so they resolve only while that destination
            // is current.
            findNavController().navigate(R.id.action_mainFragment_to_loginPhoneFragment)
            dismiss()
        }
        binding.btnConfirm.throttleClicks {
            // Unlike tvToLogin, this passes an argument, action="binding", to the code-login
            // destination.
            val arg = bundleOf("action" to "binding")
            findNavController().navigate(R.id.action_mainFragment_to_phoneCodeLoginFragment, arg)
            dismiss()
        }
    }

    override fun initData() {
        // The flag is set once data setup runs, whether the user later picks a button or closes
        // the dialog.
        appPreferences.deviceLogin = true
    }
}
