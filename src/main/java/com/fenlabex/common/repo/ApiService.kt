/*
 * Declares the backend's HTTP endpoints as a Retrofit service interface; Retrofit builds an
 * implementation that turns each method call into one request. Read calls mostly pass their inputs
 * through a query map. Write calls send a request object as the body, serialized by the converter
 * the Retrofit instance is built with. Every method returns a Flowable of a Retrofit Response, so
 * a non-2xx reply arrives as an ordinary item whose isSuccessful is false, and only transport or
 * decoding failures reach onError. The interface keeps no state and needs no call order, though
 * several methods share one path and differ only by verb or body type.
 */
package com.fenlabex.common.repo

import com.fenlabex.common.network.model.ApiResult
import com.fenlabex.common.network.model.ApiResultData
import com.fenlabex.common.repo.model.AdsConfig
import com.fenlabex.common.repo.model.AliyunLogUploadRequest
import com.fenlabex.common.repo.model.BaseRequest
import com.fenlabex.common.repo.model.BillingResponse
import com.fenlabex.common.repo.model.BindRouterRequest
import com.fenlabex.common.repo.model.BindingEmailOrPhoneRequest
import com.fenlabex.common.repo.model.ChangePasswordRequest
import com.fenlabex.common.repo.model.ChargesHuaweiResponse
import com.fenlabex.common.repo.model.ChargesPlayRequest
import com.fenlabex.common.repo.model.ChargesPlayResponse
import com.fenlabex.common.repo.model.CheckGpsAllowRequest
import com.fenlabex.common.repo.model.CheckGpsAllowResponse
import com.fenlabex.common.repo.model.ConfirmQRLoginRequest
import com.fenlabex.common.repo.model.ConnectRequest
import com.fenlabex.common.repo.model.ConnectResponse
import com.fenlabex.common.repo.model.CreateChargeRequest
import com.fenlabex.common.repo.model.CreateChargeResponse
import com.fenlabex.common.repo.model.CreateOrderResponse
import com.fenlabex.common.repo.model.CreateOrdersRequest
import com.fenlabex.common.repo.model.CreatePaypalSubscriptionRequest
import com.fenlabex.common.repo.model.CreatePaypalSubscriptionResponse
import com.fenlabex.common.repo.model.CreateWechatSubscriptionRequest
import com.fenlabex.common.repo.model.CreateWechatSubscriptionResponse
import com.fenlabex.common.repo.model.DeleteSessionRequest
import com.fenlabex.common.repo.model.DisconnectRequest
import com.fenlabex.common.repo.model.FaceInitRequest
import com.fenlabex.common.repo.model.FaceInitResponse
import com.fenlabex.common.repo.model.FaceQueryRequest
import com.fenlabex.common.repo.model.FaceQueryResponse
import com.fenlabex.common.repo.model.FeedbackRequest
import com.fenlabex.common.repo.model.ForgetPasswordRequest
import com.fenlabex.common.repo.model.ForgetPasswordResponse
import com.fenlabex.common.repo.model.GetBannersResponse
import com.fenlabex.common.repo.model.GetBindRouterListResponse
import com.fenlabex.common.repo.model.GetCaptchaResponse
import com.fenlabex.common.repo.model.GetClashRuleResponse
import com.fenlabex.common.repo.model.GetCountryPhoneCodeResponse
import com.fenlabex.common.repo.model.GetGiftDetailResponse
import com.fenlabex.common.repo.model.GetGiftsResponse
import com.fenlabex.common.repo.model.GetHotSpotCategoriesResponse
import com.fenlabex.common.repo.model.GetHotSpotRequest
import com.fenlabex.common.repo.model.GetHotSpotResponse
import com.fenlabex.common.repo.model.GetLinesResponse
import com.fenlabex.common.repo.model.GetLinksResponse
import com.fenlabex.common.repo.model.GetMiscInfoResponse
import com.fenlabex.common.repo.model.GetNotificationStatisticsResponse
import com.fenlabex.common.repo.model.GetOrderGiftsResponse
import com.fenlabex.common.repo.model.GetOrderResponse
import com.fenlabex.common.repo.model.GetPaypalSubscriptionResponse
import com.fenlabex.common.repo.model.GetPopupsGiftResponse
import com.fenlabex.common.repo.model.GetPopusResponse
import com.fenlabex.common.repo.model.GetQRInfoResponse
import com.fenlabex.common.repo.model.GetRedeemCodeRequest
import com.fenlabex.common.repo.model.GetSessionResponse
import com.fenlabex.common.repo.model.GetStaticDataResponse
import com.fenlabex.common.repo.model.GetSubsResponse
import com.fenlabex.common.repo.model.HuaweiLoginRequest
import com.fenlabex.common.repo.model.HuaweiLoginResponse
import com.fenlabex.common.repo.model.IpResponse
import com.fenlabex.common.repo.model.LoginRequest
import com.fenlabex.common.repo.model.LoginResponse
import com.fenlabex.common.repo.model.MessageResponse
import com.fenlabex.common.repo.model.PatchChargeResponse
import com.fenlabex.common.repo.model.PostNotificationReadRequest
import com.fenlabex.common.repo.model.QueryWechatSubscriptionResponse
import com.fenlabex.common.repo.model.RegisterByDeviceRequest
import com.fenlabex.common.repo.model.RegisterByDeviceResponse
import com.fenlabex.common.repo.model.RegisterRequest
import com.fenlabex.common.repo.model.RegisterResponse
import com.fenlabex.common.repo.model.ResetPasswordRequest
import com.fenlabex.common.repo.model.RspRouteInfo
import com.fenlabex.common.repo.model.SendConnectionInfoRequest
import com.fenlabex.common.repo.model.SendEmailRequest
import com.fenlabex.common.repo.model.SendEmailResponse
import com.fenlabex.common.repo.model.SendHotSpotEventRequest
import com.fenlabex.common.repo.model.SendPhoneCodeRequest
import com.fenlabex.common.repo.model.SendPhoneCodeTvResponse
import com.fenlabex.common.repo.model.SetPasswordRequest
import com.fenlabex.common.repo.model.StsResponse
import com.fenlabex.common.repo.model.UnbindRouterRequest
import com.fenlabex.common.repo.model.UpdateInfoResponse
import com.fenlabex.common.repo.modeltv.CheckOrderResponse
import com.fenlabex.common.repo.modeltv.CheckQRResponse
import com.fenlabex.common.repo.modeltv.GetOrderQRRequest
import com.fenlabex.common.repo.modeltv.GetOrderQRResponse
import com.fenlabex.common.repo.modeltv.InitQRRequest
import com.fenlabex.common.repo.modeltv.InitQRResponse
import com.fenlabex.common.repo.modeltv.SendPhoneCodeTvRequest
import com.fenlabex.common.repo.modeltv.SendPhoneCodeTvRequestEnc

