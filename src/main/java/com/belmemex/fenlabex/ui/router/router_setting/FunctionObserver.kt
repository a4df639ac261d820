/*
 * Adapts a one-argument function into an Observer that forwards each changed value to it, taking
 * equality and hashing from the wrapped function.
 */
package com.belmemex.fenlabex.ui.router.router_setting

import androidx.lifecycle.Observer
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<Data>(private val function: Function1<Data,Unit>) : Observer<Data>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: Data) = function.invoke(t)

    /**
     * Equal to any FunctionAdapter observer wrapping an equal function.
     */
    override fun equals(other: Any?): Boolean =
            other is Observer<*> && other is FunctionAdapter &&
                    functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()
}
