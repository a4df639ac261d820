/*
 * Holds the login screen's check toggle and forwards phone and Huawei sign-in requests to
 * UserRepository. The repository's Flowable is returned untouched for the caller to subscribe to.
 * The repositories and cache come from Koin's root scope and are resolved lazily on first access,
 * so construction does no lookups.
 */
package com.belmemex.fenlabex.ui.login.phone

import com.belmemex.fenlabex.common.base.BaseViewModel
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.repo.SystemRepository
import com.fenlabex.common.repo.UserRepository
import com.fenlabex.common.repo.model.HuaweiLoginRequest
import com.fenlabex.common.repo.model.HuaweiLoginResponse
import com.fenlabex.common.repo.model.LoginRequest
import com.fenlabex.common.repo.model.LoginResponse
import com.fenlabex.common.repo.resource.Resource

import io.reactivex.rxjava3.core.Flowable

import org.koin.core.context.GlobalContext

class PhoneLoginViewModel : BaseViewModel() {
    /**
     * Starts false, and each changeCheckStatus call flips it, so two calls restore the original
     * value.
     */
    var isChecked = false
    fun changeCheckStatus() {
        isChecked = !isChecked
    }

    /**
     * This is taken from the global root scope rather than a component scope, and is resolved only
     * on first use.
     */
    private val userRepository: UserRepository by lazy {
        GlobalContext.get().scopeRegistry.rootScope.get(UserRepository::class)
    }

    private val systemRepository: SystemRepository by lazy {
        GlobalContext.get().scopeRegistry.rootScope.get(SystemRepository::class)
    }

    /**
     * This is public, so callers share the root-scope AppCache instance.
     */
    val appCache: AppCache by lazy {
        GlobalContext.get().scopeRegistry.rootScope.get(AppCache::class)
    }

    /**
     * auth_by defaults to "mobile".
     */
    fun loginByPhone(
        auth_by: String = "mobile",
        phone: String,
        password: String,
        cc: String
    ): Flowable<Resource<LoginResponse>> {
        // The arguments are mapped by name into a LoginRequest, and phone and password are sent
        // exactly as passed, without trimming or validation here.
        return userRepository.login(
            LoginRequest(
                auth_by = auth_by,
                password = password,
                phone = phone,
                cc = cc
            )
        )
    }


    /**
     * The request goes straight to huaweiSignin, and no fields are added or checked here.
     */
    fun huaweiCreateAccount(huaweiLoginRequest: HuaweiLoginRequest): Flowable<Resource<HuaweiLoginResponse>> {
        return userRepository.huaweiSignin(huaweiLoginRequest)
    }
}
