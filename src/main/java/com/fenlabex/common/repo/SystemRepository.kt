/*
 * Wraps ApiService calls for app-wide data: captcha, phone codes, IP check, static data, ad
 * config, banners, popups, notifications, orders, subscriptions, update info, routing rules, STS,
 * hotspots and router binding. Most methods send a BaseRequest or a specific request, flattened by
 * serializeToMapString, and convert the reply into a Resource with the shared Gson. Two calls also
 * store their result: getStaticData fills AppCache.staticData, and getAdsConfig writes JSON into
 * AppPreferences, which getAdsConfigFromLocalSync reads back. getSts alone returns the raw
 * Retrofit Response.
 */
package com.fenlabex.common.repo

import android.content.Context

import com.google.gson.Gson
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.network.model.ApiResult
import com.fenlabex.common.preferences.AppPreferences
import com.fenlabex.common.repo.model.AdsConfig
import com.fenlabex.common.repo.model.BaseRequest
import com.fenlabex.common.repo.model.BindRouterRequest
import com.fenlabex.common.repo.model.GetBannersResponse
import com.fenlabex.common.repo.model.GetBindRouterListResponse
import com.fenlabex.common.repo.model.GetCaptchaResponse
import com.fenlabex.common.repo.model.GetClashRuleRequest
import com.fenlabex.common.repo.model.GetClashRuleResponse
import com.fenlabex.common.repo.model.GetCountryPhoneCodeResponse
import com.fenlabex.common.repo.model.GetHotSpotCategoriesResponse
import com.fenlabex.common.repo.model.GetHotSpotRequest
import com.fenlabex.common.repo.model.GetHotSpotResponse
import com.fenlabex.common.repo.model.GetNotificationRequest
import com.fenlabex.common.repo.model.GetNotificationStatisticsResponse
import com.fenlabex.common.repo.model.GetOrderResponse
import com.fenlabex.common.repo.model.GetOrdersRequest
import com.fenlabex.common.repo.model.GetPopupsGiftResponse
import com.fenlabex.common.repo.model.GetPopusResponse
import com.fenlabex.common.repo.model.GetStaticDataResponse
import com.fenlabex.common.repo.model.GetSubsResponse
import com.fenlabex.common.repo.model.IpResponse
import com.fenlabex.common.repo.model.MessageResponse
import com.fenlabex.common.repo.model.PostNotificationReadRequest
import com.fenlabex.common.repo.model.RspRouteInfo
import com.fenlabex.common.repo.model.SendHotSpotEventRequest
import com.fenlabex.common.repo.model.StsRequest
import com.fenlabex.common.repo.model.StsResponse
import com.fenlabex.common.repo.model.UnbindRouterRequest
import com.fenlabex.common.repo.model.UpdateInfoResponse
import com.fenlabex.common.repo.resource.Resource
import com.fenlabex.common.repo.resource.mapDataResource
import com.fenlabex.common.repo.resource.mapResource
import com.fenlabex.common.utils.serializeToMapString
import com.fenlabex.common.utils.systemModel

import io.reactivex.rxjava3.core.Flowable

import retrofit2.Response

