/*
 * Subscribe hook that only writes a debug log line when the purchase-check stream is subscribed.
 */
package com.belmemex.fenlabex.ui.home.account

import io.reactivex.rxjava3.functions.Consumer
import org.reactivestreams.Subscription
import timber.log.Timber

object SubPurchasedLogConsumer : Consumer<Subscription> {
    override fun accept(it: Subscription) {
        Timber.d("doOnSubscribe--->")
    }
}
