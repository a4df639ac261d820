/*
 * Registers a user and then logs them in automatically, calling back into the held
 * RegisterFragment for toasts, error tips, the user-info refresh and back navigation.
 * Repositories, cache, preferences and the application are fetched lazily from the global Koin
 * container on first access. Login starts only after the register result reports success, and both
 * streams pass through fragment.bind().
 */
package com.belmemex.fenlabex.ui.register

import androidx.lifecycle.MutableLiveData
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.app.BaseApplication
import com.belmemex.fenlabex.common.base.BaseViewModel
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.preferences.AppPreferences
import com.fenlabex.common.repo.SystemRepository
import com.fenlabex.common.repo.UserRepository
import com.fenlabex.common.repo.model.LoginRequest
import com.fenlabex.common.repo.model.LoginResponse
import com.fenlabex.common.repo.model.RegisterRequest
import com.fenlabex.common.repo.resource.Resource
import io.reactivex.rxjava3.core.Flowable
import org.koin.core.context.GlobalContext
import splitties.toast.toast

class RegisterViewModel(
    var fragment: RegisterFragment
): BaseViewModel() {

    val userRepository: UserRepository by lazy { GlobalContext.get().get<UserRepository>() }

    val systemRepository: SystemRepository by lazy { GlobalContext.get().get<SystemRepository>() }



    var isChecked = false

    fun changeCheckStatus() {
        isChecked = !isChecked
    }

    /**
     * The same phone, password and cc are reused for the follow-up login, so the user never types
     * them twice.
     */
    fun registerAndAutoLogin(cc: String, phone: String, password: String, sms: String, action: String) {
        userRepository.registerOrSetup(RegisterRequest(action, null, password, cc, phone, sms))
            .compose(fragment.bind())
            .subscribe {

                if (it.success) {
                    login(phone, password, cc)
                        .compose(fragment.bind())
                        .subscribe({ loginResult ->
                            if (loginResult.success) {
                                fragment.toast(fragment.resources.getString(R.string.login_success))
                                // Clears the deviceLogin preference only after a successful login.
                                appPreferences.deviceLogin = false
                                fragment.refreshUserInfo(true, true)
                            } else {
                                fragment.checkAndTipErrorInfo(loginResult)
                            }
                            // Back navigation runs after both successful and failed login results,
                            // but not when registration fails or the login stream errors.
                            fragment.requireActivity().onBackPressed()
                        }, {
                            it.printStackTrace()
                        })
                } else {
                    fragment.checkAndTipErrorInfo(it)
                }

            }
    }

    /**
     * The stream is returned unsubscribed, so callers apply their own compose and subscribe.
     */
    fun login(phone: String, password: String, cc: String): Flowable<Resource<LoginResponse>> {
        return userRepository.login(LoginRequest(
            auth_by = "mobile",
            password = password,
            cc = cc,
            phone = phone
        ))
    }

    val appCache: AppCache by lazy { GlobalContext.get().get<AppCache>() }

    val appPreferences: AppPreferences by lazy { GlobalContext.get().get<AppPreferences>() }

    val app: BaseApplication by lazy { GlobalContext.get().get<BaseApplication>() }

    /**
     * Reading appCache here forces its lazy resolution when the view model is constructed. This
     * only works because appCache is declared above, so its delegate already exists.
     */
    var phoneCode = MutableLiveData<String>(appCache.countryPhoneCodeDefault)

}
