/*
 * Picks the main screen's tab fragments from four prebuilt lists, using the cache value
 * `openTabMenuTemp` and the `isOpenRouter` preference. `getItemCount` and `createFragment` repeat
 * the same choice, so while those inputs stay unchanged, positions index the list that was
 * counted. Each list holds its own fragment instances, all created with the adapter.
 */
package com.belmemex.fenlabex.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.belmemex.fenlabex.ui.home.account.AccountFragment
import com.belmemex.fenlabex.ui.home.home.HomeFragment
import com.belmemex.fenlabex.ui.home.issue.IssueFragment
import com.belmemex.fenlabex.ui.home.more.MoreFragment
import com.belmemex.fenlabex.ui.home.router.RouterFragment
import com.belmemex.fenlabex.ui.main.MainFragment

class ViewPagerAdapter(val mainFragment: MainFragment) : FragmentStateAdapter(mainFragment) {

    val fragments = mutableListOf<Fragment>(
        HomeFragment(),
        AccountFragment(),
        IssueFragment(),
        RouterFragment(),
        MoreFragment()
    )

    val fragments1 = mutableListOf<Fragment>(
        HomeFragment(),
        AccountFragment(),
        IssueFragment(),
        MoreFragment()
    )

    val fragments2 = mutableListOf<Fragment>(
        HomeFragment(),
        AccountFragment(),
        MoreFragment()
    )

    val fragments3 = mutableListOf<Fragment>(
        HomeFragment(),
        AccountFragment(),
        RouterFragment(),
        MoreFragment()
    )

    override fun getItemCount(): Int {
        // 0 gives Home, Account, More. 1 adds Issue. 2 adds Router only when `isOpenRouter` is
        // set. Any other value gives all five with the router on, or four without Router.
        return when (mainFragment.appCache.openTabMenuTemp){
            0 -> fragments2.size
            1 -> fragments1.size
            2 -> if(mainFragment.appPreferences.isOpenRouter) fragments3.size else fragments2.size
            else -> if(mainFragment.appPreferences.isOpenRouter) fragments.size else fragments1.size
        }
    }

    override fun createFragment(position: Int): Fragment {
        // Both inputs are read again on every call, so if they change between count and lookup,
        // `position` can pass the chosen list's end. Example: with value 2 and the router off, the
        // count is 3 and position 2 returns MoreFragment.
        return when (mainFragment.appCache.openTabMenuTemp){
            0 -> fragments2[position]
            1 -> fragments1[position]
            2 -> if(mainFragment.appPreferences.isOpenRouter) fragments3[position] else fragments2[position]
            else -> if(mainFragment.appPreferences.isOpenRouter) fragments[position] else fragments1[position]
        }
    }
}
