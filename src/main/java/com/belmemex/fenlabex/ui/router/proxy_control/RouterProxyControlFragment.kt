/*
 * Shows a router's proxy state and a searchable list of proxy lines, and sends connect, disconnect
 * and auto-connect commands for that router. The routerInfo passed in the arguments seeds the
 * screen; successful commands and status polls replace routerInfo, and renderConnectInfo and
 * renderLines redraw from it. LineItem rows report taps through dealSelectLine into selectedLineId
 * and selectedLineName, which connect reads to choose between connecting and disconnecting. While
 * a command runs, loadingBg covers the screen and the toolbar back action is ignored; after a
 * successful command, going back posts a BOUND BindRouterEvent on RxBus.
 */
package com.belmemex.fenlabex.ui.router.proxy_control

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.angcyo.dsladapter.DslAdapter
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.findItem
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.common.base.BaseFragment
import com.belmemex.fenlabex.common.widget.ClickTooltipHelper
import com.belmemex.fenlabex.connecter.GetRouterStatusResponse
import com.belmemex.fenlabex.connecter.ProxyMode
import com.belmemex.fenlabex.connecter.RouteStatus
import com.belmemex.fenlabex.databinding.FragmentRouterProxyControlBinding
import com.belmemex.fenlabex.dialog.RouterIsNotVipDialog
import com.belmemex.fenlabex.dsl.FobDslAdapterStatusItem
import com.belmemex.fenlabex.grpc.Resource
import com.belmemex.fenlabex.router_repo.test.RouterProxyRepository
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.event.BindRouterEvent
import com.fenlabex.common.event.BindStatus
import com.fenlabex.common.event.RxBus
import com.fenlabex.common.preferences.AppPreferences
import com.fenlabex.common.repo.UserRepository
import com.fenlabex.common.repo.model.Line
import com.fenlabex.common.utils.stringFilter
import com.fenlabex.common.utils.throttleClicks
import com.fenlabex.proxy.lines.LinesManager
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import splitties.init.appCtx
import splitties.toast.createToast
import timber.log.Timber

