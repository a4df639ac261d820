/*
 * Turns a login stream error into a failed callback that passes false and no resource; the
 * Throwable itself is not forwarded.
 */
package com.belmemex.fenlabex.app

import com.fenlabex.common.repo.resource.Resource
import io.reactivex.rxjava3.functions.Consumer

internal class LoginErrorConsumer(private val finishedCb: ((Boolean, Resource<*>?) -> Unit)?) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        finishedCb?.invoke(false, null)
    }
}
