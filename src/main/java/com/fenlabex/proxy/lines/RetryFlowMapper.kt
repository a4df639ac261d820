/*
 * Numbers each incoming error 1 to 4 by zipping it with a range, then lets RetryDelayMapper turn
 * each one into a delay or a final error.
 */
package com.fenlabex.proxy.lines

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function

import org.reactivestreams.Publisher

/**
 * 重试流映射器 - 配置重试策略：3次重试，间隔3秒
 */
class RetryFlowMapper(
    private val retryCallback: (() -> Unit)?
) : Function<Flowable<Throwable>, Publisher<*>> {
    override fun apply(flowable: Flowable<Throwable>): Publisher<*> {
        return flowable.zipWith(Flowable.range(1, 4), RetryErrorCountZipper)
            .flatMap(RetryDelayMapper(retryCallback))
    }
}
