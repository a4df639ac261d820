/*
 * Runs the clash core for one service session. launch starts a coroutine on IO that takes a
 * process-wide lock, resets the core, and lets the caller's block install modules as child
 * coroutines; when the block returns, it cancels them and resets the core again.
 */
package com.github.kr328.clash.service.clash

import com.github.kr328.clash.common.log.Log
import com.github.kr328.clash.core.Clash
import com.github.kr328.clash.service.clash.module.Module
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

interface ClashRuntimeScope {
    /** Starts the module's work in the runtime and returns it, so its events can be selected on. */
    fun <E, T : Module<E>> install(module: T): T
}

interface ClashRuntime {
    fun launch()
    fun requestGc()
}

/** One runtime at a time per process: a second one waits until the first has ended. */
private val globalLock = Mutex()

/**
 * A runtime that, once launched, resets the core, runs block (which installs the modules and waits
 * for their events), then cancels the modules and resets the core again.
 */
fun CoroutineScope.clashRuntime(block: suspend ClashRuntimeScope.() -> Unit): ClashRuntime {
    return object : ClashRuntime {
        override fun launch() {
            this@clashRuntime.launch(Dispatchers.IO) {
                // Held through the final reset, so a runtime launched while another is still
                // shutting down waits for that reset.
                globalLock.withLock {
                    Log.d("ClashRuntime: initialize")
                    try {
                        Clash.reset()
                        val scope = object : ClashRuntimeScope {
                            override fun <E, T : Module<E>> install(module: T): T {
                                // Launched in the runtime coroutine, so each module is its child
                                // and ends when cancel() below runs.
                                launch {
                                    module.execute()
                                }
                                return module
                            }
                        }
                        scope.block()
                        // Cancelling here stops every installed module, and each module's
                        // execute() then unregisters its receivers.
                        cancel()
                    } finally {
                        // NonCancellable lets the reset run even though this coroutine was just
                        // cancelled.
                        withContext(NonCancellable) {
                            Clash.reset()
                            Log.d("ClashRuntime: destroyed")
                        }
                    }
                }
            }
        }

        override fun requestGc() {
            Clash.forceGc()
        }
    }
}
