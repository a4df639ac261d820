/*
 * Prints an error's stack trace to standard error and otherwise swallows it.
 */
package com.belmemex.fenlabex.ui.home.account

import io.reactivex.rxjava3.functions.Consumer

internal object AccountViewModelDealGoogleSubsPrintError2 : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        it.printStackTrace()
    }
}
