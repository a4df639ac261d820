package com.fenlabex.proxy.lines

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import android.content.Intent
import android.net.VpnService
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import com.fenlabex.common.AUTO_SELECT_LINE
import com.fenlabex.common.R
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.cache.ServerNameMapServerInfoItem
import com.fenlabex.common.log.ConnectionLogManager
import com.fenlabex.common.network.model.ApiResult
import com.fenlabex.common.preferences.AppPreferences
import com.fenlabex.common.repo.ChannelRepository
import com.fenlabex.common.repo.Error
import com.fenlabex.common.repo.model.BootsInfo
import com.fenlabex.common.repo.model.Config
import com.fenlabex.common.repo.model.ConnectConfig
import com.fenlabex.common.repo.model.ConnectResponse
import com.fenlabex.common.repo.model.Line
import com.fenlabex.common.repo.model.Proxy
import com.fenlabex.common.repo.model.defaultConnectBaseConfigAuto
import com.fenlabex.common.repo.model.defaultConnectBaseConfigSelect
import com.fenlabex.common.repo.resource.Resource
import com.fenlabex.common.service.BaseService
import com.fenlabex.lib_statistics.LocationTrackingManager
import com.fenlabex.proxy.BuildConfig
import com.fenlabex.proxy.clash.util.withClash
import com.github.kr328.clash.service.util.Parser
import com.google.gson.Gson
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableEmitter
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber
import unnamed.LocationUtils
import kotlin.coroutines.resume

/**
 * Request code for the location permission request, to match its result callback.
 */
const val LOCATION_PERMISSION_REQUEST_CODE = 9

/**
 * The lines and the connect job. checkAndConnect runs: the GPS check (when asked and allowed on
 * this build) → the connect request for the current line (connectmultiple for an auto line, with
 * up to 3 retries 3 s apart on a network failure) → ConnectResponseConsumer, which caches the reply
 * and runs ConnectLaunchBlock: dealConnectForProto builds the clash config from the reply and pushes
 * it to the service (SaveLoadDataBlock), then connectLine asks for the VPN permission and starts
 * the VPN through FenlabexConnect. disconnect ends the session on the server.
 */
