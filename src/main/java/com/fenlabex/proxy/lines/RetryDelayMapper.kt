/*
 * Decides for each numbered error whether to try again. Counts up to 3 run the optional callback
 * and return a 3-second timer whose emission signals another attempt. Any higher count re-emits
 * the error.
 */
package com.fenlabex.proxy.lines

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function

import java.util.concurrent.TimeUnit

import org.reactivestreams.Publisher

import timber.log.Timber

/**
 * 重试延迟映射器 - 根据重试计数决定延迟时间或抛出异常
 */
class RetryDelayMapper(
    private val retryCallback: (() -> Unit)?
) : Function<Pair<Throwable, Int>, Publisher<out Long>> {
    override fun apply(pair: Pair<Throwable, Int>): Publisher<out Long> {
        val e = pair.first
        val retryCount = pair.second

        // With the counts 1 to 4 from RetryFlowMapper, errors 1–3 wait and error 4 fails, giving
        // three retries.
        return if (retryCount <= 3) {
            Timber.tag("ConnectRetry").d("Retry attempt $retryCount after error: ${e.message}")
            // 重试间隔3秒
            retryCallback?.invoke()
            Flowable.timer(3, TimeUnit.SECONDS)
        } else {
            Timber.tag("ConnectRetry").d("errorCallback")
            Flowable.error<Long>(e)
        }
    }
}
