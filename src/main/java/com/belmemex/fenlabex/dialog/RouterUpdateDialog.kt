/*
 * Shows a centered dialog with router update notes from the shared AppCache; tapping confirm runs
 * the caller's callback and then closes it.
 */
package com.belmemex.fenlabex.dialog

import android.view.Gravity
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.common.base.BaseDialogFragment
import com.belmemex.fenlabex.databinding.RouterUpdateDialogBinding
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.utils.throttleClicks
import org.koin.core.context.GlobalContext

class RouterUpdateDialog(block: (RouterUpdateDialog.() -> Unit)? = null) :
    BaseDialogFragment<RouterUpdateDialogBinding>(
        RouterUpdateDialogBinding::inflate
    ) {
    /**
     * Resolved from Koin's global container on first access, inside initView.
     */
    private val appCache: AppCache by lazy { GlobalContext.get().get() }
    lateinit var confirm: () -> Unit

    companion object {
        @JvmStatic
        fun getInstance(): RouterUpdateDialog {
            return RouterUpdateDialog()
        }
    }

    init {
        initParams(
            false,
            gravity = Gravity.CENTER,
            animationStyle = R.style.dialogAnimation_bottom,
            themeStyle = R.style.DialogThemeShadow
        )
        // The builder runs after style setup and is where confirm should be set; left unset, the
        // first tap throws.
        block?.invoke(this)
    }

    override fun initView() {
        // A null update info or whatsnew leaves the text empty.
        binding.tvDescription.text = appCache.routerUpdateInfo?.whatsnew
        binding.confirm.throttleClicks {
            confirm()
            dismiss()
        }
    }

    override fun initData() {

    }
}