import io.reactivex.rxjava3.core.Flowable

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * Paths have no leading slash, so they resolve against the Retrofit base URL, which must end in a
 * slash; version 1 and version 2 paths sit side by side, so the caller picks the API version by
 * picking the method. Each Flowable is cold: nothing is sent until subscription, and every new
 * subscription sends the request again.
 */
interface ApiService {
    /**
     * Each map entry becomes one URL-encoded query parameter, and an empty map sends the bare
     * path. The type is non-null String to String, so a Kotlin caller cannot insert the null key
     * or value that Retrofit would reject.
     */
    @GET("api/1/ip")
    fun checkIp(@QueryMap options: MutableMap<String, String>): Flowable<Response<IpResponse>>

    /**
     * A version 2 path whose reply is decoded directly into GetBannersResponse, with no
     * ApiResultData wrapper around it.
     */
    @GET("api/2/internal-ads")
    fun getBanner(@QueryMap options: MutableMap<String, String>): Flowable<Response<GetBannersResponse>>

    @GET("api/1/app/static-data")
    fun getStaticData(@QueryMap options: MutableMap<String, String>): Flowable<Response<GetStaticDataResponse>>

    @GET("api/1/user/misc-info")
    fun getUserMiscInfo(@QueryMap options: MutableMap<String, String>): Flowable<Response<GetMiscInfoResponse>>

