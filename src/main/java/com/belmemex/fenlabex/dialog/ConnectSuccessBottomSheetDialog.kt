/*
 * Shows a bottom sheet confirming a connection, with the line name filled into its message. It has
 * a finish button that only closes the sheet and an upgrade button that runs the caller's callback
 * before closing. Callers set lineName and callback before the view is created, because the text
 * is built once in onViewCreated. On each start the sheet is made to wrap its content and open
 * fully expanded.
 */
package com.belmemex.fenlabex.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.common.base.BaseBottomSheetDialogFragment
import com.belmemex.fenlabex.databinding.DialogConnectSuccessBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.utils.throttleClicks
import org.koin.core.context.GlobalContext

class ConnectSuccessBottomSheetDialog :
    BaseBottomSheetDialogFragment<DialogConnectSuccessBinding>(R.layout.dialog_connect_success) {

    val appCache: AppCache by lazy {
        GlobalContext.get().scopeRegistry.rootScope.get()
    }
    /**
     * Read only in onViewCreated, so changing it afterwards does not update the shown text.
     */
    var lineName = ""
    /**
     * When null, the upgrade button just dismisses.
     */
    var callback: (() -> Unit)? = null
    override fun onStart() {
        super.onStart()
        initDialogThem()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initdata()
        binding.tvSuccessFinish.throttleClicks {
            dismiss()
        }
        binding.tvSuccessContent.text = getString(R.string.text_current_line,lineName)
        binding.tvUpgrade.throttleClicks {
            callback?.invoke()
            dismiss()
        }
    }

    private fun initdata() {
    }

    private fun initDialogThem() {
        var bottomSheet: FrameLayout? = null
        bottomSheet = dialog?.findViewById(com.google.android.material.R.id.design_bottom_sheet)
        val behavior: BottomSheetBehavior<*>
        // Throws if there is no dialog or it has no material sheet container.
        bottomSheet!!
        val layoutParams = bottomSheet.layoutParams
        // WRAP_CONTENT keeps the sheet as tall as its content instead of the default height.
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        behavior = BottomSheetBehavior.from(bottomSheet)
        // 将折叠属性设置成展开
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

}
