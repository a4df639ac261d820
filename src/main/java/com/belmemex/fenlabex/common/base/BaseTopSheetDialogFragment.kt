/*
 * Dialog shown as a sheet at the top of the screen: `onCreate` inflates the data-binding layout,
 * makes it the content, then sizes, places and animates the window with the TopSheetDialog styles.
 */
package com.belmemex.fenlabex.common.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.belmemex.fenlabex.R

abstract class BaseTopSheetDialogFragment<BindingType : ViewDataBinding>(
    private val layout: Int,
    context: Context
) : Dialog(context, R.style.TopSheetDialog) {

    lateinit var binding: BindingType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent, so the window settings below set its size.
        binding =
            DataBindingUtil.inflate(LayoutInflater.from(context), layout, null, false)
        setContentView(binding.root)

        window!!.attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        window!!.attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        window!!.setGravity(Gravity.TOP)
        // Back press or a tap outside the sheet closes it.
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        window?.setWindowAnimations(R.style.TopSheetDialog_Animation)
    }
}
