/*
 * Handles RxJava errors by printing each received throwable's stack trace.
 */
package com.belmemex.fenlabex.ui.setting

import io.reactivex.rxjava3.functions.Consumer

object PrintStackTraceConsumer : Consumer<Throwable> {

    override fun accept(it: Throwable) {
        it.printStackTrace()
    }

}
