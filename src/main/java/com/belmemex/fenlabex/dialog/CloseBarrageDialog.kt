/*
 * Shows a centred dialog with two actions. Each action runs its own caller-supplied callback,
 * tomorrowPush or noInterested, and then closes the dialog. The close button only dismisses and
 * runs neither callback.
 */
package com.belmemex.fenlabex.dialog

import android.view.Gravity
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.common.base.BaseDialogFragment
import com.belmemex.fenlabex.databinding.DialogCloseBarrageBinding
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.utils.throttleClicks
import org.koin.android.ext.android.inject

class CloseBarrageDialog(init: (CloseBarrageDialog.() -> Unit)? = null): BaseDialogFragment<DialogCloseBarrageBinding>(DialogCloseBarrageBinding::inflate) {

    companion object {
        @JvmStatic
        fun getInstance() = CloseBarrageDialog()
    }

    private val appCache: AppCache by inject()

    /**
     * Both callbacks are lateinit, so each must be set before its button is tapped. getInstance
     * creates the dialog without them.
     */
    lateinit var noInterested: () -> Unit
    lateinit var tomorrowPush: () -> Unit

    init {
        initParams(
            gravity = Gravity.CENTER,
            anim = R.style.dialogAnimation_bottom, //弹出动画
            style = R.style.DialogThemeShadow
        )
        init?.invoke(this)
    }

    override fun initView() {

        // Each action runs its callback and then dismisses. Taps go through throttleClicks.
        binding.btnTomorrow.throttleClicks {
            tomorrowPush()
            dismiss()
        }

        binding.tvToInterested.throttleClicks {
            noInterested()
            dismiss()
        }

        binding.close.throttleClicks {
            dismiss()
        }

    }

    override fun initData() {

    }

}
