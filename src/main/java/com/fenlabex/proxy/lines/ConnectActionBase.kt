package com.fenlabex.proxy.lines

/**
 * The screen side of a VPN connection: ClashVpnConnect reports each state change here.
 * isRestoreState is true when the state is found again (screen re-created), not newly reached.
 */
interface ConnectActionBase {
    fun dealConnectedStatus(isRestoreState: Boolean)

    fun dealNotConnected(isRestoreState: Boolean)

    fun dealConnectingStatus()

    fun dealStoppingStatus()
}
