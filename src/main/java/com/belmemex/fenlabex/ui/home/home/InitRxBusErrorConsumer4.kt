/*
 * Handles RxJava stream errors by printing their stack trace, with no recovery.
 */
package com.belmemex.fenlabex.ui.home.home

import io.reactivex.rxjava3.functions.Consumer

object InitRxBusErrorConsumer4 : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
