/*
 * Serves the app's queries about the clash core and the service's traffic figures. Group queries
 * go straight to the core, the download peak comes from the connection log manager, and loadData
 * reads and writes AppCache, which is resolved from Koin on first use.
 */
package com.github.kr328.clash.service

import android.content.Context
import com.github.kr328.clash.common.log.Log
import com.github.kr328.clash.core.Clash
import com.github.kr328.clash.core.model.ProxyGroup
import com.github.kr328.clash.core.model.ProxySort
import com.github.kr328.clash.service.remote.IClashManager
import com.github.kr328.clash.service.remote.ILogObserver
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.cache.isEnableClashLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.core.context.GlobalContext

/**
 * The clash manager of the service process (RemoteService hands it out wrapped as a binder).
 * loadData lands in this process's AppCache, where ConfigurationModule takes it on its next load.
 */
class ClashManager(private val context: Context) : IClashManager,
    CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.IO) {

    /**
     * Looked up lazily, so Koin must have started before loadData is first touched, not when this
     * object is constructed.
     */
    private val appCache: AppCache by lazy { GlobalContext.get().get() }

    /**
     * Volatile because it is written from whatever thread a caller uses.
     */
    @Volatile
    private var logObserver: ILogObserver? = null

    override fun queryProxyGroup(name: String, proxySort: ProxySort): ProxyGroup {
        return Clash.queryGroup(name, proxySort)
    }

    override fun queryCurrentMaxDownloading(): Long {
        return BackgroundApp.backgroundApp.connectInfoLogManager.maxScaleDownloading
    }

    override var loadData: String?
        get() = appCache.loadData
        set(value) {
            appCache.loadData = value
        }

    /**
     * Only stores the observer and logs whether one is set; across processes only null arrives
     * here, because the binder glue sends no observer.
     */
    override fun setLogObserver(observer: ILogObserver?) {
        logObserver = observer
        Log.d("log observer ${if (observer == null) "cleared" else "set"}, clash log enabled: $isEnableClashLog")
    }
}
