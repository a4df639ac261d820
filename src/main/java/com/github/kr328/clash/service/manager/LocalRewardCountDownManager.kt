/*
 * Runs a once-per-second countdown on the main coroutine scope toward
 * appPreferences.localRewardTime, pushing the remaining milliseconds to every registered listener.
 * Listeners are keyed by string. start and stop are synchronized on the manager and toggle
 * isRunning and the job.
 */
package com.github.kr328.clash.service.manager

import com.github.kr328.clash.service.data.preferences.AppPreferences
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LocalRewardCountDownManager(val appPreferences: AppPreferences) {

    companion object {
        const val COMMON_REWARD_COUNT_DOWN = "common_reward_count_down"

    }

    private val scope = MainScope()

    private var job: Job? = null
    private val listeners = mutableMapOf<String, (suspend (Long) -> Unit)?>()

    var isRunning: Boolean = false

    /**
     * Adding with an existing key replaces that key's listener.
     */
    fun addListener(key:String, listener: suspend (Long) -> Unit) {
        listeners[key] = null
        listeners[key] = listener
    }

    fun removeListener(key:String) {
        listeners.remove(key)
    }

    @Synchronized
    fun start() {
        // A start while running is ignored. If the loop ends by itself, isRunning stays true, but
        // a later start launches a new loop.
        if (isRunning && job?.isActive == true) {
            return
        }
        isRunning = true
        job = scope.launch {
            // If localRewardTime has already passed, the loop body never runs and no listener is
            // called.
            var countDown = appPreferences.localRewardTime - System.currentTimeMillis()
            while (countDown >= 0) {
                if (!isRunning) {
                    break
                }
                countDown = appPreferences.localRewardTime - System.currentTimeMillis()
                // Listeners run one after another on the main dispatcher, so a slow listener
                // delays the next tick. The last value sent can be negative. For example, with
                // 2500 ms left, the values are about 2500, 1500, 500 and -500, and then the loop
                // exits.
                listeners.values.forEach {
                    it?.invoke(countDown)
                }
                delay(1000)
            }
        }
    }

    @Synchronized
    fun stop() {
        isRunning = false
        job?.cancel()
        job = null
    }
}
