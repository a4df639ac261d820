/*
 * Shows the fragment's loading state, then suspends while ThirdPartLogin checks authorization for
 * that fragment.
 */
package com.belmemex.fenlabex.ui.login.phone

import com.belmemex.fenlabex.ui.login.huawei.ThirdPartLogin

internal class ThirdPartLoginCheck(private val fragment: PhoneLoginFragment) {
    suspend operator fun invoke() {
        fragment.loading()
        ThirdPartLogin.get().checkAuthorize(fragment)
    }

}
