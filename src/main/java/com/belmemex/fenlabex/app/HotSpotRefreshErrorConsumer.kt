/*
 * Error path of the hot-spot refresh: it ends the loading state and sets the refresh state to -1,
 * the same value as the failure branch of HotSpotCategoriesConsumer.
 */
package com.belmemex.fenlabex.app

import io.reactivex.rxjava3.functions.Consumer

internal class HotSpotRefreshErrorConsumer(private val application: BaseApplication) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        application.appCache.isNeedGetHotSpotRefreshLoading = false
        timber.log.Timber.tag("testGetRefresh").d("isNeedGetHotSpotRefresh false printStackTrace")
        application.appCache.isNeedGetHotSpotRefresh.set(-1)
        it.printStackTrace()
    }

}
