/*
 * Shows a top sheet for choosing a line mode among "smart_app", "global", "fix" and "social". When
 * it is created, it reads the stored mode from AppPreferences, keeps it in selectedMode and marks
 * that row's check image. Each mode row passes its layout id and mode string to callback and then
 * closes the sheet. The social icon and the editor text run their own hooks instead. The dialog
 * never writes the preference itself; saving a choice is left to the caller.
 */
package com.belmemex.fenlabex.dialog

import android.content.Context
import android.os.Bundle
import com.angcyo.dsladapter.internal.throttleClick
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.app.BaseApplication
import com.belmemex.fenlabex.common.base.BaseTopSheetDialogFragment
import com.belmemex.fenlabex.databinding.DialogLineModeBinding
import com.fenlabex.common.preferences.AppPreferences
import com.fenlabex.common.utils.throttleClicks
import org.koin.core.context.GlobalContext

/**
 * The init lambda runs with the dialog as its receiver during construction, so the caller can
 * assign callback, ivSocial and tvEditor before the sheet is shown.
 */
class LineModeDialog(context: Context, init: LineModeDialog.() -> Unit) :
    BaseTopSheetDialogFragment<DialogLineModeBinding>(R.layout.dialog_line_mode, context) {

    private val appPreferences: AppPreferences by lazy { GlobalContext.get().get<AppPreferences>() }

    private val app: BaseApplication by lazy { GlobalContext.get().get<BaseApplication>() }

    /**
     * Receives the tapped row's layout id and one of the same four mode strings that onCreate
     * matches against the stored preference.
     */
    var callback: ((id: Int, mode: String) -> Unit)? = null

    var ivSocial : (() -> Unit)? = null

    var tvEditor: (() -> Unit)? = null

    val clIds = mutableListOf(
        R.id.cl_smart_mode, R.id.cl_global_mode,
        R.id.cl_fix_mode, R.id.cl_social_mode
    )

    /**
     * Starts as "smart_app" and is replaced in onCreate by the stored mode.
     */
    var selectedMode = "smart_app"

    init {
        init.invoke(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mode = appPreferences.mode
        selectedMode = mode
        // Only the row matching the stored mode gets the selected drawable; an unrecognised value
        // leaves every row unmarked.
        when (mode) {
            "smart_app" -> {
                binding.ckSmartMode.setImageResource(R.drawable.home_ic_mode_selected)
            }
            "global" -> {
                binding.ckGlobalMode.setImageResource(R.drawable.home_ic_mode_selected)
            }
            "social" -> {
                binding.ckSocialMode.setImageResource(R.drawable.home_ic_mode_selected)
            }
            "fix" -> {
                binding.ckFixMode.setImageResource(R.drawable.home_ic_mode_selected)
            }
        }
        // When callback is null, tapping a row only dismisses the sheet.
        binding.clFixMode.throttleClick {
            callback?.invoke(R.id.cl_fix_mode, "fix")
            dismiss()
        }

        binding.tvEditor.throttleClicks {

            tvEditor?.invoke()
            dismiss()
        }

        binding.clGlobalMode.throttleClicks {

            callback?.invoke(R.id.cl_global_mode, "global")
            dismiss()
        }

        binding.clSmartMode.throttleClicks {
            callback?.invoke(R.id.cl_smart_mode, "smart_app")
            dismiss()
        }

        binding.clSocialMode.throttleClicks {
            callback?.invoke(R.id.cl_social_mode, "social")
            dismiss()
        }
        // This icon sits apart from the social row: it calls ivSocial rather than reporting a mode
        // through callback.
        binding.ivSocialMode.throttleClicks {
            ivSocial?.invoke()
            dismiss()
        }
    }
}
