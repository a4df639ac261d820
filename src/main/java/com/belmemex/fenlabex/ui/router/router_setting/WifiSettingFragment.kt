/*
 * Lets the user edit a router's 2.4 GHz and 5 GHz Wi-Fi settings (name, password, channel and
 * on/off switch) and shows the router's connected clients in a two-column grid. The data comes
 * from the parent RouterSettingFragment's view model. Its routerinfo LiveData is the baseline the
 * fields are compared against. Every edit, toggle or channel pick calls checkValueIsChanged, which
 * turns the save button on or off through the view model's isClickable and textColor. saveWifiInfo
 * checks the passwords, sends a WifiInfo built from the fields through routerProxyRepository, and
 * writes the router's reply back into routerinfo. That reply becomes the new baseline and re-runs
 * the observer.
 */
package com.belmemex.fenlabex.ui.router.router_setting

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.angcyo.dsladapter.DslAdapter
import com.blankj.utilcode.utils.KeyboardUtils
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.common.base.BaseFragment
import com.belmemex.fenlabex.common.entity.RouterChannelItem
import com.belmemex.fenlabex.common.entity.RouterDeviceItem
import com.belmemex.fenlabex.common.widget.ClickTooltipHelper
import com.belmemex.fenlabex.connecter.WifiEncryption
import com.belmemex.fenlabex.connecter.WifiInfo
import com.belmemex.fenlabex.databinding.FragmentWifiSettingBinding
import com.belmemex.fenlabex.dialog.RouterChannelBottomSheetDialog
import com.belmemex.fenlabex.dsl.FobDslAdapterStatusItem
import com.belmemex.fenlabex.router_repo.test.RouterProxyRepository
import com.belmemex.fenlabex.ui.router.guide.RouterSettingViewModel
import com.fenlabex.common.AppCommonConfig
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.event.BindRouterEvent
import com.fenlabex.common.event.BindStatus
import com.fenlabex.common.event.RxBus
import com.fenlabex.common.repo.model.RouteDevice
import com.fenlabex.common.utils.isVersionGreaterOrEqual
import com.fenlabex.common.utils.throttleClicks
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import splitties.toast.toast
import timber.log.Timber

class WifiSettingFragment : BaseFragment<FragmentWifiSettingBinding>(R.layout.fragment_wifi_setting) {
    /**
     * Used only by saveWifiInfo to push the Wi-Fi command and wait for the router's reply.
     */
    val routerProxyRepository by inject<RouterProxyRepository>()
    /**
     * Set in onViewCreated from the parent fragment. Any method that reads it earlier, including
     * initData and checkValueIsChanged, throws because the property is lateinit.
     */
    lateinit var routerSettingViewModel: RouterSettingViewModel
    private lateinit var dslAdapter: DslAdapter
    /**
     * Adapter items built from appCache.routerDeviceList in initData. It is cleared at the start
     * of each initData call, so repeated calls do not add duplicates.
     */
    val routerDeviceList = mutableListOf<RouterDeviceItem>()
    private val appCache: AppCache by inject()
    var lastSelected: RouterChannelItem? = null

