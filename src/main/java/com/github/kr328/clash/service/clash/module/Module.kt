/*
 * Base class for the runtime's modules. execute wraps run so that receivers registered along the
 * way are always removed; broadcasts reach run as channels, and events flow out through an
 * unbounded channel that the runtime block selects on via onEvent. A module must be started with
 * execute, not run, or its receivers stay registered.
 */
package com.github.kr328.clash.service.clash.module

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import com.github.kr328.clash.common.constants.Permissions
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.selects.SelectClause1
import kotlinx.coroutines.withContext

/**
 * One part of the clash runtime. run() does the work; events it enqueues reach the service
 * through onEvent. Receivers registered through receiveBroadcast are unregistered when run ends.
 */
abstract class Module<E>(val service: Service) {
    /**
     * Unlimited, so enqueueEvent never suspends even when nobody is selecting yet; events wait in
     * order.
     */
    private val events: Channel<E> = Channel(Channel.UNLIMITED)
    private val receivers: MutableList<BroadcastReceiver> = mutableListOf()

    protected abstract suspend fun run()

    /**
     * Intents matching the filter, delivered to the returned channel. With requireSelf only this
     * app's broadcasts (holding the self permission) come through; else system broadcasts too.
     */
    protected fun receiveBroadcast(
        requireSelf: Boolean = true,
        capacity: Int = Channel.CONFLATED,
        configure: IntentFilter.() -> Unit
    ): ReceiveChannel<Intent> {
        val filter = IntentFilter().apply(configure)
        // Conflated by default: if run is slow, only the newest intent is kept.
        val channel = Channel<Intent>(capacity)
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // trySend never blocks the receiver's thread; with a bounded capacity, a full
                // channel drops the intent.
                if (intent != null) channel.trySend(intent)
            }
        }
        if (requireSelf) {
            ContextCompat.registerReceiver(service, receiver, filter, Permissions.RECEIVE_SELF_BROADCASTS, null, ContextCompat.RECEIVER_NOT_EXPORTED)
        } else {
            ContextCompat.registerReceiver(service, receiver, filter, ContextCompat.RECEIVER_EXPORTED)
        }
        // Locked because execute's finally may clear the list from another thread.
        synchronized(receivers) { receivers.add(receiver) }
        return channel
    }

    protected suspend fun enqueueEvent(event: E) {
        events.send(event)
    }

    val onEvent: SelectClause1<E>
        get() = events.onReceive

    suspend fun execute() {
        try {
            run()
        } finally {
            withContext(NonCancellable) {
                synchronized(receivers) {
                    // runCatching skips a receiver the system no longer knows, so one failure
                    // cannot stop the rest from being unregistered.
                    receivers.forEach { runCatching { service.unregisterReceiver(it) } }
                    receivers.clear()
                }
            }
        }
    }
}
