/*
 * Logs any throwable from the connect stream and prints its stack trace, then sends a
 * local-unknown error resource with the generic server-error string to the error callback.
 */
package com.fenlabex.proxy.lines

import com.fenlabex.common.R
import com.fenlabex.common.repo.Error
import com.fenlabex.common.repo.resource.Resource

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

class ConnectErrorConsumer(
    private val errorCallback: (Resource<*>) -> Unit,
    private val manager: LinesManager
) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.tag("ConnectRetry").d("on " + e.message)
        e.printStackTrace()
        // Only the fixed string reaches the callback, not the throwable's own message.
        errorCallback.invoke(Resource.error<Nothing>(Error.LOCAL_UNKNOWN, manager.context.getString(R.string.error_unknown_server_error)))
    }
}
