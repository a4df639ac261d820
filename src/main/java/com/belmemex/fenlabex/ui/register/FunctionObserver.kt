package com.belmemex.fenlabex.ui.register

import androidx.lifecycle.Observer

internal class FunctionObserver(
    private val function: (t: Any?) -> Unit
) : Observer<Any?> {

    /**
     * Forwards every emitted value, null included, straight to the wrapped function.
     */
    override fun onChanged(t: Any?) {
        function(t)
    }

    // Observers wrapping the same function are treated as equal
    override fun equals(other: Any?): Boolean =
        other is FunctionObserver && function == other.function

    /**
     * Kept consistent with equals, so equal observers share one hash code.
     */
    override fun hashCode(): Int = function.hashCode()
}
