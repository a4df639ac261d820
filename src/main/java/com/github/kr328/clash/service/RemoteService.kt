/*
 * Runs the Clash service, hands out an IClashManager over a binder and reacts to two app-internal
 * broadcasts: one turns on Clash logging, the other downloads a new geoip database. onCreate
 * builds the ClashManager and its binder wrapper before registering the receiver, and onDestroy
 * unregisters the receiver before cancelling the manager. A downloaded geoip file is installed
 * into Clash only when its MD5 equals the value carried by the broadcast; the checksum is then
 * saved and the sideload flag set.
 */
package com.github.kr328.clash.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.IBinder

import androidx.core.content.ContextCompat

import com.github.kr328.clash.common.constants.Intents
import com.github.kr328.clash.common.constants.Permissions
import com.github.kr328.clash.core.Clash
import com.github.kr328.clash.service.manager.DownloadManager
import com.github.kr328.clash.service.remote.IClashManager
import com.github.kr328.clash.service.remote.IRemoteService
import com.github.kr328.clash.service.remote.wrap
import com.github.kr328.clash.service.sideload.readGeoipDatabaseFromFile
import com.github.kr328.clash.service.util.cancelAndJoinBlocking
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.cache.isEnableClashLog
import com.fenlabex.common.preferences.AppPreferences
import com.fenlabex.common.utils.getChecksumMd5

import java.io.File

import org.koin.android.ext.android.inject

import timber.log.Timber

class RemoteService : BaseService(), IRemoteService {
    /**
     * Wraps the service itself; onBind returns this same object to every client.
     */
    private val binder = this.wrap()
    private var clash: ClashManager? = null
    /**
     * Wrapped form of clash; set in onCreate and returned by clash().
     */
    private var clashBinder: IClashManager? = null


    private val downloadManager: DownloadManager by inject()
    private val appPreferences: AppPreferences by inject()
    private val appCache: AppCache by inject()

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

            if (intent.action == Intents.ACTION_IS_ENABLE_CLASH_LOG) {
                // Sets the shared flag before the observer call, so logging is already enabled
                // when it runs.
                isEnableClashLog = true
                clash?.setLogObserver(null)
                Timber.tag("RemoteService").d("setLogObserver")
                Timber.d("RemoteService isEnableClashLog: $isEnableClashLog")
            }
            if (intent.action == Intents.ACTION_NEED_UPDATE_GEOIP) {
                Timber.d("start download geoip")
                val file = File(filesDir, ConfigFile.REMOTE_GEOIP_FILE_NAME)
                // The callback gets the success flag and the file that was written, normally the
                // target file above.
                downloadManager.download(appPreferences.geoipDownloadLink, file) { result, downloadedFile ->
                    if (result) {
                        Timber.d("RemoteService download success")
                        // Only install the database when its checksum matches the one sent with the broadcast
                        val md5 = intent.getStringExtra("key_geoip_md5")
                        val destMd5 = downloadedFile.getChecksumMd5()
                        if (destMd5 == md5) {
                            // The MD5 is stored before the database is read and installed.
                            appPreferences.geoipDatabaseMd5 = destMd5
                            Timber.d("readGeoipDatabaseFromFile")
                            val data = readGeoipDatabaseFromFile(this@RemoteService,downloadedFile)
                            Clash.installSideloadGeoip(data)
                            appCache.isSideloadedGeoip.set(true)
                        } else {
                            Timber.d("md5 check failed: source:$md5 destMd5:$destMd5")
                        }
                    } else {
                        Timber.d("RemoteService download failed")
                    }
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        clash = ClashManager(this)
        clashBinder = clash!!.wrap()
        val filter = IntentFilter()
        filter.addAction(Intents.ACTION_IS_ENABLE_CLASH_LOG)
        filter.addAction(Intents.ACTION_NEED_UPDATE_GEOIP)
        // Not exported, and senders must hold RECEIVE_SELF_BROADCASTS, so only broadcasts that
        // meet both conditions reach the receiver.
        ContextCompat.registerReceiver(
            this,
            receiver,
            filter,
            Permissions.RECEIVE_SELF_BROADCASTS, null, ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(receiver)
        // Blocks the calling thread until the manager's work has been cancelled and finished.
        clash?.cancelAndJoinBlocking()
    }

    override fun onBind(intent: Intent?): IBinder {
        return binder
    }

    override fun clash(): IClashManager {
        // Non-null only after onCreate has run.
        return clashBinder!!
    }
}
