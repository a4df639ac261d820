/*
 * Centered two-button dialog whose actions come from caller callbacks: one button runs confirm
 * then closes, the other closes then runs cancelBtn. Any dismissal, including these, also fires
 * the optional onDismissCb.
 */
package com.belmemex.fenlabex.dialog

import android.content.DialogInterface
import android.view.Gravity
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.common.base.BaseDialogFragment
import com.belmemex.fenlabex.databinding.DialogUnBundleRouterBinding
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.utils.throttleClicks
import org.koin.core.context.GlobalContext

class UnBundleRouterDialog (block: (UnBundleRouterDialog.() -> Unit)? = null) :
    BaseDialogFragment<DialogUnBundleRouterBinding>(
        DialogUnBundleRouterBinding::inflate
    ) {
    /**
     * confirm and cancelBtn are lateinit and must be set before their buttons are tapped;
     * getInstance leaves them unset.
     */
    lateinit var confirm: () -> Unit
    lateinit var cancelBtn: () -> Unit
    var onDismissCb: (() -> Unit)? = null
    private val appCache: AppCache by lazy { GlobalContext.get().get() }

    companion object {
        @JvmStatic
        fun getInstance(): UnBundleRouterDialog {
            return UnBundleRouterDialog()
        }
    }

    init {
        initParams(
            gravity = Gravity.CENTER,
            animationStyle = R.style.dialogAnimation_bottom,
            themeStyle = R.style.DialogThemeShadow
        )
        block?.invoke(this)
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
        // Runs after the base dismissal handling, so it sees the dialog already closing; a null
        // callback is skipped.
        onDismissCb?.invoke()
    }

    override fun initData() {

    }
}