    @POST("api/1/user/router/bind")
    fun bindRouter(@Body request: BindRouterRequest): Flowable<Response<ApiResult>>

    /**
     * The Int id is written into the path with toString, so id 42 requests api/1/app/gifts/42 with
     * the query map appended. The reply is wrapped in ApiResultData, while the list call
     * getGiftBanners decodes a plain GetGiftsResponse.
     */
    @GET("api/1/app/gifts/{id}")
    fun getGiftDetail(@Path("id") id: Int, @QueryMap options: MutableMap<String, String>):
            Flowable<Response<ApiResultData<GetGiftDetailResponse>>>

    @GET("api/1/user/sessions")
    fun getSessionList(@QueryMap map: Map<String, String>): Flowable<Response<GetSessionResponse>>

    /**
     * getNotification, getNotificationStatistics and postNotificationRead share the notifications
     * prefix; only the read call is a POST, and it decodes just an ApiResult.
     */
    @GET("api/1/app/notifications")
    fun getNotification(@QueryMap options: MutableMap<String, String>): Flowable<Response<MessageResponse>>

    @GET("api/1/app/notifications/statistics")
    fun getNotificationStatistics(@QueryMap options: MutableMap<String, String>): Flowable<Response<GetNotificationStatisticsResponse>>

    @POST("api/1/app/notifications/read")
    fun postNotificationRead(@Body request: PostNotificationReadRequest): Flowable<Response<ApiResult>>

    @GET("api/1/app/ads-config")
    fun getAdsConfig(@QueryMap options: MutableMap<String, String>): Flowable<Response<AdsConfig>>

    @POST("api/1/user/router/unbind")
    fun unbindRouter(@Body request: UnbindRouterRequest): Flowable<Response<ApiResult>>

    /**
     * Retrofit's DELETE annotation does not allow a body, so the generic HTTP form with hasBody =
     * true sends DeleteSessionRequest on a DELETE. Without hasBody, Retrofit rejects the Body
     * parameter when it parses this method.
     */
    @HTTP(method = "DELETE", path = "api/1/user/sessions", hasBody = true)
    fun deleteSession(@Body request: DeleteSessionRequest): Flowable<Response<ApiResult>>

    /**
     * Shares its path with createPaypalSubscription, and only the verb tells them apart; both
     * replies are ApiResultData-wrapped. queryWechatSubscription and createWechatSubscription
     * follow the same GET/POST pattern.
     */
    @GET("api/1/charges/subscription/paypal")
    fun getPaypalSubscription(@QueryMap options: MutableMap<String, String>): Flowable<Response<ApiResultData<GetPaypalSubscriptionResponse>>>

    /**
     * Same path as getQRInfo. This POST sends a ConfirmQRLoginRequest body, while getQRInfo issues
     * a GET with query parameters.
     */
    @POST("api/1/user/qr/scan")
    fun confirmQRLogin(@Body request: ConfirmQRLoginRequest): Flowable<Response<ApiResult>>

    @GET("api/1/user/qr/scan")
    fun getQRInfo(@QueryMap map: Map<String, String>): Flowable<Response<GetQRInfoResponse>>

    /**
     * The id is a String here, unlike the Int ids of getOrderGifts and getGiftDetail, so any text
     * is percent-encoded into the path. The POST body is only a BaseRequest.
     */
    @POST("api/1/user/popups/{id}")
    fun getPopupGift(@Path("id") id: String, @Body request: BaseRequest): Flowable<Response<GetPopupsGiftResponse>>