class LinesManager(
    val context: Context,
    private val channelRepository: ChannelRepository,
    private val appPreferences: AppPreferences,
    private val appCache: AppCache,
    private val connectionLogManager: ConnectionLogManager,
    val locationTrackingManager: LocationTrackingManager,
    private val gson: Gson = Gson(),
) {
    companion object {
        const val AUTO_FREE_LINE_ID = -1
        const val AUTO_VIP_LINE_ID = -2
        const val TAG = "LinesManager"

        /** Failures of the request itself (no answer from the server) that are tried again. */
        private val LOCATION_PERMISSIONS = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

        private val RETRIED_ERRORS = setOf(Error.LOCAL_TIME_OUT, Error.LOCAL_UNKNOWN_HOST, Error.LOCAL_NET_STATE, Error.LOCAL_UNKNOWN)
    }

    /** The reply of the last connect request, until disconnect. (The misspelt name is the callers'.) */
    var cachedConnectResponse: ConnectResponse? = null

    /** The server's lines, as loaded by the line list (MainViewModel). */
    @Volatile
    var lines: List<Line> = emptyList()

    val autoFreeLine: Line = Line(id = AUTO_FREE_LINE_ID, isFree = true, name = "", isRelay = false)

    val autoVipLine: Line = Line(id = AUTO_VIP_LINE_ID, isFree = false, name = "", isRelay = false)

    private var fenlabexConnect: FenlabexConnect? = null

    private var connectDisposable: Disposable? = null

    /** Set by dealConnectForProto: whether the last reply gave a config the core can load. */
    private var isConfigReady = false

    init {
        refreshAutoLineName(context)
    }

    /**
     * The line chosen by the user, remembered (selectedLineId) across starts; on a fresh install the
     * auto free line. Setting it also puts it first in the recently used list.
     */
    var currentLine: Line?
        get() = findLine(appPreferences.selectedLineId) ?: autoFreeLine
        set(value) {
            if (value == null) return
            appPreferences.selectedLineId = value.id
            if (!value.isAutoLine()) {
                val recent = appPreferences.recentSelectedLineIdList.filter { it != value.id }
                appPreferences.recentSelectedLineIdList = (listOf(value.id) + recent).take(10)
            }
        }

    /** The stored id 0 means nothing chosen yet; a line no longer in the list is not found either. */
    private fun findLine(id: Int): Line? = when (id) {
        AUTO_FREE_LINE_ID -> autoFreeLine
        AUTO_VIP_LINE_ID -> autoVipLine
        0 -> null
        else -> lines.firstOrNull { it.id == id }
    }

    fun getCurrentSelectedLine(): Line? = currentLine

    fun isLinesEmpty(): Boolean = lines.isEmpty()

    fun isAutoLine(id: Int): Boolean = id == AUTO_FREE_LINE_ID || id == AUTO_VIP_LINE_ID || id == AUTO_SELECT_LINE

    /** The auto lines' names in the current language. */
    fun refreshAutoLineName(ctx: Context) {
        autoFreeLine.name = ctx.getString(com.fenlabex.proxy.R.string.free_servers)
        autoVipLine.name = ctx.getString(com.fenlabex.proxy.R.string.auto_select1)
    }

    fun setFenlabexConnect(fenlabexConnect: FenlabexConnect) {
        this.fenlabexConnect = fenlabexConnect
    }

    /**
     * Starts the connect job for the current line. onConnectError gets every refusal and failure
     * (GPS_NEED_REQUEST after asking for the location permission, GPS_NOT_FOUND, GPS_NOT_ALLOW,
     * the server's error, or error_unknown_server_error).
     */
    fun checkAndConnect(
        activity: FragmentActivity,
        locationPermissionRequest: ActivityResultLauncher<Array<String>>?,
        tipOpenVPN: (Int) -> Unit,
        isNeedCheckAllowGPS: Boolean = true,
        isUserConnectClick: Boolean = false,
        gpsInfo: ((FlowableEmitter<LocationUtils.GpsInfo>) -> Unit)? = null,
        showGpsPermissionTip: () -> Unit = {},
        onConnectError: (Resource<*>) -> Unit
    ) {
        val line = currentLine ?: autoFreeLine
        val isAutoLine = line.isAutoLine()
        cancelRequest()

        val flow: Flowable<Resource<out ApiResult>> =
            if (isNeedCheckAllowGPS && BuildConfig.IS_ALLOW_GPS_CHECK && gpsInfo != null) {
                if (!hasLocationPermission()) {
                    Timber.tag(TAG).d("location permission needed")
                    // HomeFragment connects again with this click flag once the permission is given.
                    appCache.isUserClickAllowedGPSTmp = isUserConnectClick
                    showGpsPermissionTip()
                    locationPermissionRequest?.launch(LOCATION_PERMISSIONS)
                    onConnectError(Resource.error<Any>(Error.GPS_NEED_REQUEST))
                    return
                }
                Flowable.create<LocationUtils.GpsInfo>({ emitter -> gpsInfo(emitter) }, BackpressureStrategy.LATEST)
                    .take(1)
                    .flatMap { info ->
                        val latitude = info.latitude
                        val longitude = info.longitude
                        if (latitude == null || longitude == null) {
                            locationTrackingManager.trackEvent("check_gps_error_info", "GPS_NOT_FOUND")
                            checkAndUploadLocationTrackingLog()
                            Flowable.just(Resource.error<ApiResult>(Error.GPS_NOT_FOUND))
                        } else {
                            channelRepository.checkGpsAllow(info.countryCode, latitude, longitude)
                                .flatMap(GpsAllowConnectMapper(this, isAutoLine, line))
                        }
                    }
            } else {
                connectLine(isAutoLine, line)
            }

        connectDisposable = flow
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ConnectResponseConsumer(onConnectError, this, isAutoLine, activity, tipOpenVPN),
                ConnectErrorConsumer(onConnectError, this)
            )
    }

    /**
     * The connect request: POST api/2/line/connect/{id}, or connectmultiple for an auto line. A
     * failure of the request itself (no answer, RETRIED_ERRORS) is retried 3 times, 3 s apart; a server's answer is passed on.
     */
    fun connectLine(isAutoLine: Boolean, line: Line): Flowable<Resource<out ApiResult>> {
        val request = if (isAutoLine) channelRepository.connectMultiple() else channelRepository.connect(line.id)
        return request
            .flatMap { resource ->
                if (!resource.success && resource.error in RETRIED_ERRORS) {
                    Flowable.error(ConnectNetworkException(resource.error))
                } else {
                    Flowable.just(resource)
                }
            }
            .retryWhen(RetryFlowMapper(null))
            .map<Resource<out ApiResult>> { it }
    }

    private class ConnectNetworkException(val error: Error) : Exception("connect failed: $error")

    private fun cancelRequest() {
        connectDisposable?.dispose()
        connectDisposable = null
    }

    /** Stops a connect on its way: the request, and a VPN start already made. */
    fun cancelConnectRequest() {
        Timber.tag(TAG).d("cancelConnectRequest")
        cancelRequest()
        fenlabexConnect?.let { if (it.state == BaseService.CONNECTING) it.stopVpn() }
    }

    /** Ends the session of the last connect reply on the server (once). */
    fun disconnect() {
        val response = cachedConnectResponse ?: return
        cachedConnectResponse = null
        val lineId = response.lineID ?: currentLine?.id ?: return
        channelRepository.disconnect(lineId, response.boostSession)
            .subscribeOn(Schedulers.io())
            .subscribe(SessionDisconnectLogger, SessionDisconnectErrorConsumer)
    }

    /** Fine or coarse location granted. */
    private fun hasLocationPermission(): Boolean = LOCATION_PERMISSIONS.any {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }

    fun checkAndUploadLocationTrackingLog() {
        locationTrackingManager.upload()
    }

    /**
     * Builds the clash config for the reply (the base config of the line kind, its proxies from the
     * reply's configs, all in the first proxy group), remembers each proxy's server for the
     * connection report, and pushes the encrypted config to the clash service.
     */
    suspend fun dealConnectForProto(response: ConnectResponse, isAutoLine: Boolean) {
        Timber.tag(TAG).d("dealConnectForProto isAutoLine:$isAutoLine")
        val configs = response.configs?.takeIf { it.isNotEmpty() } ?: listOfNotNull(response.config)
        // The base config from static data or the stored one; the built-in one when neither is set.
        val base = if (isAutoLine) {
            appCache.connectBaseConfigAuto?.takeIf { it.isNotBlank() } ?: defaultConnectBaseConfigAuto
        } else {
            appCache.connectBaseConfigSelect?.takeIf { it.isNotBlank() } ?: defaultConnectBaseConfigSelect
        }
        val config: ConnectConfig? = runCatching { gson.fromJson(base, ConnectConfig::class.java) }.getOrNull()
            // The static data names the base config by its address (not a config text): the built-in one then.
            ?: runCatching { gson.fromJson(if (isAutoLine) defaultConnectBaseConfigAuto else defaultConnectBaseConfigSelect, ConnectConfig::class.java) }.getOrNull()
        val proxies = buildProxies(configs)
        val group = config?.proxy_groups?.firstOrNull()
        isConfigReady = proxies.isNotEmpty() && group != null
        if (!isConfigReady || config == null || group == null) {
            Timber.tag(TAG).w("no usable config in the connect reply")
            return
        }
        config.proxies = proxies.map { it.first }.toMutableList()
        group.proxies = proxies.map { it.first.name }
        appPreferences.currentClashGroupName = group.name
        proxies.forEach { (proxy, conf) ->
            appCache.serverNameAndInfoMap[proxy.name] =
                ServerNameMapServerInfoItem(response.lineID ?: currentLine?.id, proxy.server, conf.mapProto())
        }
        val bootsInfos = configs.map { it.bootsInfo() }
        connectionLogManager.getSession()
        connectionLogManager.updateStrategy(isAutoLine)
        connectionLogManager.method(bootsInfos)
        connectionLogManager.setConnectionLineInfo(bootsInfos, response.lineName ?: currentLine?.name ?: "")

        val encryptedKey = Parser(Parser.KEY).encrypt(gson.toJson(config))
        Timber.tag(TAG).d("push config: group ${group.name}, proxies ${group.proxies}")
        withClash {
            SaveLoadDataBlock(encryptedKey).invoke(this)
        }
    }

    private fun Config.bootsInfo(): BootsInfo? = when (proto) {
        0 -> SSConf
        3 -> SSWConf
        5 -> trojanConf
        else -> null
    }

    /** The reply's configs as clash proxies named "server-port-proto" (unique), with their config. */
    private fun buildProxies(configs: List<Config>): List<Pair<Proxy, Config>> {
        val names = mutableSetOf<String>()
        return configs.mapNotNull { conf ->
            val info = conf.bootsInfo() ?: return@mapNotNull null
            var name = "${info.server}-${info.port}-${conf.mapProto()}"
            var n = 2
            while (!names.add(name)) name = "${info.server}-${info.port}-${conf.mapProto()}${n++}"
            val proxy = when (conf.proto) {
                5 -> Proxy(
                    name = name, server = info.server, port = info.port, type = "trojan",
                    password = info.password, udp = true, sni = info.host, skip_cert_verify = false
                )
                else -> Proxy(
                    name = name, server = info.server, port = info.port, type = "ss",
                    cipher = info.method ?: "chacha20-ietf-poly1305", password = info.password, udp = true
                )
            }
            proxy to conf
        }
    }

    /**
     * After the config is pushed: asks for the VPN permission when the system wants it (tipOpenVPN(0)
     * while asking), then starts the VPN. A refusal or an unusable config goes to errorCallback.
     */
    suspend fun connectLine(activity: FragmentActivity, tipOpenVPN: (Int) -> Unit, errorCallback: (Resource<*>) -> Unit) {
        Timber.tag(TAG).d("connectLine isConfigReady:$isConfigReady")
        if (!isConfigReady) {
            errorCallback(Resource.error<Any>(Error.LOCAL_UNKNOWN, context.getString(R.string.error_no_line_config)))
            return
        }
        val intent = VpnService.prepare(activity)
        if (intent != null) {
            tipOpenVPN(0)
            if (!awaitVpnPermission(activity, intent)) {
                tipOpenVPN(1)
                errorCallback(Resource.error<Any>(Error.LOCAL_VPN_PERMISSION))
                return
            }
        }
        VpnPermissionGrantedBlock { granted ->
            tipOpenVPN(if (granted) 1 else 0)
            fenlabexConnect?.startVpn(cachedConnectResponse?.protoName)
        }.invoke()
    }

    private suspend fun awaitVpnPermission(activity: FragmentActivity, intent: Intent): Boolean =
        suspendCancellableCoroutine { continuation ->
            var launcher: ActivityResultLauncher<Intent>? = null
            launcher = activity.activityResultRegistry.register(
                "vpn_permission_" + System.nanoTime(),
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                launcher?.unregister()
                if (continuation.isActive) continuation.resume(result.resultCode == android.app.Activity.RESULT_OK)
            }
            continuation.invokeOnCancellation { launcher.unregister() }
            launcher.launch(intent)
        }
}
