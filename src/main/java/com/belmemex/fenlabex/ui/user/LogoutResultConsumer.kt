/*
 * Reacts to a logout response for UserInfoFragment. A success refreshes the user info, and any
 * other result posts an account UI update. In every case it then resets the current line to the
 * auto free line, broadcasts a Clash stop request, disconnects and navigates back.
 */
package com.belmemex.fenlabex.ui.user

import android.content.Intent
import com.github.kr328.clash.common.constants.Intents
import com.github.kr328.clash.service.util.sendBroadcastSelf
import com.fenlabex.common.event.RxBus
import com.fenlabex.common.event.UpdateAccountTopUI
import com.fenlabex.common.event.UpdateSelectedLineUIEvent
import com.fenlabex.common.repo.model.LoginResponse
import com.fenlabex.common.repo.resource.Resource
import io.reactivex.rxjava3.functions.Consumer

class LogoutResultConsumer(private val fragment: UserInfoFragment) : Consumer<Resource<LoginResponse>> {
    override fun accept(it: Resource<LoginResponse>) {
        if (it.success) {
            fragment.refreshUserInfo(true)

        } else {
            RxBus.send(UpdateAccountTopUI(true))
        }

        // Runs whatever the result, so a failed logout still drops the selected line.
        fragment.linesManager.currentLine = fragment.linesManager.autoFreeLine
        RxBus.send(UpdateSelectedLineUIEvent(fragment.linesManager.autoFreeLine, true))
        // requireContext and requireActivity throw IllegalStateException if the fragment is
        // detached when the result arrives.
        fragment.requireContext().sendBroadcastSelf(Intent(Intents.ACTION_CLASH_REQUEST_STOP))
        fragment.linesManager.disconnect()

        fragment.requireActivity().onBackPressed()
    }

}
