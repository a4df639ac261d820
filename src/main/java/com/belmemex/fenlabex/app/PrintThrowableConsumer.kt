/*
 * Error callback for RxJava that prints the throwable's stack trace.
 */
package com.belmemex.fenlabex.app

import io.reactivex.rxjava3.functions.Consumer

object PrintThrowableConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        it.printStackTrace()
    }
}
