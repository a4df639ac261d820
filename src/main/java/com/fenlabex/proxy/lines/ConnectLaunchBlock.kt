/*
 * A suspending step that passes the connect response and auto-line flag to the manager's protocol
 * handling, then starts the line connection. connectLine is called only after dealConnectForProto
 * returns.
 */
package com.fenlabex.proxy.lines

import androidx.fragment.app.FragmentActivity

import com.fenlabex.common.repo.model.ConnectResponse
import com.fenlabex.common.repo.resource.Resource

class ConnectLaunchBlock(
    private val manager: LinesManager,
    private val response: ConnectResponse,
    private val isAutoLine: Boolean,
    private val activity: FragmentActivity,
    private val tipOpenVPN: (Int) -> Unit,
    private val errorCallback: (Resource<*>) -> Unit
) {
    suspend operator fun invoke() {
        manager.dealConnectForProto(response, isAutoLine)
        manager.connectLine(activity, tipOpenVPN, errorCallback)
    }
}
