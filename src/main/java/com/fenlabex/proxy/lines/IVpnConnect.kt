/*
 * Contract for one VPN connection: start and stop, service binding, and hooks for activity and
 * fragment-view lifecycle.
 */
package com.fenlabex.proxy.lines

interface IVpnConnect {
    fun startService(proto: String? = null)

    fun stopVpn(): Boolean

    fun bindService()

    fun unbindService()

    fun activityCreate()

    fun activityStart()

    fun activityStop()

    fun activityDestroy()

    fun onViewCreated()

    fun onDestroyView()

    fun getCoreServiceHelper(): CoreServiceHelper
}
