/*
 * Loads a configuration into Clash at startup and again on each profile or override broadcast,
 * then keeps track of the proxy currently selected in the preferred group. run() waits on either
 * event source and hands appCache.loadData to Clash.load. It then clears that data, subscribes to
 * health-check messages and starts a coroutine that drains them. Finally it records the selected
 * proxy name in the shared service cache. The health-check channel is kept in a field so the next
 * reload can cancel it first, and any failure enqueues a LoadException and ends run().
 */
package com.github.kr328.clash.service.clash.module

import android.app.Service
import com.github.kr328.clash.common.constants.Intents
import com.github.kr328.clash.common.log.Log
import com.github.kr328.clash.core.Clash
import com.github.kr328.clash.core.model.ProxyGroup
import com.github.kr328.clash.core.model.ProxySort
import com.github.kr328.clash.service.BackgroundApp
import com.github.kr328.clash.service.ConfigFile
import com.github.kr328.clash.service.StatusProvider
import com.github.kr328.clash.service.store.ServiceStore
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.preferences.AppPreferences
import java.io.File
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.select
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import timber.log.Timber

/**
 * Delegates CoroutineScope to a new scope on Dispatchers.IO, so the launch calls inside run()
 * start children of this module's scope rather than of run's caller.
 */
class ConfigurationModule(service: Service, val appPreferences: AppPreferences) :
    Module<ConfigurationModule.LoadException>(service), CoroutineScope by CoroutineScope(Dispatchers.IO) {
    private val store = ServiceStore(service)
    /**
     * CONFLATED keeps at most one pending request, so several sends before the loop reads collapse
     * into one reload.
     */
    private val reload = Channel<Unit>(Channel.CONFLATED)
    private val appCache: AppCache by service.inject()

    data class LoadException(val message: String)

    override suspend fun run() {
        val reloadEvents = receiveBroadcast {
            addAction(Intents.ACTION_PROFILE_CHANGED)
            addAction(Intents.ACTION_OVERRIDE_CHANGED)
        }
        // Queues a first reload so the configuration loads at startup without waiting for a
        // broadcast; trySend does not suspend on a conflated channel.
        reload.trySend(Unit)
        while (true) {
            // wait for a profile/override broadcast or a reload request
            val changed = select<UUID?> {
                reloadEvents.onReceive { null }
                reload.onReceive { null }
            }
            try {
                val configFile = File(service.cacheDir, "fenlabex_config")
                // Cancels the previous health-check subscription and clears the recorded proxy
                // name before the new configuration replaces them.
                resetNowUsingChannel()
                Timber.tag("RemoteService").d("isSideloadedGeoip:" + (appCache.isSideloadedGeoip.get()))
                if (!appCache.isSideloadedGeoip.get()) {
                    Timber.tag("RemoteService").d("installSideloadGeoip")
                    val geoipFile = File(service.filesDir, ConfigFile.REMOTE_GEOIP_FILE_NAME)
                    geoipFile.exists()
                }
                // When loadData is null the thrown exception is caught below and ends run() with a
                // LoadException.
                if (appCache.loadData != null) {
                    Timber.tag("testBgLog").d("appCache.loadData: ${appCache.loadData}")
                } else {
                    throw Exception("No data to load")
                }
                Clash.load(configFile, appCache.loadData!!).await()
                // Clearing the data after a successful load means a later reload without fresh
                // data fails with "No data to load".
                appCache.loadData = null
                if (configFile.exists())
                    configFile.delete()
                val channel:ReceiveChannel<String> = Clash.subscribeHealthCheck()
                // Drains messages until cancelled; the finally block runs under NonCancellable, so
                // the channel is cancelled and Clash.forceGc still runs when the next reset or the
                // scope cancels this coroutine.
                launch {
                    try {
                        while (isActive) {
                            channel.receive().let{
                                android.util.Log.d("testNow","receive")
                                Log.d(" ---> kotlin channel receive: $it")
                            }
                        }
                    } catch (e: CancellationException) {
                        // ignored
                    } catch (e: Exception) {
                        Log.w("HealthCheck crashed", e)
                    } finally {
                        withContext(NonCancellable) {
                            channel.cancel()
                            Clash.forceGc()
                        }
                    }
                }
                // Stored so the next pass's resetNowUsingChannel can cancel this subscription.
                healthCheckRecevieChannel = channel
                launch {
                    updateNowUsingChannel()
                }
                StatusProvider.currentProfile = appPreferences.lineName
            } catch (e: Exception) {
                // Any failure reports an event and returns, so no later reload requests are
                // handled after an error.
                enqueueEvent(LoadException(e.message ?: "Unknown"))
                return
            }
        }
    }

    private var healthCheckRecevieChannel: ReceiveChannel<String>? = null

    private fun resetNowUsingChannel() {
        android.util.Log.d("testNow","resetNowUsingChannel")
        BackgroundApp.backgroundApp.serviceCache.nowUsingChannelName = ""
        healthCheckRecevieChannel?.cancel()
    }

    /**
     * Queries the group named in preferences with default sorting and returns its selected proxy
     * name paired with the group itself.
     */
    private fun getNowUsingChannel(): Pair<String, ProxyGroup> {
        val groupName = appPreferences.currentClashGroupName
        val g = Clash.queryGroup(groupName, ProxySort.Default)
        val n = g.now
        android.util.Log.d("testNow","now:$n")
        android.util.Log.d("testNow","ProxyGroup:$g")
        return n to g
    }

    internal fun updateNowUsingChannel() {
        android.util.Log.d("testNow","updateNowUsingChannel")
        val (n, g) = getNowUsingChannel()
        // Records the name only when a proxy is selected and the group has proxies; otherwise the
        // empty name set by the reset stays.
        if (n.isNotEmpty() && g.proxies.isNotEmpty()) {
            android.util.Log.d("testNow","updateNowUsingChannel done")
            BackgroundApp.backgroundApp.serviceCache.nowUsingChannelName = n
        }
    }

    /**
     * Compares the selected proxy with the recorded name; with "A" recorded and "B" selected, it
     * stores "B" and has the log manager reset, take the group's info and upload, while "B" again
     * only logs no change.
     */
    private fun checkAndDealCheckConnection() {
        val (n, g) = getNowUsingChannel()
        val currentName = BackgroundApp.backgroundApp.serviceCache.nowUsingChannelName
        if (g.proxies.isNotEmpty() && n != currentName) {
            // means need to checkConnection
            BackgroundApp.backgroundApp.serviceCache.nowUsingChannelName = n
            Log.d(" ---> is changed need to check connection")
            BackgroundApp.backgroundApp.connectInfoLogManager.apply {
                this.initLogInfo()
                this.setConnectInfo(g)
                this.upload()
            }
        } else {
            Log.d(" ---> is not change")
        }
    }
}
