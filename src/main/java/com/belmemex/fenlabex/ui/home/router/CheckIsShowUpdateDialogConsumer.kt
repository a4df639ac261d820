/*
 * An RxJava error handler that prints each received throwable's stack trace.
 */
package com.belmemex.fenlabex.ui.home.router

import io.reactivex.rxjava3.functions.Consumer

object CheckIsShowUpdateDialogConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        it.printStackTrace()
    }
}
