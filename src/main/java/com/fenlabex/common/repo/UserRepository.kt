/*
 * Handles account operations against ApiService, including registration, login, SMS and email
 * codes, passwords, face checks, QR login, sessions, logout and TV order QR codes, and keeps local
 * account state in step. On success, login and huaweiSignin write the token, email, user id and cc
 * to AppPreferences. getUserMiscInfoFromRemote refreshes AppCache, AppPreferences and the
 * FenlabexDB user table, and sends RxBus events. getUserMiscInfoFromLocal reads the stored row
 * back as a Resource. isLogin and logout are linked through the stored token: logout clears it,
 * and isLogin is true only while it is non-null.
 */
package com.fenlabex.common.repo

import android.content.Context

import com.google.gson.Gson
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.database.FenlabexDB
import com.fenlabex.common.event.RxBus
import com.fenlabex.common.event.UpdateAdAvailableEvent
import com.fenlabex.common.event.UpdateUserInfoEvent
import com.fenlabex.common.log.ConnectionLogManager
import com.fenlabex.common.network.model.ApiResult
import com.fenlabex.common.preferences.AppPreferences
import com.fenlabex.common.repo.model.BaseRequest
import com.fenlabex.common.repo.model.BindingEmailOrPhoneRequest
import com.fenlabex.common.repo.model.ChangePasswordRequest
import com.fenlabex.common.repo.model.ConfirmQRLoginRequest
import com.fenlabex.common.repo.model.DeleteSessionRequest
import com.fenlabex.common.repo.model.FaceInitRequest
import com.fenlabex.common.repo.model.FaceInitResponse
import com.fenlabex.common.repo.model.FaceQueryRequest
import com.fenlabex.common.repo.model.FaceQueryResponse
import com.fenlabex.common.repo.model.FeedbackRequest
import com.fenlabex.common.repo.model.ForgetPasswordRequest
import com.fenlabex.common.repo.model.ForgetPasswordResponse
import com.fenlabex.common.repo.model.GetLinksResponse
import com.fenlabex.common.repo.model.GetMiscInfoResponse
import com.fenlabex.common.repo.model.GetQRInfoRequest
import com.fenlabex.common.repo.model.GetQRInfoResponse
import com.fenlabex.common.repo.model.GetRedeemCodeRequest
import com.fenlabex.common.repo.model.GetSessionResponse
import com.fenlabex.common.repo.model.HuaweiLoginRequest
import com.fenlabex.common.repo.model.HuaweiLoginResponse
import com.fenlabex.common.repo.model.LoginRequest
import com.fenlabex.common.repo.model.LoginResponse
import com.fenlabex.common.repo.model.RegisterByDeviceRequest
import com.fenlabex.common.repo.model.RegisterByDeviceResponse
import com.fenlabex.common.repo.model.RegisterRequest
import com.fenlabex.common.repo.model.RegisterResponse
import com.fenlabex.common.repo.model.ResetPasswordRequest
import com.fenlabex.common.repo.model.SendEmailRequest
import com.fenlabex.common.repo.model.SendEmailResponse
import com.fenlabex.common.repo.model.SendPhoneCodeRequest
import com.fenlabex.common.repo.model.SendPhoneCodeTvResponse
import com.fenlabex.common.repo.model.SetPasswordRequest
import com.fenlabex.common.repo.modeltv.CheckOrderResponse
import com.fenlabex.common.repo.modeltv.CheckQRRequest
import com.fenlabex.common.repo.modeltv.CheckQRResponse
import com.fenlabex.common.repo.modeltv.GetOrderQRRequest
import com.fenlabex.common.repo.modeltv.GetOrderQRResponse
import com.fenlabex.common.repo.modeltv.InitQRRequest
import com.fenlabex.common.repo.modeltv.InitQRResponse
import com.fenlabex.common.repo.modeltv.SendPhoneCodeTvRequest
import com.fenlabex.common.repo.modeltv.SendPhoneCodeTvRequestEnc
import com.fenlabex.common.repo.resource.Resource
import com.fenlabex.common.repo.resource.mapDataResource
import com.fenlabex.common.repo.resource.mapResource
import com.fenlabex.common.utils.serializeToMapString

import io.reactivex.rxjava3.core.Flowable

import org.koin.core.context.GlobalContext
import retrofit2.Response

