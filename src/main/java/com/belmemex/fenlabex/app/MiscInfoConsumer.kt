/*
 * On a successful misc-info result, fans out the app's refresh work: banner and red-dot events,
 * analytics for new-user and VIP status, then, per constructor flags, a lines refresh, the router
 * list and gift data, and finally initLinkSData. A failed result does nothing.
 */
package com.belmemex.fenlabex.app

import com.fenlabex.common.event.RefreshLinesEvent
import com.fenlabex.common.event.RxBus
import com.fenlabex.common.event.UpdateBannerEvent
import com.fenlabex.common.event.UpdateRedDotEvent
import com.fenlabex.common.repo.model.GetMiscInfoResponse
import com.fenlabex.common.repo.resource.Resource
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class MiscInfoConsumer(private val app: BaseApplication, private val isNeedRefreshLines: Boolean, private val isNeedGetBindRouterList: Boolean, private val isNeedRefreshGetGiftData: Boolean, private val isNeedShowDialogInHomeFragment: Boolean) :
    Consumer<Resource<GetMiscInfoResponse>> {
    override fun accept(miscInfoResource: Resource<GetMiscInfoResponse>) {
        if (miscInfoResource.success) {
            Timber.tag("testHotSpot")
                .d("isNeedOpenBarrage: true")
            RxBus.send(UpdateBannerEvent())

            RxBus.send(UpdateRedDotEvent())

            // is_new is tracked even when data is null, in which case the value is the string
            // "null".
            app.analyticsTrackingManager.trackEvent(
                mapOf("is_new" to miscInfoResource.data?.is_today_new_user.toString())
            )
            // is_vip is the inverse of expired, so expired=false is tracked as "true"; it is
            // skipped entirely when expired is null.
            miscInfoResource.data?.expired?.let {
                app.analyticsTrackingManager.trackEvent(
                    mapOf(
                        "is_vip" to (!it).toString()
                    )
                )
            }

            if (isNeedRefreshLines) {
                Timber.tag("testRefreshLinesEvent")
                    .d("---> send RefreshLinesEvent")
                RxBus.send(RefreshLinesEvent())
            }
            //获取路由器列表
            if (isNeedGetBindRouterList || isNeedRefreshGetGiftData) {
                // Either flag triggers the router list fetch, so a gift refresh always brings a
                // router list refresh with it.
                app.getBindRouterList()
            }
            //获取gifts列表
            if (isNeedRefreshGetGiftData) {
                app.getGiftsData(false, isNeedShowDialogInHomeFragment)
            } else {
                // Gift data is fetched in both branches; only the flagged branch passes
                // isNeedShowDialogInHomeFragment.
                app.getGiftsData(false)
            }

            //更新线路
            app.initLinkSData()
        }
    }
}
