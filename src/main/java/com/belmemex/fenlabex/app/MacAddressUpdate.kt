/*
 * Looks up the MAC address on the IO dispatcher, then stores it in appCache after returning to the
 * caller's context; update must run inside a coroutine.
 */
package com.belmemex.fenlabex.app

import com.fenlabex.common.utils.NetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class MacAddressUpdate {
    val app: BaseApplication

    constructor(app: BaseApplication){
        this.app = app
    }

    suspend fun update() {
        val mac = withContext(Dispatchers.IO) {
            NetworkUtils.getMacAddressFromIp(app)
        }
        Timber.d("macAddress: $mac")
        app.appCache.macAddress = mac
    }
}
