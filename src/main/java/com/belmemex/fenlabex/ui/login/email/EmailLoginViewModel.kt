/*
 * Holds the email login screen's checkbox state and forwards login requests to the user
 * repository, returning its Flowable streams of Resource results. Dependencies come from the
 * global Koin context on first access, so Koin must be started before they are read.
 */
package com.belmemex.fenlabex.ui.login.email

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

class EmailLoginViewModel : BaseViewModel() {

    /**
     * Starts false, and changeCheckStatus flips it.
     */
    var isChecked = false

    val appCache: AppCache by lazy { GlobalContext.get().get<AppCache>() }
    private val userRepository: UserRepository by lazy { GlobalContext.get().get<UserRepository>() }
    private val systemRepository: SystemRepository by lazy { GlobalContext.get().get<SystemRepository>() }

    fun changeCheckStatus() {
        isChecked = !isChecked
    }

    /**
     * auth_by defaults to "email" but comes first, so callers must pass email and password as
     * named arguments.
     */
    fun loginByEmail(auth_by: String = "email", email: String, password: String): Flowable<Resource<LoginResponse>> = userRepository.login(
        LoginRequest(auth_by, email = email, password = password)
    )

    fun huaweiCreateAccount(huaweiLoginRequest: HuaweiLoginRequest): Flowable<Resource<HuaweiLoginResponse>> = userRepository.huaweiSignin (
        huaweiLoginRequest
    )
}
