/*
 * getApiService hands out one lazily built ApiService; the first call reads the domain and builds
 * the OkHttp client. The interceptors run in the order they are added: the network check first, so
 * an offline call fails before it is logged, then the domain rewrite and the headers, so the
 * logger sees the final URL and headers.
 */
package com.fenlabex.common.network

import android.content.Context
import android.os.Process
import com.fenlabex.common.AppCommonConfig
import com.fenlabex.common.network.interceptor.LoggerInterceptor
import com.fenlabex.common.network.util.DomainProvider
import com.fenlabex.common.preferences.AppPreferences
import com.fenlabex.common.repo.ApiService
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Builds the app's HTTP API (ApiService) once: Retrofit with Gson and RxJava3 over OkHttp, at the
 * base URL DomainProvider.getDomain(). Each call is checked for a network, carries the
 * Authorization header (the stored token, with its type) when logged in and the
 * device-identifier header, and is logged. Bodies and the two headers are logged only for a
 * non-production API or when network logging is on.
 */
class ApiServiceImp(
    private val context: Context,
    private val appPreferences: AppPreferences,
    private val isProdApi: Boolean
) {
    /**
     * Kotlin's default lazy is synchronized, and if the block throws, for example when getDomain
     * finds no domain, the next access tries again.
     */
    private val service: ApiService by lazy {
        val baseUrl = DomainProvider.getDomain()
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient(baseUrl))
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
            .create(ApiService::class.java)
    }

    fun getApiService(): ApiService = service

    /**
     * Connect, read and write each have their own 15-second limit.
     */
    private fun okHttpClient(baseUrl: String): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .writeTimeout(15, TimeUnit.SECONDS)
        .addInterceptor(NetworkStateInterceptor(context))
        .addInterceptor(domainInterceptor(baseUrl))
        .addInterceptor(headerInterceptor())
        .addInterceptor(createHttpLoggingInterceptor())
        .build()

    /**
     * Retrofit keeps the base URL it was built with; when the domain race has since chosen another
     * stored domain, each call is moved onto it.
     */
    private fun domainInterceptor(baseUrl: String) = Interceptor { chain ->
        val request = chain.request()
        val url = request.url.toString()
        val domain = DomainProvider.getDomain()
        if (domain == baseUrl || !url.startsWith(baseUrl)) {
            chain.proceed(request)
        } else {
            chain.proceed(request.newBuilder().url(domain + url.removePrefix(baseUrl)).build())
        }
    }

    /** The token is read for each call, so a login or logout takes effect at once. */
    private fun headerInterceptor() = Interceptor { chain ->
        val builder = chain.request().newBuilder()
        // With no token no Authorization header is sent; header() replaces any value a call set
        // itself.
        appPreferences.token?.let { builder.header("Authorization", it) }
        // This header is always sent, empty when no device id is stored.
        builder.header("device-identifier", appPreferences.deviceIdLazy.orEmpty())
        chain.proceed(builder.build())
    }

    private fun createHttpLoggingInterceptor(): LoggerInterceptor {
        return LoggerInterceptor(pid = Process.myPid(), logResultFunc = { Logger.t("OkHttp").i(it) }).apply {
            // Packets print for any non-production API; in production only when network logging
            // was enabled at init.
            setPrintPacket(!isProdApi || AppCommonConfig.isEnableNetworkLog())
        }
    }
}
