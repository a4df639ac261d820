package com.fenlabex.proxy.lines

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.fenlabex.common.preferences.AppPreferences
import com.fenlabex.common.service.BaseService
import com.fenlabex.proxy.clash.remote.Remote
import com.github.kr328.clash.common.constants.Intents
import com.github.kr328.clash.common.constants.Permissions
import com.github.kr328.clash.service.StatusProvider
import org.koin.core.context.GlobalContext
import timber.log.Timber

/**
 * The VPN connection through the clash service. It keeps fenlabexConnect.state (the
 * BaseService codes) and reports every change to connectActionBase:
 * startService 0 → 1 (connecting); the service's "started" broadcast 1 → 2 (connected);
 * stopVpn 2 → 3 (stopping); the "stopped" broadcast → 0 (idle). While bound it follows the
 * service's broadcasts and holds the binding to RemoteService (Remote.service).
 */
class ClashVpnConnect(
    private val fragment: Fragment?,
    private val activity: Activity,
    private val connectActionBase: ConnectActionBase,
    private val appPreferences: AppPreferences,
    private val fenlabexConnect: FenlabexConnect
) : IVpnConnect {

    private val coreServiceHelper: ClashCoreServiceHelper by lazy {
        ClashCoreServiceHelper(activity.applicationContext, GlobalContext.get().get<LinesManager>(), appPreferences)
    }

    private var receiverRegistered = false

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                Intents.ACTION_CLASH_STARTED -> onStarted(false)
                Intents.ACTION_CLASH_STOPPED -> {
                    Timber.tag(FenlabexConnect.TAG).d("clash stopped: ${intent.getStringExtra(Intents.EXTRA_STOP_REASON) ?: "successfully"}")
                    onStopped(false)
                }
            }
        }
    }

    private fun onStarted(isRestoreState: Boolean) {
        // Only a connection on its way (or found running on restore) becomes connected; a late
        // "started" after a stop request is not.
        if (fenlabexConnect.state == BaseService.CONNECTING || (isRestoreState && fenlabexConnect.state != BaseService.CONNECTED)) {
            fenlabexConnect.state = BaseService.CONNECTED
            connectActionBase.dealConnectedStatus(isRestoreState)
        }
    }

    private fun onStopped(isRestoreState: Boolean) {
        if (fenlabexConnect.state == BaseService.IDLE && !isRestoreState) return
        fenlabexConnect.state = BaseService.IDLE
        connectActionBase.dealNotConnected(isRestoreState)
    }

    /** Brings the state in line with the service when the screen comes (back). */
    private fun restoreState() {
        if (StatusProvider.serviceRunning) {
            onStarted(true)
        } else if (fenlabexConnect.state == BaseService.CONNECTED || fenlabexConnect.state == BaseService.STOPPING) {
            onStopped(true)
        }
    }

    override fun startService(proto: String?) {
        Timber.tag(FenlabexConnect.TAG).d("startService proto:$proto")
        fenlabexConnect.state = BaseService.CONNECTING
        connectActionBase.dealConnectingStatus()
        coreServiceHelper.startCoreService()
    }

    override fun stopVpn(): Boolean {
        val state = fenlabexConnect.state
        if (state != BaseService.CONNECTED && state != BaseService.CONNECTING) return false
        fenlabexConnect.state = BaseService.STOPPING
        connectActionBase.dealStoppingStatus()
        coreServiceHelper.stopCoreService()
        // Nothing runs that could report "stopped" (cancelled before the service came up).
        if (!StatusProvider.serviceRunning) onStopped(false)
        return true
    }

    override fun bindService() {
        if (!receiverRegistered) {
            val filter = IntentFilter().apply {
                addAction(Intents.ACTION_CLASH_STARTED)
                addAction(Intents.ACTION_CLASH_STOPPED)
            }
            ContextCompat.registerReceiver(
                activity, receiver, filter, Permissions.RECEIVE_SELF_BROADCASTS, null, ContextCompat.RECEIVER_NOT_EXPORTED
            )
            receiverRegistered = true
        }
        Remote.service.bind(activity)
        restoreState()
    }

    override fun unbindService() {
        if (receiverRegistered) {
            runCatching { activity.unregisterReceiver(receiver) }
            receiverRegistered = false
        }
        Remote.service.unbind(activity)
    }

    override fun activityCreate() {}

    override fun activityStart() {
        if (receiverRegistered) restoreState()
    }

    override fun activityStop() {}

    override fun activityDestroy() {}

    override fun onViewCreated() {
        restoreState()
    }

    override fun onDestroyView() {}

    override fun getCoreServiceHelper(): CoreServiceHelper = coreServiceHelper
}
