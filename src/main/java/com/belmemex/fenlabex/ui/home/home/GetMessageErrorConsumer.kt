/*
 * RxJava error handler that only prints the received throwable's stack trace.
 */
package com.belmemex.fenlabex.ui.home.home

import io.reactivex.rxjava3.functions.Consumer

object GetMessageErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
