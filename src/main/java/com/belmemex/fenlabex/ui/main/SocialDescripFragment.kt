/*
 * Shows a help description screen. Its toolbar goes back, and its help button opens the customer
 * service page in a web view.
 */
package com.belmemex.fenlabex.ui.main

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.common.base.BaseFragment
import com.belmemex.fenlabex.databinding.FragmentSocialDescripBinding
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.utils.throttleClicks
import org.koin.android.ext.android.inject

class SocialDescripFragment : BaseFragment<FragmentSocialDescripBinding>(R.layout.fragment_social_descrip) {
    val appCache: AppCache by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(binding.toolbarSocialDes)
        // Exposes this fragment to the layout's data binding variable.
        binding.context = this
        binding.toolbarSocialDes.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        binding.btHelp.throttleClicks {
            val dataCache = appCache.staticData
            val bundle = bundleOf("url" to dataCache?.customer_service_url)
            // Navigation uses the parent fragment's controller and passes the URL under "url".
            // With no static data the URL is null, and with no parent nothing happens.
            parentFragment?.findNavController()?.navigate(R.id.action_socialDescripFragment_to_webViewFragment, bundle)
        }
    }
}
