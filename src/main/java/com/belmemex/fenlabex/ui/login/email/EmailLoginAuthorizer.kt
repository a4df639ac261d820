package com.belmemex.fenlabex.ui.login.email

import com.belmemex.fenlabex.ui.login.huawei.ThirdPartLogin

/**
 * Runs the third-party authorization check for the fragment.
 */
internal class EmailLoginAuthorizer {

    suspend fun EmailLoginFragment.authorizeThirdPart() {
        // Shows the loading state before the authorization check starts, so the fragment is
        // already busy while the suspend call runs.
        loading()
        ThirdPartLogin.get().checkAuthorize(this@authorizeThirdPart)
    }
}
