package com.belmemex.fenlabex.common.entity

/**
 * The VPN connect button's states on the Home tab.
 */
enum class ConnectState {
    NORMAL,
    CONNECTING,
    DISCONNECTING,
    CONNECTED
}
