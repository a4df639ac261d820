/*
 * Shows the account-cancellation screen. The toolbar's back arrow goes through the activity's back
 * press, and the view model is bound to the layout. A throttled cancel click opens
 * CancelAccountDialog only when the view model reports its check as set.
 */
package com.belmemex.fenlabex.ui.home.account

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.common.base.BaseFragment
import com.belmemex.fenlabex.databinding.FragmentLogoutAccountBinding
import com.belmemex.fenlabex.dialog.CancelAccountDialog
import com.fenlabex.common.utils.throttleClicks

class LogoutAccountFragment: BaseFragment<FragmentLogoutAccountBinding>(R.layout.fragment_logout_account) {


    private val logoutAccountViewModel by viewModels<LogoutAccountViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(binding.toolbarLogout)

        binding.toolbarLogout.setNavigationOnClickListener { requireActivity().onBackPressed() }

        binding.setViemodel(logoutAccountViewModel)

        binding.btnCancel.throttleClicks {
            // When isChecked() is false, no dialog opens and the agreement row plays `animation`
            // instead.
            if(logoutAccountViewModel.isChecked()){
                CancelAccountDialog(this)
                    .show(childFragmentManager, this::class.simpleName)
            }else{
                binding.llAgreenment.startAnimation(animation)
            }

        }

    }
}
