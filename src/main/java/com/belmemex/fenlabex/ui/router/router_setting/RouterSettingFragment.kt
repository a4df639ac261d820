/*
 * Shows a three-page router settings screen (WiFi, internet, system) in a ViewPager2 linked to a
 * TabLayout, and asks before the user leaves a page with unsaved changes. The view model's
 * isClickable flag marks pending changes. It switches on the overlay's touch interception and
 * decides whether back, tab touches and the view1 to view3 targets act at once or first show a
 * confirm dialog. showConfirmSaveRouterChangeDialog picks the dialog from the current tab position
 * and reads that page's state through fragment references kept in AppCache.
 */
package com.belmemex.fenlabex.ui.router.router_setting

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.utils.KeyboardUtils
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.adapter.RouterSettingViewPagerAdapter
import com.belmemex.fenlabex.common.base.BaseFragment
import com.belmemex.fenlabex.connecter.RouteStatus
import com.belmemex.fenlabex.databinding.FragmentRouterSettingBinding
import com.belmemex.fenlabex.dialog.ConfirmSaveRouterChangeDialog
import com.belmemex.fenlabex.dialog.SaveInternetSettingDialog
import com.belmemex.fenlabex.ui.router.guide.RouterSettingViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.utils.throttleClicks
import org.koin.android.ext.android.inject
import timber.log.Timber
import splitties.toast.toast
import kotlinx.coroutines.launch

class RouterSettingFragment : BaseFragment<FragmentRouterSettingBinding>(R.layout.fragment_router_setting) {
    val routerSettingViewModel: RouterSettingViewModel by viewModels ()
    internal val appCache: AppCache by inject()
    /**
     * Router status passed in the "routerInfo" argument. It is the baseline written back into the
     * view model's routerinfo when the user discards changes.
     */
    var routerInfo: RouteStatus? = null
    lateinit var viewPagerAdapter: RouterSettingViewPagerAdapter
    val fragments: MutableList<Fragment> = mutableListOf(WifiSettingFragment.newInstance, InternetSettingFragment.newInstance, SystemSettingFragment.newInstance)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 添加返回键回调 有用!
        setToolbar(binding.toolbarRouterSetting, needSetStatusDark = true) {
            // Every dialog callback here pops the back stack whatever value it reports, so
            // discarding the changes also leaves the screen.
            if (routerSettingViewModel.isClickable.value == true) {
                // 如果用户有未保存的更改，弹出确认对话框
                showConfirmSaveRouterChangeDialog(routerSettingViewModel.tabSelectedPosition.value!!, isClickSaveButton = false,
                    isSaveSuccess = { isSave ->
                        findNavController().popBackStack()
                    })
            } else {
                // 用户没有未保存的更改，直接返回
                findNavController().popBackStack()
            }
        }

        // 设置返回箭头点击事件
        binding.toolbarRouterSetting.setNavigationOnClickListener {
            // Sends the toolbar arrow through the activity's back handling, so it takes the same
            // path as the system back key.
            requireActivity().onBackPressed()
        }

        // Touches are intercepted only while changes are pending; a false value lets touches
        // through again.
        routerSettingViewModel.isClickable.observe(viewLifecycleOwner) {
            binding.overlayView.isNeedIntercept = it
        }

        // Runs after the dialog reports, whether or not the save succeeded. Interception is
        // cleared first, then the tab moves. From tab 0, isOnTouch false selects tab 1. From tab
        // 1, false selects tab 2 and true selects tab 0. On tab 2 nothing is selected.
        binding.overlayView.onInterceptCallback = { isOnTouch ->
            Timber.tag("testoverlayView").d("onInterceptCallback ---> $isOnTouch")
            showConfirmSaveRouterChangeDialog(routerSettingViewModel.tabSelectedPosition.value!!, isSaveSuccess = { isSave ->
                binding.overlayView.isNeedIntercept = false
                when (routerSettingViewModel.tabSelectedPosition.value) {
                    0 -> {
                        if (!isOnTouch) {
                            binding.tab.getTabAt(1)?.select()
                        }
                    }

                    1 -> {
                        if (!isOnTouch) {
                            binding.tab.getTabAt(2)?.select()
                        } else {
                            binding.tab.getTabAt(0)?.select()
                        }
                    }
                }
            })
        }