    companion object {
        /**
         * Because of by lazy, the fragment is created on first access and the same object is
         * returned on every later access.
         */
        val newInstance: WifiSettingFragment by lazy { WifiSettingFragment() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment must be hosted as a child of RouterSettingFragment; otherwise this cast
        // throws. It must run before initData, which reads the view model.
        routerSettingViewModel = (parentFragment as RouterSettingFragment).routerSettingViewModel
        // Registers this instance in the shared cache so other code can reach it.
        appCache.wifiSettingFragment = this
        initData()
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = routerSettingViewModel
        // Runs on every routerinfo change, including the value saveWifiInfo writes from the
        // router's reply. Each run resets the switches to the router's state and re-checks the
        // save button.
        routerSettingViewModel.routerinfo.observe(viewLifecycleOwner) {
            binding.routerStatus = it
            // 设置开关状态
            it?.routerInfo?.wifiInfo?.let { wifiInfo ->
                binding.switchWifi5g.isChecked = wifiInfo.enable_5g
                binding.switchWifi24.isChecked = wifiInfo.enable_24g
            }
            // 根据系统版本控制开关显示
            Timber.tag("testSysVersion").d("是否大于 1.1.7.0:${it?.routerInfo?.sysVersion?.let { version -> isVersionGreaterOrEqual(version, "1.1.7.0") } == true}")
            // If routerinfo, routerInfo or sysVersion is null, the let yields null and == true is
            // false. In that case both switch rows are hidden.
            if (it?.routerInfo?.sysVersion?.let { version -> isVersionGreaterOrEqual(version, "1.1.7.0") } == true) {
                binding.clWifiSwitch5g.visibility = View.VISIBLE
                binding.clWifiSwitch24.visibility = View.VISIBLE
            } else {
                binding.clWifiSwitch5g.visibility = View.GONE
                binding.clWifiSwitch24.visibility = View.GONE
            }
            // The baseline may have just changed, so the save button is recomputed against it.
            checkValueIsChanged()
        }
        checkListenerAndClicks()
        setupWifiSwitchListeners()
        setupWifiTooltip()
    }

    // 检查是否有 WiFi 开关被关闭
    fun hasWifiSwitchTurnedOff(): Boolean {
        // True if either band is off. For example, 5G on and 2.4G off gives true.
        return !binding.switchWifi5g.isChecked || !binding.switchWifi24.isChecked
    }

    // 设置 WiFi 开关监听器
    private fun setupWifiSwitchListeners() {
        // Toggling either switch can make the form differ from the router's state, so the save
        // button is re-evaluated.
        binding.switchWifi5g.setOnCheckedChangeListener { _, _ ->
            checkValueIsChanged()
        }
        binding.switchWifi24.setOnCheckedChangeListener { _, _ ->
            checkValueIsChanged()
        }
    }

    // 设置 WiFi 开关提示
    private fun setupWifiTooltip() {
        // Both bands share the same tooltip text and the same display arguments.
        val tooltipMessage = resources.getString(R.string.wifi_switch_tooltip)
        
        binding.ivWifiTip5g.setOnClickListener { view ->
            ClickTooltipHelper.show(view, tooltipMessage, "", 0, 24)
        }
        
        binding.ivWifiTip24.setOnClickListener { view ->
            ClickTooltipHelper.show(view, tooltipMessage, "", 0, 24)
        }
    }
    //阻止所有EditText界面的初始化后的默认焦点和弹出键盘，只有在按下编辑图标后弹出键盘
    fun checkListenerAndClicks(){
        // With no key listener the channel fields cannot be typed into. Their text only changes
        // through the bottom-sheet callbacks.
        binding.edWifiChannel5g.keyListener = null
        binding.edWifiChannel24g.keyListener = null
        binding.edWifiChannel5g.isClickable = false
        binding.edWifiChannel5g.isFocusableInTouchMode = false
        binding.edWifiChannel24g.isClickable = false
        binding.edWifiChannel24g.isFocusableInTouchMode = false
        // Each field's focus state is mirrored onto its surrounding container through isSelected,
        // so the focused row is highlighted.
        binding.edWifiName24g.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            binding.clWifiNameTable24.isSelected = hasFocus
        }
        binding.edWifiName5g.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            binding.clWifiNameTable.isSelected = hasFocus
        }
        binding.edWifiPas5g.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            binding.clWifiPasTable.isSelected = hasFocus
        }
        binding.edWifiPas24g.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            binding.clWifiPasTable24.isSelected = hasFocus
        }
        binding.edWifiChannel5g.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            binding.clWifiChannelTable.isSelected = hasFocus
        }
        binding.edWifiChannel24g.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            binding.clWifiChannelTable24.isSelected = hasFocus
        }

        // Each of the four watchers acts only in onTextChanged, so the save button is re-evaluated
        // on every keystroke in the name and password fields.
        binding.edWifiName24g.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                checkValueIsChanged()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        binding.edWifiPas24g.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                checkValueIsChanged()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        binding.edWifiPas5g.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                checkValueIsChanged()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        binding.edWifiName5g.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                checkValueIsChanged()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // The edit icon clears the field, makes it focusable, focuses it and opens the keyboard.
        // If a password is left empty, saveWifiInfo sends it with encryption None.
        binding.ivWifiPas.throttleClicks {
            binding.edWifiPas5g.setText(null)
            binding.edWifiPas5g.isFocusableInTouchMode = true
            binding.edWifiPas5g.requestFocus()
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.edWifiPas5g, 0)
        }
        binding.ivWifiName.throttleClicks {
            binding.edWifiName5g.setText(null)
            binding.edWifiName5g.isFocusableInTouchMode = true
            binding.edWifiName5g.requestFocus()
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.edWifiName5g, 0)
        }
        binding.ivWifiPas24.throttleClicks {
            binding.edWifiPas24g.setText(null)
            binding.edWifiPas24g.isFocusableInTouchMode = true
            binding.edWifiPas24g.requestFocus()
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.edWifiPas24g, 0)
        }
        binding.ivWifiName24.throttleClicks {
            binding.edWifiName24g.setText(null)
            binding.edWifiName24g.isFocusableInTouchMode = true
            binding.edWifiName24g.requestFocus()
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.edWifiName24g, 0)
        }

        // Tapping either the container or the field itself opens the same channel sheet.
        binding.clWifiChannelTable.throttleClicks {
            showChannel5gBottomSheet()
        }
        binding.edWifiChannel5g.throttleClicks {
            showChannel5gBottomSheet()
        }
        binding.clWifiChannelTable24.throttleClicks {
            showChannel24gBottomSheet()
        }
        binding.edWifiChannel24g.throttleClicks {
            showChannel24gBottomSheet()
        }
    }

    private fun showChannel5gBottomSheet() {
        // The keyboard is hidden before the sheet opens. The field is focused so its focus
        // listener highlights the channel row while the sheet is shown.
        KeyboardUtils.hideSoftInput(requireActivity())
        binding.edWifiChannel5g.isFocusableInTouchMode = true
        binding.edWifiChannel5g.requestFocus()
        // The boolean is true here and false in the 2.4G method. The callback turns the picked
        // value into its display name through getChannelName5g, and that name is what
        // checkValueIsChanged later compares.
        RouterChannelBottomSheetDialog(this, true).apply {
            callback = {
                this@WifiSettingFragment.binding.edWifiChannel5g.setText(routerSettingViewModel.getChannelName5g(it))
                checkValueIsChanged()
            }
            show(
                this@WifiSettingFragment.childFragmentManager,
                this@WifiSettingFragment::class.simpleName
            )
        }
    }

    private fun showChannel24gBottomSheet() {
        KeyboardUtils.hideSoftInput(requireActivity())
        binding.edWifiChannel24g.isFocusableInTouchMode = true
        binding.edWifiChannel24g.requestFocus()
        RouterChannelBottomSheetDialog(this, false).apply {
            callback = {
                this@WifiSettingFragment.binding.edWifiChannel24g.setText(routerSettingViewModel.getChannelName24g(it))
                checkValueIsChanged()
            }
            show(
                this@WifiSettingFragment.childFragmentManager,
                this@WifiSettingFragment::class.simpleName
            )
        }
    }

    //初始化数据
    fun initData() {
        // Builds the client grid once per view: two columns, with nested scrolling off so it
        // scrolls with the enclosing layout.
        dslAdapter = DslAdapter()
        binding.rvDeviceList.run {
            adapter = dslAdapter
            layoutManager = GridLayoutManager(requireContext(), 2)
            isNestedScrollingEnabled = false
        }
        dslAdapter.dslAdapterStatusItem = FobDslAdapterStatusItem()
        // Both the shared cache and the local list are emptied first, so the grid reflects only
        // the current routerinfo clients.
        appCache.routerDeviceList.clear()
        routerDeviceList.clear()
        // Each client becomes a RouteDevice. isBan is true when the client's ip appears in
        // forceProxyIPs, and null when that list is null.
        routerSettingViewModel.routerinfo.value?.routerInfo?.clients?.forEach {
            appCache.routerDeviceList.add(
                RouteDevice(
                    deviceName = it.name,
                    deviceIp = it.ip,
                    isBan = routerSettingViewModel.routerinfo.value?.routerInfo?.forceProxyIPs?.contains(
                        it.ip
                    ),
                    mac = it.mac,
                    img = it.logoUrl
                )
            )
        }
        //列表内容为空时，隐藏列表
        if (appCache.routerDeviceList.isNotEmpty()) {
            // map is used only for its side effect: each cached device is wrapped with this
            // fragment and appended to routerDeviceList.
            appCache.routerDeviceList.map { routerDeviceList.add(RouterDeviceItem(it, this)) }
            dslAdapter.render { addLastItem(routerDeviceList) }
        } else {
            // With no clients, both the title and the list are hidden. INVISIBLE still keeps their
            // layout space.
            binding.tvDeviceList.visibility = View.INVISIBLE
            binding.rvDeviceList.visibility = View.INVISIBLE
        }

    }

    //检查是否可以点击保存按钮
    fun checkValueIsChanged() {
        // If the router's wifiInfo is null, nothing runs and the save button keeps whatever state
        // it had.
        routerSettingViewModel.routerinfo.value?.routerInfo?.wifiInfo?.let {
            //确保wifi名称不是空
            if ((binding.edWifiName5g.text.toString() != it.ssid_5g && !binding.edWifiName5g.text.isNullOrEmpty())
                ||
                (binding.edWifiPas5g.text.toString() != if (it.encryption_5g == WifiEncryption.None) "" else it.password_5g)
                ||
                (binding.edWifiName24g.text.toString() != it.ssid_24g && !binding.edWifiName24g.text.isNullOrEmpty())
                ||
                (binding.edWifiPas24g.text.toString() != if (it.encryption_24g == WifiEncryption.None) "" else it.password_24g)
                ||
                //channer是obj
                !binding.edWifiChannel5g.text.toString().equals(
                    routerSettingViewModel.getChannelName5g(it.channel_5g.name),
                    true
                )
                ||
                !binding.edWifiChannel24g.text.toString().equals(
                    routerSettingViewModel.getChannelName24g(it.channel_24g.name),
                    true
                )
                ||
                // 检查开关状态是否改变
                binding.switchWifi5g.isChecked != it.enable_5g
                ||
                binding.switchWifi24.isChecked != it.enable_24g
                ||
                //这是顶部的是否改变IP判断
                (appCache.lanIP != routerSettingViewModel.routerinfo.value?.routerInfo?.lanIP && !appCache.lanIP.isNullOrEmpty())
            ) {
                // Enables saving and switches the button text to the highlight colour. The else
                // branch disables it and greys the text.
                routerSettingViewModel.isClickable.value = true
                routerSettingViewModel.textColor.value = resources.getColor(R.color.col_00f2a7)

            } else {
                routerSettingViewModel.isClickable.value = false
                routerSettingViewModel.textColor.value = resources.getColor(R.color.col_808080)

            }
        }
    }

    /**
     * 保存wifi信息，并校验路由器的更新时间
     */
    fun saveWifiInfo(isSaveSuccess: (Boolean) -> Unit) {
        // Runs in the fragment's lifecycleScope, so the work is cancelled with the fragment.
        lifecycleScope.launch {
            globalLoading()
            // A password of 1 to 7 characters is rejected with a toast and the loading indicator
            // is stopped. An empty password passes and is sent as an open network. For example,
            // length 5 is rejected and length 0 passes.
            if (binding.edWifiPas24g.text.toString().length < 8 && binding.edWifiPas24g.text.toString().length > 0) {
                toast(resources.getString(R.string.password_format_error))
                stopGlobalLoading()
                return@launch
            }
            if (binding.edWifiPas5g.text.toString().length < 8 && binding.edWifiPas5g.text.toString().length > 0) {
                toast(resources.getString(R.string.password_format_error))
                stopGlobalLoading()
                return@launch
            }
            // 记录发送请求时的时间
            val sendTime = System.currentTimeMillis() / 1000
            routerProxyRepository.pushCMDtoSetWifiInfo(
                wifiInfo = WifiInfo(
                    enable_24g = binding.switchWifi24.isChecked,
                    ssid_24g = binding.edWifiName24g.text.toString(),
                    password_24g = binding.edWifiPas24g.text.toString(),
                    encryption_24g = if (binding.edWifiPas24g.text?.length == 0) WifiEncryption.None else WifiEncryption.PSK2,
                    channel_24g = routerSettingViewModel.getChannel24g(binding.edWifiChannel24g.text.toString()),
                    enable_5g = binding.switchWifi5g.isChecked,
                    ssid_5g = binding.edWifiName5g.text.toString(),
                    password_5g = binding.edWifiPas5g.text.toString(),
                    encryption_5g = if (binding.edWifiPas5g.text?.length == 0) WifiEncryption.None else WifiEncryption.PSK2,
                    channel_5g = routerSettingViewModel.getChanel5g(binding.edWifiChannel5g.text.toString()),
                )
            ) { response ->
                //将请求结果推到ui层，触发自动更新
                routerSettingViewModel.routerinfo.value =
                    response?.routerStatus?.get(AppCommonConfig.appPreferences.routerUuid)
                // 路由器的更新时间不早于发送时间才算生效
                response?.routerStatus?.get(AppCommonConfig.appPreferences.routerUuid)?.routerInfo?.lastUpdate!! - sendTime >= 0
            }.let {
                // Only second.success decides the outcome. On success the button is re-checked
                // against the new baseline, a BOUND event is sent and the caller gets true;
                // otherwise the caller gets false.
                if (it.second?.success == true) {
                    checkValueIsChanged()
                    RxBus.send(BindRouterEvent(BindStatus.BOUND))
                    toast(resources.getString(R.string.save_success))
                    isSaveSuccess(true)
                } else {
                    toast(resources.getString(R.string.save_fail))
                    isSaveSuccess(false)
                }
            }
            // Reached after either branch. The early returns above stop the loading indicator
            // themselves.
            stopGlobalLoading()
        }
    }
}
