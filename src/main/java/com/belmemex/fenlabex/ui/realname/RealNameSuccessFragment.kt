/*
 * Shows the result after a passed real-name check, picking its text from the isVerify argument.
 * Leaving by the toolbar or the result button goes back and, when isNeedDealAfterVerify is set,
 * first posts a RealNameVerifySuccessEvent on RxBus for any listener.
 */
package com.belmemex.fenlabex.ui.realname

import android.os.Bundle
import android.view.View
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.common.base.BaseFragment
import com.belmemex.fenlabex.databinding.FragmentRealNameSuccessBinding
import com.fenlabex.common.event.RealNameVerifySuccessEvent
import com.fenlabex.common.event.RxBus
import com.fenlabex.common.utils.throttleClicks

class RealNameSuccessFragment :
    BaseFragment<FragmentRealNameSuccessBinding>(R.layout.fragment_real_name_success) {
    var isVerify = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(binding.toolbarRealName)
        // The argument is read as a String. If it is absent or is anything other than "true" (case
        // ignored), the result is false.
        isVerify = arguments?.getString("isVerify").toBoolean()
        // Uses the same default rule as the sender: absent means true.
        val isNeedDealAfterVerify =
            arguments?.getBoolean(RealNameFragment.IS_NEED_DEAL_AFTER_VERIFY, true) ?: true

        if (isVerify) {
            binding.tvResult.text = resources.getString(R.string.completed_real_name_setting)
            binding.btnResult.text = resources.getString(R.string.confirm)
        } else {
            binding.tvResult.text = resources.getString(R.string.completed_real_name)
            binding.btnResult.text = resources.getString(R.string.finish)
        }
        binding.toolbarRealName.setNavigationOnClickListener {
            // Both exits post the event before going back, so a listener sees it whichever way the
            // user leaves.
            if (isNeedDealAfterVerify) {
                RxBus.send(RealNameVerifySuccessEvent())
            }
            requireActivity().onBackPressed()
        }
        binding.btnResult.throttleClicks {
            if (isNeedDealAfterVerify) {
                RxBus.send(RealNameVerifySuccessEvent())
            }
            requireActivity().onBackPressed()
        }
    }
}
