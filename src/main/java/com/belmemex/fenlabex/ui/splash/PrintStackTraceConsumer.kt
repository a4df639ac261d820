/*
 * RxJava error consumer that prints any Throwable's stack trace to standard error.
 */
package com.belmemex.fenlabex.ui.splash

import io.reactivex.rxjava3.functions.Consumer

internal object PrintStackTraceConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) = t.printStackTrace()
}
