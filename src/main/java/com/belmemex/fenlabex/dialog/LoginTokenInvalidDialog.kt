/*
 * Shows a centered dialog saying the login token is no longer valid. Close only dismisses, while
 * confirm opens the phone login screen and then dismisses.
 */
package com.belmemex.fenlabex.dialog

import android.view.Gravity
import androidx.navigation.fragment.findNavController
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.common.base.BaseDialogFragment
import com.belmemex.fenlabex.databinding.DialogLoginTokenInvalidBinding
import com.fenlabex.common.preferences.AppPreferences
import com.fenlabex.common.repo.UserRepository
import com.fenlabex.common.utils.throttleClicks
import org.koin.core.context.GlobalContext

@Suppress("unused")
class LoginTokenInvalidDialog :
    BaseDialogFragment<DialogLoginTokenInvalidBinding>(DialogLoginTokenInvalidBinding::inflate) {


    private val userRepository: UserRepository by lazy {
        GlobalContext.get().scopeRegistry.rootScope.get()
    }
    private val appPreferences: AppPreferences by lazy {
        GlobalContext.get().scopeRegistry.rootScope.get()
    }
    private val DELETE = "DELETE"

    init {
        // Runs in the constructor, so gravity, animation and theme are set before any lifecycle
        // callback.
        initParams(gravity = Gravity.CENTER, animStyle = R.style.dialogAnimation_bottom, theme = R.style.DialogThemeShadow)
    }

    override fun initView() {

        binding.ivClose.throttleClicks {
            dismiss()
        }
        binding.btnConfirm.throttleClicks {
            // Navigates before dismiss, while the fragment is still attached for the nav
            // controller lookup.
            findNavController().navigate(R.id.loginPhoneFragment)
            dismiss()
        }

    }

    override fun initData() {

    }
}
