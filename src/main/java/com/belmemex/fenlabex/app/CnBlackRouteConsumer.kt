/*
 * Applies a cn-black route result to preferences, with direct apps going to proxyRulesAppDirect
 * and proxy apps to proxyAppsV2. Nothing is written on failure or for a null list.
 */
package com.belmemex.fenlabex.app

import com.fenlabex.common.repo.model.RspRouteInfo
import com.fenlabex.common.repo.resource.Resource
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class CnBlackRouteConsumer(private val app: BaseApplication) : Consumer<Resource<RspRouteInfo>> {
    override fun accept(routeResource: Resource<RspRouteInfo>) {
        if (routeResource.success && routeResource.data != null) {
            routeResource.data?.apps?.directList?.let {
                Timber.tag("testCnBlack").d("cn-black directList:${it}")
                app.appPreferences.proxyRulesAppDirect = it
            }
            routeResource.data?.apps?.proxyList?.let {
                Timber.tag("testCnBlack").d("cn-black proxyList:${it}")
                // proxyApps is seeded from the server list only while it is empty, so an existing
                // value is kept; proxyAppsV2 is overwritten on every successful result.
                if (app.appPreferences.proxyApps.isEmpty()) {
                    app.appPreferences.proxyApps = it
                }
                app.appPreferences.proxyAppsV2 = it
            }
        }
    }
}
