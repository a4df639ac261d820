/*
 * Added first among ApiServiceImp's interceptors, so the check runs before any header or logging
 * work; being an IOException, the failure reaches callers through OkHttp's normal failure path.
 */
package com.fenlabex.common.network

import android.content.Context
import android.net.ConnectivityManager
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * Fails a call before it is sent when the device has no connected network, with
 * UnknownNetworkException, which the error mappers (repo.Error, grpc.Error) turn into a "no network"
 * error instead of a time-out.
 */
class NetworkStateInterceptor(private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!isNetworkConnected()) {
            throw UnknownNetworkException()
        }
        return chain.proceed(chain.request())
    }

    /**
     * Without a ConnectivityManager nothing is known, so the call goes ahead.
     */
    @Suppress("DEPRECATION")
    private fun isNetworkConnected(): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return true
        // No active network, or one not connected, gives false.
        return manager.activeNetworkInfo?.isConnected == true
    }

    /**
     * The message is fixed; callers tell this case apart by its type.
     */
    class UnknownNetworkException : IOException("No network is connected")
}
