/*
 * On subscription, shows the fragment's global loading indicator so it appears before any result
 * arrives.
 */
package com.belmemex.fenlabex.ui.home.account

import io.reactivex.rxjava3.functions.Consumer
import org.reactivestreams.Subscription

class GoogleSubsLoadingConsumer(private val fragment: AccountFragment) : Consumer<Subscription> {
    override fun accept(it: Subscription) {
        fragment.globalLoading()
    }
}
