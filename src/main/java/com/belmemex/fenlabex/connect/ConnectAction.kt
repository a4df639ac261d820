/*
 * Drives the home screen's connect button and the status shown around it. A click goes through
 * connectClick, which handles a repeat tap while connecting, login and an empty line list, then
 * through toggle, which disconnects when connected, may first ask for the notification permission
 * on Android 13 and up, and otherwise hands off to linesManager.checkAndConnect with GPS and error
 * callbacks. The service callbacks dealConnectedStatus, dealNotConnected, dealConnectingStatus and
 * dealStoppingStatus feed setConnectStatus, which sets the connect view's label and animation.
 * Line and mode switches set isNeedChangeChannel and call connectClick; dealNotConnected
 * reconnects while that flag is set, and the CONNECTING label clears it.
 */
package com.belmemex.fenlabex.connect

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.example.fob_ads_lib.AdManager
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.app.BuildEnv
import com.belmemex.fenlabex.common.entity.ConnectState
import com.belmemex.fenlabex.common.widget.BottomTooltipHelper
import com.belmemex.fenlabex.dialog.ConnectSuccessBottomSheetDialog
import com.belmemex.fenlabex.ui.home.home.HomeAction
import com.belmemex.fenlabex.ui.main.MainActivity
import com.fenlabex.common.service.BaseService
import com.github.kr328.clash.core.model.ProxySort
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import com.fenlabex.base_mobile.utils.DialogButton
import com.fenlabex.base_mobile.utils.showAndAwait
import com.fenlabex.common.repo.Error
import com.fenlabex.common.repo.model.Line
import com.fenlabex.proxy.clash.util.withClash
import com.fenlabex.proxy.lines.ConnectActionBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import splitties.alertdialog.appcompat.alertDialog
import splitties.alertdialog.appcompat.negativeButton
import splitties.alertdialog.appcompat.positiveButton
import splitties.init.appCtx
import splitties.resources.color
import splitties.resources.str
import splitties.resources.txt
import splitties.toast.longToast
import splitties.toast.toast
import timber.log.Timber
import unnamed.LocationUtils

/**
 * Every method body runs inside withAction, whose receiver supplies binding, the managers, the
 * dialogs and mutable fields such as selectedLineId and isClickConnectionButton.
 */
interface ConnectAction : ConnectActionBase, HomeAction {

    /**
     * The GPS tip is changed only in builds that are neither Google Play nor official; elsewhere
     * the call does nothing.
     */
    fun setTipGpsPermission(visible: Boolean) {
        withAction {
            if (!BuildEnv.isGooglePlay && !BuildEnv.isOfficial) {
                binding.tvGps.isVisible = visible
            }
        }
    }

