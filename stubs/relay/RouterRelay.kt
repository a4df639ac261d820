/*
 * Stand-in for the cloud gRPC relay (service connecter.Connecter) and the home router behind it, which can't be had.
 * No sockets: RouterRelay.client is a Wire GrpcClient whose calls encode the request with the method's adapter, answer
 * it here from one router's state, and hand back the response decoded from its bytes. GrpcManager builds the app's
 * GrpcConnecterClient over it unless the setting fenlabex.grpc.url names a real relay.
 *
 * GetRouterStatus answers code 0 with the known router's RouteStatus for the uuids asked (code 401 for an empty or
 * "null" token). PushCMD answers PushCmdResponse(code 0) and applies the command to the state, so the app's polling
 * sees it take effect: connect/disconnect a line (named by its id from the lines the API stand-in serves,
 * stubs/apiserver/data/lines.json), auto-connect (connects to the first free line when enabled while disconnected), mode,
 * black/white lists, Wi-Fi, LAN IP, WAN MTU, LED, force-proxy IPs, refresh (lastUpdate = now, in seconds); reboot,
 * factory reset (defaults back) and sysupgrade (new sysVersion) take the router offline for OFFLINE_POLLS status
 * answers, then it is online again. A command to an unknown or offline router answers code 404 / 503; a test may set
 * rejectCommands to have every command refused (code 500). UpdateRouterInfo and RebootRouter answer code 0; the
 * router-side CMD stream is not served.
 */
package relay

import com.belmemex.fenlabex.connecter.CMD
import com.belmemex.fenlabex.connecter.Channel24G
import com.belmemex.fenlabex.connecter.Channel5G
import com.belmemex.fenlabex.connecter.ClientInfo
import com.belmemex.fenlabex.connecter.GetRouterStatusRequest
import com.belmemex.fenlabex.connecter.GetRouterStatusResponse
import com.belmemex.fenlabex.connecter.PortInfo
import com.belmemex.fenlabex.connecter.Ports
import com.belmemex.fenlabex.connecter.ProxyMode
import com.belmemex.fenlabex.connecter.PushCmdRequest
import com.belmemex.fenlabex.connecter.PushCmdResponse
import com.belmemex.fenlabex.connecter.RebootResponse
import com.belmemex.fenlabex.connecter.RouteStatus
import com.belmemex.fenlabex.connecter.RouterInfo
import com.belmemex.fenlabex.connecter.UpdateRouterInfoResponse
import com.belmemex.fenlabex.connecter.WifiEncryption
import com.belmemex.fenlabex.connecter.WifiInfo
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcClientStreamingCall
import com.squareup.wire.GrpcMethod
import com.squareup.wire.GrpcServerStreamingCall
import com.squareup.wire.GrpcStreamingCall
import java.io.File
import java.io.IOException
import okio.Timeout

object RouterRelay {
    /** The one router: its mDNS TXT records (uuid, device) carry these values. */
    const val UUID = "a1b2c3d4-0000-4f00-9e00-0123456789ab"
    const val DEVICE_TYPE = "TX2"
    const val FIRST_VERSION = "1.1.7.0"
    const val OFFLINE_POLLS = 2

    @Volatile var online = true
    @Volatile var info: RouterInfo = factoryInfo(FIRST_VERSION)
    /** Status answers still to give as offline after a reboot, reset or upgrade. */
    @Volatile var offlinePolls = 0
    @Volatile var rejectCommands = false
    /** Every command received, in order. */
    val received = mutableListOf<CMD>()

    val client: GrpcClient = RelayGrpcClient()

    /** The lines the API stand-in serves (its seed, from the class path as pom.xml copies it, else the source folder). */
    private val lines: List<JsonObject> by lazy {
        val text = RouterRelay::class.java.getResourceAsStream("/apiserver/data/lines.json")?.use { it.readBytes().decodeToString() }
            ?: File("stubs/apiserver/data/lines.json").readText()
        JsonParser.parseString(text).asJsonArray.map { it.asJsonObject }
    }

    @Synchronized
    fun reset() {
        online = true; info = factoryInfo(FIRST_VERSION); offlinePolls = 0; rejectCommands = false; received.clear()
    }

    private fun now() = System.currentTimeMillis() / 1000

