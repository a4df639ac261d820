/*
 * Subclasses pass a layout id. onCreateView inflates it through DataBindingUtil and ties the
 * binding to the view's lifecycle, so bound LiveData stops updating once the sheet's view is
 * destroyed.
 */
package com.belmemex.fenlabex.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A Material bottom sheet whose content is a data-binding layout.
 */
abstract class BaseBottomSheetDialogFragment<B : ViewDataBinding>(private val layoutId: Int) :
    BottomSheetDialogFragment() {

    /** Set in onCreateView. */
    lateinit var binding: B

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the sheet adds the root itself.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
