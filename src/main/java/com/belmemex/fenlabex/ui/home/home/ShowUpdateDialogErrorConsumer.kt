/*
 * RxJava error consumer that just prints the throwable's stack trace.
 */
package com.belmemex.fenlabex.ui.home.home

import io.reactivex.rxjava3.functions.Consumer

object ShowUpdateDialogErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