    private fun factoryInfo(version: String) = RouterInfo(
        uuid = UUID, deviceType = DEVICE_TYPE, sysVersion = version,
        wifiInfo = WifiInfo(
            enable_24g = true, ssid_24g = "Fenlabex_2.4G", password_24g = "fenlabex88", encryption_24g = WifiEncryption.PSK2,
            channel_24g = Channel24G.Auto_24G, enable_5g = true, ssid_5g = "Fenlabex_5G", password_5g = "fenlabex88",
            encryption_5g = WifiEncryption.PSK2, channel_5g = Channel5G.Auto_5G,
        ),
        clients = listOf(
            ClientInfo(mac = "3c:22:fb:10:20:30", ip = "192.168.8.101", name = "Phone"),
            ClientInfo(mac = "a4:83:e7:40:50:60", ip = "192.168.8.102", name = "Laptop"),
        ),
        mode = ProxyMode.Intelligent, wanIP = "198.51.100.23", lanIP = "192.168.8.1", lastUpdate = now(),
        portsInfo = Ports(wan = PortInfo(true, "1000M"), lan1 = PortInfo(true, "1000M"), lan2 = PortInfo(), lan3 = PortInfo()),
        ledEnable = true, wanMTU = 1500,
    )

    @Synchronized
    fun getRouterStatus(request: GetRouterStatusRequest): GetRouterStatusResponse {
        if (request.token.isEmpty() || request.token == "null") return GetRouterStatusResponse(code = 401, msg = "token invalid")
        if (offlinePolls > 0 && --offlinePolls == 0) online = true
        val status = RouteStatus(online = online, routerInfo = info)
        return GetRouterStatusResponse(code = 0, routerStatus = request.uuids.filter { it == UUID }.associateWith { status })
    }

    @Synchronized
    fun pushCmd(request: PushCmdRequest): PushCmdResponse {
        val cmd = request.cmd ?: return PushCmdResponse(code = 400, msg = "no command")
        if (request.token.isEmpty() || request.token == "null") return PushCmdResponse(code = 401, msg = "token invalid")
        if (request.uuid != UUID) return PushCmdResponse(code = 404, msg = "router not found")
        if (!online) return PushCmdResponse(code = 503, msg = "router offline")
        if (rejectCommands) return PushCmdResponse(code = 500, msg = "command rejected")
        received += cmd
        val i = info
        val t = now()
        info = when {
            cmd.connect != null -> i.copy(
                isConnected = true, connectedLineID = cmd.connect.lineID,
                connectedLineName = lines.firstOrNull { it["id"].asInt == cmd.connect.lineID }?.get("name")?.asString.orEmpty(),
                isProxyOk = true, connectTime = t,
            )
            cmd.disconnect != null -> i.copy(isConnected = false, connectedLineID = 0, connectedLineName = "", isProxyOk = false, connectTime = 0)
            cmd.setAutoConnect != null -> if (cmd.setAutoConnect.enable && !i.isConnected) {
                val line = lines.first { it["isFree"].asBoolean }
                i.copy(autoConnectEnable = true, isConnected = true, connectedLineID = line["id"].asInt, connectedLineName = line["name"].asString,
                    isProxyOk = true, connectTime = t)
            } else i.copy(autoConnectEnable = cmd.setAutoConnect.enable)
            cmd.setMode != null -> i.copy(mode = cmd.setMode.mode)
            cmd.setBWList != null -> i.copy(blackList = cmd.setBWList.blackList, whiteList = cmd.setBWList.whiteList)
            cmd.setWifi != null -> i.copy(wifiInfo = cmd.setWifi.wifiInfo ?: i.wifiInfo)
            cmd.setLanIP != null -> i.copy(lanIP = cmd.setLanIP.ip)
            cmd.setWanMTU != null -> i.copy(wanMTU = cmd.setWanMTU.mtu)
            cmd.setLed != null -> i.copy(ledEnable = cmd.setLed.enable)
            cmd.setForceProxyIPs != null -> i.copy(forceProxyIPs = cmd.setForceProxyIPs.ips)
            cmd.reboot != null -> i.also { goOffline() }
            cmd.restoreToFactory != null -> factoryInfo(i.sysVersion).also { goOffline() }
            cmd.sysupgrade != null -> i.copy(sysVersion = cmd.sysupgrade.version.ifEmpty { i.sysVersion }).also { goOffline() }
            else -> i // uploadRouterInfo, revokeToken: a fresh report only
        }.copy(lastUpdate = t)
        return PushCmdResponse(code = 0)
    }

