/*
 * RxJava error consumer that prints the received throwable's stack trace and nothing more.
 */
package com.belmemex.fenlabex.ui.home.account

import io.reactivex.rxjava3.functions.Consumer

internal object SubscribeRefreshTopUiErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        it.printStackTrace()
    }
}
