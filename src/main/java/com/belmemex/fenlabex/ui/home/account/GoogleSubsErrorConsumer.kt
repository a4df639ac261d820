/*
 * Error handler that only prints the failure's stack trace.
 */
package com.belmemex.fenlabex.ui.home.account

import io.reactivex.rxjava3.functions.Consumer

object GoogleSubsErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        it.printStackTrace()
    }
}
