package com.github.kr328.clash.service.repo

import com.github.kr328.clash.service.network.NetworkStateInterceptor
import com.google.gson.JsonIOException
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import org.json.JSONException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.net.UnknownServiceException
import java.text.ParseException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException

/**
 * Error kinds of the service's requests (Resource.getErrorMessage maps each to its text).
 */
enum class Error {
    REMOTE_MESSAGE,
    REMOTE_TOKEN_INVALID,
    LOCAL_TIME_OUT,
    LOCAL_UNKNOWN_HOST,
    LOCAL_NET_STATE,
    LOCAL_PARSE,
    LOCAL_UNKNOWN;

    companion object {
        /** Maps a local failure to its kind; anything not listed is LOCAL_UNKNOWN. */
        fun getLocal(t: Throwable): Error {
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
