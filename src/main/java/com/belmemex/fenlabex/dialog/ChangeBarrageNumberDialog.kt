/*
 * Shows a wheel picker with barrage counts 1 to 10, starting at the count stored in
 * AppPreferences. Confirming saves the chosen count, runs the caller's confirm callback and closes
 * the dialog.
 */
package com.belmemex.fenlabex.dialog

import android.view.Gravity
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.common.base.BaseDialogFragment
import com.belmemex.fenlabex.databinding.DialogChangeBarrageNumberBinding
import com.fenlabex.common.preferences.AppPreferences
import com.fenlabex.common.utils.throttleClicks
import org.koin.android.ext.android.inject

/**
 * The optional init block runs on the new dialog after initParams, so a caller can assign confirm
 * there.
 */
class ChangeBarrageNumberDialog(init: (ChangeBarrageNumberDialog.() -> Unit)? = null): BaseDialogFragment<DialogChangeBarrageNumberBinding>(DialogChangeBarrageNumberBinding::inflate) {

    companion object {
        @JvmStatic
        fun getInstance() = ChangeBarrageNumberDialog()
    }

    private val appPreferences: AppPreferences by inject()

    /**
     * This must be assigned before the confirm button is tapped, or the lateinit access throws;
     * getInstance leaves it unset.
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

        val list = mutableListOf<Int>()
        for (i in 1..10) {
            list.add(i)
        }
        binding.wheelPicker.setData(list)
        binding.wheelPicker.hasAtmospheric()
        binding.wheelPicker.curved = true
        // Wheel positions start at 0 and stored counts start at 1, so a stored count of 3 selects
        // position 2.
        binding.wheelPicker.setSelectedItemPosition(appPreferences.barrageNumber - 1, true)
        binding.wheelPicker.setSelectedItemPosition(appPreferences.barrageNumber - 1)

        binding.btnTomorrow.throttleClicks {
            // Position 2 maps back to a count of 3. The count is saved before confirm runs, so the
            // callback sees the new value.
            appPreferences.barrageNumber = binding.wheelPicker.currentItemPosition + 1
            confirm()
            dismiss()
        }

        binding.close.throttleClicks {
            dismiss()
        }

    }

    override fun initData() {

    }

}
