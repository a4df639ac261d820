/*
 * Screen shown when a router search fails. The toolbar's back arrow and the retry button leave it,
 * and retry opens the guide screen with "isAutoSearch" set to true so the search runs again. The
 * help link reads customer_router_url from the cached static data and opens it in the web view
 * screen.
 */
package com.belmemex.fenlabex.ui.router.guide

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.common.base.BaseFragment
import com.belmemex.fenlabex.databinding.FragmentRouterSerachFailBinding
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.utils.throttleClicks
import org.koin.android.ext.android.getKoinScope

class RouterSearchFailFragment :
    BaseFragment<FragmentRouterSerachFailBinding>(R.layout.fragment_router_serach_fail) {

    /**
     * Resolved from the Koin scope on first use, which is the first tap on the help link.
     */
    private val appCache: AppCache by lazy { getKoinScope().get<AppCache>() }
    var time = 10
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        setToolbar(binding.toolbarGuide)

        binding.toolbarGuide.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        binding.btResearch.throttleClicks {
            //重新搜索
            val bundle = bundleOf("isAutoSearch" to true)
            findNavController().navigate(
                R.id.action_routerSearchFailFragment_to_guideFragment,
                bundle
            )

        }
        binding.tvHelp.throttleClicks {

            // A null staticData, a null url and an empty url all route to the feedback screen.
            if (appCache.staticData?.customer_router_url.isNullOrEmpty()) {
                findNavController().navigate(R.id.action_routerSearchFailFragment_to_feedBackFragment)
            } else {
                //打开帮助
                val bundle = bundleOf(
                    "url" to appCache.staticData?.customer_router_url
                )
                findNavController().navigate(
                    R.id.action_routerSearchFailFragment_to_webViewFragment,
                    bundle
                )
            }
        }
    }

}
