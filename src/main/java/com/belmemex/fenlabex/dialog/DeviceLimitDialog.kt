/*
 * Shows a centered dialog telling the user about a device limit, using a caller-supplied tip or a
 * default logged-out message. Close only dismisses, while confirm opens the phone login screen and
 * then dismisses.
 */
package com.belmemex.fenlabex.dialog

import android.view.Gravity
import androidx.navigation.fragment.findNavController
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.common.base.BaseDialogFragment
import com.belmemex.fenlabex.databinding.DialogDeviceLimitBinding
import com.fenlabex.common.preferences.AppPreferences
import com.fenlabex.common.repo.UserRepository
import com.fenlabex.common.utils.throttleClicks
import org.koin.core.context.GlobalContext

@Suppress("unused")
class DeviceLimitDialog(private val tip: String = "") :
    BaseDialogFragment<DialogDeviceLimitBinding>(DialogDeviceLimitBinding::inflate) {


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
        // An empty tip, which is also the default, falls back to the logged-out string.
        if(tip.isNotEmpty()){
            binding.tvTips.text = tip
        }else{
            binding.tvTips.text = resources.getString(R.string.device_is_logout)
        }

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
