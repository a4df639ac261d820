/*
 * Does its work once and returns, so after success or failure it holds no receivers and has sent
 * at most one event.
 */
package com.github.kr328.clash.service.clash.module

import android.app.Service
import com.github.kr328.clash.common.log.Log
import com.github.kr328.clash.core.Clash
import com.github.kr328.clash.service.ConfigFile
import com.github.kr328.clash.service.sideload.readGeoipDatabaseFromFile
import com.fenlabex.common.cache.AppCache
import org.koin.core.context.GlobalContext
import java.io.File

/**
 * Installs a downloaded GeoIP database (filesDir/REMOTE_GEOIP_FILE_NAME) into the core when
 * there is one and it is not installed yet. A file that can't be read ends the runtime with a
 * LoadException; no file means nothing to do.
 */
class SideloadDatabaseModule(service: Service) : Module<SideloadDatabaseModule.LoadException>(service) {
    data class LoadException(val message: String)

    override suspend fun run() {
        val appCache = GlobalContext.get().get<AppCache>()
        val file = File(service.filesDir, ConfigFile.REMOTE_GEOIP_FILE_NAME)
        /**
         * The flag lives in AppCache, so it outlives this module; the file check comes first, and
         * a missing file skips the flag read.
         */
        if (!file.exists() || appCache.isSideloadedGeoip.get()) return

        try {
            Clash.installSideloadGeoip(readGeoipDatabaseFromFile(service, file))
            // Set only after the core has taken the database, so a failed attempt is tried again
            // by the next runtime.
            appCache.isSideloadedGeoip.set(true)
            Log.d("Sideload geoip installed")
        } catch (e: Exception) {
            Log.w("Sideload geoip: ${e.message}", e)
            enqueueEvent(LoadException(e.message ?: "Unknown"))
        }
    }
}
