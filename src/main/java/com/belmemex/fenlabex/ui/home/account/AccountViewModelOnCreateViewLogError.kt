/*
 * Logs an error's full stack trace as a debug message under the "testWxPay" Timber tag, without
 * rethrowing it.
 */
package com.belmemex.fenlabex.ui.home.account

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal object AccountViewModelOnCreateViewLogError : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Timber.tag("testWxPay").d(it.stackTraceToString())
    }
}