class SystemRepository (
    private val context: Context,
    private val apis: ApiService,
    private val appCache: AppCache,
    private val appPreferences: AppPreferences,
    private val gson: Gson = Gson()
    ){



    /**
     * Captcha uses mapDataResource, while the other BaseRequest calls in this class use
     * mapResource.
     */
    fun getCaptcha()
            : Flowable<Resource<GetCaptchaResponse>> = apis.getCaptcha(BaseRequest().serializeToMapString())
        .mapDataResource<GetCaptchaResponse>(gson)

    fun getCountryPhoneCode()
            : Flowable<Resource<GetCountryPhoneCodeResponse>> = apis.getCountryPhoneCode(BaseRequest().serializeToMapString())
        .mapResource<GetCountryPhoneCodeResponse>(gson)

    fun checkIp()
            : Flowable<Resource<IpResponse>> = apis.checkIp(BaseRequest().serializeToMapString())
        .mapResource<IpResponse>(gson)

    fun getStaticData()
            : Flowable<Resource<GetStaticDataResponse>> = apis.getStaticData(BaseRequest().serializeToMapString())
        .mapResource<GetStaticDataResponse>(gson)
        .map{
            // The cache is written only for a successful reply that carries data. A failure leaves
            // the earlier staticData in place, and the Resource passes through unchanged either
            // way.
            if(it.success && it.data !=null)
                appCache.staticData = it.data
            it
        }

    fun getAdsConfig()
            : Flowable<Resource<AdsConfig>> = apis.getAdsConfig(BaseRequest().serializeToMapString())
        .mapResource<AdsConfig>(gson)
        .map{
            // This saves whenever data is non-null, without checking success as getStaticData
            // does, and still returns the Resource unchanged.
            it.data?.apply {
                saveAdsConfigToLocal(this)
            }
            it
        }

    fun saveAdsConfigToLocal(config: AdsConfig){
        // Stored as a JSON string made by a new Gson rather than the injected one;
        // getAdsConfigFromLocalSync parses this same string back.
        appPreferences.adsConfig = Gson().toJson(config)
    }

    fun getAdsConfigFromLocalSync():AdsConfig{
        // Reads synchronously on the caller's thread and returns only what saveAdsConfigToLocal
        // last stored.
        return Gson().fromJson(appPreferences.adsConfig, AdsConfig::class.java)
    }


    fun getBanner()
            : Flowable<Resource<GetBannersResponse>> = apis.getBanner(BaseRequest().serializeToMapString())
        .mapResource<GetBannersResponse>(gson)

    fun getPopupsList()
            : Flowable<Resource<GetPopusResponse>> = apis.getPopupsList(BaseRequest().serializeToMapString())
        .mapResource<GetPopusResponse>(gson)

    fun getPopupGift(id:String)
            : Flowable<Resource<GetPopupsGiftResponse>> = apis.getPopupGift(id, BaseRequest())
        .mapResource<GetPopupsGiftResponse>(gson)

    /**
     * page and page_size default to null and go into the request as given.
     */
    fun getNotification(page: Int? = null, page_size: Int? = null)
            : Flowable<Resource<MessageResponse>> = apis.getNotification(
        GetNotificationRequest(
            page = page,
            page_size = page_size).serializeToMapString())
        .mapResource<MessageResponse>(gson)

    fun getNotificationStatistics()
            : Flowable<Resource<GetNotificationStatisticsResponse>> = apis.getNotificationStatistics( BaseRequest().serializeToMapString())
        .mapResource<GetNotificationStatisticsResponse>(gson)

    fun postNotificationRead(postNotificationReadRequest: PostNotificationReadRequest)
            : Flowable<Resource<ApiResult>> = apis.postNotificationRead( postNotificationReadRequest)
        .mapResource<ApiResult>(gson)

    /**
     * Uses GetOrdersRequest with its defaults instead of BaseRequest.
     */
    fun getOrders(): Flowable<Resource<GetOrderResponse>> = apis.getOrders(GetOrdersRequest().serializeToMapString())
        .mapResource<GetOrderResponse>(gson)

    fun getSubs(): Flowable<Resource<GetSubsResponse>> = apis.getSubs(BaseRequest().serializeToMapString())
        .mapResource<GetSubsResponse>(gson)

    fun getUpdateInfo(): Flowable<Resource<UpdateInfoResponse>> = apis.updateInfo(BaseRequest().serializeToMapString())
        .mapResource<UpdateInfoResponse>(gson)

    /**
     * Calls the same updateInfo endpoint as getUpdateInfo, but with channel set to router. The
     * keys version and device_code are put into the map after serializeToMapString, and model
     * defaults to systemModel.
     */
    fun getRouterUpdateInfo(model: String = systemModel,version: String): Flowable<Resource<UpdateInfoResponse>> = apis.updateInfo(
        BaseRequest(channel = "router").serializeToMapString()
            .apply { put("version", version); put("device_code", model) }
    ).mapResource<UpdateInfoResponse>(gson)

    fun getRuteInfo(type: String): Flowable<Resource<RspRouteInfo>> = apis.getRuteInfo(type, BaseRequest().serializeToMapString())
        .mapResource<RspRouteInfo>(gson)

    /**
     * isTester is sent as forcereload. appPreferences.localVersion is read when this method is
     * called, so a later change does not reach a Flowable that is already built.
     */
    fun getClashRule(routeMode: Int, isTester:Boolean): Flowable<Resource<GetClashRuleResponse>> = apis.getClashRule(
        GetClashRuleRequest(
            dns_mode = routeMode,
            forcereload = isTester,
            rulefile_version = appPreferences.localVersion
        ).serializeToMapString()
    )
        .mapResource<GetClashRuleResponse>(gson)

    /**
     * There is no mapResource step here, so callers get the Retrofit Response and must check its
     * status and body themselves.
     */
    fun getSts(scope: String): Flowable<Response<StsResponse>> = apis.getSts(StsRequest(scope).serializeToMapString())


    /**
     * toMutableList copies the caller's list, so later changes to categoriesSubIds do not alter
     * the request. The request object is sent without serialization.
     */
    fun getHotSpot(categoriesSubIds: List<Int>, number:Int): Flowable<Resource<GetHotSpotResponse>> = apis.getHotSpot(
        GetHotSpotRequest(categories_sub_ids = categoriesSubIds.toMutableList(), number = number))
        .mapResource<GetHotSpotResponse>(gson)

    fun getHotSpotCategories(): Flowable<Resource<GetHotSpotCategoriesResponse>> = apis.getHotSpotCategories(BaseRequest().serializeToMapString())
        .mapResource< GetHotSpotCategoriesResponse>(gson)

    fun sendHotSpotEvent(type:String): Flowable<Resource<ApiResult>> = apis.sendHotSpotEvent( SendHotSpotEventRequest(type))
        .mapResource<ApiResult>(gson)

    /**
     * model is passed to BindRouterRequest by name and uuid by position.
     */
    fun bindRouter(model:String, uuid:String): Flowable<Resource<ApiResult>> = apis.bindRouter(BindRouterRequest(model = model, uuid))
        .mapResource<ApiResult>(gson)

    fun unbindRouter(id:Int): Flowable<Resource<ApiResult>> = apis.unbindRouter(UnbindRouterRequest(id))
        .mapResource<ApiResult>(gson)

    /**
     * Sends no request parameters, unlike every other call in this class.
     */
    fun getBindRouterList(): Flowable<Resource<GetBindRouterListResponse>> = apis.getBindRouterList()
        .mapResource<GetBindRouterListResponse>(gson)
}
