/*
 * Centered dialog offering two subscription-management choices plus a close button; each choice
 * closes the dialog before running its caller-supplied callback.
 */
package com.belmemex.fenlabex.dialog

import android.view.Gravity
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.common.base.BaseDialogFragment
import com.belmemex.fenlabex.databinding.DialogSubsManageBinding
import com.fenlabex.common.utils.throttleClicks

class SubsManageDialog(block: (SubsManageDialog.() -> Unit)? = null) :
    BaseDialogFragment<DialogSubsManageBinding>(
        DialogSubsManageBinding::inflate
    ) {
    /**
     * Both callbacks must be assigned, normally through the constructor block, before the matching
     * row is tapped, or access throws.
     */
    lateinit var googleSubs: () -> Unit
    lateinit var otherSubs: () -> Unit

    init {
        initParams(
            gravity = Gravity.CENTER,
            animationStyle = R.style.dialogAnimation_bottom,
            themeStyle = R.style.DialogThemeShadow
        )
        block?.invoke(this)
    }

    override fun initView() {
        binding.llGoogleSubs.throttleClicks {
            dismiss()
            googleSubs()
        }
        binding.llCustomService.throttleClicks {
            dismiss()
            otherSubs()
        }
        // Close only dismisses and calls no callback.
        binding.ivClose.throttleClicks {
            dismiss()
        }
    }

    override fun initData() {

    }
}
