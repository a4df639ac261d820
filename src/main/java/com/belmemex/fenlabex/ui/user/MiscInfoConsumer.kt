/*
 * Handles a misc-info response for UserInfoFragment. A non-empty, verified email hides the mail
 * tip, saves the email to preferences and shows a success toast. Any other successful response
 * calls sendEmail, and failures go to checkAndTipErrorInfo.
 */
package com.belmemex.fenlabex.ui.user

import android.view.View
import android.widget.Toast
import com.belmemex.fenlabex.R
import com.fenlabex.common.repo.model.GetMiscInfoResponse
import com.fenlabex.common.repo.resource.Resource
import io.reactivex.rxjava3.functions.Consumer
import splitties.init.appCtx
import splitties.toast.createToast

class MiscInfoConsumer(private val fragment: UserInfoFragment) : Consumer<Resource<GetMiscInfoResponse>> {

    override fun accept(it: Resource<GetMiscInfoResponse>) {
        if (it.success) {
            // Both checks compare with == true, so null data, email or email_verified fall through
            // to sendEmail.
            if (it.data?.email?.isNotEmpty() == true && it.data?.email_verified == true) {
                fragment.binding.llMailTips.visibility = View.GONE
                fragment.appPreferences.email = it.data?.email.toString()
                (fragment.context ?: appCtx).createToast(
                    fragment.resources.getString(R.string.binding_success), Toast.LENGTH_SHORT
                ).show()
            } else {
                fragment.sendEmail()
            }
        } else {
            fragment.checkAndTipErrorInfo(it)
        }
    }
}
