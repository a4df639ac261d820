/*
 * Pairs each error with its attempt number so RetryDelayMapper receives both together.
 */
package com.fenlabex.proxy.lines

import io.reactivex.rxjava3.functions.BiFunction

import kotlin.Pair

object RetryErrorCountZipper : BiFunction<Throwable, Int, Pair<Throwable, Int>> {
    override fun apply(e: Throwable, integer: Int): Pair<Throwable, Int> {
        return Pair(e, integer)
    }
}
