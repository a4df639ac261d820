/*
 * Passes lifecycle, binding and VPN start/stop calls to each of its ClashVpnConnect objects; the
 * list holds exactly one, built with a reference back to this object. Construction also registers
 * this object with the LinesManager, so later connects can start or stop the VPN through it.
 */
package com.fenlabex.proxy.lines

import android.app.Activity
import androidx.fragment.app.Fragment
import com.fenlabex.common.preferences.AppPreferences
import unnamed.logi

class FenlabexConnect(
    fragment: Fragment? = null,
    activity: Activity,
    connectActionBase: ConnectActionBase,
    appPreferences: AppPreferences,
    linesManager: LinesManager
) {
    val vpnConnects: List<ClashVpnConnect>
    /**
     * LinesManager.cancelConnectRequest reads this and stops the VPN only while it equals
     * BaseService.CONNECTING; it starts at 0 and this class never changes it.
     */
    var state: Int = 0

    companion object {
        const val TAG = "SpeedConnect"
    }

    init {
        vpnConnects = listOf(ClashVpnConnect(fragment, activity, connectActionBase, appPreferences, this))
        linesManager.setFenlabexConnect(this)
    }

    fun activityCreate() {
        vpnConnects.forEach { it.activityCreate() }
    }

    fun activityDestroy() {
        vpnConnects.forEach { it.activityDestroy() }
    }

    fun activityStart() {
        vpnConnects.forEach { it.activityStart() }
    }

    fun activityStop() {
        vpnConnects.forEach { it.activityStop() }
    }

    fun bindService() {
        logi(TAG, "bindService...")
        vpnConnects.forEach { it.bindService() }
    }

    fun onDestroyView() {
        vpnConnects.forEach { it.onDestroyView() }
    }

    fun onViewCreated() {
        vpnConnects.forEach { it.onViewCreated() }
    }

    fun startVpn(proto: String? = null) {
        vpnConnects.forEach {
            it.startService(proto)
        }
    }

    fun stopVpn() {
        vpnConnects.forEach { it.stopVpn() }
    }

    fun unbindService() {
        logi(TAG, "unbindService...")
        vpnConnects.forEach { it.unbindService() }
    }
}
