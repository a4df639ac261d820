/*
 * RxJava error consumer that prints the stack trace and does nothing else.
 */
package com.belmemex.fenlabex.ui.home.home

import io.reactivex.rxjava3.functions.Consumer

object InitRxBusErrorConsumer10 : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
