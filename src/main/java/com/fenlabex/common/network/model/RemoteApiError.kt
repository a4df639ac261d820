/*
 * Singleton that holds string error-code constants, each a compile-time const.
 */
package com.fenlabex.common.network.model

object RemoteApiError {

    /*远程登录时用户过期*/
    const val REMOTE_USER_EXPIRED = "AU008"
}
