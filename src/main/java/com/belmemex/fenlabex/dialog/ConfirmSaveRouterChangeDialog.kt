/*
 * Shows a centered yes/no dialog with a tip text, running the caller's confirm or cancel callback
 * before closing. The text is chosen when the view is built, from tipMessage or from the
 * isTransoSetting flag. Callbacks are set through the init lambda or on a getInstance() instance.
 */
package com.belmemex.fenlabex.dialog

import android.view.Gravity
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.common.base.BaseDialogFragment
import com.belmemex.fenlabex.databinding.DialogConfirmSaveRouterChangeBinding
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.utils.throttleClicks
import org.koin.core.context.GlobalContext

class ConfirmSaveRouterChangeDialog(val isTransoSetting: Boolean? = false, val tipMessage: String? = null, init: ((ConfirmSaveRouterChangeDialog) -> Unit)? = null) :
    BaseDialogFragment<DialogConfirmSaveRouterChangeBinding>(DialogConfirmSaveRouterChangeBinding::inflate) {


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
        @JvmStatic fun getInstance() = ConfirmSaveRouterChangeDialog()
    }

    override fun initView() {
        // A custom message wins; otherwise pick the default text for the settings or router case
        binding.tvTipsContent.text = if(!tipMessage.isNullOrBlank()) {
            tipMessage
        } else {
            // A null isTransoSetting counts as false, so a null or blank tipMessage with a null
            // flag shows changed_is_save.
            if (isTransoSetting == true) resources.getString(R.string.setting_has_change) else resources.getString(
                R.string.changed_is_save
            )
        }
        binding.confirm.throttleClicks {
            confirm.invoke()
            dismiss()
        }

        binding.cancel.throttleClicks {
            // The property call runs the caller's callback, while the bare dismiss() resolves to
            // the fragment's own member method, which Kotlin prefers over invoking a property of
            // the same name.
            dismiss.invoke()
            dismiss()
        }
    }

    override fun initData() {

    }

}
