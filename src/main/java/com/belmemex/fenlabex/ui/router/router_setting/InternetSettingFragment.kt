/*
 * Shows the router's network settings, a LAN IP and, on newer firmware, a WAN MTU, and decides
 * whether the shared save button is enabled. Router data arrives through the parent fragment's
 * RouterSettingViewModel LiveData and fills the fields. Every edit in either field reruns
 * updateSaveButtonStateForNetworkTab, which writes isClickable and textColor back to that same
 * view model. LAN IP edits are also copied into AppCache and make the WiFi tab run its own change
 * check.
 */
package com.belmemex.fenlabex.ui.router.router_setting

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.common.base.BaseFragment
import com.belmemex.fenlabex.databinding.FragmentInternetSettingBinding
import com.belmemex.fenlabex.router_repo.test.RouterProxyRepository
import com.belmemex.fenlabex.ui.router.guide.RouterSettingViewModel
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.utils.isVersionGreaterOrEqual
import com.fenlabex.common.utils.throttleClicks
import org.koin.android.ext.android.inject

class InternetSettingFragment :
    BaseFragment<FragmentInternetSettingBinding>(R.layout.fragment_internet_setting) {
    companion object {
        /**
         * The lazy delegate builds one fragment on first access and returns that same object on
         * every later access.
         */
        val newInstance by lazy { InternetSettingFragment() }
    }

    private val routerProxyRepository: RouterProxyRepository by inject()
    private val appCache: AppCache by inject()
    lateinit var routerSettingViewModel: RouterSettingViewModel
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws unless the parent is a RouterSettingFragment. This assignment must come
        // before the observer and listeners below, because they call code that reads the view
        // model.
        routerSettingViewModel = (parentFragment as RouterSettingFragment).routerSettingViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        routerSettingViewModel.routerinfo.observe(viewLifecycleOwner) {
            binding.routerStatus = it
            if (it?.routerInfo != null) {
                binding.edWanMtu.setText(it.routerInfo.wanMTU.toString())
            }

            if (
                it?.routerInfo?.sysVersion?.let { version ->
                    version.isVersionGreaterOrEqual("1.1.7.0")
                } ?: false
            ) {
                binding.clWanMtu.visibility = View.VISIBLE
                binding.tvWanMtuSectionTitle.visibility = View.VISIBLE
                binding.tvWanMtuTips.visibility = View.VISIBLE
            } else {
                binding.clWanMtu.visibility = View.GONE
                binding.tvWanMtuSectionTitle.visibility = View.GONE
                binding.tvWanMtuTips.visibility = View.GONE
            }

            // This call still runs when routerInfo is null, because in that case the setText
            // above, which would also fire the text watcher, is skipped.
            updateSaveButtonStateForNetworkTab()
        }

        // Registers this fragment in AppCache so other settings screens can reach it.
        appCache.internetSettingFragment = this

        binding.edWanMtu.setOnFocusChangeListener { v, hasFocus ->
            binding.clWanMtu.isSelected = hasFocus
        }
        binding.edWanMtu.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // 更新保存按钮状态（网络 tab）
                updateSaveButtonStateForNetworkTab()
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        // Clearing the field fires the text watcher, so on the network tab the save button turns
        // disabled until a valid MTU is typed.
        binding.ivWanMtu.throttleClicks {
            binding.edWanMtu.setText(null)
            binding.edWanMtu.isFocusableInTouchMode = true
            binding.edWanMtu.requestFocus()
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.showSoftInput(binding.edWanMtu, 0)
        }

        binding.ivLanIp.throttleClicks {
            binding.edWifiLanIp.setText(null)
            binding.edWifiLanIp.isFocusableInTouchMode = true
            binding.edWifiLanIp.requestFocus()
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.edWifiLanIp, 0)
        }

        binding.edWifiLanIp.setOnFocusChangeListener { v, hasFocus ->
            binding.clWifiLanIp.isSelected = hasFocus
        }
        binding.edWifiLanIp.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Keeps AppCache.lanIP in step with the field and lets the WiFi tab recheck its
                // changes. The safe cast skips that call when the cache holds no
                // WifiSettingFragment.
                appCache.lanIP = p0.toString()
                (appCache.wifiSettingFragment as? WifiSettingFragment)?.checkValueIsChanged()
                updateSaveButtonStateForNetworkTab()
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })
    }

    /**
     * 更新网络 tab 的保存按钮状态
     * "网络" tab 位置为 1
     */
    fun updateSaveButtonStateForNetworkTab() {
        val currentPosition = routerSettingViewModel.tabSelectedPosition.value

        // 只在当前 tab 为网络 tab 时更新按钮颜色
        if (currentPosition != 1) {
            // On any other tab the button state is left untouched.
            return
        }

        val currentLanIp = binding.edWifiLanIp.text?.toString() ?: ""
        val currentWanMtu = binding.edWanMtu.text?.toString() ?: ""
        val originLanIp = (routerSettingViewModel.routerinfo.value?.routerInfo?.lanIP) ?: ""
        val actualWanMtu = (routerSettingViewModel.routerinfo.value?.routerInfo?.wanMTU) ?: 0
        // Router values outside the valid range are compared as 1500. For example, a wanMTU of 0
        // (routerInfo missing) gives 1500, while 1400 stays 1400.
        val wanMtuOriginValue = if (actualWanMtu < 576 || actualWanMtu >= 1501) {
            1500
        } else {
            actualWanMtu
        }

        val isValidLanIp = isValidLanIp(currentLanIp)
        val isValidWanMtu = isValidWanMtu(currentWanMtu)
        val wanMtuValue = currentWanMtu.toIntOrNull()
        // The MTU counts as changed only when it is valid and differs from the baseline. With a
        // router value of 0 and the field at "1500", it is unchanged.
        val wanMtuIsValid = isValidWanMtu && wanMtuValue != null && wanMtuValue != wanMtuOriginValue

        // 判断是否有值被改变
        val hasValueChanged =
            (currentLanIp != originLanIp) || wanMtuIsValid

        // 设置按钮可点击状态
        routerSettingViewModel::isClickable.get().setValue(
            isValidLanIp && isValidWanMtu && hasValueChanged
        )
        // 根据按钮是否可点击设置颜色
        routerSettingViewModel::textColor.get().setValue(
            resources.getColor(
                if (routerSettingViewModel::isClickable.get().value == true) {
                    // The color follows the isClickable value set just above, because setValue
                    // updates the value immediately.
                    R.color.col_00f2a7
                } else {
                    R.color.col_808080
                }
            )
        )
    }
}