    private fun goOffline() {
        online = false
        offlinePolls = OFFLINE_POLLS
    }

    /** Answers one unary call by path. */
    private fun answer(path: String, request: Any): Any = when (path) {
        "/connecter.Connecter/GetRouterStatus" -> getRouterStatus(request as GetRouterStatusRequest)
        "/connecter.Connecter/PushCMD" -> pushCmd(request as PushCmdRequest)
        "/connecter.Connecter/UpdateRouterInfo" -> UpdateRouterInfoResponse(code = 0)
        "/connecter.Connecter/RebootRouter" -> RebootResponse(code = 0)
        else -> throw IOException("UNIMPLEMENTED $path")
    }

    private class RelayGrpcClient : GrpcClient() {
        /**
         * Each unary call is answered in-process by a RelayCall, and nothing goes over the network
         * as it would with Wire's own GrpcClient.
         */
        override fun <S : Any, R : Any> newCall(method: GrpcMethod<S, R>): GrpcCall<S, R> = RelayCall(method)
        /**
         * Streaming calls throw as soon as they are created, where Wire's client would open a
         * stream.
         */
        override fun <S : Any, R : Any> newStreamingCall(method: GrpcMethod<S, R>): GrpcStreamingCall<S, R> =
            throw UnsupportedOperationException("the router's CMD stream is not served")
        override fun <S : Any, R : Any> newClientStreamingCall(method: GrpcMethod<S, R>): GrpcClientStreamingCall<S, R> =
            throw UnsupportedOperationException("not served")
        override fun <S : Any, R : Any> newServerStreamingCall(method: GrpcMethod<S, R>): GrpcServerStreamingCall<S, R> =
            throw UnsupportedOperationException("not served")
    }

    private class RelayCall<S : Any, R : Any>(override val method: GrpcMethod<S, R>) : GrpcCall<S, R> {
        /**
         * Neither this timeout nor requestMetadata is ever read, so deadlines and headers set by
         * the caller have no effect, unlike on a Wire call over HTTP/2.
         */
        override val timeout: Timeout = Timeout()
        override var requestMetadata: Map<String, String> = mapOf()
        override var responseMetadata: Map<String, String>? = null
        private var canceled = false
        private var executed = false

        /**
         * Canceling only takes effect if it comes before executeBlocking, while Wire's calls can
         * also be canceled in flight.
         */
        override fun cancel() { canceled = true }
        override fun isCanceled() = canceled
        override fun isExecuted() = executed
        /**
         * The clone starts with a fresh timeout and empty metadata, whereas Wire's clone copies
         * both from the original call.
         */
        override fun clone(): GrpcCall<S, R> = RelayCall(method)

        /**
         * Runs the whole call synchronously on the caller's thread and never suspends.
         */
        override suspend fun execute(request: S): R = executeBlocking(request)

        override fun executeBlocking(request: S): R {
            check(!executed) { "already executed" }
            executed = true
            if (canceled) throw IOException("canceled")
            // through the wire bytes both ways, as a real relay would see and answer them
            val decodedRequest = method.requestAdapter.decode(method.requestAdapter.encode(request))
            val response = answer(method.path, decodedRequest)
            @Suppress("UNCHECKED_CAST")
            val bytes = (method.responseAdapter as com.squareup.wire.ProtoAdapter<Any>).encode(response)
            responseMetadata = mapOf("grpc-status" to "0")
            return method.responseAdapter.decode(bytes)
        }

        /**
         * The callback runs on the calling thread before enqueue returns, not later from another
         * thread as in Wire; only an IOException goes to onFailure, and any other exception is
         * thrown to the caller.
         */
        override fun enqueue(request: S, callback: GrpcCall.Callback<S, R>) {
            try {
                callback.onSuccess(this, executeBlocking(request))
            } catch (e: IOException) {
                callback.onFailure(this, e)
            }
        }
    }
}
