/*
 * On subscription, switches the account fragment into its loading view before the charge request
 * emits anything.
 */
package com.belmemex.fenlabex.ui.home.account

import io.reactivex.rxjava3.functions.Consumer
import org.reactivestreams.Subscription

class ChargeLoadingConsumer(private val fragment: AccountFragment) : Consumer<Subscription> {
    override fun accept(it: Subscription) {
        fragment.loadingView()
    }
}
