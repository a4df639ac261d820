/*
 * Builds one Retrofit client for the service process on first access to apiService, with Gson
 * bodies and RxJava 3 call types. Every request passes the network check, then gets its auth and
 * device headers, then is logged.
 */
package com.github.kr328.clash.service.network

import android.content.Context
import android.os.Process
import com.github.kr328.clash.service.data.preferences.AppPreferences
import com.github.kr328.clash.service.log.LoggerInterceptor
import com.github.kr328.clash.service.repo.ApiService
import com.fenlabex.common.network.util.DomainProvider
import com.google.gson.Gson
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * The service process's HTTP API (logs and connection info), built on first use. Its base URL is
 * the app's API domain (DomainProvider: the fenlabex.api.url setting, else the stored domain);
 * there is no fixed production host. Calls carry the stored token and the device id.
 */
class ApiServiceImp(private val context: Context, private val appPref: AppPreferences) {

    /**
     * The domain is read once, at first access; a later change of domain reaches only a new
     * instance.
     */
    val apiService: ApiService by lazy {
        Retrofit.Builder()
            .baseUrl(DomainProvider.getDomain())
            .client(okHttpClient())
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
            .create(ApiService::class.java)
    }

    /**
     * Order matters: the network check runs first, so an offline call fails before headers or
     * logging, and the logger runs last, so it sees the headers; its tag and the pid set its lines
     * apart.
     */
    private fun okHttpClient(): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .writeTimeout(15, TimeUnit.SECONDS)
        .addInterceptor(NetworkStateInterceptor(context))
        .addInterceptor(Interceptor { chain ->
            val builder = chain.request().newBuilder()
            // Sent only when a token is stored, as the raw stored value; device-identifier is
            // always sent.
            appPref.token?.let { builder.header("Authorization", it) }
            builder.header("device-identifier", appPref.deviceIdLazy)
            chain.proceed(builder.build())
        })
        .addInterceptor(LoggerInterceptor(Process.myPid()) { Timber.tag("ServiceHttp").d(it) })
        .build()
}
