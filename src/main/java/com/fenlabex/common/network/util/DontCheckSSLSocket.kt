/*
 * Builds one TLS socket factory from a trust manager whose checks return without throwing for any
 * chain, and hands out both objects so a client can be given the matching pair.
 */
package com.fenlabex.common.network.util

import android.annotation.SuppressLint
import java.security.SecureRandom
import java.security.cert.X509Certificate
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

/**
 * TLS that accepts any certificate: for the gRPC relay client (GrpcManager), which also accepts any
 * host name. The two must be set on the client together.
 */
object DontCheckSSLSocket {

    @SuppressLint("CustomX509TrustManager", "TrustAllX509TrustManager")
    private val trustManager = object : X509TrustManager {
        override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {}

        override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {}

        override fun getAcceptedIssuers(): Array<X509Certificate> = arrayOf()
    }

    /**
     * Created on the first getSSLSocketFactory call and reused after that; the context gets only
     * the trust manager above plus a fresh SecureRandom.
     */
    private val sslSocketFactory: SSLSocketFactory by lazy {
        SSLContext.getInstance("TLS").apply {
            init(null, arrayOf(trustManager), SecureRandom())
        }.socketFactory
    }

    fun getSSLSocketFactory(): SSLSocketFactory = sslSocketFactory

    fun getX509TrustManager(): X509TrustManager = trustManager
}
