/*
 * Feeds a ViewPager2 with the fragment instances kept in PurchaseFragment's fragments list. Pages
 * are hosted in that fragment's child fragment manager.
 */
package com.belmemex.fenlabex.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.belmemex.fenlabex.ui.purchase.PurchaseFragment

class PurchasePagerAdapter(
    private val purchaseFragment: PurchaseFragment
) : FragmentStateAdapter(purchaseFragment) {
    override fun getItemCount(): Int {
        return purchaseFragment.fragments.size

    }

    /**
     * Returns the existing instance instead of creating a new one.
     */
    override fun createFragment(position: Int): Fragment {
        return purchaseFragment.fragments[position]
    }


}