    @GET("api/2/order/transactions")
    fun getSubs(@QueryMap map: Map<String, String>): Flowable<Response<GetSubsResponse>>

    @POST("api/1/orders/gifts/{id}")
    fun getOrderGifts(@Path("id") id: Int, @Body request: BaseRequest): Flowable<Response<GetOrderGiftsResponse>>

    /**
     * checkQR and initQR use types from the modeltv package, as getOrderQR, checkOrder and the TV
     * phone-code request do.
     */
    @GET("api/1/user/qr/check")
    fun checkQR(@QueryMap map: Map<String, String>): Flowable<Response<CheckQRResponse>>

    @POST("api/1/app/gps-allow")
    fun checkGpsAllow(@Body request: CheckGpsAllowRequest): Flowable<Response<CheckGpsAllowResponse>>

    @GET("api/1/charges/subscription/wechat")
    fun queryWechatSubscription(@QueryMap map: Map<String, String>): Flowable<Response<ApiResultData<QueryWechatSubscriptionResponse>>>

    @POST("api/1/charges/subscription/wechat")
    fun createWechatSubscription(@Body request: CreateWechatSubscriptionRequest): Flowable<Response<ApiResultData<CreateWechatSubscriptionResponse>>>

    @POST("api/1/charges/subscription/paypal")
    fun createPaypalSubscription(@Body request: CreatePaypalSubscriptionRequest): Flowable<Response<ApiResultData<CreatePaypalSubscriptionResponse>>>

    @POST("api/1/hotspot/event")
    fun sendHotSpotEvent(@Body request: SendHotSpotEventRequest): Flowable<Response<ApiResult>>

    /**
     * A POST with a GetHotSpotRequest body despite the fetch-like name. sendHotSpotEvent posts to
     * the same hotspot prefix and decodes only an ApiResult.
     */
    @POST("api/1/hotspot/rand")
    fun getHotSpot(@Body request: GetHotSpotRequest): Flowable<Response<GetHotSpotResponse>>

    @GET("api/1/hotspot/categories")
    fun getHotSpotCategories(@QueryMap map: Map<String, String>): Flowable<Response<GetHotSpotCategoriesResponse>>

    /**
     * Posts to user/setup and decodes RegisterResponse inside ApiResultData. registerByDevice uses
     * a different path and decodes its reply unwrapped.
     */
    @POST("api/1/user/setup")
    fun registerOrSetup(@Body request: RegisterRequest): Flowable<Response<ApiResultData<RegisterResponse>>>

    @POST("api/1/user/email")
    fun sendEmail(@Body request: SendEmailRequest): Flowable<Response<SendEmailResponse>>

    @POST("api/1/user/forget-password")
    fun forgetPassword(@Body request: ForgetPasswordRequest): Flowable<Response<ForgetPasswordResponse>>

    @POST("api/1/user/binding")
    fun bindingEmailOrPhone(@Body request: BindingEmailOrPhoneRequest): Flowable<Response<ApiResult>>

    @POST("api/1/app/feedbacks")
    fun feedback(@Body request: FeedbackRequest): Flowable<Response<ApiResult>>

    /**
     * smscode takes SendPhoneCodeTvRequest, enc_sms takes SendPhoneCodeTvRequestEnc, and smscode1
     * takes SendPhoneCodeRequest. smscode and smscode1 decode an ApiResult inside ApiResultData,
     * while enc_sms decodes into SendPhoneCodeTvResponse.
     */
    @POST("api/1/user/smscode")
    fun sendPhoneCodeTV(@Body request: SendPhoneCodeTvRequest): Flowable<Response<ApiResultData<ApiResult>>>

    @POST("api/1/user/enc_sms")
    fun sendPhoneCodeEncTV(@Body request: SendPhoneCodeTvRequestEnc): Flowable<Response<SendPhoneCodeTvResponse>>

    @POST("api/1/user/smscode1")
    fun sendPhoneCode(@Body request: SendPhoneCodeRequest): Flowable<Response<ApiResultData<ApiResult>>>

