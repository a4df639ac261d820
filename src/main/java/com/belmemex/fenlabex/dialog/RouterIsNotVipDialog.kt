/*
 * A centered dialog offering two actions whose behaviour is supplied by the caller. The optional
 * setup lambda runs in init, after initParams, so it can assign confirm, cancelBtn and
 * onDismissCb. btnTomorrow calls confirm and then dismisses. tvToInterested dismisses first and
 * then calls cancelBtn. onDismissCb runs on every dismissal, including those from either button.
 */
package com.belmemex.fenlabex.dialog

import android.content.DialogInterface
import android.view.Gravity
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.common.base.BaseDialogFragment
import com.belmemex.fenlabex.databinding.DialogRouterIsNotVipBinding
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.utils.throttleClicks
import org.koin.core.context.GlobalContext

class RouterIsNotVipDialog(setup: (RouterIsNotVipDialog.() -> Unit)? = null) :
    BaseDialogFragment<DialogRouterIsNotVipBinding>(DialogRouterIsNotVipBinding::inflate) {


    private val appCache: AppCache by GlobalContext.get().inject()
    /**
     * Both lateinit callbacks must be assigned before their buttons are clicked, or access throws.
     */
    lateinit var confirm: () -> Unit
    lateinit var cancelBtn: () -> Unit
    var onDismissCb: (() -> Unit)? = null

    init {
        initParams(
            gravity = Gravity.CENTER,
            animationStyle = R.style.dialogAnimation_bottom,
            themeStyle = R.style.DialogThemeShadow
        )
        setup?.invoke(this)
    }

    companion object {
        /**
         * This creates the dialog without setup, so the caller must assign confirm and cancelBtn
         * afterwards.
         */
        @JvmStatic
        fun getInstance() = RouterIsNotVipDialog()
    }

    override fun initData() {
    }

    override fun initView() {
        binding.btnTomorrow.throttleClicks {
            confirm()
            dismiss()
        }

        binding.tvToInterested.throttleClicks {
            dismiss()
            cancelBtn()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCb?.invoke()
    }
}
