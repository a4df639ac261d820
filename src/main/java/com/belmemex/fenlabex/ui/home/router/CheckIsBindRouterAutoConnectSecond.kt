/*
 * Enables auto-connect for the router whose uuid is in preferences and logs the outcome; the bind
 * refresh loop launches it when that loop stops.
 */
package com.belmemex.fenlabex.ui.home.router

import timber.log.Timber

suspend fun checkIsBindRouterAutoConnectSecond(fragment: RouterFragment) {

    val (resource, res) = fragment.routerProxyRepository.pushCmdSetAutoConnect(true) {
        it?.routerStatus?.get(fragment.appPreferences.routerUuid)?.routerInfo?.autoConnectEnable
            ?: false
    }
    // A null result counts as failure, so its data is logged as null.
    if (res?.success == true) {
        Timber.tag("testsbAutoConnect").d("首次绑定且在线情况设置自动连接为 true 成功")
    } else {
        Timber.tag("testsbAutoConnect")
            .d("首次绑定且在线情况设置自动连接为 true 失败，${res?.data}")
    }
}
