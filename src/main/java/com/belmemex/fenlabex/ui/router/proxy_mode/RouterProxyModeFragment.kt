/*
 * Lets the user pick the router's proxy mode and edit its black and white rule lists, then pushes
 * the changes through RouterProxyRepository. The starting state comes from the RouteStatus passed
 * in the "routerInfo" argument. Edits are kept as rules added in this session (tmpBlackRules,
 * tmpWhiteRules) plus mutable copies of the existing lists, and a tab flag picks which pair the
 * add, remove and render paths work on. After each edit, the mode and the combined lists are
 * compared with routerInfo to turn the save button on or off. Saving pushes the mode first and the
 * rules second, and after each success routerInfo is replaced with the router's reported state.
 */
package com.belmemex.fenlabex.ui.router.proxy_mode

import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.angcyo.dsladapter.DslAdapter
import com.angcyo.dsladapter.DslAdapterItem
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.common.base.BaseFragment
import com.belmemex.fenlabex.connecter.ProxyMode
import com.belmemex.fenlabex.connecter.RouteStatus
import com.belmemex.fenlabex.databinding.FragmentRouterProxyModeBinding
import com.belmemex.fenlabex.dialog.AddRouterRuleDialog
import com.belmemex.fenlabex.dialog.ConfirmSaveRouterChangeDialog
import com.belmemex.fenlabex.dsl.FobDslAdapterStatusItem
import com.belmemex.fenlabex.router_repo.test.RouterProxyRepository
import com.fenlabex.common.preferences.AppPreferences
import com.fenlabex.common.utils.throttleClicks
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import kotlinx.coroutines.launch
import splitties.resources.color
import splitties.toast.toast
import timber.log.Timber