    @GET("api/1/app/update-info")
    fun updateInfo(@QueryMap options: MutableMap<String, String>): Flowable<Response<UpdateInfoResponse>>

    @GET("api/1/app/links")
    fun getLinks(@QueryMap options: MutableMap<String, String>): Flowable<Response<GetLinksResponse>>

    @GET("api/1/app/popups")
    fun getPopupsList(@QueryMap map: Map<String, String>): Flowable<Response<GetPopusResponse>>

    @GET("api/1/goods")
    fun getGoods(@QueryMap options: MutableMap<String, String>): Flowable<Response<BillingResponse>>

    @GET("api/2/line")
    fun getLines(@QueryMap options: MutableMap<String, String>): Flowable<Response<GetLinesResponse>>

    /**
     * The list string fills the single list segment after percent-encoding, so a slash inside it
     * is escaped rather than adding path levels; the query map is appended after it.
     */
    @GET("api/1/route-info/{list}")
    fun getRuteInfo(@Path("list") list: String, @QueryMap map: Map<String, String>): Flowable<Response<RspRouteInfo>>

    /**
     * getOrders and createOrders share api/1/orders and differ by verb, request and response type.
     */
    @GET("api/1/orders")
    fun getOrders(@QueryMap options: MutableMap<String, String>): Flowable<Response<GetOrderResponse>>

    @POST("api/1/orders")
    fun createOrders(@Body request: CreateOrdersRequest): Flowable<Response<CreateOrderResponse>>

    @POST("api/1/charges/play")
    fun chargesPlay(@Body request: ChargesPlayRequest): Flowable<Response<ChargesPlayResponse>>

    @POST("api/2/signin/huawei")
    fun huaweiSignin(@Body request: HuaweiLoginRequest): Flowable<Response<HuaweiLoginResponse>>

    /**
     * A POST with only a query map. Retrofit sends an empty body because POST carries one, so
     * every input travels in the query string.
     */
    @POST("api/2/charges/huawei")
    fun chargesHuawei(@QueryMap map: Map<String, String>): Flowable<Response<ChargesHuaweiResponse>>

    /**
     * Takes no arguments, so the request carries no query string or body of its own.
     */
    @GET("api/1/user/router")
    fun getBindRouterList(): Flowable<Response<GetBindRouterListResponse>>

    @GET("api/1/app/clash_rule")
    fun getClashRule(@QueryMap map: Map<String, String>): Flowable<Response<GetClashRuleResponse>>

    @GET("api/1/app/calling-code")
    fun getCountryPhoneCode(@QueryMap map: Map<String, String>): Flowable<Response<GetCountryPhoneCodeResponse>>

    @GET("api/1/app/gifts")
    fun getGiftBanners(@QueryMap options: MutableMap<String, String>): Flowable<Response<GetGiftsResponse>>

    /**
     * Version 2 captcha call whose reply comes wrapped in ApiResultData. It takes a read-only Map,
     * which Retrofit only iterates.
     */
    @GET("api/2/captcha")
    fun getCaptcha(@QueryMap options: Map<String, String>): Flowable<Response<ApiResultData<GetCaptchaResponse>>>

    @POST("api/1/user/qr/req")
    fun initQR(@Body request: InitQRRequest): Flowable<Response<InitQRResponse>>

    /**
     * getOrderQR and createCharge both POST to api/2/charges. They differ only in the request
     * object serialized and the type the reply is decoded into, so the server's reply must decode
     * into whichever type the caller chose.
     */
    @POST("api/2/charges")
    fun getOrderQR(@Body request: GetOrderQRRequest): Flowable<Response<GetOrderQRResponse>>

    @POST("api/2/charges")
    fun createCharge(@Body request: CreateChargeRequest): Flowable<Response<CreateChargeResponse>>

