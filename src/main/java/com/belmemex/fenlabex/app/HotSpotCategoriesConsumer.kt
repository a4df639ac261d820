/*
 * Handles a hot-spot categories response. It first clears the loading flag, so both outcomes end
 * the in-flight state. On success it replaces the cached category list, sets the refresh state to
 * 1 and then launches loadHotSpotRefresh on a main-thread coroutine scope. On failure it sets the
 * refresh state to -1 instead.
 */
package com.belmemex.fenlabex.app

import com.fenlabex.common.repo.model.GetHotSpotCategoriesResponse
import com.fenlabex.common.repo.resource.Resource
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

internal class HotSpotCategoriesConsumer(private val application: BaseApplication) : Consumer<Resource<GetHotSpotCategoriesResponse>> {
    override fun accept(it: Resource<GetHotSpotCategoriesResponse>) {
        application.appCache.isNeedGetHotSpotRefreshLoading = false
        if (it.success && it.data != null) {
            application.appCache.hotSpotCategoriesList.clear()
            application.appCache.hotSpotCategoriesList.addAll(it.data?.list ?: listOf())
            // The selected ID list is seeded only while it is still null, and the same list is
            // saved to preferences. On first load every returned category becomes selected: IDs 3,
            // 5 and 9 all become selected IDs. Later responses leave an existing selection
            // untouched.
            if (application.appCache.selectedHotSpotCategoriesIdList == null) {
                application.appCache.selectedHotSpotCategoriesIdList = (it.data?.list?.map { it.id }
                    ?: listOf()).toMutableList()
                application.appPreferences.selectedHotSpotCategoriesIdList =
                    application.appCache.selectedHotSpotCategoriesIdList
                timber.log.Timber.tag("testgetHotSpot").d("init ${application.appCache.selectedHotSpotCategoriesIdList?.joinToString { it.toString() }}")
                timber.log.Timber.tag("testgetHotSpot").d("init ${application.appCache.hotSpotCategoriesList.joinToString { it.toString() }}".toString())
            }
            timber.log.Timber.tag("testGetRefresh").d("isNeedGetHotSpotRefresh true")
            // The state is set to 1 before the loader is launched, so the loader runs with the
            // success state already set.
            application.appCache.isNeedGetHotSpotRefresh.set(1)
            MainScope().launch { loadHotSpotRefresh(application) }
        } else {
            timber.log.Timber.tag("testGetRefresh").d("isNeedGetHotSpotRefresh false")
            application.appCache.isNeedGetHotSpotRefresh.set(-1)
        }
    }
}
