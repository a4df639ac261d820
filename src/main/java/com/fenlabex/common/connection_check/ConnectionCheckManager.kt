/*
 * Runs three network reachability probes in parallel and returns their outcomes as a list of
 * CheckResult values. check starts two HTTP probes against URLs read from AppCache and one DNS
 * lookup of the connection-check URL's host, each on the IO dispatcher. A busy flag makes a call
 * that overlaps a running round return an empty list. Both HTTP probes share one OkHttpClient,
 * whose first interceptor retries a socket failure once. When a probe URL contains the hard-coded
 * API host, its JSON body is also parsed, and a non-success code turns the result into a failure
 * that carries that host's IPv4 addresses.
 */
package com.fenlabex.common.connection_check

import android.os.Process
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import com.fenlabex.common.AppCommonConfig
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.network.interceptor.LoggerInterceptor
import com.fenlabex.common.utils.isSpace
import java.io.IOException
import java.net.Inet4Address
import java.net.InetAddress
import java.net.MalformedURLException
import java.net.SocketException
import java.net.URL
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import okhttp3.ConnectionPool
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import timber.log.Timber

class ConnectionCheckManager(val appCache: AppCache) {

    /**
     * Built once at construction and shared by both HTTP probes, so they also share its pool of up
     * to three idle connections, each kept for one minute.
     */
    private val client: OkHttpClient = getOkHttpClient()

    private val gson: Gson = Gson()

    enum class CheckType {
        CHECK_FOR_VPN, CHECK_FOR_TO_PROXY, CHECK_DNS
    }

    /**
     * Set before the jobs launch and cleared in the finally block, so only a round that has ended
     * lets the next one start.
     */
    private var isChecking = false

    /**
     * awaitAll keeps launch order, so the list reads VPN probe, proxy probe, then DNS. If any job
     * throws, the scope cancels the others and rethrows.
     */
    suspend fun check(): List<CheckResult> = coroutineScope {

        if (isChecking) return@coroutineScope emptyList()

        isChecking = true

        val checkJob1 = async(Dispatchers.IO) {
            checkConnection(CheckType.CHECK_FOR_VPN)
        }
        val checkJob2 = async(Dispatchers.IO) {
            checkConnection(CheckType.CHECK_FOR_TO_PROXY)
        }
        val checkJob3 = async(Dispatchers.IO) {
            checkDns(CheckType.CHECK_DNS)
        }

        val result = try {
            awaitAll(checkJob1, checkJob2, checkJob3)
        } finally {
            // The flag is cleared whether the jobs finish, throw or are cancelled.
            isChecking = false
        }
        return@coroutineScope result
    }

    fun checkNetDomain(): String {
        var domain = ""
        try {
            val netUrl = URL(appCache.connectionCheckUrl)
            domain = netUrl.host
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        }
        return domain
    }

    /**
     * Times a system resolver lookup of that host. status is true only when an address string
     * comes back, and an unknown host yields an empty string and so false.
     */
    fun checkDns(checkType: CheckType): CheckResult {

        val host = checkNetDomain()
        if (host.isEmpty()) {
            return CheckResult(checkType, false, "checkNetDomain is empty", null, 0L)
        }

        // An empty host has already been rejected above; any host that isSpace accepts is rejected
        // here as well, with zero elapsed time.
        if (host.isSpace()) {
            return CheckResult(checkType, false, "host is empty", null, 0L)
        }

        val time = System.currentTimeMillis()
        val ipAddr = try {
            InetAddress.getByName(host).hostAddress
        } catch (e: UnknownHostException) {
            Timber.w("getIpByHost error => $e")
            ""
        }

        val status = !ipAddr.isSpace()
        val spendTime = System.currentTimeMillis() - time
        return CheckResult(checkType, status, null, null, spendTime)
    }

