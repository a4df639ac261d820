/*
 * Shows the fragment's loading state, then has ThirdPartLogin's shared instance check
 * authorization for this fragment.
 */
package com.belmemex.fenlabex.ui.login.phone_code

import com.belmemex.fenlabex.ui.login.huawei.ThirdPartLogin

suspend fun PhoneCodeLoginFragment.checkAuthorizeAction() {
    loading()
    ThirdPartLogin.get().checkAuthorize(this)
}
