/*
 * Prints the stack trace of each error that RxJava hands it.
 */
package com.belmemex.fenlabex.app

import io.reactivex.rxjava3.functions.Consumer

object ThrowableConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        it.printStackTrace()
    }
}