class RouterProxyControlFragment :
    BaseFragment<FragmentRouterProxyControlBinding>(R.layout.fragment_router_proxy_control) {
    private val linesManager: LinesManager by inject()
    private val appPreferences: AppPreferences by inject()
    private val userRepository: UserRepository by inject()
    internal val routerProxyRepository: RouterProxyRepository by inject()
    private val viewModel: RouterProxyControlViewModel by viewModels()
    val appCache: AppCache by inject()
    /**
     * Read once when the fragment is built; every status response is a map keyed by router UUID,
     * and this key picks this router's entry from it.
     */
    internal val routerUuid = appPreferences.getRouterUuid()
    /**
     * Null means no line is chosen; connect treats a non-null value as a request to connect to
     * that line.
     */
    var selectedLineId: Int? = null
    var lastSelectedItemLine: LineItem? = null

    /**
     * Set only after a connect or disconnect succeeds; the back action uses it to decide whether
     * to post the bound event.
     */
    var isNeedRefreshRouterHomePage = false

    var selectedLineName: String? = null
    var routerInfo: RouteStatus? = null

    var selectedItemLine: LineItem? = null


    lateinit var dslAdapter: DslAdapter
    private var searchKey: String? = null

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        setToolbar(binding.toolbar, showBack = true) {
            // Back does nothing while the loading overlay is showing, so the screen cannot be left
            // while a command runs.
            if (binding.loadingBg.isVisible) return@setToolbar
            if (isNeedRefreshRouterHomePage) {
                RxBus.send(BindRouterEvent(BindStatus.BOUND))
            }
            findNavController().popBackStack()
        }


        // A missing argument leaves routerInfo null, so the switch starts unchecked and
        // renderConnectInfo draws nothing until a response arrives.
        routerInfo = arguments?.getSerializable("routerInfo") as RouteStatus?
        binding.sbAutoConnect.isChecked = routerInfo?.routerInfo?.autoConnectEnable == true

        // initView must run before the view model and initData because it creates dslAdapter,
        // which renderLines and renderConnectedItemToTop need.
        initView()
        viewModel.onViewCreated(this)
        initData()


    }

    private fun initView() {
        // The renewal link is hidden only when isVip is exactly true; false or null both show it.
        binding.tvRenewal.isGone = appCache.isVip == true
        binding.tvRenewal.throttleClicks {
            setResultToAccountPage()
        }

        dslAdapter = DslAdapter()
        dslAdapter.dslAdapterStatusItem = FobDslAdapterStatusItem()
        binding.rvLines.adapter = dslAdapter // 初始化视图
        binding.rvLines.layoutManager = LinearLayoutManager(requireContext())

        binding.clProxyMode.throttleClicks {
            viewModel.isStopLoading = false
            // The mode screen receives the current routerInfo under the same "routerInfo" key this
            // screen reads.
            val bundle = bundleOf(
                "routerInfo" to routerInfo
            )
            findNavController().navigate(
                R.id.action_routerProxyControlFragment_to_routerProxyModeFragment,
                bundle
            )
        }

        binding.sbAutoConnect.setOnCheckedChangeListener { _, isChecked ->
            if (appCache.isVip == false) {
                Timber.tag("testsbAutoConnect").d("不是 VIP ，展示过期弹窗且重置")
                showRouterIsNotVipDialog()
                // Puts the switch back to the state it had before the tap, since the change was
                // refused.
                binding.sbAutoConnect.setCheckedImmediatelyNoEvent(!isChecked)
                return@setOnCheckedChangeListener
            }
            globalLoading(true)
            Timber.tag("testsbAutoConnect").d("开始设置自动连接为：" + isChecked)
            lifecycleScope.launch {
                pushAutoConnect(isChecked)
            }

        }
        initSearchListener()
        // The hint icon is shown only when deviceType equals "TX2"; any other value, or a null
        // routerInfo, hides it.
        when (routerInfo?.routerInfo?.deviceType) {
            "TX2" -> {
                binding.ivZhushi.visibility = View.VISIBLE
            }

            else -> {
                binding.ivZhushi.visibility = View.GONE
            }
        }
        binding.ivZhushi.throttleClicks {
            ClickTooltipHelper.show(
                binding.ivZhushi,
                resources.getString(R.string.tv_router_text_tips),
                resources.getString(R.string.blue),
                resources.getColor(R.color.col_00f2a7)
            )
        }

    }


    /**
     * If the response has no entry for routerUuid, routerInfo becomes null and renderConnectInfo
     * leaves the header unchanged.
     */
    internal fun updateInfoAfterAutoConnectEnable(result: Resource<GetRouterStatusResponse>) {
        routerInfo = result.data?.routerStatus?.get(routerUuid)
        renderConnectInfo()
        renderLines()
        renderConnectedItemToTop()
    }

    private fun initSearchListener() {
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            // Each edit rebuilds the whole list with the new key, then marks the connected line
            // again among the fresh rows.
            override fun afterTextChanged(s: Editable?) {
                searchKey = s.toString().stringFilter()
                renderLines()
                renderConnectedItemToTop()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    private fun initData() {

        subscribeRefreshTopUI()


    }

    /**
     * Every call creates new LineItem objects from linesManager.lines, so the search listener and
     * updateInfoAfterAutoConnectEnable follow it with renderConnectedItemToTop to mark the
     * connected line again.
     */
    fun renderLines() {
        dslAdapter.render {
            val lineItems = buildLinesUI(linesManager.lines)
            clearAllItems()
            addLastItem(lineItems)
        }
        binding.rvLines.scrollToPosition(0)
    }

    private fun buildLinesUI(lines: List<Line>): List<DslAdapterItem> {
        // A null or empty key keeps every line; otherwise the match is a case-insensitive
        // substring of the name, so the key "tok" keeps a line named "Tokyo 2".
        val filterLines = lines.filter { line -> searchKey.isNullOrEmpty() || line.name.contains(searchKey ?: "", true) }

        return filterLines.map { line -> LineItem(line, this) }
    }

    override fun onViewDestroy() {
        super.onViewDestroy()
        viewModel.onViewDestroy()
    }


    private fun subscribeRefreshTopUI() {
        // Account and expiry are filled in only when the account is not a device login and a token
        // is stored; otherwise the views keep their layout values.
        userRepository.getUserMiscInfoFromLocal()
            .compose(bind(showLoading = false))
            .subscribe({ data ->
                when {
                    data.success -> {
                        if ((data.data?.is_device_login != true) && appPreferences.getToken()
                                .isNullOrEmpty().not()
                        ) {
                            binding.tvAccountId.text =
                                if (data.data?.phone.isNullOrEmpty()) data.data?.email.toString() else ("${data.data?.cc} ${data.data?.phone}")
                            data.data?.expire_at?.let {
                                binding.tvExpiredTime.text = if (data.data?.expired == true)
                                    resources.getString(R.string.had_expire)
                                else
                                    getString(R.string.will_expire_on,
                                        runCatching { it.removeRange(it.length - 3, it.length) }.getOrDefault(""))

                            }
                        }
                    }
                }
            }, { Timber.e(it) })
    }

    /**
     * Fetches the status again and always replaces routerInfo on success, but redraws the header
     * only when the connected flag, mode or connected line ID changed; a failed call changes
     * nothing.
     */
    fun refreshConnectStateAndLineList() {
        lifecycleScope.launch {
            val result = routerProxyRepository.getRouterStatus()
            if (result.success) {
                val tmpRouterInfo = result.data?.routerStatus?.get(routerUuid)
                Timber.tag("testGrpc").d("getRouterStatus: $tmpRouterInfo")
                val preIsConnected = routerInfo?.routerInfo?.isConnected
                val currentIsConnected = tmpRouterInfo?.routerInfo?.isConnected

                val preMode = routerInfo?.routerInfo?.mode
                val currentMode = tmpRouterInfo?.routerInfo?.mode

                val preConnectedLineID = tmpRouterInfo?.routerInfo?.connectedLineID
                val currentConnectedLineID = routerInfo?.routerInfo?.connectedLineID

                val allSame = preIsConnected == currentIsConnected
                        && preMode == currentMode
                        && preConnectedLineID == currentConnectedLineID

                routerInfo = tmpRouterInfo


                if (allSame.not()) {
                    // Passing true also marks the connected line in the list again.
                    renderConnectInfo(true)
                }

            }
        }
    }

    /**
     * The state text depends only on isConnected, while the highlight colour needs both isProxyOk
     * and isConnected, so a connected router whose proxy is not OK shows "connected" in the plain
     * colour.
     */
    fun renderConnectInfo(isInitRender: Boolean = false) {
        routerInfo?.let {
            binding.tvConnectState.text = if (it.routerInfo?.isConnected == true) getString(R.string.has_connect) else getString(R.string.has_no_connect)

            binding.tvConnectState.setTextColor(
                if (it.routerInfo?.isProxyOk == true && it.routerInfo?.isConnected == true) resources.getColor(
                    R.color.col_00f2a7) else resources.getColor(R.color.col_eeeeee)
            )

            // Modes other than Intelligent and Global, or a null mode, clear the mode text.
            binding.tvProxyMode.text = when (it.routerInfo?.mode) {
                ProxyMode.Intelligent -> getString(R.string.router_proxy_mode,
                    getString(R.string.router_smart_mode))


                ProxyMode.Global -> getString(R.string.router_proxy_mode,
                    getString(R.string.router_global_mode))
                else -> ""

            }

            if (isInitRender) {
                renderConnectedItemToTop()
            }

        }
    }

    /**
     * Finds the row whose line ID equals the router's connectedLineID and passes isClick to its
     * dealItemSelect; when no row matches, for example because the search filtered it out, nothing
     * happens.
     */
    private fun renderConnectedItemToTop(isClick: Boolean = false) {
        val adapterItem =
            dslAdapter.findItem(false) { item ->
                (item as? LineItem)?.line?.id == routerInfo?.routerInfo?.connectedLineID
            }
        adapterItem?.let {
            val lineItem = adapterItem as? LineItem

            Timber.tag("pushCmdConnect").d("lineItem:"+lineItem?.line?.name +" connectedLineName:"+routerInfo?.routerInfo?.connectedLineName)
            lineItem?.dealItemSelect(isClick)
        }

    }


    fun dealSelectLine(line: Line, isClick: Boolean) {

        if (isClick) {
            // 如果是第一次使用 自己的key不相同就覆盖
            if (selectedLineId == null || selectedLineId != line.id) {
                selectedLineId = line.id
                selectedLineName = line.name
            } else {
                // 已经被使用 key 相同
                if (selectedLineId == null) {
                    selectedLineId = line.id
                    selectedLineName = line.name
                } else {
                    selectedLineId = null
                    selectedLineName = null
                }
            }

        } else {
            selectedLineId = line.id
            selectedLineName = line.name
        }
    }

    fun connect(lineItem: LineItem) {

        lifecycleScope.launch {
            loadingView(true)
            // Connect when the router is not connected or a line is chosen; otherwise disconnect.
            // A connected router with no chosen line therefore gets a disconnect, and a
            // disconnected router with no chosen line gets no command at all.
            val isConnectCmd = routerInfo?.routerInfo?.isConnected != true || selectedLineId != null
            val grpcResult =
                if (isConnectCmd) {
                    if (selectedLineId == null) {
                        Timber.tag("testGrpc").d("selectedLineId == null")
                        loadingView(false)
                        return@launch
                    }

                    val preConnectedState = routerInfo?.routerInfo?.isConnected
                    Timber.tag("pushCmdConnect").d("selectedLineId:${selectedLineId}")

                    Timber.tag("testGrpc").d("selectedLineId:$selectedLineId")
                    // The lambda returns true when a returned status shows the command took
                    // effect; the outcome below is read from grpcResult.second.
                    routerProxyRepository.pushCmdConnect(selectedLineId!!) { router ->
                        val tmpRouterInfo = router?.routerStatus?.get(routerUuid)?.routerInfo
                        // 前置连接状态为已连接，后置需为已连接且连接的是所选线路
                        if (preConnectedState == true) {
                            Timber.tag("testGrpc").d("isConnected:${tmpRouterInfo?.isConnected} connectedLineName:${tmpRouterInfo?.connectedLineName} selectedLineName:$selectedLineName")
                            tmpRouterInfo?.isConnected == true && tmpRouterInfo.connectedLineID == selectedLineId
                        } else { // 前置连接状态为未连接，后置状态只要是连接中就可以了
                            tmpRouterInfo?.isConnected == true
                        }
                    }
                } else {
                    routerProxyRepository.pushCmdDisconnect { router ->
                        val tmpRouterInfo = router?.routerStatus?.get(routerUuid)?.routerInfo
                        tmpRouterInfo?.isConnected == false
                    }
                }


            // 点击连接, 连接失败，保持原样
            if (isConnectCmd) {
                loadingView(false)
                // On success the returned status replaces routerInfo, the switch is synced to its
                // autoConnectEnable and the header and list are redrawn.
                if (grpcResult.second?.success == true) {
                    isNeedRefreshRouterHomePage = true
                    val tmpRouterUuid = grpcResult.second?.data?.routerStatus?.get(routerUuid)
                    Timber.tag("testGrpc").d("tmpRouterUuid:$tmpRouterUuid")
                    routerInfo = tmpRouterUuid
                    binding.sbAutoConnect.isChecked = routerInfo?.routerInfo?.autoConnectEnable == true


                    (context ?: appCtx).createToast(getString(com.fenlabex.common.R.string.state_connected), Toast.LENGTH_SHORT).show()
                    renderConnectInfo()
                    renderLines()

                    Timber.tag("testGrpc").d("connect 成功")
                } else {
                    // On failure the row is unselected and selectedLineId ends up null, so the
                    // next tap starts from no selection.
                    lineItem.isSelected = false
                    lastSelectedItemLine?.line?.let {
                        selectedLineId = it.id
                    }
                    selectedLineId = null
                    lineItem.updateAdapterItem()

                    Timber.tag("testGrpc").d("connect 失败")
                    (context ?: appCtx).createToast(getString(com.fenlabex.common.R.string.state_connected_fail), Toast.LENGTH_SHORT).show()

                }


            } else {
                if (grpcResult.second?.success == true) {
                    isNeedRefreshRouterHomePage = true
                    val tmpRouterUuid = grpcResult.second?.data?.routerStatus?.get(routerUuid)
                    routerInfo = tmpRouterUuid
                    renderConnectInfo()
                    renderLines()
                } else {
                    // A failed disconnect leaves the router connected, so the row is marked
                    // selected again.
                    lineItem.isSelected = true
                    lineItem.updateAdapterItem()
                    Timber.tag("testGrpc").d("disconnect 失败")
                }
                loadingView(false)
            }
        }

    }


    /** This screen's loading is its own loadingBg (also for the line-loading events of the view model). */
    override fun loadingView(loading: Boolean) {
        if (loading)
            binding.loadingBg.visibility = View.VISIBLE
        else
            binding.loadingBg.visibility = View.GONE

    }

    /**
     * Hides the same overlay that loadingView controls.
     */
    override fun stopLoadingView() = loadingView(false)


    /**
     * Confirm leaves for the account page through setResultToAccountPage; cancel only closes the
     * dialog.
     */
    fun showRouterIsNotVipDialog() {
        RouterIsNotVipDialog {
            confirm = {
                setResultToAccountPage()
            }
            cancelBtn = {

            }

        }.show(childFragmentManager, this::class.simpleName)
    }

    /**
     * The result goes to the activity's supportFragmentManager under "requestKey" with a fixed
     * string at "resultKey", so only a listener registered for that key on that manager receives
     * it; this screen is then popped.
     */
    private fun setResultToAccountPage() {
        val result = Bundle().apply {
            putString("resultKey", "Your Result")
        }
        requireActivity().supportFragmentManager.setFragmentResult("requestKey", result)
        findNavController().popBackStack()
    }


}
