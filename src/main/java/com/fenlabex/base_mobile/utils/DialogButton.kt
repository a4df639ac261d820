/*
 * Pairs a button label with the value a dialog yields when that button is pressed. The companion
 * builds OK and Cancel buttons from the platform's localized labels.
 */
package com.fenlabex.base_mobile.utils

import android.content.Context
import org.koin.core.context.GlobalContext

class DialogButton<T>(val text: CharSequence, val value: T) {
    companion object {
        fun <T> ok(value: T): DialogButton<T> {
            // The Context comes from the Koin global container, so Koin must be started with a
            // Context bound before ok or cancel is called.
            val context = GlobalContext.get().get<Context>()
            return DialogButton(context.getString(android.R.string.ok), value)
        }

        fun <T> cancel(value: T): DialogButton<T> {
            val context = GlobalContext.get().get<Context>()
            return DialogButton(context.getString(android.R.string.cancel), value)
        }
    }
}
