/*
 * Pages the router setting fragment's `fragments` list: the count is its size, and each position
 * returns the instance already stored there, not a new one.
 */
package com.belmemex.fenlabex.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.belmemex.fenlabex.ui.router.router_setting.RouterSettingFragment

class RouterSettingViewPagerAdapter(val routerSettingFragment: RouterSettingFragment) :
    FragmentStateAdapter(routerSettingFragment) {

    override fun getItemCount(): Int {
        return routerSettingFragment.fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return routerSettingFragment.fragments[position]
    }
}
