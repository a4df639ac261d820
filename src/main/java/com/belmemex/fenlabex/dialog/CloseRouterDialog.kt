/*
 * Shows a centred yes/no dialog. Confirm runs the caller's confirm callback and then closes the
 * dialog, while cancel only closes it.
 */
package com.belmemex.fenlabex.dialog

import android.view.Gravity
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.common.base.BaseDialogFragment
import com.belmemex.fenlabex.databinding.DialogCloseRouterBinding
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.utils.throttleClicks
import org.koin.android.ext.android.inject

class CloseRouterDialog(init: (CloseRouterDialog.() -> Unit)? = null): BaseDialogFragment<DialogCloseRouterBinding>(DialogCloseRouterBinding::inflate) {

    companion object {
        @JvmStatic
        fun getInstance() = CloseRouterDialog()
    }

    private val appCache: AppCache by inject()

    /**
     * This callback has no default, so it must be assigned before the confirm button is tapped. It
     * can be set in the constructor block or on an instance from getInstance.
     */
    lateinit var confirm: () -> Unit

    init {
        initParams(
            gravity = Gravity.CENTER,
            anim = R.style.dialogAnimation_bottom, //弹出动画
            style = R.style.DialogThemeShadow
        )
        init?.invoke(this)
    }

    override fun initView() {

        // The callback runs first and dismiss follows, so cancel never triggers it.
        binding.confirm.throttleClicks {
            confirm()
            dismiss()
        }

        binding.cancel.throttleClicks {
            dismiss()
        }

    }

    override fun initData() {

    }

}
