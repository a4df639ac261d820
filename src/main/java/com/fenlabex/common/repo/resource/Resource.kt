/*
 * Resource wraps the outcome of a network request: a success flag, the payload, a status or
 * business code, the response headers and an error classification with optional server details.
 * Outside code builds it through the companion factories or the generic copy, which swaps the
 * payload type but keeps the headers, the error kind and apiError. Callers check success or the
 * boolean predicates. They turn a failure into display text with getErrorMessage, which prefers
 * errorMsg, then the ApiError text for REMOTE_MESSAGE, then a string resource chosen by the error
 * kind.
 */
package com.fenlabex.common.repo.resource

import android.content.Context
import com.fenlabex.common.R
import com.fenlabex.common.network.model.ApiError
import com.fenlabex.common.repo.ApiCodeError
import com.fenlabex.common.repo.ApiCodeError.UNKNOWN_ERROR
import com.fenlabex.common.repo.Error
import com.fenlabex.common.repo.Error.*
import okhttp3.Headers

/**
 * The error field defaults to LOCAL_UNKNOWN even on success, so check success before reading error
 * or any predicate built on it.
 */
data class Resource<out T> private constructor(
    val success: Boolean,
    val data: T? = null,
    val code: Int? = null,
    val headers: Headers = defaultHeaders,
    val error: Error = Error.LOCAL_UNKNOWN,
    val apiError: ApiError? = null,
    val errorsMsg: List<String>? = null,
    val status: String? = null,
    val errorMsg: String? = null,
    val apiCodeError: ApiCodeError? = null
) {
    // With a callback the message is handed to it and "" is returned; otherwise the message is returned.
    fun getErrorMessage(context: Context?, errorTipCb: ((String?, Error) -> Unit)? = null): String {
        // With no context the callback is never invoked and nothing is shown.
        if (context == null) return ""
        // An explicit errorMsg wins over the error kind: for example, LOCAL_TIME_OUT with errorMsg
        // "x" yields "x", not the timeout resource.
        if (errorMsg != null) {
            return if (errorTipCb != null) {
                errorTipCb.invoke(getErrorMsg(context), error)
                ""
            } else {
                getErrorMsg(context)
            }
        }
        // 0 means there is no message for this error
        val resId = when (error) {
            // A resId of 0 makes the callback receive null and the plain call return "".
            NO_RESTORE_ORDER -> 0
            REMOTE_MESSAGE -> {
                // If apiError or its error is null, toString produces the literal text "null".
                val message = apiError?.error.toString()
                return if (errorTipCb != null) {
                    errorTipCb.invoke(message, error)
                    ""
                } else {
                    message
                }
            }
            LOCAL_TIME_OUT -> R.string.error_http_time_out
            LOCAL_NET_STATE -> R.string.error_http_net_state_error
            LOCAL_PARSE -> R.string.error_http_parse_error
            LOCAL_UNKNOWN -> R.string.error_http_unknown_error
            LOCAL_UNKNOWN_HOST -> R.string.error_http_unknown_host
            REMOTE_TOKEN_INVALID -> R.string.error_http_invalid_token
            // VPN permission failures reuse the generic unknown-error text.
            LOCAL_VPN_PERMISSION -> R.string.error_http_unknown_error
            LOCAL_USER_EXPIRED -> R.string.user_expired
            else -> R.string.error_http_unknown_error
        }
        if (errorTipCb != null) {
            // Callers receive null instead of text when the error kind has no message.
            errorTipCb.invoke(if (resId == 0) null else context.getString(resId), error)
            return ""
        }
        return if (resId == 0) "" else context.getString(resId)
    }

    /**
     * getErrorMessage calls this only after checking that errorMsg is non-null; UNKNOWN_ERROR
     * replaces the server text with a generic resource.
     */
    private fun getErrorMsg(context: Context) = if (apiCodeError == UNKNOWN_ERROR) {
        context.getString(R.string.error_unknown_server_error)
    } else {
        errorMsg!!
    }

    fun getErrorMessageDetail(context: Context?): String {
        // Each field is appended with a trailing space, and the context itself is never read.
        context?.run {
            var errorDetail = ""
            errorDetail += "errorMsg: $errorMsg ";
            errorDetail += "apiCodeError: $apiCodeError ";
            errorDetail += "error: $error ";
            errorDetail += "apiError: $apiError ";
            errorDetail += "errorsMsg: $errorsMsg ";
            errorDetail += "status: $status ";
            errorDetail += "code: $code ";
            return errorDetail
        } ?: return ""
    }

    /**
     * These predicates look only at the error kind and ignore the success flag.
     */
    val isInvalidToken: Boolean
        get() = error == REMOTE_TOKEN_INVALID

    val isDeviceLimit: Boolean
        get() = error == REMOTE_DEVICE_LIMIT

    val isNoVpnPermission: Boolean
        get() = error == LOCAL_VPN_PERMISSION

    val isUserExpired: Boolean
        get() = error == LOCAL_USER_EXPIRED

    val logoutIsVip: Boolean
        get() = error == LOGOUT_IS_VIP

    val isNeedBindPhoneDialog: Boolean
        get() = error == NEED_BIND_PHONE_DIALOG

    val alreadyRegistered: Boolean
        get() = error == ALREADY_REGISTERED

    val isNeedSetupPassword: Boolean
        get() = error == NEED_SETUP_PASSWORD

    val isNeedBindPhone: Boolean
        get() = error == NEED_BIND_PHONE

    /**
     * A copy that carries the reply's business result, with data of another type: the business code lands in
     * code, the server's errors and message in errorsMsg and errorMsg.
     */
    fun <R> copy(
        success: Boolean,
        data: R?,
        apiCode: Int?,
        errors: List<String>? = errorsMsg,
        status: String? = this.status,
        error: String? = errorMsg,
        apiCodeError: ApiCodeError? = this.apiCodeError
    ): Resource<R> = Resource(success, data, apiCode, headers, this.error, apiError, errors, status, error, apiCodeError)

    companion object {
        // One empty Headers instance is shared by every Resource that has no headers of its own.
        private val defaultHeaders: Headers =
            Headers.Builder().build()

        // A success leaves error at its LOCAL_UNKNOWN default and apiError null.
        fun <T> success(data: T?, code: Int? = null, headers: Headers = defaultHeaders) =
            Resource(true, data, code, headers)

        fun <T> error(httpError: Error) =
            Resource<T>(false, error = httpError)

        fun <T> error(httpError: Error, errorMsg: String?, apiError: ApiError? = null) =
            Resource<T>(
                false, error = httpError, errorMsg = errorMsg, apiError = apiError
            )

        // An ApiError always maps to REMOTE_MESSAGE, so its error text becomes the displayed
        // message.
        fun <T> error(apiError: ApiError) =
            Resource<T>(false, error = REMOTE_MESSAGE, apiError = apiError)
    }
}
