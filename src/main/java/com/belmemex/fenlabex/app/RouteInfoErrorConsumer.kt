/*
 * Handles route info request errors by only printing the stack trace.
 */
package com.belmemex.fenlabex.app

import io.reactivex.rxjava3.functions.Consumer

object RouteInfoErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
