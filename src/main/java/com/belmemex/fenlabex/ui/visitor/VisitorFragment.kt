/*
 * Shows the visitor screen with nothing connected. The three entry points all call
 * askForAllFeatures, which opens a two-button dialog. Disagree only dismisses the dialog. Agree
 * records consent, starts the app services that need it and moves on to the main screen.
 */
package com.belmemex.fenlabex.ui.visitor

import android.view.View
import androidx.navigation.fragment.findNavController
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.app.BaseApplication
import com.belmemex.fenlabex.common.base.BaseFragment
import com.belmemex.fenlabex.common.base.CommonDialog
import com.belmemex.fenlabex.databinding.FragmentVisitorBinding
import com.fenlabex.common.preferences.AppPreferences
import com.fenlabex.common.utils.throttleClicks
import org.koin.android.ext.android.inject

/**
 * Visitor mode: where the privacy policy was not agreed (splash -> "already read"). Nothing is
 * connected here; the connect button, the line row and "all features" each ask for the agreement
 * first, and only on agreement go on to the main screen (action_visitorFragment_to_mainFragment).
 */
class VisitorFragment : BaseFragment<FragmentVisitorBinding>(R.layout.fragment_visitor) {

    private val appPreferences: AppPreferences by inject()
    private val app: BaseApplication by inject()

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        setToolbar(binding.toolbarVisitor, showBack = false)
        binding.context = this
        binding.connectView.setOnConnectClickListener { askForAllFeatures() }
        // The line row and the all-features button ask for agreement too, so no path reaches a
        // line or feature without it.
        binding.rlLineSelect.throttleClicks { askForAllFeatures() }
        binding.allFeatureButton.throttleClicks { askForAllFeatures() }
    }

    fun askForAllFeatures() {
        CommonDialog.Builder(requireContext())
            .setMessage(getString(R.string.click_agree))
            .setNegativeButton(getString(R.string.disagree)) { d, _ -> d.dismiss() }
            .setPositiveButton(getString(R.string.agree)) { d, _ ->
                d.dismiss()
                // Consent is stored before any of the init calls that follow.
                appPreferences.agreePrivacy = true
                appPreferences.needCheckInitBackgroundDelay = false
                // Init order is statistics, logging, Waterfall, then remote data using the app's
                // domainProvider, all before navigating.
                app.initStatistics()
                app.initXLog()
                app.initWaterfall()
                app.initRemoteData(app.domainProvider)
                // The dialog is dismissed in the same click first, so it is gone before the main
                // screen opens.
                findNavController().navigate(R.id.action_visitorFragment_to_mainFragment)
            }
            .create().show()
    }
}
