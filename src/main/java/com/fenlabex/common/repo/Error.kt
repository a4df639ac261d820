/*
 * Classifies failures for the app: the constants before LOCAL_TIME_OUT stand for server-side
 * conditions and the rest for local ones. getLocal sorts a thrown exception into one of the local
 * kinds.
 */
package com.fenlabex.common.repo

import com.google.gson.JsonIOException
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.fenlabex.common.network.NetworkStateInterceptor

import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.net.UnknownServiceException
import java.text.ParseException

import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException

import kotlin.jvm.JvmStatic

import org.json.JSONException

enum class Error {
    //远程错误
    REMOTE_MESSAGE,
    REMOTE_TOKEN_INVALID,
    NO_RESTORE_ORDER,
    REMOTE_DEVICE_LIMIT,
    LOGOUT_IS_VIP,
    NEED_BIND_PHONE,
    NEED_BIND_PHONE_DIALOG,
    NEED_SETUP_PASSWORD,
    ALREADY_REGISTERED,

    //本地错误
    LOCAL_TIME_OUT,
    LOCAL_UNKNOWN_HOST,
    LOCAL_NET_STATE,
    LOCAL_PARSE,
    LOCAL_VPN_PERMISSION,
    LOCAL_USER_EXPIRED,
    GPS_NOT_FOUND,
    GPS_NOT_ALLOW,
    GPS_NEED_REQUEST,

    //未知异常
    LOCAL_UNKNOWN;

    companion object {
        @JvmStatic
        fun getLocal(t: Throwable): Error {//将本地异常映射为错误类型
            t.printStackTrace()
            // Checks run top to bottom, so the interceptor's exception gets LOCAL_NET_STATE only
            // if it is none of the earlier types. For example, an SSLHandshakeException yields
            // LOCAL_UNKNOWN_HOST and an IllegalStateException yields LOCAL_UNKNOWN.
            return when (t) {
                is SocketTimeoutException -> LOCAL_TIME_OUT
                is UnknownServiceException, is UnknownHostException, is SSLHandshakeException, is SSLPeerUnverifiedException -> LOCAL_UNKNOWN_HOST
                is JsonParseException, is JsonSyntaxException, is JsonIOException, is JSONException, is ParseException -> LOCAL_PARSE
                is NetworkStateInterceptor.UnknownNetworkException -> LOCAL_NET_STATE
                else -> LOCAL_UNKNOWN
            }
        }
    }
}
