/*
 * Shows a centred dialog with two buttons, with appearance set through initParams while the object
 * is constructed. Because confirm and cancelBtn are lateinit, both must be assigned before their
 * buttons are tapped. onDismissCb runs on every dismissal, including those caused by either
 * button.
 */
package com.belmemex.fenlabex.dialog

import android.content.DialogInterface
import android.view.Gravity
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.common.base.BaseDialogFragment
import com.belmemex.fenlabex.databinding.DialogOpenBarrageBinding
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.utils.throttleClicks
import org.koin.core.context.GlobalContext

class OpenBarrageDialog( init: ((OpenBarrageDialog) -> Unit)? = null) :
    BaseDialogFragment<DialogOpenBarrageBinding>(DialogOpenBarrageBinding::inflate) {

    /**
     * If a tap on btnTomorrow arrives before this is assigned, it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var confirm: (() -> Unit)

    lateinit var cancelBtn: (() -> Unit)

    var onDismissCb: (() -> Unit)? = null

    companion object{
        @JvmStatic
        fun getInstance() = OpenBarrageDialog()
    }

    private val appCache: AppCache by lazy { GlobalContext.get().get<AppCache>() }

    init {
        initParams(
            gravity = Gravity.CENTER,
            animationStyle = R.style.dialogAnimation_bottom,
            themeStyle = R.style.DialogThemeShadow
        )
        // This runs after initParams, so the lambda sees a dialog whose style is already set.
        init?.invoke(this)
    }

    override fun initData() {

    }

    override fun initView() {

        binding.btnTomorrow.throttleClicks {
            confirm.invoke()
            dismiss()

        }

        binding.tvToInterested.throttleClicks {

            // Unlike the confirm button, this one dismisses first and calls cancelBtn after.
            dismiss()

            cancelBtn.invoke()
        }

    }

    /**
     * Fires for any dismissal, so onDismissCb also follows the confirm and cancel paths.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCb?.invoke()
    }
}