    /**
     * A PATCH without a Body. Retrofit sends an empty body, so the inputs are the charge id in the
     * path plus the query map. checkOrder reads the same path with GET.
     */
    @PATCH("api/1/charges/{charge_id}")
    fun patchCharge(@Path("charge_id") id: Int, @QueryMap options: MutableMap<String, String>): Flowable<Response<PatchChargeResponse>>

    @GET("api/1/charges/{charge_id}")
    fun checkOrder(@Path("charge_id") id: Int, @QueryMap options: MutableMap<String, String>): Flowable<Response<CheckOrderResponse>>

    /**
     * The only path outside the api prefix; it still resolves against the same base URL as every
     * other method.
     */
    @POST("site/vip/cd-key-client")
    fun getRedeemCode(@Body request: GetRedeemCodeRequest): Flowable<Response<ApiResult>>

    /**
     * connect and disconnect both put the line id into the path and decode into the same
     * ConnectResponse type. connectMultiple posts the same ConnectRequest type with no id in the
     * path.
     */
    @POST("api/2/line/connect/{lineID}")
    fun connect(@Path("lineID") id: Int, @Body request: ConnectRequest): Flowable<Response<ConnectResponse>>

    @POST("api/1/app/user/register")
    fun registerByDevice(@Body request: RegisterByDeviceRequest): Flowable<Response<RegisterByDeviceResponse>>

    @POST("api/1/login")
    fun login(@Body request: LoginRequest): Flowable<Response<LoginResponse>>

    @POST("api/2/line/disconnect/{lineID}")
    fun disconnect(@Path("lineID") id: Int, @Body request: DisconnectRequest): Flowable<Response<ConnectResponse>>

    @POST("api/1/user/set-password")
    fun setPassword(@Body request: SetPasswordRequest): Flowable<Response<ApiResult>>

    /**
     * Reuses ConnectRequest and ConnectResponse from connect, but the path has no line id, so any
     * choice of lines must travel inside the request body.
     */
    @POST("api/2/line/connectmultiple")
    fun connectMultiple(@Body request: ConnectRequest): Flowable<Response<ConnectResponse>>

    @GET("api/2/app/sts")
    fun getSts(@QueryMap options: MutableMap<String, String>): Flowable<Response<StsResponse>>

    /**
     * uploadLog and sendConnectionInfo both post under api/2/log and decode only an ApiResult, so
     * their callers learn success from the Response status and that result.
     */
    @POST("api/2/log")
    fun uploadLog(@Body request: AliyunLogUploadRequest): Flowable<Response<ApiResult>>

    @POST("api/2/log/connection-info")
    fun sendConnectionInfo(@Body request: SendConnectionInfoRequest): Flowable<Response<ApiResult>>

    /**
     * logout and deleteAccount both send only a BaseRequest, so the request identifies nothing
     * beyond what that object carries.
     */
    @POST("api/1/logout")
    fun logout(@Body request: BaseRequest): Flowable<Response<ApiResult>>

    @POST("api/1/user/delete")
    fun deleteAccount(@Body request: BaseRequest): Flowable<Response<ApiResult>>

    @POST("api/1/user/change-password")
    fun changePassword(@Body request: ChangePasswordRequest): Flowable<Response<ApiResult>>

    /**
     * faceInit and faceQuery each have their own request and response types. The interface does
     * not tie them together, so any required order between them is up to the callers.
     */
    @POST("api/1/user/face/init")
    fun faceInit(@Body request: FaceInitRequest): Flowable<Response<FaceInitResponse>>

    @POST("api/1/user/face/query")
    fun faceQuery(@Body request: FaceQueryRequest): Flowable<Response<FaceQueryResponse>>

    /**
     * This is one of four password endpoints, along with forgetPassword, setPassword and
     * changePassword, each with its own request type. Only forgetPassword decodes a dedicated
     * response type; the other three decode an ApiResult.
     */
    @POST("api/1/user/reset-password")
    fun resetPassword(@Body request: ResetPasswordRequest): Flowable<Response<ApiResult>>


}
