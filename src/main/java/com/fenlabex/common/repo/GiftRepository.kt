/*
 * Fetches gift banners, one gift's detail and the gifts tied to an order through ApiService, and
 * turns each reply into a Resource with the shared Gson.
 */
package com.fenlabex.common.repo

import com.google.gson.Gson
import com.fenlabex.common.AppCommonConfig
import com.fenlabex.common.repo.model.BaseRequest
import com.fenlabex.common.repo.model.GetGiftBannerRequest
import com.fenlabex.common.repo.model.GetGiftDetailResponse
import com.fenlabex.common.repo.model.GetGiftsResponse
import com.fenlabex.common.repo.model.GetOrderGiftsResponse
import com.fenlabex.common.repo.resource.Resource
import com.fenlabex.common.repo.resource.mapDataResource
import com.fenlabex.common.repo.resource.mapResource
import com.fenlabex.common.utils.serializeToMapString

import io.reactivex.rxjava3.core.Flowable

class GiftRepository(
    private val apis: ApiService,
    private val gson: Gson = Gson()
) {

    fun getGiftBanners(): Flowable<Resource<GetGiftsResponse>> {
        // The banner request flag is true only when AppCommonConfig.isRelease() is false, so
        // release and non-release builds send different values.
        return apis.getGiftBanners(GetGiftBannerRequest(!AppCommonConfig.isRelease()).serializeToMapString())
            .mapResource<GetGiftsResponse>(gson)
    }

    fun getGiftDetail(id: Int): Flowable<Resource<GetGiftDetailResponse>> {
        // Detail uses a serialized BaseRequest and mapDataResource, while getOrderGifts sends the
        // BaseRequest object directly and uses mapResource.
        return apis.getGiftDetail(id, BaseRequest().serializeToMapString())
            .mapDataResource<GetGiftDetailResponse>(gson)
    }

    fun getOrderGifts(id: Int): Flowable<Resource<GetOrderGiftsResponse>> {
        return apis.getOrderGifts(id, BaseRequest()).mapResource<GetOrderGiftsResponse>(gson)
    }

}
