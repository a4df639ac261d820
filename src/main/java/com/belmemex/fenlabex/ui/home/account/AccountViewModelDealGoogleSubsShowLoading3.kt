/*
 * Calls fragment.globalLoading() each time it receives a Subscription, the value
 * Flowable.doOnSubscribe passes when a stream is subscribed.
 */
package com.belmemex.fenlabex.ui.home.account

import io.reactivex.rxjava3.functions.Consumer
import org.reactivestreams.Subscription

internal class AccountViewModelDealGoogleSubsShowLoading3(private val fragment: AccountFragment) :
    Consumer<Subscription> {
    override fun accept(it: Subscription) {
        fragment.globalLoading()
    }
}