import timber.log.Timber

/**
 * Gets AppPreferences through Koin's global context, so Koin must be started before the first
 * call. Any non-null token counts as logged in.
 */
fun isLogin() : Boolean = GlobalContext.get().get<AppPreferences>().token !=null

class UserRepository constructor(
    private val context: Context,
    private val apis: ApiService,
    private val appPreferences: AppPreferences,
    private val db: FenlabexDB,
    private val appCache: AppCache,
    private val logManager: ConnectionLogManager,
    private val gson: Gson = Gson(),
) {

    /**
     * Registration uses mapDataResource and registerByDevice uses mapResource; neither writes
     * anything locally.
     */
    fun registerOrSetup(registerRequest: RegisterRequest): Flowable<Resource<RegisterResponse>> {
        return apis.registerOrSetup(registerRequest).mapDataResource(gson)
    }

    fun registerByDevice(request: RegisterByDeviceRequest): Flowable<Resource<RegisterByDeviceResponse>> {
        return apis.registerByDevice(request).mapResource(gson)
    }

    /**
     * Account data is saved inside map, so preferences are updated before the subscriber receives
     * the Resource. A failed reply or one without data passes through with nothing written.
     */
    fun login(loginRequest: LoginRequest): Flowable<Resource<LoginResponse>> {
        return apis.login(loginRequest).mapResource(gson)
            .map {
                if (it.success) {
                    if (it.data != null) {
                        saveAndUpdateAccount(it.data!!)
                    }
                }
                it
            }
    }

    /**
     * Follows the same flow as login, but calls the HuaweiLoginResponse overload of
     * saveAndUpdateAccount, which writes no phone number.
     */
    fun huaweiSignin(huaweiLoginRequest: HuaweiLoginRequest): Flowable<Resource<HuaweiLoginResponse>> {
        return apis.huaweiSignin(huaweiLoginRequest).mapResource(gson)
            .map {
                if (it.success) {
                    if (it.data != null) {
                        saveAndUpdateAccount(it.data!!)
                    }
                }
                it
            }
    }

    fun getSmsCode(sendPhoneCodeRequest: SendPhoneCodeRequest): Flowable<Resource<ApiResult>> {
        return apis.sendPhoneCode(sendPhoneCodeRequest).mapDataResource(gson)
    }

    fun getSmsCodeTv(sendPhoneCodeTvRequest: SendPhoneCodeTvRequest): Flowable<Resource<ApiResult>> {
        return apis.sendPhoneCodeTV(sendPhoneCodeTvRequest).mapDataResource(gson)
    }

    /**
     * The encrypted TV variant returns the raw Retrofit Response without mapDataResource, so the
     * caller must read its status and body.
     */
    fun getSmsCodeEncTv(sendPhoneCodeTvRequest: SendPhoneCodeTvRequestEnc): Flowable<Response<SendPhoneCodeTvResponse>> {
        return apis.sendPhoneCodeEncTV(sendPhoneCodeTvRequest)
    }

    /**
     * A caller that is itself handling UpdateUserInfoEvent can pass true to refresh without
     * sending that event again.
     */
    fun getUserMiscInfoFromRemote(isOnUpdateUserInfoEvent: Boolean = false): Flowable<Resource<GetMiscInfoResponse>> {
        return apis.getUserMiscInfo(BaseRequest().serializeToMapString()).mapResource(gson)
            .map {
                if (it.success) {
                    if (it.data != null) {
                        appCache.userInfo = it.data!!
                        // A missing google_subscription_status is stored as 0.
                        appPreferences.setGoogleSubscriptionStatus(it.data!!.google_subscription_status ?: 0)

                        if (it.data!!.user_id != null) {
                            // user_id is stored only when present and is converted with toInt.
                            appPreferences.setUserId(it.data!!.user_id!!.toInt())
                        }

                        Timber.tag("testVipAd").d("appCache.isVip:${appCache.isVip}  it.data.expired == false:${it.data!!.expired == false}")
                        // Only expired == false counts as VIP. For example, a stored VIP of true
                        // and a reply with expired null give false, so the states differ and
                        // UpdateAdAvailableEvent is sent. Its flag is false because expired ==
                        // true is also false for null.
                        if (appPreferences.isVipLast() != (it.data!!.expired == false )) {
                            Timber.tag("testVipAd").d("vip状态发生变化，重新加载广告")
                            RxBus.send(UpdateAdAvailableEvent(it.data!!.expired == true))
                        }
                        appCache.isVip = it.data!!.expired == false
                        // The ad flag follows appPreferences.isVip(), not the value just assigned
                        // to appCache.isVip.
                        appCache.isNeedUseAdLogic.set(appPreferences.isVip() == false)
                        // If cc is null, toString stores the text null rather than skipping the
                        // write.
                        appPreferences.setCc(it.data!!.cc.toString())
                        // Clearing before the insert leaves one stored user row, which
                        // getUserMiscInfoFromLocal emits through its Flowable.
                        db.userDao().deleteAll()
                        db.userDao().insert(it.data!!)
                        logManager.updateUserInfo()
                        if (!isOnUpdateUserInfoEvent) {
                            RxBus.send(UpdateUserInfoEvent())
                        }
                    }
                }
                it
            }
    }

    fun deleteUserInfoFromUserDao() {
        // Removes only the stored row; the token and other preferences stay as they are.
        db.userDao().deleteAll()
    }

    fun getUserMiscInfoFromLocal(): Flowable<Resource<GetMiscInfoResponse>> {
        return db.userDao().getUserInfoFlowable()
            .map {
                // A stored code of 0 becomes success and 20001 becomes Error.REMOTE_TOKEN_INVALID.
                // Any other code becomes Error.LOCAL_UNKNOWN, and both errors carry the stored
                // error text.
                if (it.code == 0) {
                    Resource.success(it)
                } else if (it.code == 20001) {
                    Resource.error(Error.REMOTE_TOKEN_INVALID, it.error)
                } else {
                    Resource.error(Error.LOCAL_UNKNOWN, it.error)
                }
            }
    }

    suspend fun getUserMiscInfoFromLocalAsync(): GetMiscInfoResponse {
        // A one-shot suspending read of the same stored row, without the code mapping that
        // getUserMiscInfoFromLocal applies.
        return db.userDao().getUserInfo()
    }

    suspend fun saveUserInfo(userInfo: GetMiscInfoResponse) {
        // Inserts without the deleteAll that the remote refresh runs first.
        db.userDao().insert(userInfo)
    }

    fun bindingEmailOrPhone(bindingEmailOrPhoneRequest: BindingEmailOrPhoneRequest): Flowable<Resource<ApiResult>> {
        return apis.bindingEmailOrPhone(bindingEmailOrPhoneRequest).mapResource(gson)
    }

    fun sendEmail(sendEmailRequest: SendEmailRequest): Flowable<Resource<SendEmailResponse>> {
        return apis.sendEmail(sendEmailRequest).mapResource(gson)
    }

    fun changePassword(changePasswordRequest: ChangePasswordRequest): Flowable<Resource<ApiResult>> {
        return apis.changePassword(changePasswordRequest).mapResource(gson)
    }

    fun resetPassword(resetPasswordRequest: ResetPasswordRequest): Flowable<Resource<ApiResult>> {
        return apis.resetPassword(resetPasswordRequest).mapResource(gson)
    }

    fun setPassword(setPasswordRequest: SetPasswordRequest): Flowable<Resource<ApiResult>> {
        return apis.setPassword(setPasswordRequest).mapResource(gson)
    }

    fun forgetPassword(forgetPassword: ForgetPasswordRequest): Flowable<Resource<ForgetPasswordResponse>> {
        return apis.forgetPassword(forgetPassword).mapResource(gson)
    }

    fun feedback(
        feedbackRequest: FeedbackRequest
    ): Flowable<Resource<ApiResult>> {
        return apis.feedback(feedbackRequest).mapResource(gson)
    }

    fun getRedeemCode(getRedeemCodeRequest: GetRedeemCodeRequest): Flowable<Resource<ApiResult>> {
        return apis.getRedeemCode(getRedeemCodeRequest).mapResource(gson)
    }

    fun faceInit(faceInitRequest: FaceInitRequest): Flowable<Resource<FaceInitResponse>> {
        return apis.faceInit(faceInitRequest).mapResource(gson)
    }

    fun faceQuery(faceQueryRequest: FaceQueryRequest): Flowable<Resource<FaceQueryResponse>> {
        return apis.faceQuery(faceQueryRequest).mapResource(gson)
    }

    fun getQRInfo(getQRInfoRequest: GetQRInfoRequest): Flowable<Resource<GetQRInfoResponse>> {
        // QR info is sent as a serialized map, while confirmQRLogin sends its request object
        // directly.
        return apis.getQRInfo(getQRInfoRequest.serializeToMapString()).mapResource(gson)
    }

    fun confirmQRLogin(confirmQRLoginRequest: ConfirmQRLoginRequest): Flowable<Resource<ApiResult>> {
        return apis.confirmQRLogin(confirmQRLoginRequest).mapResource(gson)
    }

    fun logout(): Flowable<Resource<ApiResult>> {
        return apis.logout(BaseRequest())
            .map {
                // Runs for every response the logout call emits, before mapResource, so the token
                // is cleared even when the server reports failure. An onError from the call skips
                // this step and keeps the token.
                appPreferences.setToken(null)
                it
            }
            .mapResource(gson)
    }

    fun deleteAccount(): Flowable<Resource<ApiResult>> {
        // Unlike logout, this method leaves the stored token alone.
        return apis.deleteAccount(BaseRequest()).mapResource(gson)
    }

    fun getSessionList(): Flowable<Resource<GetSessionResponse>> {
        return apis.getSessionList(BaseRequest().serializeToMapString()).mapResource(gson)
    }

    fun deleteSession(deleteSessionRequest: DeleteSessionRequest): Flowable<Resource<ApiResult>> {
        return apis.deleteSession(deleteSessionRequest).mapResource(gson)
    }

    //region private method
    private fun saveAndUpdateAccount(loginResponse: LoginResponse) {
        // Each !! throws NullPointerException inside the caller's map when a field is missing, and
        // RxJava delivers that as onError. Fields written before the failing one stay written.
        appCache.isVip = loginResponse.expired == false
        appPreferences.setToken(loginResponse.token!!.access_token)
        appPreferences.setTokenType(loginResponse.token!!.token_type)
        appPreferences.setEmail(loginResponse.email!!)
        appPreferences.setUserId(loginResponse.user_id!!)
        // Phone is stored even when null, which the Huawei overload never does.
        appPreferences.setPhone(loginResponse.phone)

        appPreferences.setCc(loginResponse.cc!!)
    }

    private fun saveAndUpdateAccount(loginResponse: HuaweiLoginResponse) {
        // Follows the same !! rules as the LoginResponse overload. Phone is not written here, so
        // any previously stored phone stays.
        appCache.isVip = loginResponse.expired == false
        appPreferences.setToken(loginResponse.token!!.access_token)
        appPreferences.setTokenType(loginResponse.token!!.token_type)
        appPreferences.setEmail(loginResponse.email!!)
        Timber.tag("testHuawei").d("appPreferences.userId:${appPreferences.getUserId()} loginResponse.user_id:${loginResponse.user_id}")
        appPreferences.setUserId(loginResponse.user_id!!)

        appPreferences.setCc(loginResponse.cc!!)
    }
    //endregion

    //region getSub
    fun initQR(initQRRequest: InitQRRequest): Flowable<Resource<InitQRResponse>> {
        // initQR sends its request object, while checkQR flattens its request into a map.
        return apis.initQR(initQRRequest).mapResource(gson)
    }

    fun checkQR(checkQRRequest: CheckQRRequest): Flowable<Resource<CheckQRResponse>> {
        return apis.checkQR(checkQRRequest.serializeToMapString()).mapResource(gson)
    }
    fun checkOrder(
        charge_id: Int
    ): Flowable<Resource<CheckOrderResponse>> {
        // Calls the same endpoint as BillingRepository.checkCharges, but sends a plain BaseRequest
        // with no outTradeNo.
        return apis.checkOrder(charge_id, BaseRequest().serializeToMapString()).mapResource(gson)
    }
    fun getOrderQR(getOrderQRRequest: GetOrderQRRequest): Flowable<Resource<GetOrderQRResponse>> {
        return apis.getOrderQR(getOrderQRRequest).mapResource(gson)
    }
    //endregion

    fun getLinks(): Flowable<Resource<GetLinksResponse>> {
        // The links request carries only the BaseRequest fields.
        return apis.getLinks(BaseRequest().serializeToMapString()).mapResource(gson)
    }
}