    fun checkConnection(checkType: CheckType): CheckResult {

        val startTime = System.currentTimeMillis()

        // Only the two HTTP types map to a URL. Any other type, CHECK_DNS included, gets null and
        // fails at once below.
        val checkUrl = when (checkType) {
            CheckType.CHECK_FOR_VPN -> appCache.connectionCheckUrl
            CheckType.CHECK_FOR_TO_PROXY -> appCache.checkToProxyUrl
            else -> null
        }

        if (checkUrl.isNullOrEmpty()) {
            return CheckResult(checkType, false, "$checkUrl is null or empty", null, System.currentTimeMillis() - startTime)
        }

        // Holds the HTTP status message so that a non-2xx reply can report it as the failure
        // reason.
        var errResponse: String? = null
        // The pair holds whether the status was 2xx and the full body text. Reading the body here
        // consumes the response.
        val result = runCatching {
            Timber.d("checkUrl: $checkUrl")
            val request = Request.Builder()
                .url(checkUrl)
                .header("User-Agent", "Mozilla/5.0 (Linux; Android 13; SM-S918B) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/131.0.6778.200 Mobile Safari/537.36")
                .header("Accept", "application/json, text/plain, */*")
                .header("Accept-Language", "zh-CN,zh;q=0.9")
                .header("Referer", "https://www.bilibili.com")
                .build()

            val response = client.newCall(request).execute()
            errResponse = response.message
            Timber.d("checkConnection response: $response")
            val body = response.body?.string()
            Timber.d("checkConnection response.body?.string(): $body")
            response.isSuccessful to body
        }

        result
            .onFailure { err ->
                var reason = if (err.message == null) {
                    // With no message, the first line of the stack trace is used instead, which
                    // starts with the exception's class name.
                    err.stackTraceToString().split("\n")[0]
                } else {
                    err.message
                }
                Timber.d("checkConnection error: $reason")
                // This return leaves checkConnection itself, because onFailure is inline.
                return CheckResult(checkType, false, reason, null, System.currentTimeMillis() - startTime)
            }
            .onSuccess { res ->
                try {
                    // For this host a non-null result from the JSON check replaces the plain
                    // status check.
                    if (checkUrl.contains("api.bilibili.com")) {
                        checkConnectionCheckCopyRight(checkType, startTime, res)?.let { return it }
                    }

                    val status = res.first
                    Timber.d("checkConnection isSuccessful:${res.first} body:${res.second}")
                    // A reason is attached only when the status is not 2xx.
                    return CheckResult(checkType, status, if (!status) errResponse else null, null, System.currentTimeMillis() - startTime)
                }
                catch (e: Exception) {
                    e.printStackTrace()
                    return CheckResult(checkType, false, e.message ?: e.stackTraceToString().split("\n").firstOrNull(), null, System.currentTimeMillis() - startTime)
                }
            }

        return CheckResult(checkType, false, null, null, System.currentTimeMillis() - startTime)
    }

    /**
     * Resolves every address of the name and keeps only the IPv4 ones as text. Any exception gives
     * an empty list.
     */
    private fun checkConnectionGetHostIpList(hostname: String): List<String> {
        try {
            return InetAddress.getAllByName(hostname)
                .filterIsInstance<Inet4Address>()
                .mapNotNull { it.hostAddress }
        } catch (e: Exception) {
            Timber.w("mobDNS e => $e")
        }
        return emptyList()
    }

    /**
     * Returns a failure when code is not 0 or message is not "success"; the reason is that message
     * and the fourth field is the comma-joined IPv4 list, or null when none resolve. A null body
     * parses to null, so null comes back and the caller falls back to the HTTP status.
     */
    private fun checkConnectionCheckCopyRight(checkType: CheckType, startTime: Long, res: Pair<Boolean, String?>): CheckResult? {
        val checkCopyRight = Gson().fromJson<CheckNetInfo>(res.second, CheckNetInfo::class.java)
        Timber.d("checkCopyRight: $checkCopyRight")
        if (checkCopyRight != null && (checkCopyRight.code != 0 || "success" != checkCopyRight.message)) {
            val hostIpList = checkConnectionGetHostIpList("api.bilibili.com")
            val reason = hostIpList.takeIf { it.isNotEmpty() }?.joinToString(",")
            return CheckResult(checkType, false, checkCopyRight.message, reason, System.currentTimeMillis() - startTime)
        }
        return null
    }

    private fun getOkHttpClient(isProxy: Boolean = false): OkHttpClient {
        // The whole call is capped at 20 seconds while each phase is capped at 15 seconds; only
        // HTTP/1.1 is offered.
        return OkHttpClient.Builder()
            .callTimeout(20, TimeUnit.SECONDS)
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .protocols(listOf(Protocol.HTTP_1_1))
            .retryOnConnectionFailure(true)
            .connectionPool(ConnectionPool(3, 1, TimeUnit.MINUTES))
            .addInterceptor(object : Interceptor {
                // Retries once after a short pause when the socket fails
                override fun intercept(chain: Interceptor.Chain): Response {
                    var tryCount = 0
                    val maxRetry = 1
                    var lastException: Exception? = null

                    // With maxRetry 1 the loop makes two attempts, pausing 500 ms only after the
                    // first failure. Other IOExceptions pass straight through without a retry.
                    while (tryCount < maxRetry + 1) {
                        try {
                            return chain.proceed(chain.request())
                        } catch (e: SocketException) {
                            lastException = e
                            if (tryCount < maxRetry) {
                                Timber.w("Socket error on attempt ${tryCount + 1}, retrying...")
                                Thread.sleep(500)
                            }
                            tryCount++
                        }
                    }
                    // After two socket failures the last SocketException is rethrown.
                    throw lastException ?: IOException("Request failed after retries")
                }
            })
            .addInterceptor(createHttpLoggingInterceptor())
            .build()
    }


    private fun createHttpLoggingInterceptor(): LoggerInterceptor {
        // Whether packets are printed follows the network-log setting read when the client is
        // built.
        return LoggerInterceptor(pid = Process.myPid(), logResultFunc = { Logger.t("OkHttp").i(it) }).apply {
            setPrintPacket(AppCommonConfig.isEnableNetworkLog())
        }
    }

}
