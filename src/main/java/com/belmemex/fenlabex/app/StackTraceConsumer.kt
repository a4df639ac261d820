/*
 * RxJava Consumer of errors; its only effect is a printed stack trace.
 */
package com.belmemex.fenlabex.app

import io.reactivex.rxjava3.functions.Consumer

object StackTraceConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        it.printStackTrace()
    }
}
