/*
 * Presents a prompt that either just closes or, on confirm, records an analytics count and
 * navigates from the main screen to the real-name screen before dismissing.
 */
package com.belmemex.fenlabex.dialog

import android.view.Gravity
import androidx.navigation.fragment.findNavController
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.common.base.BaseDialogFragment
import com.belmemex.fenlabex.databinding.DialogRealNameBinding
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.preferences.AppPreferences
import com.fenlabex.common.utils.throttleClicks
import com.fenlabex.lib_statistics.AnalyticsTrackingManager
import org.koin.core.context.GlobalContext

/**
 * 实名验证弹窗
 */
class RealNameDialog : BaseDialogFragment<DialogRealNameBinding>(
    DialogRealNameBinding::inflate
) {

    /**
     * All three dependencies come lazily from the global Koin container, on first access.
     */
    private val appCache: AppCache by lazy { GlobalContext.get().get<AppCache>() }
    private val appPreferences: AppPreferences by lazy { GlobalContext.get().get<AppPreferences>() }
    private val analyticsTrackingManager: AnalyticsTrackingManager by lazy { GlobalContext.get().get<AnalyticsTrackingManager>() }

    init {
        initParams(
            true,
            gravity = Gravity.CENTER,
            animationStyle = R.style.dialogAnimation_bottom,
            background = R.style.DialogThemeShadow
        )
    }

    override fun initView() {
        binding.ivClose.throttleClicks {
            dismiss()
        }

        binding.btnConfirm.throttleClicks {
            analyticsTrackingManager.trackCount("auth_face_mode_number")
            // The navigation controller's current destination must define this action; otherwise
            // navigate throws, and dismiss on the next line is not reached.
            findNavController().navigate(R.id.action_mainFragment_to_realNameFragment)
            dismiss()
        }
    }

    override fun initData() {
    }
}
