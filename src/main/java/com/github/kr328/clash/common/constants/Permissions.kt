package com.github.kr328.clash.common.constants

object Permissions {
    /**
     * Held by the app itself (declared with protectionLevel signature in the manifest), so only
     * the app's own broadcasts reach the receivers that require it.
     */
    const val RECEIVE_SELF_BROADCASTS = "com.belmemex.fenlabex.permission.RECEIVE_BROADCASTS"
}