        // Null when the argument is missing; routerInfo then stays null and the view model gets
        // null as its baseline.
        routerInfo = arguments?.getSerializable("routerInfo") as RouteStatus?
        appCache.lanIP = routerInfo?.routerInfo?.lanIP.toString()
        // The keyboard is hidden before the dialog opens. isClickSaveButton is true, so dismissing
        // here keeps the edited routerinfo instead of restoring the baseline.
        binding.save.throttleClicks(block = {
            KeyboardUtils.hideSoftInput(requireActivity())
            showConfirmSaveRouterChangeDialog(routerSettingViewModel.tabSelectedPosition.value!!, isClickSaveButton = true, isSaveSuccess = { isSave ->

            })
        })
        // Tapping the page already shown does nothing. With pending changes, the page switch waits
        // for the dialog's callback, which also runs when the user dismisses it.
        binding.view1.throttleClicks(block = {
            if (routerSettingViewModel.tabSelectedPosition.value == 0) return@throttleClicks
            routerSettingViewModel.run {
                if (isClickable.value == true) {
                    showConfirmSaveRouterChangeDialog(tabSelectedPosition.value!!, isSaveSuccess = { isComplete ->
                        binding.viewpager.setCurrentItem(0, true)
                    })
                } else {
                    binding.viewpager.setCurrentItem(0, true)
                }
            }
        })
        // Same rule as view1, for page 1.
        binding.view2.throttleClicks(block = {
            if (routerSettingViewModel.tabSelectedPosition.value == 1) return@throttleClicks
            routerSettingViewModel.run {
                if (isClickable.value == true) {
                    showConfirmSaveRouterChangeDialog(tabSelectedPosition.value!!, isSaveSuccess = { isComplete ->
                        binding.viewpager.setCurrentItem(1, true)
                    })
                } else {
                    binding.viewpager.setCurrentItem(1, true)
                }
            }

        })
        // Same rule as view1, for page 2.
        binding.view3.throttleClicks(block = {
            if (routerSettingViewModel.tabSelectedPosition.value == 2) return@throttleClicks
            routerSettingViewModel.run {
                if (isClickable.value == true) {
                    showConfirmSaveRouterChangeDialog(tabSelectedPosition.value!!, isSaveSuccess = { isComplete ->
                        binding.viewpager.setCurrentItem(2, true)
                    })
                } else {
                    binding.viewpager.setCurrentItem(2, true)
                }
            }
        })
        // Returning false leaves the event unconsumed, so the tab still gets the touch. The dialog
        // appears on ACTION_DOWN only while changes are pending.
        binding.tab.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN && routerSettingViewModel.isClickable.value == true) {
                showConfirmSaveRouterChangeDialog(routerSettingViewModel.tabSelectedPosition.value!!, isSaveSuccess = { isComplete ->

                })
            }
            false
        }
        // Pager and tabs are set up before the view model is bound to the layout.
        initTableAndViewpager()
        initViewModel()
    }

    private fun initViewModel() {
        binding.viewModel = routerSettingViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        routerSettingViewModel.routerinfo.value = routerInfo
        routerSettingViewModel.textColor.value = resources.getColor(R.color.col_808080)!!
    }

    private fun initTableAndViewpager() {
        viewPagerAdapter = RouterSettingViewPagerAdapter(this )
        binding.viewpager.apply {
            // A limit equal to the item count keeps every page created with its view while another
            // page is shown. Page 1's binding is read from here while the user may be on another
            // tab.
            offscreenPageLimit = viewPagerAdapter.itemCount
            adapter = viewPagerAdapter
        }
        binding.viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // isVisible is false only on page 2 and true on pages 0 and 1.
                if (position == 2) {
                    routerSettingViewModel.isVisible.value = false
                } else {
                    routerSettingViewModel.isVisible.value = true
                }
            }
        })
        binding.tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // An unselected tab's custom view gets a plain color background. A selected tab
                // gets the drawable at 181. Tabs with no custom view are left as they are.
                tab?.let {
                    tab.customView?.apply {
                        setBackgroundResource(R.color.col_1f2221)
                    }
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab stores null, and the later tabSelectedPosition.value!! reads would
                // then throw.
                routerSettingViewModel.tabSelectedPosition.value = tab?.position
                tab?.let {
                    tab.customView?.apply {
                        setBackgroundResource(R.drawable.bg_redeem_code_input)
                    }
                }
                // Entering the network tab refreshes that page's save button state. This is
                // skipped if AppCache holds no InternetSettingFragment.
                if (tab?.position == 1) {
                    val internetSettingFragment = appCache.internetSettingFragment
                    (internetSettingFragment as? InternetSettingFragment)?.updateSaveButtonStateForNetworkTab()
                }
            }

        })
        // Gives each tab a title by position; any position past 2 gets no text.
        TabLayoutMediator(binding.tab, binding.viewpager) { tab, position ->
            when (position) {
                0 -> tab.text = resources.getString(R.string.wifi_setting)
                1 -> tab.text = resources.getString(R.string.net_setting)
                2 -> tab.text = resources.getString(R.string.system_setting)
            }
        }.attach()
    }

    /**
     * position picks the page whose changes are confirmed; only 0 and 1 show a dialog. For any
     * other position, isSaveSuccess is never called. isClickSaveButton only affects the dismiss
     * path: routerinfo is restored when it is false. A null value compares unequal to false, so
     * null behaves like true.
     */
    fun showConfirmSaveRouterChangeDialog(position: Int, isClickSaveButton: Boolean? = false, isSaveSuccess: (isComplete: Boolean) -> Unit) {
        when (position) {
            0 -> {
                val wifiSettingFragment = appCache.wifiSettingFragment
                val settingFragment = wifiSettingFragment as? WifiSettingFragment
                // 检查WiFi开关是否被关闭，决定是否显示特殊提示信息
                val wifiOffTipMessage = settingFragment?.let {
                    // The tip is null when the switch was not turned off or when AppCache holds no
                    // WifiSettingFragment.
                    if (it.hasWifiSwitchTurnedOff()) getString(R.string.changed_is_save_wifi_off) else null
                }

                ConfirmSaveRouterChangeDialog(
                    tipMessage = wifiOffTipMessage
                ) {
                    // lifecycleScope here belongs to this fragment, not the dialog, so the save is
                    // cancelled if this fragment is destroyed. The callback is passed to
                    // saveWifiInfoAndReport to report the outcome.
                    it.confirm = {
                        // 在对话框的协程作用域中执行保存，完成后调用回调
                        lifecycleScope.launch {
                            saveWifiInfoAndReport(isSaveSuccess)
                        }
                    }
                    // Dismissing reports false. When the dialog was opened from somewhere other
                    // than the save button, routerinfo is reset to the baseline so the pages show
                    // the original values again.
                    it.dismiss = {
                        isSaveSuccess(false)
                        if (isClickSaveButton == false){
                            routerSettingViewModel.routerinfo.value = routerInfo
                        }
                    }
                }.show(childFragmentManager, this.javaClass.simpleName)
            }

            1 -> {
                // 从AppCache获取InternetSettingFragment的引用
                val internetSettingFragment = appCache.internetSettingFragment as? InternetSettingFragment
                ?: return // 如果无法获取InternetSettingFragment实例，退出方法

                // 安全地获取LAN IP和WAN MTU值
                val binding = internetSettingFragment.binding
                // A null field counts as an empty string, which is then validated like any other
                // input.
                val lanIp = binding.edWifiLanIp.text?.toString() ?: ""
                val wanMtu = binding.edWanMtu.text?.toString() ?: ""
                // 验证参数
                if (!isValidLanIp(lanIp) || !isValidWanMtu(wanMtu)) {
                    // 如果参数不合法，显示错误消息
                    toast(getString(R.string.lan_ip_or_mtu_invalid))
                    // Invalid input reports false without opening the dialog. For example, a back
                    // press then pops the screen right after the toast.
                    isSaveSuccess(false)
                    return
                }
                SaveInternetSettingDialog(
                    {
                        ok = {
                        }
                        // Same dismiss rule as the WiFi dialog: report false, and restore the
                        // baseline unless the save button opened the dialog.
                        dismiss = {
                            isSaveSuccess(false)
                            if (isClickSaveButton == false){
                            routerSettingViewModel.routerinfo.value = routerInfo}
                        }
                    }, lanIp, wanMtu
                ).show(childFragmentManager, this.javaClass.simpleName)
            }
        }
    }

    private fun shouldPreventTabSwitch(tab: TabLayout.Tab): Boolean {
        return true
    }
}
