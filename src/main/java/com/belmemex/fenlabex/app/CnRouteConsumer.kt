/*
 * Stores a cn route result's direct and proxy app lists into the global preference fields, each
 * only when it is present in a successful response with data.
 */
package com.belmemex.fenlabex.app

import com.fenlabex.common.repo.model.RspRouteInfo
import com.fenlabex.common.repo.resource.Resource
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class CnRouteConsumer(private val app: BaseApplication) : Consumer<Resource<RspRouteInfo>> {
    override fun accept(routeResource: Resource<RspRouteInfo>) {
        if (routeResource.success && routeResource.data != null) {
            routeResource.data?.apps?.directList?.let {
                Timber.tag("testCnBlack").d("cn directList:${it}")
                app.appPreferences.proxyRulesAppDirectGlobal = it
            }
            routeResource.data?.apps?.proxyList?.let {
                Timber.tag("testCnBlack").d("cn proxyList:${it}")
                // Unlike the cn-black consumer, the proxy list replaces proxyAppsGlobal without
                // any empty check.
                app.appPreferences.proxyAppsGlobal = it
            }
        }
    }
}