    /**
     * Must run before toggle needs the notification permission, because toggle launches
     * requestPermissionLauncher through a safe call and skips the request while it is null. The
     * result re-enters toggle: granted takes the normal path, denied turns the notification check
     * off so the request is not repeated and connecting still goes on. Both re-entries pass
     * isUserClick as false, so the connection log is not started for that attempt.
     */
    fun initRequestPermissionLauncher(view: View) {
        withAction {
            requestPermissionLauncher =
                registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
                    // 用户的授权检查结果
                    if (!BuildEnv.isGooglePlay && !BuildEnv.isOfficial) {
                        // Hides the notification hint that toggle showed just before launching the
                        // request.
                        binding.tvToast.isGone = true
                    }
                    if (isGranted) {
                        toggle()
                    } else {
                        toggle(isNeedCheckPostNotifications = false)
                        longToast(com.fenlabex.common.R.string.need_grant_notification_permission)
                    }
                }
        }
    }

    /**
     * isUserClick gates the steps meant for a real tap: the cancel dialog, the question tip, the
     * app list refresh and the cached info upload. Programmatic calls such as line switches skip
     * them. Example: a tap while the state is CONNECTING only opens the waiting dialog; a
     * programmatic call in the same state goes on to checkLogin.
     */
    fun connectClick(isUserClick: Boolean = false, isNeedCheckAllowGPS: Boolean = true) {
        withAction {
            Timber.tag("testAllowGPS").d(
                "isUserClick$isUserClick isHadTaskRun:${binding.connectView.isHadTaskRun()} state:${homeViewModel.fenlabexConnect.state}"
            )
            // 正在连接中再次点击时，弹出取消连接的确认框
            if (isUserClick && (binding.connectView.isHadTaskRun() || homeViewModel.fenlabexConnect.state == BaseService.CONNECTING)) {
                showWaitingDialog()
                return@withAction
            }
            if (isUserClick) {
                Timber.tag("testQuestion").d("start check --->")
                // The question tip check runs only when nothing is connected or in progress.
                if (homeViewModel.fenlabexConnect.state == BaseService.IDLE || homeViewModel.fenlabexConnect.state == BaseService.STOPPED) {
                    questionTipManager.check {
                        binding.ivQuestion.startAnimation(animationQuestion)
                        BottomTooltipHelper.show(
                            binding.ivQuestion,
                            resources.getString(R.string.tv_question),
                            "",
                            0,
                            24
                        )
                    }
                }
                // The quick start list is refreshed after the installed apps are gathered, with
                // the refresh launched on Dispatchers.Main because it touches the UI.
                if (BuildEnv.isChinaAppStore) {
                    app.getInstalledApps {
                        lifecycleScope.launch(Dispatchers.Main) {
                            Timber.tag("testinitQuickStartApp").d("isInstalledAppsFinished")
                            checkAndRefreshQuickStartAppList()
                        }
                    }
                }
                connectionInfoManager.checkAndUploadCacheConnectionInfo()
            }
            // The start time is recorded on every call, user or not, before the login and line
            // checks.
            connectionLogManager.setConnectStartTime()
            // On success, lines are loaded first when the list is empty so toggle has something to
            // connect to. The failure branch shows a tip only for a non-null resource.
            checkLogin({
                if (linesManager.isLinesEmpty()) {
                    initLinesData {
                        toggle(isUserClick = isUserClick, isNeedCheckAllowGPS = isNeedCheckAllowGPS)
                    }
                } else {
                    toggle(isUserClick = isUserClick, isNeedCheckAllowGPS = isNeedCheckAllowGPS)
                }
            }, { resource ->
                if (resource != null) {
                    checkAndTipErrorInfo(resource)
                }
            }, true)
        }
    }

    /**
     * Passing isNeedCheckPostNotifications as false skips the permission request; the launcher
     * result uses this after a denial.
     */
    fun toggle(
        isNeedCheckPostNotifications: Boolean = true,
        isUserClick: Boolean = false,
        isNeedCheckAllowGPS: Boolean = true
    ) {
        withAction {
            // Only a user click sets isClickConnectionButton and starts the connection log. That
            // flag makes checkAndTestConnectionAndUploadLog run later.
            fun checkAndStartConnectLog() {
                if (isUserClick) {
                    isClickConnectionButton = true
                    connectionLogManager.apply {
                        start()
                        setStartGetSessionTime()
                    }
                }
            }

            // Shows the CONNECTING state before handing off to linesManager, so the label updates
            // while GPS and network checks are still running.
            fun dealCheckAndConnect(isNeedCheckAllowGPS: Boolean = true) {
                checkAndStartConnectLog()
                dealConnectingStatus()
                // gpsInfo is supplied only outside Google Play builds; Play builds pass null.
                linesManager.checkAndConnect(
                    requireActivity(),
                    (requireActivity() as? MainActivity)?.locationPermissionRequest,
                    { up ->
                        if (!BuildEnv.isGooglePlay && !BuildEnv.isOfficial) {
                            // A value of 0 shows the VPN hint and any other value hides it.
                            if (up == 0) {
                                binding.tvToast.text =
                                    resources.getString(R.string.tv_vpn_toast)
                                binding.tvToast.isVisible = true
                            } else {
                                binding.tvToast.isGone = true
                            }
                        }
                    },
                    isNeedCheckAllowGPS = isNeedCheckAllowGPS,
                    isUserConnectClick = isUserClick,
                    gpsInfo = if (!BuildEnv.isGooglePlay) {
                        { locationEmitter ->
                            locationManager.getLocation { latitude, longitude ->
                                if (latitude != null && longitude != null) {
                                    // When both coordinates are missing, an entry with nulls is
                                    // still emitted, so the emitter gets exactly one value before
                                    // onComplete.
                                    locationEmitter.onNext(LocationUtils.GpsInfo("", "", latitude, longitude))
                                } else {
                                    locationEmitter.onNext(LocationUtils.GpsInfo("", null, null, null))
                                }
                                // 无论是否取到位置, 都必须调用一次
                                locationEmitter.onComplete()
                            }
                        }
                    } else null,
                    showGpsPermissionTip = {
                        setTipGpsPermission(true)
                    },
                    onConnectError = {
                        setConnectStatus(ConnectState.NORMAL)
                        if (it.error == Error.GPS_NEED_REQUEST) {
                            // ignored
                        } else {
                            // GPS_NEED_REQUEST stops at the NORMAL reset above, with no log or
                            // toast. Timeouts and other errors are logged differently, then both
                            // go through the shared test and upload.
                            if (it.error == Error.LOCAL_TIME_OUT) {
                                connectionLogManager.connectTimeout()
                            } else {
                                connectionLogManager.connectError(it.getErrorMessageDetail(context))
                            }
                            checkAndTestConnectionAndUploadLog()
                            // The two GPS errors get a fixed toast; every other error goes to
                            // checkAndTipErrorInfo.
                            if (it.error == Error.GPS_NOT_ALLOW) {
                                toast(R.string.gps_not_allow)
                            } else if (it.error == Error.GPS_NOT_FOUND) {
                                toast(R.string.gps_not_found)
                            } else {
                                checkAndTipErrorInfo(it)
                            }
                        }
                    },
                )
            }

            // 已连接时再次点击则断开
            if (homeViewModel.fenlabexConnect.state == BaseService.CONNECTED) {
                // Line switches rely on this path too: dealNotConnected calls connectClick again
                // while isNeedChangeChannel is still set.
                homeViewModel.fenlabexConnect.stopVpn()
                return@withAction
            }

            // The runtime notification permission exists only from Android 13 (TIRAMISU); older
            // versions go straight to connecting.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.POST_NOTIFICATIONS
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    if (isNeedCheckPostNotifications) {
                        if (!BuildEnv.isGooglePlay && !BuildEnv.isOfficial) {
                            binding.tvToast.text =
                                resources.getString(R.string.tv_notfication_toast)
                            binding.tvToast.isVisible = true
                        }
                        // Returns after launching; the launcher's result callback calls toggle
                        // again to continue.
                        requestPermissionLauncher?.launch(Manifest.permission.POST_NOTIFICATIONS)
                        return@withAction
                    }
                }

            }
            dealCheckAndConnect(isNeedCheckAllowGPS = isNeedCheckAllowGPS)
        }
    }

    /**
     * A null line shows the refresh prompt instead of a name. If context is null the text becomes
     * null.
     */
    fun updateChannelInfoLayout(line: Line?) {
        withAction {
            if (line == null) {
                binding.tvHomeLine.text =
                    context?.resources?.getString(R.string.refresh_line_list)
            } else {
                binding.tvHomeLine.text = line.name
            }
        }
    }

    /**
     * When connected, only a different line id triggers a reconnect, flagged with
     * isNeedChangeChannel so the label reads changing. When idle or stopped, any line starts a
     * connection. Connecting and stopping states only record the ids. Example: connected on id 5,
     * selecting 7 sets the flag and disconnects; selecting 5 again does nothing.
     */
    fun checkIsNeedChangeLine(line: Line, isNeedReconnectInSameLine: Boolean = false) {
        withAction {
            if (homeViewModel.fenlabexConnect.state == BaseService.CONNECTED) {
                if (line.id != selectedLineId) {
                    isNeedChangeChannel = true
                    connectClick()
                }
            } else if (homeViewModel.fenlabexConnect.state == BaseService.IDLE || homeViewModel.fenlabexConnect.state == BaseService.STOPPED) {
                connectClick()
            }
            // The ids are updated after the decision, so the comparison above sees the previous
            // selection. dealSelectLine reads lastSelectedLineId afterwards.
            lastSelectedLineId = selectedLineId
            selectedLineId = line.id
        }
    }

    // 接受一个 String 类型的模式参数和一个回调 'callback'。
    // 回调函数接受一个布尔值，用以表明是否需要修改线路。
    fun checkAndReconnectSameLine(selectedMode: String, callback: (Boolean) -> Unit) {
        withAction {
            // 首先检查 ViewModel 中存储的连接状态是否为“连接成功”
            // 如果不是，或者新的选择与已有的线路模式不同，则弹出一个警告对话框
            if (homeViewModel.fenlabexConnect.state != BaseService.CONNECTED || lineModeDialog.selectedMode != selectedMode) {
                // 启动一个协程来处理通知修改线路的警告对话框
                lifecycleScope.launch {
                    // 弹出一个新的警告对话框，点击确定返回 true，点击取消或关闭返回 false
                    val isNeedChange = requireContext().alertDialog(message = txt(R.string.change_mode_tip)) {
                        setIcon(0)
                        positiveButton(R.string.confirm) {}
                        negativeButton(R.string.cancel) {}
                    }.showAndAwait(
                        DialogButton.ok(true),
                        DialogButton.cancel(false),
                        dismissValue = false,
                        positiveButtonColor = appCtx.color(android.R.color.white),
                        negativeButtonColor = appCtx.color(android.R.color.white),
                        positiveButtonText = null,
                        negativeButtonText = null
                    )
                    // Cancelling or dismissing leaves both the stored mode and the dialog's
                    // selected mode unchanged. When not connected, the prompt appears even if the
                    // mode is the same.
                    if (!isNeedChange) {
                        callback(false)
                        return@launch
                    }


                    // The preference and the dialog both hold the new mode before callback(true)
                    // and the reconnect run.
                    appPreferences.mode = selectedMode
                    lineModeDialog.selectedMode = selectedMode
                    callback(true)
                    isNeedChangeChannel = true
                    connectClick()
                }
            } else {
                // Connected with the same mode: no prompt, no reconnect, and the callback gets
                // false.
                lineModeDialog.selectedMode = selectedMode
                // 否则将布尔值设置为 false
                callback(false)
            }
        }
    }

    /**
     * With isRestoreState true, only the status, the cancel dialog cleanup and the start-app row
     * change. The success sheet, ad, info collection and log upload are skipped.
     */
    override fun dealConnectedStatus(isRestoreState: Boolean) {
        withAction {
            connectionLogManager.connectOn()
            setConnectStatus(ConnectState.CONNECTED, isRestoreState)
            connectSuccessBottomSheetDialog = null
            // A new sheet is built on each call; its callback moves the main pager to page 1.
            // Because the sheet was just created, its dialog check passes, so the branch below
            // depends only on isRestoreState.
            connectSuccessBottomSheetDialog = ConnectSuccessBottomSheetDialog().apply {
                callback = {
                    mainFragment.binding.viewPager2.setCurrentItem(
                        1,
                        true
                    )
                }
            }
            // 非状态恢复且连接成功弹窗未在显示时，才需要弹窗显示
            if (!isRestoreState && connectSuccessBottomSheetDialog?.dialog?.isShowing != true) {
                val selectedLineName = linesManager.getCurrentSelectedLine()?.name ?: ""
                connectSuccessBottomSheetDialog?.lineName = selectedLineName
                // The sheet itself is shown from checkIsNeedShowConnectAd, so VIP users get
                // neither the sheet nor the ad.
                checkIsNeedShowConnectAd()
                connectionInfoManager.startCollectConnectionInfo()
                checkAndTestConnectionAndUploadLog()
            }
            // Connecting has already finished, so a cancel prompt that is still open is closed.
            checkAndDismissCancelConnectDialog()
            binding.clStartApp.isVisible = true
        }
    }

    /**
     * Does nothing while the activity is finishing. Otherwise an open dialog gets a toast before
     * it is dismissed.
     */
    private fun checkAndDismissCancelConnectDialog() {
        withAction {
            if (cancelConnectDialog != null) {
                if (activity?.isFinishing == true) return@withAction
                if (cancelConnectDialog?.isShowing == true) {
                    toast(R.string.cancel_connection_cancel_tip)
                    cancelConnectDialog?.dismiss()
                }
            }
        }
    }

    private fun checkAndTestConnectionAndUploadLog() {
        withAction {
            // The flag is cleared first, so the check and upload run once per user-started
            // attempt, whether it succeeded or failed.
            if (isClickConnectionButton) {
                isClickConnectionButton = false
                checkConnection(lifecycleScope) {
                    connectionLogManager.run {
                        // Reads the current proxy of the configured Clash group and stores it in
                        // both the log and connectionInfoManager before the upload.
                        val currentLine = withClash {
                            queryProxyGroup(appPreferences.currentClashGroupName, ProxySort.Default).now
                        }
                        Timber.tag("testcurrentLine").d("currentLine = $currentLine")
                        setCurrentLine(currentLine)
                        this@withAction.connectionInfoManager.currentServerName = currentLine
                        upload()
                    }
                }
            }
        }
    }

    /**
     * Kept in cancelConnectDialog so a later connect success can close it. The green positive
     * button means keep waiting and returns false. Dismissing also returns false, so only the
     * negative button reaches cancelConnectRequest.
     */
    private fun showWaitingDialog() = withAction {
        lifecycleScope.launch {
            val dialog = requireContext().alertDialog(message = txt(R.string.cancel_connection_tip)) {
                setIcon(0)
            }
            cancelConnectDialog = dialog
            val okTitleText = str(R.string.cancel_connection_wait)
            val cancelTitleText = str(R.string.cancel_connection_confirm)
            val okTitleColor = color(R.color.green)
            val cancelTitleColor = appCtx.color(android.R.color.white)
            // 点击“确认取消”时返回 true
            val isConfirm = dialog.showAndAwait(
                DialogButton.ok(false),
                DialogButton.cancel(true),
                dismissValue = false,
                positiveButtonColor = okTitleColor,
                negativeButtonColor = cancelTitleColor,
                positiveButtonText = okTitleText,
                negativeButtonText = cancelTitleText
            )
            if (!isConfirm) return@launch
            linesManager.cancelConnectRequest()
        }
    }

    /**
     * CONNECTING swaps the ripple for the spot animation, CONNECTED stops the spot, and NORMAL or
     * DISCONNECTING restarts the ripple.
     */
    private fun setAnimState(state: ConnectState) = withAction {
        if (state == ConnectState.CONNECTING) {
            Timber.i("start loading vpnStatus state = $state")
            binding.connectView.apply {
                stopRippleAnim()
                showSpot()
            }
        } else if (state == ConnectState.CONNECTED) {
            binding.connectView.stopSpotAnim()
        } else {
            binding.connectView.startRippleAnim()
        }
    }

    /**
     * The work waits until the lifecycle is at least STARTED, so updates that arrive in the
     * background are applied when the screen returns.
     */
    private fun setConnectStatus(state: ConnectState, isRestoreState: Boolean = false) = withAction {
        lifecycleScope.launchWhenStarted {
            binding.connectView.setConnectViewStatus(state)
            when (state) {
                ConnectState.NORMAL -> {
                    binding.connectView.setStatus(getString(com.fenlabex.common.R.string.start_tran))
                }

                ConnectState.CONNECTING -> {
                    // The one-shot flag is used up here, so the changing label appears once per
                    // line or mode switch.
                    if (isNeedChangeChannel) {
                        isNeedChangeChannel = false
                        binding.connectView.setStatus(
                            getString(
                                com.fenlabex.common.R.string.state_changing
                            )
                        )
                    } else {
                        binding.connectView.setStatus(
                            getString(
                                com.fenlabex.common.R.string.state_connecting
                            )
                        )
                    }
                }

                ConnectState.DISCONNECTING -> {
                    binding.connectView.setStatus(getString(com.fenlabex.common.R.string.start_tran))
                }

                ConnectState.CONNECTED -> {
                    // The connect toast shows only on the first three successful connections: at
                    // counts 0, 1 and 2 it shows and the count goes up, and from 3 on it is
                    // skipped.
                    if (appCache.connectedNumber < 3) {
                        appCache.connectedNumber += 1
                        binding.connectView.toast(
                            binding.connectView.resources.getString(
                                R.string.connect_toast
                            )
                        )
                    }
                    binding.connectView.setStatus(getString(com.fenlabex.common.R.string.state_connected))
                }
            }
            // 恢复已连接状态时不播放动画
            if (isRestoreState && state == ConnectState.CONNECTED) {
                binding.connectView.setConnectedAnim()
            } else {
                setAnimState(state)
            }
        }
    }

    /**
     * While a switch is pending, a stop becomes a reconnect instead of the idle state. Either way
     * the start-app row is hidden and connection info is uploaded.
     */
    override fun dealNotConnected(isRestoreState: Boolean) {
        withAction {
            if (isNeedChangeChannel) {
                connectClick()
            } else {
                setConnectStatus(ConnectState.NORMAL, isRestoreState)
            }
            binding.clStartApp.isGone = true
            connectionInfoManager.buildAndUploadConnectionInfo()
        }
    }

    override fun dealConnectingStatus() {
        withAction {
            setConnectStatus(ConnectState.CONNECTING)
        }
    }

    override fun dealStoppingStatus() {
        withAction {
            setConnectStatus(ConnectState.DISCONNECTING)
        }
    }

    /**
     * The success sheet is shown only once resumed and when not already visible. Ads for "main"
     * are requested after it.
     */
    fun checkIsNeedShowConnectAd() {
        withAction {
            if (appPreferences.isVip) return@withAction
            try {
                connectSuccessBottomSheetDialog?.let {
                    if (!it.isVisible) {
                        lifecycleScope.launchWhenResumed {
                            it.show(childFragmentManager, this::class.simpleName)
                        }
                    }
                }
                waterfallsManager.showAds(
                    "main",
                    requireActivity()
                ) { status, _, _, _, _ ->
                    Log.d("AdManage", "main show status :" + status)
                    when (status) {
                        // After a dismissed ad, the activity is told to ignore its next restart
                        // and the placement is loaded. There is one extra load when the cache is
                        // empty and one load in every case.
                        AdManager.FullScreenAdsStatus.DISMISSED -> {
                            (activity as? MainActivity)?.isNeedIgnoreOnRestart = true
                            Log.d(
                                "AdManage",
                                "main cache size :" + waterfallsManager.adManager.getCacheAdSize("main")
                            )
                            // 如果没有下一个广告需要 主动加载
                            if (waterfallsManager.adManager.getCacheAdSize("main") == 0) {
                                waterfallsManager.load("main", requireActivity()) {
                                    // 广告load 结果
                                }
                            }

                            // 主动加载插屏广告
                            waterfallsManager.load(
                                "main",
                                requireActivity()
                            ) {      // 广告load 结果

                            }

                        }

                        AdManager.FullScreenAdsStatus.FAILED_NO_CACHE -> {
                            // 没有缓存的广告，直接主动加载广告
                            waterfallsManager.load("main", requireActivity()) {
                                // 广告load 结果
                            }
                        }

                        else -> {
                            // 其它状态 不处理
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception from the sheet or the ads is printed and otherwise ignored.
                e.printStackTrace()
            }
        }
    }

    /**
     * The auto VIP line is refused for non-VIP users before any state changes. Otherwise the line
     * is stored, the label and connection are updated, the panel is collapsed and the selector is
     * redrawn.
     */
    fun dealSelectLine(line: Line) {
        withAction {
            if (line == linesManager.autoVipLine && appCache.isVip == false) {
                toast(str(R.string.please_bug_vip))
                return@withAction
            }
            linesManager.currentLine = line
            updateChannelInfoLayout(line)
            checkIsNeedChangeLine(line)
            mainFragment.binding.slidingLayout.panelState =
                SlidingUpPanelLayout.PanelState.COLLAPSED
            mainFragment.renderLineSelectLayout(line)
            // The adapter item is refreshed only when moving onto an auto line from a non-auto
            // one. checkIsNeedChangeLine has just set lastSelectedLineId to the previous id.
            if (line.isAutoLine() && !mainFragment.linesManager.isAutoLine(lastSelectedLineId)) {
                selectedItemLine?.updateAdapterItem()
            }
        }
    }
}
