/*
 * Stateless RxJava error consumer that only prints the throwable's stack trace.
 */
package com.belmemex.fenlabex.ui.user

import io.reactivex.rxjava3.functions.Consumer

object SendEmailErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        it.printStackTrace()
    }
}
