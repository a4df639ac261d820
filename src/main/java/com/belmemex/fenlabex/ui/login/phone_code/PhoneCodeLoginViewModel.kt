/*
 * Backs the phone-code login screen. Each request is built here and passed to UserRepository, and
 * the repository's Flowable is returned unchanged for the caller to subscribe to. Repositories and
 * the cache are fetched from the global Koin root scope on first access, so Koin must be started
 * before they are touched. A checkbox flag is kept as plain local state.
 */
package com.belmemex.fenlabex.ui.login.phone_code

import com.belmemex.fenlabex.common.base.BaseViewModel
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.network.model.ApiResult
import com.fenlabex.common.repo.SystemRepository
import com.fenlabex.common.repo.UserRepository
import com.fenlabex.common.repo.model.BindingEmailOrPhoneRequest
import com.fenlabex.common.repo.model.HuaweiLoginRequest
import com.fenlabex.common.repo.model.HuaweiLoginResponse
import com.fenlabex.common.repo.model.LoginRequest
import com.fenlabex.common.repo.model.LoginResponse
import com.fenlabex.common.repo.resource.Resource
import io.reactivex.rxjava3.core.Flowable
import org.koin.core.context.GlobalContext

class PhoneCodeLoginViewModel : BaseViewModel() {

    /**
     * Resolved lazily on first read, then reused for the ViewModel's lifetime.
     */
    val appCache: AppCache by lazy {
        GlobalContext.get().scopeRegistry.rootScope.get()
    }

    private val userRepository: UserRepository by lazy {
        GlobalContext.get().scopeRegistry.rootScope.get()
    }

    private val systemRepository: SystemRepository by lazy {
        GlobalContext.get().scopeRegistry.rootScope.get()
    }

    /**
     * Starts false. Each changeCheckStatus call flips it, so successive calls give true, false,
     * true.
     */
    var isChecked = false

    fun changeCheckStatus() {
        isChecked = !isChecked
    }

    /**
     * auth_by defaults to sms_code, so callers pass the other values by name and may omit it.
     */
    fun loginByPhoneCode(
        auth_by: String = "sms_code",
        phone: String,
        cc: String,
        sms_code: String
    ): Flowable<Resource<LoginResponse>> {
        return userRepository.login(
            LoginRequest(
                auth_by,
                cc = cc,
                phone = phone,
                sms_code = sms_code,
            )
        )
    }

    fun huaweiCreateAccount(huaweiLoginRequest: HuaweiLoginRequest): Flowable<Resource<HuaweiLoginResponse>> {
        return userRepository.huaweiSignin(huaweiLoginRequest)
    }

    fun bindingEmailOrPhone(cc: String, phone: String, sms_code: String): Flowable<Resource<ApiResult>> {
        // action is always mobile, so only cc, phone and sms_code vary between calls.
        return userRepository.bindingEmailOrPhone(
            BindingEmailOrPhoneRequest(
                action = "mobile",
                cc = cc,
                phone = phone,
                sms_code = sms_code
            )
        )
    }
}
