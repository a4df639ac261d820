/*
 * Contract for starting and stopping a core VPN service.
 */
package com.fenlabex.proxy.lines

interface CoreServiceHelper {
    fun startCoreService()
    fun stopCoreService()
}
