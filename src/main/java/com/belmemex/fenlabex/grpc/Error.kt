/*
 * Sorts a throwable into a local error category, as rxLaunch's exception handler does. getLocal
 * prints the stack trace and then checks the type of the throwable in turn.
 */
package com.belmemex.fenlabex.grpc

import com.fenlabex.common.network.NetworkStateInterceptor
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.net.UnknownServiceException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException

enum class Error {
    LOCAL_TIME_OUT,//本地超时
    LOCAL_UNKNOWN_HOST,//DNS 解析失败
    LOCAL_NET_STATE,//本地网络状态错误
    LOCAL_LOOP_TIMEOUT,
    LOCAL_UNKNOWN;

    companion object {
        @JvmStatic
        fun getLocal(t: Throwable): Error {
            t.printStackTrace()
            when (t) {
                is SocketTimeoutException -> {
                    return LOCAL_TIME_OUT
                }
                is UnknownServiceException, is UnknownHostException, is SSLHandshakeException ,
                is SSLPeerUnverifiedException-> {
                    // SSL handshake and peer-verification failures are reported the same way as
                    // DNS and unknown-service failures.
                    return LOCAL_UNKNOWN_HOST
                }
                is NetworkStateInterceptor.UnknownNetworkException -> {
                    return LOCAL_NET_STATE
                }
            }
            // Any throwable that matches none of the types above falls back to LOCAL_UNKNOWN.
            return LOCAL_UNKNOWN
        }
    }
}
