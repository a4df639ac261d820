/*
 * Shows a centered confirmation dialog whose confirm and cancel buttons each run a caller-supplied
 * callback and then close the dialog. The callbacks come from the constructor's init lambda, which
 * runs after the display parameters are set, or are assigned on an instance from getInstance()
 * before it is shown.
 */
package com.belmemex.fenlabex.dialog

import android.view.Gravity
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.common.base.BaseDialogFragment
import com.belmemex.fenlabex.databinding.DialogConfirmSaveNetworkChangeBinding
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.utils.throttleClicks
import org.koin.core.context.GlobalContext

class ConfirmSaveNetWorkChangeDialog(init: ((ConfirmSaveNetWorkChangeDialog) -> Unit)? = null) :
    BaseDialogFragment<DialogConfirmSaveNetworkChangeBinding>(DialogConfirmSaveNetworkChangeBinding::inflate) {


    /**
     * Both callbacks must be assigned before a button is tapped, because reading an unset lateinit
     * property throws.
     */
    lateinit var confirm: () -> Unit
    lateinit var dismiss: () -> Unit

    private val appCache: AppCache by lazy {
        GlobalContext.get().get()
    }

    init {
        initParams(
            gravity = Gravity.CENTER,
            animStyle = R.style.dialogAnimation_bottom,
            themeStyle = R.style.DialogThemeShadow
        )
        init?.invoke(this)
    }

    companion object {
        @JvmStatic fun getInstance() = ConfirmSaveNetWorkChangeDialog()
    }

    override fun initView() {
        binding.confirm.throttleClicks {
            confirm.invoke()
            dismiss()
        }

        binding.cancel.throttleClicks {
            dismiss.invoke()
            dismiss()
        }
    }

    override fun initData() {

    }

}
