/*
 * Handles the phone login result. On success it shows a toast, clears the device-login flag and
 * starts a misc-info fetch. On failure it passes the resource to the fragment's error tip.
 */
package com.belmemex.fenlabex.ui.login.phone

import com.belmemex.fenlabex.R
import com.fenlabex.common.repo.model.LoginResponse
import com.fenlabex.common.repo.resource.Resource

import io.reactivex.rxjava3.functions.Consumer

import splitties.toast.toast

internal class LoginResponseConsumer(private val fragment: PhoneLoginFragment) :
    Consumer<Resource<LoginResponse>> {
    override fun accept(it: Resource<LoginResponse>) {
        if (it.success) {
            fragment.toast(fragment.resources.getString(R.string.login_success))
            // The flag is reset before the follow-up fetch starts, so it is already false when the
            // misc-info consumer runs.
            fragment.appPreferences.deviceLogin = false
            // The follow-up result goes to LoginSuccessMiscInfoConsumer, which ends the login
            // screen.
            fragment.userRepository.getUserMiscInfoFromRemote().compose(fragment.bind()).subscribe(LoginSuccessMiscInfoConsumer(fragment))
        } else {
            fragment.checkAndTipErrorInfo(it)
        }
    }
}
