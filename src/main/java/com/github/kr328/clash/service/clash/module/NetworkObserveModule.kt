/*
 * Turns connectivity broadcasts into DNS updates for the core and NetworkChanged events for the
 * runtime; without a ConnectivityManager it returns at once and reports nothing.
 */
package com.github.kr328.clash.service.clash.module

import android.app.Service
import android.content.Context
import android.net.ConnectivityManager
import com.github.kr328.clash.core.Clash

/**
 * Follows the default network: on each connectivity change the core gets the network's DNS
 * servers, and an event reports whether a network is connected.
 */
class NetworkObserveModule(service: Service) : Module<NetworkObserveModule.NetworkChanged>(service) {
    data class NetworkChanged(val connected: Boolean)

    @Suppress("DEPRECATION")
    override suspend fun run() {
        val manager = service.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return
        val changes = receiveBroadcast(requireSelf = false) {
            addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        }

        while (true) {
            changes.receive()
            val network = manager.activeNetwork
            // No active network, or no link properties, gives an empty list; servers without a
            // host address are dropped.
            val dns = network?.let { manager.getLinkProperties(it) }?.dnsServers.orEmpty().mapNotNull { it.hostAddress }
            Clash.notifyDnsChanged(dns)
            // Connected is false when there is no active network info.
            enqueueEvent(NetworkChanged(manager.activeNetworkInfo?.isConnected == true))
        }
    }
}
