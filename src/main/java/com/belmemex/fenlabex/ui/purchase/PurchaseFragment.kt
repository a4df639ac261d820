/*
 * Sets up the toolbar, a two-page pager with its tab row, and the manage-subscriptions button.
 * TabLayoutMediator links the tab row to the pager and labels each tab from titles by position.
 * titles must stay in the same order as the fragments list. The dialog's two callbacks lead
 * outside the app to the store's subscription page, or inside it to the web view with the support
 * site.
 */
package com.belmemex.fenlabex.ui.purchase

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.adapter.PurchasePagerAdapter
import com.belmemex.fenlabex.common.base.BaseFragment
import com.belmemex.fenlabex.databinding.FragmentPurchaseBinding
import com.belmemex.fenlabex.dialog.SubsManageDialog
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.utils.throttleClicks
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.android.ext.android.inject

/**
 * The orders screen (More tab -> purchaseFragment): two tabs, orders (OrderFragment) and
 * subscriptions (SubsFragment), paged by PurchasePagerAdapter. "Manage subscriptions" opens
 * SubsManageDialog: the store's subscription page, or customer service in the web view.
 */
class PurchaseFragment : BaseFragment<FragmentPurchaseBinding>(R.layout.fragment_purchase) {

    private val appCache: AppCache by inject()

    /**
     * Built once, on first access: OrderFragment at position 0, SubsFragment at position 1.
     */
    val fragments: List<Fragment> by lazy { listOf(OrderFragment(), SubsFragment()) }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        setToolbar(binding.toolbarPurchase)
        // The toolbar arrow goes through the activity's back handling, the same path as the system
        // back button.
        binding.toolbarPurchase.setNavigationOnClickListener { requireActivity().onBackPressed() }
        binding.viewpager.adapter = PurchasePagerAdapter(this)
        // Index 0 labels the orders tab and 1 the subscriptions tab; a third page without a third
        // title would make titles[position] throw.
        val titles = listOf(R.string.order_record, R.string.subs_record)
        TabLayoutMediator(binding.tab, binding.viewpager) { tab, position ->
            tab.text = getString(titles[position])
        }.attach()
        binding.subsManage.throttleClicks {
            SubsManageDialog {
                googleSubs = {
                    runCatching {
                        // runCatching swallows the exception when no app can open the link, so the
                        // tap does nothing instead of crashing.
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions")))
                    }
                }
                // Opens the web view with appCache.siteTickets under the key "url", the argument
                // WebViewFragment loads.
                otherSubs = {
                    findNavController().navigate(
                        R.id.action_purchaseFragment_to_webViewFragment,
                        bundleOf("url" to appCache.siteTickets)
                    )
                }
            }.show(childFragmentManager, SubsManageDialog::class.simpleName)
        }
    }
}
