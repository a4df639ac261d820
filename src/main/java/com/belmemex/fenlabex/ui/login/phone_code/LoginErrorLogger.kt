/*
 * Error handler for login streams that only prints the throwable's stack trace.
 */
package com.belmemex.fenlabex.ui.login.phone_code

import io.reactivex.rxjava3.functions.Consumer

object LoginErrorLogger : Consumer<Throwable> {

    override fun accept(it: Throwable) {
        it.printStackTrace()
    }

}
