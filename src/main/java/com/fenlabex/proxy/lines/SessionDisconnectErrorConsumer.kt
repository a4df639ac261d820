/*
 * Error handler for session disconnect that only prints the stack trace.
 */
package com.fenlabex.proxy.lines

import io.reactivex.rxjava3.functions.Consumer

object SessionDisconnectErrorConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        e.printStackTrace()
    }
}
