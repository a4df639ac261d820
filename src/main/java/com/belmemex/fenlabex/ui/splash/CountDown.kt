/*
 * Counts down in a coroutine launched on the receiver scope, passing each number as text to next
 * between the start and end callbacks.
 */
package com.belmemex.fenlabex.ui.splash

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

// Launches a ticker that emits time..0, one value per second.
internal fun CoroutineScope.countDown(
    time: Int,
    start: CoroutineScope.() -> Unit,
    end: () -> Unit,
    next: (String) -> Unit
) = launch {
    flow {
        for (i in time downTo 0) {
            // Delay comes before each emit, so time 3 yields 3, 2, 1, 0 over four seconds.
            delay(1000)
            emit(i)
        }
    }.onStart { start(this@launch) }
        .onCompletion { end() }
        .catch { Log.e("countDown", "${it.message ?: "Unkown Error"}") }
        .collect { next("$it") }
}
