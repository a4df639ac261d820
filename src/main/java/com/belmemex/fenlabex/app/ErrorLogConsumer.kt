/*
 * RxJava error callback that only prints the throwable's stack trace.
 */
package com.belmemex.fenlabex.app

import io.reactivex.rxjava3.functions.Consumer

object ErrorLogConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        it.printStackTrace()
    }
}
