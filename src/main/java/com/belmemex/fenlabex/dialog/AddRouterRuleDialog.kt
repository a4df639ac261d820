/*
 * A centered dialog that shows a title and a text field, hands the typed text to a confirm
 * callback, and closes through a close view. The optional init lambda runs in the constructor
 * after initParams, so callers set confirm and dismiss inside it.
 */
package com.belmemex.fenlabex.dialog

import android.view.Gravity
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.common.base.BaseDialogFragment
import com.belmemex.fenlabex.databinding.DialogAddRouterRuleBinding
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.utils.throttleClicks
import org.koin.core.context.GlobalContext

class AddRouterRuleDialog(
    val title: String,
    init: (AddRouterRuleDialog.() -> Unit)? = null
) : BaseDialogFragment<DialogAddRouterRuleBinding>(
    DialogAddRouterRuleBinding::inflate,
) {

    /**
     * Receives the raw text, which may be empty. Clicking confirm does not close the dialog, so
     * the callback must do that if wanted.
     */
    var confirm: ((String) -> Unit)? = null
    var dismiss: (() -> Unit)? = null
    private val appCache: AppCache by lazy { GlobalContext.get().get() }

    init {

        initParams(
            gravity = Gravity.CENTER,
            anim = R.style.dialogAnimation_bottom,
            theme = R.style.DialogThemeShadow
        )

        init?.invoke(this)
    }

    override fun initView() {
        binding.tvTitle.text = title
        binding.confirm.throttleClicks {
            // The text is read at click time, and throttleClicks guards against rapid repeat
            // clicks.
            confirm?.invoke(binding.etRule.text.toString())
        }
        binding.viewClose.throttleClicks {
            // dismiss?.invoke() calls the callback property. The plain dismiss() on the next line
            // resolves to the DialogFragment member function, because Kotlin prefers a member
            // function over invoking a property.
            dismiss?.invoke()
            dismiss()
        }


    }

    override fun initData() {

    }

}
