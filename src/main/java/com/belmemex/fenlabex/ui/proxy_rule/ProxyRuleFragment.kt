/*
 * Shows the stored test proxy rule in an editable field. When the user leaves by back press or the
 * toolbar's navigation button, it writes the edited text back to preferences and then pops the
 * parent fragment's navigation back stack.
 */
package com.belmemex.fenlabex.ui.proxy_rule

import android.view.View

import androidx.navigation.fragment.findNavController

import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.common.base.BaseFragment
import com.belmemex.fenlabex.databinding.FragmentProxyRuleBinding
import com.fenlabex.common.preferences.AppPreferences

import org.koin.android.ext.android.inject

class ProxyRuleFragment :
    BaseFragment<FragmentProxyRuleBinding>(R.layout.fragment_proxy_rule, handleBackPress = true) {

    private val appPreferences: AppPreferences by inject()

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        setToolbar(binding.toolbarSetting)
        binding.etRule.setText(appPreferences.proxyRuleForTest)
        binding.toolbarSetting.setNavigationOnClickListener { onBackPressed() }
    }

    override fun onBackPressed() {
        // The text is saved first so the field's contents are stored before the screen is popped.
        dealWithBackPress()
        parentFragment?.findNavController()?.popBackStack()
    }

    fun dealWithBackPress() {
        appPreferences.proxyRuleForTest = binding.etRule.text.toString()
    }

}