class RouterProxyModeFragment :
    BaseFragment<FragmentRouterProxyModeBinding>(R.layout.fragment_router_proxy_mode) {
    private val routerProxyModeViewModel by viewModel<RouterProxyModeViewModel> { parametersOf(this) }
    private val routerProxyRepository by inject<RouterProxyRepository>()
    private val appPreferences by inject<AppPreferences>()

    /**
     * Chooses which rule pair is shown and edited: true works on the black rules, false on the
     * white rules. It starts false.
     */
    private var tabState: Boolean = false
    /**
     * Created in initView. renderRules and addRule both use it, so initView has to run before
     * them.
     */
    lateinit var dslAdapter: DslAdapter
    private var mode: ProxyMode? = null
    /**
     * Mutable copies of the lists in routerInfo, null when routerInfo or that list is null.
     * Removals of existing rules are applied here, while additions go to the tmp lists.
     */
    private var whiteList: MutableList<String>? = null
    private var blackList: MutableList<String>? = null
    /**
     * Rules added in this session, newest first. The list a tab shows and saves is its tmp list
     * followed by the matching copy above.
     */
    private val tmpBlackRules = ArrayList<String>()
    private val tmpWhiteRules = ArrayList<String>()
    /**
     * Baseline for every change check. It is replaced by the router's reported status after each
     * successful push, and it is forwarded to the setting screen.
     */
    var routerInfo: RouteStatus? = null
    /**
     * Read once, when the fragment is constructed. Used as the key into routerStatus when reading
     * a push result.
     */
    private val routerUuid = appPreferences.routerUuid

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        setToolbar(binding.toolbar, showBack = true) {
            // An enabled save button means there are unsaved edits, so leaving asks whether to
            // save them. Otherwise the screen simply closes.
            if (binding.tvFinish.isEnabled) {
                showConfirmDialog()
            } else {
                findNavController().popBackStack()
            }
        }
        // Null when the argument is missing. Then mode stays null and both rule copies stay null.
        routerInfo = arguments?.getSerializable("routerInfo") as RouteStatus?
        initView()
        initData()
        // The tip icon shows the tips panel, the tip image and the overlay view. Tapping the
        // overlay hides all three again.
        binding.ivRuleTip.throttleClicks {
            binding.lyTips.visibility = View.VISIBLE
            binding.ivTips.visibility = View.VISIBLE
            binding.view.visibility = View.VISIBLE
        }
        binding.view.throttleClicks {
            binding.lyTips.visibility = View.GONE
            binding.ivTips.visibility = View.GONE
            binding.view.visibility = View.GONE
        }
    }

    private fun initView() {
        binding.clModeSelectSmart.throttleClicks(100) {
            if (mode != ProxyMode.Intelligent) {
                mode = ProxyMode.Intelligent
                renderMode()
                // Both the mode and the rule edits are checked, so pending rule edits keep the
                // button enabled.
                renderSaveButton(checkModeIsChanged() || checkRulesIsChanged())
            }
        }
        binding.clModeSelectGlobal.throttleClicks(100) {
            if (mode != ProxyMode.Global) {
                mode = ProxyMode.Global
                renderMode()
                renderSaveButton(checkModeIsChanged() || checkRulesIsChanged())
            }
        }
        renderTab()
        // A tap on either tab flips tabState instead of setting it, then redraws the tab headers
        // and reloads the list for the new side.
        binding.tvWhiteList.throttleClicks(100) {
            tabState = !tabState
            renderTab()
            renderRules()
        }
        binding.tvBlackList.throttleClicks(100) {
            tabState = !tabState
            renderTab()
            renderRules()
        }
        dslAdapter = DslAdapter()
        dslAdapter.dslAdapterStatusItem = FobDslAdapterStatusItem()
        binding.rv.adapter = dslAdapter
        binding.rv.layoutManager = LinearLayoutManager(requireContext())
        binding.tvAddRule.throttleClicks {
            showAddRuleDialog()
        }
        binding.tvFinish.throttleClicks {
            saveConfig()
        }
        binding.tvSelectProxyDevice.throttleClicks {
            val bundle = bundleOf(
                "routerInfo" to routerInfo
            )
            findNavController().navigate(
                R.id.action_routerProxyModeFragment_to_routerSettingFragment,
                bundle
            )
        }
    }

    private fun showConfirmDialog() {
        // Confirming saves, and the screen closes only if both pushes succeed. Dismissing drops
        // the edits and closes the screen.
        ConfirmSaveRouterChangeDialog(true) {
            it.confirm = {
                saveConfig()
            }
            it.dismiss = {
                findNavController().popBackStack()
            }
        }.show(childFragmentManager, this::class.java.simpleName)
    }

    private fun renderMode() {
        // A null mode leaves both indicators as they are.
        mode?.let {
            when (it) {
                ProxyMode.Intelligent -> {
                    binding.ivSmartModeStatus.isSelected = true
                    binding.ivGlobalModeStatus.isSelected = false
                }

                ProxyMode.Global -> {
                    binding.ivSmartModeStatus.isSelected = false
                    binding.ivGlobalModeStatus.isSelected = true
                }
            }
        }
    }

    private fun renderTab() {
        // The proxy-device row is shown only while tabState is false.
        binding.tvSelectProxyDevice.isVisible = !tabState
        binding.ivSelectProxyDevice.isVisible = !tabState
        binding.apply {
            tvBlackList.isSelected = !tabState
            tvBlackList.setTextColor(
                tvBlackList.resources.getColor(
                    if (tabState) R.color.col_eeeeee else R.color.col_333333
                )
            )
            tvWhiteList.isSelected = tabState
            tvWhiteList.setTextColor(
                tvWhiteList.resources.getColor(
                    if (tabState) R.color.col_333333 else R.color.col_eeeeee
                )
            )
        }
    }

    private fun initData() {
        initAndRenderMode()
        initAndRenderRules()
    }

    private fun initAndRenderMode() {
        // Resets mode to the baseline. This is also used to roll back after a failed mode push.
        mode = routerInfo?.routerInfo?.mode
        renderMode()
    }

    private fun initRulesList() {
        // Clearing the tmp lists and copying again from routerInfo discards every unsaved rule
        // edit. This runs at start and after a failed rule push.
        tmpBlackRules.clear()
        tmpWhiteRules.clear()
        blackList =
            routerInfo?.routerInfo?.blackList?.toMutableList()
        whiteList =
            routerInfo?.routerInfo?.whiteList?.toMutableList()
    }

    private fun showAddRuleDialog() {
        // The dialog is dismissed only when addRule accepts the rule, so rejected input keeps the
        // dialog open for correction.
        AddRouterRuleDialog(getString(if (tabState) R.string.black_list_add else R.string.white_list_add)) {
            confirm = {
                if (addRule(it)) {
                    dismiss()
                }
            }
        }.show(childFragmentManager, "AddRouterRuleDialog")
    }

    private fun containsSpecialCharacters(rule: String): Boolean {
        // A single listed character anywhere in the rule is enough to match. For example,
        // "a_b.com" is rejected because of the underscore, while "a-b.com" passes because neither
        // '-' nor '.' is in the set.
        val specialCharacters = "[!@#\$%^&*()_+\\[\\]{};'\",|<>?]"
        val regex = Regex(specialCharacters)
        return regex.containsMatchIn(rule)
    }

    /**
     * Trims the text, then rejects it if it is empty, contains special characters, or is already
     * among this tab's newly added rules. Returns true only when the rule was added.
     */
    private fun addRule(rule: String): Boolean {
        val trimRuleText = rule.trim()
        if (trimRuleText.isNotEmpty()) {
            //检测是否包含特殊符号
            if (containsSpecialCharacters(trimRuleText)) {
                toast(R.string.rules_special_char_tip)
                return false
            }
            val list = if (tabState) tmpBlackRules else tmpWhiteRules
            if (list.contains(trimRuleText)) {
                toast(R.string.rule_already_exists)
                return false
            }
            // Inserting at index 0 in both the list and the adapter keeps the rows in the same
            // order that renderRules would produce.
            list.add(0, trimRuleText)
            dslAdapter.changeItems {
                dslAdapter.insertItem(
                    RuleItem(
                        trimRuleText,
                        this@RouterProxyModeFragment
                    ), 0
                )
            }
            binding.rv.scrollToPosition(0)

            Timber.tag("testRule")
                .d("addRule success tmpBlackRules:$tmpBlackRules tmpWhiteRules:$tmpWhiteRules blackList:$blackList whiteList:$whiteList")
            // The value is recomputed instead of set to true, because the mode and the rules
            // decide it together.
            renderSaveButton(checkModeIsChanged() || checkRulesIsChanged())

            return true
        } else {
            toast(R.string.rule_cannot_be_empty)
            return false
        }
    }

    private fun renderRules() {
        // Tmp rules come first, so the newest additions sit on top. The adapter is cleared and
        // rebuilt in full.
        val list = if (tabState) {
            tmpBlackRules + blackList.orEmpty()
        } else {
            tmpWhiteRules + whiteList.orEmpty()
        }
        dslAdapter.render {
            val items = buildRulesUI(list)
            clearAllItems()
            addLastItem(items)
        }
        binding.rv.scrollToPosition(0)
    }

    private fun buildRulesUI(lines: List<String>): List<DslAdapterItem> {
        return lines.map {
            RuleItem(it, this@RouterProxyModeFragment)
        }
    }

    private fun saveConfig() {
        lifecycleScope.launch {
            // Mode and rules are pushed one after the other in this coroutine. Each call returns
            // true only when its push failed, and false when nothing needed saving.
            globalLoading()
            val modeFailed = saveModeConfig()
            val rulesFailed = saveRulesConfig()
            stopGlobalLoading()
            // The screen closes only when neither push failed. After a failure, the failed part's
            // edits have already been rolled back and the user stays on this screen.
            if (!rulesFailed && !modeFailed) {
                toast(R.string.save_success)
                findNavController().popBackStack()
            }
        }
    }

    private fun checkModeIsChanged(): Boolean {
        // A null mode compared with a null baseline mode counts as unchanged.
        return mode != routerInfo?.routerInfo?.mode
    }

    /**
     * Compares without regard to order, so reordering alone is no change. A null baseline list
     * always counts as changed, because areListsEqual returns false for null. Example: baseline
     * [a, b], add c and then remove c, and the list is [a, b] again, so the button turns off.
     */
    private fun checkRulesIsChanged(): Boolean {
        val newBlackRules = tmpBlackRules + blackList.orEmpty()
        val newWhiteRules = tmpWhiteRules + whiteList.orEmpty()
        val oldBlackRules = routerInfo?.routerInfo?.blackList
        val oldWhiteRules = routerInfo?.routerInfo?.whiteList
        val isNeedUpdateBlackList = !newBlackRules.areListsEqual(oldBlackRules)
        val isNeedUpdateWhiteList = !newWhiteRules.areListsEqual(oldWhiteRules)
        return isNeedUpdateBlackList || isNeedUpdateWhiteList
    }

    private suspend fun saveModeConfig(): Boolean {       //模式未改变就不用保存
        //是否需要更行模式
        val isNeedUpdateMode = checkModeIsChanged()
        if (!isNeedUpdateMode) {
            Timber.tag("testRule")
                .d("do not need update mode ")
            return false
        }
        // A null mode is sent as Intelligent. The lambda is true when the router's reported mode
        // for routerUuid equals the chosen one.
        val (_, resource) = routerProxyRepository.pushCMDtoSetMode(mode ?: ProxyMode.Intelligent) {
            it.routerStatus[routerUuid]?.routerInfo?.mode == mode
        }
        var onFailed = false
        if (resource?.success == true) {
            // The new routerInfo becomes the baseline for saveRulesConfig, which runs next. If
            // routerUuid is missing from the result, it becomes null, and the rule comparison then
            // treats both lists as changed.
            routerInfo = resource.data?.routerStatus?.get(routerUuid)
            Timber.tag("testRule")
                .d("update mode success")
        } else {
            onFailed = true
            initAndRenderMode()
            Timber.tag("testRule")
                .d("update mode failed")
            toast(resources.getString(R.string.save_fail))
        }
        // The button is turned off after either outcome: success makes the baseline current, and
        // failure rolls the mode back.
        renderSaveButton(false)

        return onFailed
    }

    private suspend fun saveRulesConfig(): Boolean {      //名单规则未改变不用保存
        // These are the same combined lists that checkRulesIsChanged builds, and they are exactly
        // what gets sent.
        val newBlackRules = tmpBlackRules + blackList.orEmpty()
        val newWhiteRules = tmpWhiteRules + whiteList.orEmpty()
        val oldBlackRules = routerInfo?.routerInfo?.blackList
        val oldWhiteRules = routerInfo?.routerInfo?.whiteList
        //检测黑名单是否有变化
        val isNeedUpdateBlackList = !newBlackRules.areListsEqual(oldBlackRules)
        //检测白名单是否有变化
        val isNeedUpdateWhiteList = !newWhiteRules.areListsEqual(oldWhiteRules)
        //是否需要更行
        val isNeedUpdate = isNeedUpdateBlackList || isNeedUpdateWhiteList
        if (!isNeedUpdate) {
            Timber.tag("testRule")
                .d("do not need update rule ")
            return false
        }
        val (_, resource) = routerProxyRepository.pushCMDtoSetBWList(
            newBlackRules,
            newWhiteRules
        ) {
            // True only when both reported lists equal the sent ones, ignoring order. A missing
            // routerUuid entry gives null, which makes the result false.
            val routerInfo = it.routerStatus[routerUuid]?.routerInfo
            routerInfo?.blackList.areListsEqual(newBlackRules) && routerInfo?.whiteList.areListsEqual(
                newWhiteRules
            )
        }
        var onFailed: Boolean = false
        if (resource?.success == true) {
            routerInfo = resource.data?.routerStatus?.get(routerUuid)
            Timber.tag("testRule")
                .d("update rule list success")
        } else {
            onFailed = true
            // A failure discards all rule edits, in both lists, not just the list on the current
            // tab.
            initAndRenderRules()
            Timber.tag("testRule")
                .d("update rule list failed")
            toast(resources.getString(R.string.save_fail))
        }
        renderSaveButton(false)
        return onFailed
    }

    private fun initAndRenderRules() {
        initRulesList()
        renderRules()
    }

    fun onRuleItemRemoved(rule: String) {
        // The rule is first looked for among the current tab's new additions. Only if it is not
        // there is it removed from the copied baseline list. Either remove takes out the first
        // equal entry.
        if (if (tabState) tmpBlackRules.remove(rule) else tmpWhiteRules.remove(rule)) {
            Timber.tag("testRule")
                .d("removed success tmpBlackRules:$tmpBlackRules tmpWhiteRules:$tmpWhiteRules blackList:$blackList whiteList:$whiteList")
            renderSaveButton(checkModeIsChanged() || checkRulesIsChanged())

        } else {
            if (tabState) {
                blackList?.remove(rule)
            } else {
                whiteList?.remove(rule)
            }
            Timber.tag("testRule")
                .d("removed success tmpBlackRules:$tmpBlackRules tmpWhiteRules:$tmpWhiteRules blackList:$blackList whiteList:$whiteList")
            renderSaveButton(checkModeIsChanged() || checkRulesIsChanged())
        }
    }

    private fun renderSaveButton(enable: Boolean) {
        binding.tvFinish.isEnabled = enable
        val colorResId = if (enable) R.color.col_00f2a7 else R.color.col_808080
        binding.tvFinish.setTextColor(binding.tvFinish.context.color(colorResId))
    }

    /**
     * An order-insensitive comparison that keeps duplicates: [b, a] equals [a, b], but [a, a] does
     * not equal [a, b]. If either side is null the result is false, even when both are null.
     */
    fun List<String>?.areListsEqual(list2: List<String>?): Boolean {
        if (this == null || list2 == null) {
            return false
        }
        if (this.size != list2.size) {
            return false
        }
        val sortedList1 = this.sorted()
        val sortedList2 = list2.sorted()
        return sortedList1 == sortedList2
    }
}
