package com.fenlabex.proxy.clash.remote

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.fenlabex.proxy.clash.util.unbindServiceSilent
import com.github.kr328.clash.common.log.Log
import com.github.kr328.clash.service.RemoteService
import com.github.kr328.clash.service.remote.IRemoteService
import com.github.kr328.clash.service.remote.unwrap
import kotlinx.coroutines.CompletableDeferred

/**
 * The app's connection to RemoteService (the clash service process). Remote.service.bind(context)
 * binds it; Remote.service.remote.get() waits until it is connected.
 */
object Remote {
    val service = RemoteServiceConnection()
}

/**
 * A value that may not be there yet: get() suspends until set() gives one; reset(v) drops v when it
 * is still the current one (a dead remote), so the next get() waits for a new connection.
 */
class RemoteHolder<T : Any> {
    private var deferred = CompletableDeferred<T>()

    suspend fun get(): T {
        val current = synchronized(this) { deferred }
        return current.await()
    }

    fun set(value: T) = synchronized(this) {
        if (deferred.isCompleted) deferred = CompletableDeferred()
        deferred.complete(value)
    }

    fun reset(value: T? = null) = synchronized(this) {
        @Suppress("OPT_IN_USAGE")
        if (!deferred.isCompleted) return@synchronized
        @Suppress("OPT_IN_USAGE")
        if (value == null || deferred.getCompleted() === value) deferred = CompletableDeferred()
    }
}

class RemoteServiceConnection : ServiceConnection {
    val remote = RemoteHolder<IRemoteService>()

    /** Bind calls counted, so the last unbind ends the binding. */
    private var bindCount = 0

    @Synchronized
    fun bind(context: Context) {
        if (bindCount++ > 0) return
        val app = context.applicationContext ?: context
        if (!app.bindService(Intent(app, RemoteService::class.java), this, Context.BIND_AUTO_CREATE)) {
            Log.w("Bind RemoteService failed")
        }
    }

    @Synchronized
    fun unbind(context: Context) {
        if (bindCount == 0 || --bindCount > 0) return
        (context.applicationContext ?: context).unbindServiceSilent(this)
        remote.reset()
    }

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        if (binder == null) return
        remote.set(unwrap(binder, IRemoteService::class))
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        remote.reset()
    }
}
