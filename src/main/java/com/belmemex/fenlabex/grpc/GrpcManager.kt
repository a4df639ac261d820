/*
 * Lazily builds a gRPC connector client: either RouterRelay.client or a Wire GrpcClient aimed at a
 * URL from a JVM system property. With a URL, the Wire client runs over an OkHttp client with a
 * fixed TLS spec, HTTP/1.1 and HTTP/2, timeouts and two interceptors. Building that OkHttp client
 * also installs it as the OkHttpUtils global client, so the first read of grpcClient carries that
 * side effect.
 */
package com.belmemex.fenlabex.grpc

import android.content.Context
import com.belmemex.fenlabex.connecter.GrpcConnecterClient
import com.orhanobut.logger.Logger
import com.squareup.wire.GrpcClient
import com.fenlabex.common.AppCommonConfig
import com.fenlabex.common.network.NetworkStateInterceptor
import com.fenlabex.common.network.interceptor.LoggerInterceptor
import com.fenlabex.common.preferences.AppPreferences
import com.zhy.http.okhttp.OkHttpUtils
import java.util.concurrent.TimeUnit
import okhttp3.CipherSuite
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.TlsVersion
import relay.RouterRelay

class GrpcManager(private val appPreferences: AppPreferences, private val context: Context) {
    /** Built once (Koin reads it). The relay's URL is the setting [RELAY_URL_PROPERTY]; without it, the relay stand-in. */
    val grpcClient: GrpcConnecterClient by lazy {
        // A null or empty value selects RouterRelay.client, so okHttpClient() is skipped and
        // OkHttpUtils keeps its current client.
        val url = System.getProperty(RELAY_URL_PROPERTY)
        val client = if (url.isNullOrEmpty()) RouterRelay.client else GrpcClient.Builder()
            .minMessageToCompress(Long.MAX_VALUE) // never compress messages
            .client(okHttpClient())
            .baseUrl(url)
            .build()
        GrpcConnecterClient(client)
    }

    companion object {
        /**
         * Must be set before grpcClient is first read, since the lazy value is cached from then
         * on.
         */
        const val RELAY_URL_PROPERTY = "fenlabex.grpc.url"
    }

    private fun okHttpClient(): OkHttpClient {
        val builder = ConnectionSpec.Builder(ConnectionSpec.COMPATIBLE_TLS)
            .supportsTlsExtensions(true)
            .tlsVersions(
                TlsVersion.TLS_1_2, TlsVersion.TLS_1_1, TlsVersion.TLS_1_0
            )
            .cipherSuites(
                CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256,
                CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
                CipherSuite.TLS_DHE_RSA_WITH_AES_128_GCM_SHA256,
                CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_CBC_SHA,
                CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA,
                CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA,
                CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA,
                CipherSuite.TLS_ECDHE_ECDSA_WITH_RC4_128_SHA,
                CipherSuite.TLS_ECDHE_RSA_WITH_RC4_128_SHA,
                CipherSuite.TLS_DHE_RSA_WITH_AES_128_CBC_SHA,
                CipherSuite.TLS_DHE_DSS_WITH_AES_128_CBC_SHA,
                CipherSuite.TLS_DHE_RSA_WITH_AES_256_CBC_SHA
            )
            .build()
        // OkHttp requires HTTP_1_1 in the list; HTTP_2 is chosen by ALPN during the TLS handshake.
        val okHttpClient = commonOkHttpClient()
            .connectionSpecs(listOf(builder))
            .protocols(listOf(Protocol.HTTP_1_1, Protocol.HTTP_2))
            .build()
        // Replaces the client that other OkHttpUtils callers share.
        OkHttpUtils.initClient(okHttpClient)
        return okHttpClient
    }

    /**
     * Interceptors run in the order added, so the network-state check comes before logging.
     */
    private fun commonOkHttpClient(): OkHttpClient.Builder {
        return OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .addInterceptor(NetworkStateInterceptor(context))
            .addInterceptor(createHttpLoggingInterceptor())

    }

    private fun createHttpLoggingInterceptor(): LoggerInterceptor {
        val loggerInterceptor = LoggerInterceptor(android.os.Process.myPid()) {
            Logger.t("OkHttp").i(it)
        }
        // The flag is read once, when the client is built.
        loggerInterceptor.setPrintPacket(AppCommonConfig.isEnableNetworkLog())
        return loggerInterceptor
    }

}
