/*
 * Checks connectivity on every call before OkHttp sends anything.
 */
package com.github.kr328.clash.service.network

import android.content.Context
import android.net.ConnectivityManager
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * Fails a call before it is sent when no network is connected (UnknownNetworkException, which
 * Error.getLocal and ExceptionFactory read as "no network").
 */
class NetworkStateInterceptor(private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!isNetworkConnected()) {
            // An IOException, so Retrofit and RxJava report it as an ordinary failed call.
            throw UnknownNetworkException()
        }
        return chain.proceed(chain.request())
    }

    @Suppress("DEPRECATION")
    private fun isNetworkConnected(): Boolean {
        // With no ConnectivityManager, the call is let through.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return true
        // No active network info counts as not connected.
        return manager.activeNetworkInfo?.isConnected == true
    }

    class UnknownNetworkException : IOException("No network is connected")
}
