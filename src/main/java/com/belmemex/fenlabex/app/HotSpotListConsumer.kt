/*
 * Stores a hot-spot list response in the app cache. When barrage is enabled in preferences, it
 * also sends an UpdateHotSpotEvent over RxBus. Failed responses, or responses without data, change
 * nothing.
 */
package com.belmemex.fenlabex.app

import com.fenlabex.common.event.RxBus
import com.fenlabex.common.event.UpdateHotSpotEvent
import com.fenlabex.common.repo.model.GetHotSpotResponse
import com.fenlabex.common.repo.resource.Resource
import io.reactivex.rxjava3.functions.Consumer

internal class HotSpotListConsumer(private val application: BaseApplication,
                                   private val isNeedInitBoth: Boolean) : Consumer<Resource<GetHotSpotResponse>> {
    override fun accept(it: Resource<GetHotSpotResponse>) {
        if (it.success && it.data != null) {
            // The cache is replaced only when the list itself is non-null. A success with a null
            // list keeps the old entries but can still send the event.
            it.data?.list?.let {
                application.appCache.hotSpotList.clear()
                application.appCache.hotSpotList.addAll(it)
                timber.log.Timber.tag("testGetRefresh").d("it.data?.list ${it}")
            }
            timber.log.Timber.tag("testGetRefresh").d("appPreferences.isOpenBarrage: ${application.appPreferences.isOpenBarrage}")
            if (application.appPreferences.isOpenBarrage) {
                timber.log.Timber.tag("testGetRefresh").d("UpdateHotSpotEvent isNeedInitBoth:${isNeedInitBoth}")
                // isNeedInitBoth true sends INIT, and false sends INIT_IMMEDIATELY.
                RxBus.send(UpdateHotSpotEvent(if(isNeedInitBoth){
                    UpdateHotSpotEvent.Type.INIT
                } else {
                    UpdateHotSpotEvent.Type.INIT_IMMEDIATELY
                }))
            }
        }
    }
}
