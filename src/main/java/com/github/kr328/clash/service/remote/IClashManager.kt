package com.github.kr328.clash.service.remote

import com.github.kr328.clash.core.model.ProxyGroup
import com.github.kr328.clash.core.model.ProxySort

/**
 * The clash manager in the service process, reached through RemoteService.
 */
interface IClashManager {
    /** The group's members and the proxy in use; an unknown group gives an empty group. */
    fun queryProxyGroup(name: String, proxySort: ProxySort): ProxyGroup

    /** The highest download speed seen in this connection, bytes per second. */
    fun queryCurrentMaxDownloading(): Long

    /** The config pushed for the next load (encrypted), taken by ConfigurationModule when it loads. */
    var loadData: String?

    /** Core log lines go to observer; null stops forwarding (lines go to the log when enabled). */
    fun setLogObserver(observer: ILogObserver?)
}

fun interface ILogObserver {
    fun newItem(message: String)
}
