/*
 * Turns a bind-router list result into exactly one BindRouterEvent on RxBus. It sends BOUND after
 * caching the first listed router and saving its uuid, UNBIND when the result holds no router, and
 * ERROR when the request failed.
 */
package com.belmemex.fenlabex.app

import com.fenlabex.common.event.BindRouterEvent
import com.fenlabex.common.event.BindStatus
import com.fenlabex.common.event.RxBus
import com.fenlabex.common.repo.model.GetBindRouterListResponse
import com.fenlabex.common.repo.resource.Resource
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class BindRouterListConsumer(private val app: BaseApplication) :
    Consumer<Resource<GetBindRouterListResponse>> {
    override fun accept(bindRouterListResource: Resource<GetBindRouterListResponse>) {
        if (bindRouterListResource.success) {
            if (bindRouterListResource.data != null) {
                Timber.tag("testGrpc").d("getBindRouterList:${bindRouterListResource.data.toString()}")
                // The first router in the list becomes the bound one
                val router = bindRouterListResource.data?.list?.firstOrNull()
                if (router != null) {
                    // The cache and preference are written before BOUND is sent, so listeners
                    // reacting to the event can already read the router.
                    app.appCache.router = router
                    app.appPreferences.routerUuid = router.uuid
                    RxBus.send(BindRouterEvent(BindStatus.BOUND))
                } else {
                    RxBus.send(BindRouterEvent(BindStatus.UNBIND))
                }
            } else {
                // A successful result with no data counts as unbound, not as an error.
                RxBus.send(BindRouterEvent(BindStatus.UNBIND))
            }
        } else {
            Timber.tag("testGrpc")
                .d("getBindRouterListIsSuccess:${bindRouterListResource.success}")
            RxBus.send(BindRouterEvent(BindStatus.ERROR))
        }
    }
}
