/*
 * Sends a command to enable auto-connect for the stored router, then logs whether the returned
 * result reports success.
 */
package com.belmemex.fenlabex.ui.home.router

import timber.log.Timber

suspend fun checkIsBindRouterAutoConnect(fragment: RouterFragment) {

    val (resource, res) = fragment.routerProxyRepository.pushCmdSetAutoConnect(true) {
        // The lambda yields that router's autoConnectEnable, or false when any step of the chain
        // is null.
        it?.routerStatus?.get(fragment.appPreferences.routerUuid)?.routerInfo?.autoConnectEnable
            ?: false
    }
    if (res?.success == true) {
        Timber.tag("testsbAutoConnect").d("首次绑定且在线,设置自动连接为 true 成功")
    } else {
        Timber.tag("testsbAutoConnect")
            .d("首次绑定且在线,设置自动连接为 true 失败，${res?.data}")
    }

}
