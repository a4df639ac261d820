/*
 * Error handler of the pop-up list request at start-up; other requests keep going.
 */
package com.belmemex.fenlabex.app

import io.reactivex.rxjava3.functions.Consumer

/**
 * Logs the stack trace of any stream error and changes no state.
 */
internal object PopupListErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        it.printStackTrace()
    }
}
