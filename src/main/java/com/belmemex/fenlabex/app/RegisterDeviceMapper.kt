/*
 * Maps a device-registration result into the next stream. On success it saves the returned
 * credentials to preferences and switches to a login request. On failure it records
 * alreadyRegistered and passes the same resource downstream.
 */
package com.belmemex.fenlabex.app

import com.fenlabex.common.AppCommonConfig
import com.fenlabex.common.repo.model.LoginRequest
import com.fenlabex.common.repo.model.RegisterByDeviceResponse
import com.fenlabex.common.repo.resource.Resource
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import org.reactivestreams.Publisher

internal class RegisterDeviceMapper(private val application: BaseApplication) : Function<Resource<RegisterByDeviceResponse>, Publisher<*>> {
    override fun apply(it: Resource<RegisterByDeviceResponse>): Publisher<*> {
        return if (it.success) {
            // Calling toString on a null value gives the text "null", so a missing username or
            // password is stored as that text, while login receives the raw null.
            AppCommonConfig.appPreferences.username = it.data?.username.toString()
            AppCommonConfig.appPreferences.password = it.data?.password.toString()
            application.userRepository.login(
                LoginRequest(
                    "username",
                    it.data?.username, it.data?.password
                )
            )
        } else {
            application.appCache.alreadyRegistered = it.alreadyRegistered
            timber.log.Timber.tag("testRegisterFailedCb").d("registerByDevice  alreadyRegistered:${it.alreadyRegistered}")
            // Wrapping the failed resource keeps the stream going, so subscribers get either a
            // login result or this registration resource.
            Flowable.just(it)
        }
    }
}
