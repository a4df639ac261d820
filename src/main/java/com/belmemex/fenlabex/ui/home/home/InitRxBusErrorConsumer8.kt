/*
 * RxJava Consumer for errors that only writes the stack trace out.
 */
package com.belmemex.fenlabex.ui.home.home

import io.reactivex.rxjava3.functions.Consumer

object InitRxBusErrorConsumer8 : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
