/*
 * Singleton RxJava error consumer that only prints the throwable's stack trace.
 */
package com.belmemex.fenlabex.ui.router.proxy_control

import io.reactivex.rxjava3.functions.Consumer

internal object RefreshTopUiErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        it.printStackTrace() // 错误处理
    }
}
