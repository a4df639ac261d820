/*
 * Integer codes for five service lifecycle states, running from idle to stopped.
 */
package com.fenlabex.common.service

object BaseService {

    const val IDLE = 0
    const val CONNECTING = 1
    const val CONNECTED = 2
    const val STOPPING = 3
    const val STOPPED = 4
}
