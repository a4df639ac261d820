/*
 * Error handler for the bind-router request: it broadcasts an ERROR bind status on RxBus, then
 * prints the stack trace.
 */
package com.belmemex.fenlabex.app

import com.fenlabex.common.event.BindRouterEvent
import com.fenlabex.common.event.BindStatus
import com.fenlabex.common.event.RxBus
import io.reactivex.rxjava3.functions.Consumer

object BindRouterErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        RxBus.send(BindRouterEvent(BindStatus.ERROR))
        throwable.printStackTrace()
    }
}
