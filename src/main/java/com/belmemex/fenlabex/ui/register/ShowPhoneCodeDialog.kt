/*
 * Shows a phone-code bottom sheet on the fragment's child manager, tagged by the scope's class
 * name. The chosen code updates the region text and ccTemp.
 */
package com.belmemex.fenlabex.ui.register

import com.belmemex.fenlabex.databinding.FragmentRegisterBinding
import com.belmemex.fenlabex.dialog.PhoneCodeBottomSheetDialog
import kotlinx.coroutines.CoroutineScope

suspend fun RegisterFragment.showPhoneCodeDialog(scope: CoroutineScope) {
    PhoneCodeBottomSheetDialog().apply {
        callback = { data ->
            this@showPhoneCodeDialog.binding.tvRegionPhone.text = data
            ccTemp = data
        }
    }.show(childFragmentManager, scope::class.simpleName)
}
