/*
 * Pushes the router's auto-connect setting and rolls the switch back on failure. Only when
 * enabling on a router reported as disconnected does it send an extra refresh, and every exit
 * calls stopGlobalLoading.
 */
package com.belmemex.fenlabex.ui.router.proxy_control

import com.belmemex.fenlabex.R
import splitties.toast.toast
import timber.log.Timber

//路由器代理设备自动连接
suspend fun RouterProxyControlFragment.pushAutoConnect(enable: Boolean) {

    // True once the reported status for routerUuid shows autoConnectEnable equal to enable.
    val (routerResponse, routerOperationResponse) = routerProxyRepository.pushCmdSetAutoConnect(enable) {
        it?.routerStatus?.get(routerUuid)?.routerInfo?.autoConnectEnable == enable
    }

    if (routerOperationResponse == null || !routerOperationResponse.success) {
        toast(R.string.netword_timeout)
        // Restores the switch from the last known routerInfo, and is skipped when that is null.
        routerInfo?.routerInfo?.let { binding.sbAutoConnect.setCheckedImmediatelyNoEvent(it.autoConnectEnable) }
        Timber.tag("testsbAutoConnect").d("设置失败，重置：$enable")
        stopGlobalLoading()
        return
    }
    Timber.tag("testsbAutoConnect").d("设置成功：$enable")

    isNeedRefreshRouterHomePage = true
    if (!enable) {
        updateInfoAfterAutoConnectEnable(routerOperationResponse)
        stopGlobalLoading()
        return
    }
    // Only refresh when the router is known to be disconnected
    if (routerOperationResponse.data?.routerStatus?.get(routerUuid)?.routerInfo?.isConnected != false) {
        // Reached when isConnected is true or null; only an explicit false goes on to the refresh.
        updateInfoAfterAutoConnectEnable(routerOperationResponse)
        stopGlobalLoading()
        return
    }

    val (routerResponseRefresh, routerOperationRefreshResponse) = routerProxyRepository.pushCMDToUpdateRouterInfoRefresh {
        it?.routerStatus?.get(routerUuid)?.routerInfo?.isConnected ?: false
    }

    // A null or failed refresh response leaves the screen as it was.
    routerOperationRefreshResponse?.let {
        if (!it.success) {
            return@let
        }
        updateInfoAfterAutoConnectEnable(it)
    }

    stopGlobalLoading()
}
