/*
 * Runs the Clash runtime as an Android service. onCreate refuses a second concurrent instance
 * through StatusProvider.serviceRunning, shows a loading notification and launches the runtime.
 * The runtime installs its modules and waits on their events until one asks it to stop, records
 * any error message in reason, and finally calls stopSelf. onDestroy clears the running flag,
 * broadcasts the stop with that reason and cancels outstanding work before the base teardown.
 */
package com.github.kr328.clash.service

import android.content.Intent
import android.os.Binder
import android.os.IBinder

import com.github.kr328.clash.common.log.Log
import com.github.kr328.clash.service.clash.clashRuntime
import com.github.kr328.clash.service.clash.module.AppListCacheModule
import com.github.kr328.clash.service.clash.module.CloseModule
import com.github.kr328.clash.service.clash.module.ConfigurationModule
import com.github.kr328.clash.service.clash.module.DynamicNotificationModule
import com.github.kr328.clash.service.clash.module.NetworkObserveModule
import com.github.kr328.clash.service.clash.module.SideloadDatabaseModule
import com.github.kr328.clash.service.clash.module.StaticNotificationModule
import com.github.kr328.clash.service.clash.module.SuspendModule
import com.github.kr328.clash.service.clash.module.TimeZoneModule
import com.github.kr328.clash.service.store.ServiceStore
import com.github.kr328.clash.service.util.sendClashStarted
import com.github.kr328.clash.service.util.sendClashStopped
import com.github.kr328.clash.service.util.cancelAndJoinBlocking
import com.fenlabex.common.preferences.AppPreferences

import org.koin.android.ext.android.getKoinScope

import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.selects.select

class ClashService : BaseService() {
    /**
     * Resolved from the Koin scope only when the configuration module is installed, not when the
     * service is constructed.
     */
    private val appPreferences: AppPreferences by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<AppPreferences>(AppPreferences::class)
    }
    /**
     * Written from the runtime loop and read in onDestroy; null means a normal stop, which is
     * logged as successfully.
     */
    private var reason: String? = null
    private val runtime = clashRuntime {
        val store = ServiceStore(this@ClashService)

        val close = install(CloseModule(this@ClashService))
        val configuration = install(ConfigurationModule(this@ClashService, appPreferences))
        val networkObserve = install(NetworkObserveModule(this@ClashService))
        val sideloadDatabase = install(SideloadDatabaseModule(this@ClashService))

        // Read once each time the runtime block runs, so changing the setting takes effect only on
        // a later run.
        if (store.dynamicNotification) {
            install(DynamicNotificationModule(this@ClashService))
        } else {
            install(StaticNotificationModule(this@ClashService))
        }

        install(AppListCacheModule(this@ClashService))
        install(TimeZoneModule(this@ClashService))
        install(SuspendModule(this@ClashService))

        try {
            while (isActive) {
                // true ends the runtime loop
                val quit = select<Boolean> {
                    close.onEvent { true }
                    configuration.onEvent {
                        reason = it.message
                        true
                    }
                    sideloadDatabase.onEvent {
                        reason = it.message
                        true
                    }

                    networkObserve.onEvent { false }
                }

                if (quit) break
            }
        } catch (e: Exception) {
            Log.e("Create clash runtime: ${e.message}", e)

            reason = e.message
        } finally {
            // NonCancellable lets the service stop itself even when the loop ended through
            // cancellation.
            withContext(NonCancellable) {
                stopSelf()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()

        // An instance created while another is running stops at once without launching a second
        // runtime.
        if (StatusProvider.serviceRunning) {
            stopSelf()

            return
        }
        StatusProvider.serviceRunning = true

        StaticNotificationModule.createNotificationChannel(this)
        StaticNotificationModule.notifyLoadingNotification(this)

        runtime.launch()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Sent on every start command, including repeated starts of a running service;
        // START_STICKY asks Android to recreate the service after it is killed.
        sendClashStarted(this@ClashService)

        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder {
        return Binder()
    }

    override fun onDestroy() {
        StatusProvider.serviceRunning = false

        sendClashStopped(this, reason)
        cancelAndJoinBlocking()
        Log.i("ClashService destroyed: ${reason ?: "successfully"}")

        super.onDestroy()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)

        // Memory pressure is passed to the runtime as a request to collect garbage.
        runtime.requestGc()
    }

}
