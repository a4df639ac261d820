/*
 * Keeps a boolean flag that callers flip and passes Huawei sign-in requests to the user
 * repository, returning its Flowable of Resource results unchanged.
 */
package com.belmemex.fenlabex.ui.login.huawei

import com.belmemex.fenlabex.common.base.BaseViewModel
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.repo.SystemRepository
import com.fenlabex.common.repo.UserRepository
import com.fenlabex.common.repo.model.HuaweiLoginRequest
import com.fenlabex.common.repo.model.HuaweiLoginResponse
import com.fenlabex.common.repo.resource.Resource

import io.reactivex.rxjava3.core.Flowable

import org.koin.core.context.GlobalContext

class HuaweiLoginViewModel : BaseViewModel() {
    var isChecked = false

    /**
     * Resolved from the global Koin container on first access, so Koin must already be started by
     * then; later reads reuse the same instance.
     */
    val appCache by lazy {
        GlobalContext.get().get<AppCache>()
    }

    private val userRepository by lazy {
        GlobalContext.get().get<UserRepository>()
    }

    private val systemRepository by lazy {
        GlobalContext.get().get<SystemRepository>()
    }

    fun changeCheckStatus() {
        isChecked = !isChecked
    }

    fun huaweiCreateAccount(huaweiLoginRequest: HuaweiLoginRequest): Flowable<Resource<HuaweiLoginResponse>> =
        userRepository.huaweiSignin(huaweiLoginRequest)

}
