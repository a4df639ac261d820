/*
 * Files this Disposable under its owner, so RxBus.unRegister(owner) clears it.
 */
package com.fenlabex.common.event

import io.reactivex.rxjava3.disposables.Disposable

fun Disposable.registerInBus(disposable: Any, tag: String? = null) {
    RxBus.register(disposable, this, tag)
}
