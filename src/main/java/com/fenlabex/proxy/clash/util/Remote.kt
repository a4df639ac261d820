/*
 * Runs a block on the remote clash manager, on Dispatchers.IO by default. When the binder has
 * died, it gets a new remote and runs the block again.
 */
package com.fenlabex.proxy.clash.util

import android.os.DeadObjectException
import com.github.kr328.clash.common.log.Log
import com.github.kr328.clash.service.remote.IClashManager
import com.fenlabex.proxy.clash.remote.Remote
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

suspend fun <T> withClash(context: CoroutineContext = Dispatchers.IO, block: suspend IClashManager.() -> T): T {
    var cur = Remote.service.remote.get()
    while (true) {
        val cm = cur.clash()

        try {
            return withContext(context) {
                block(cm)
            }
        } catch (e: DeadObjectException) {
            Log.w("Remote services panic")
            // Only DeadObjectException causes another pass of the loop; any other exception from
            // the block goes to the caller.
            Remote.service.remote.reset(cur)
            cur = Remote.service.remote.get()
        }
    }
}
