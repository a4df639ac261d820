/*
 * Wraps the outcome of one network request: the private constructor is reached only through the
 * companion's success and error factories or through copy, which can also change the data type.
 * Callers read success and data, or turn the failure fields into user text with getErrorMessage,
 * which needs a Context for string resources.
 */
package com.github.kr328.clash.service.repo.resource

import android.content.Context
import com.github.kr328.clash.service.R
import com.github.kr328.clash.service.network.model.ApiError
import com.github.kr328.clash.service.repo.ApiCodeError
import com.github.kr328.clash.service.repo.Error
import okhttp3.Headers

/**
 * Result of a network request.
 * On failure, [error] tells the error type and [apiError] holds the parsed error body;
 * [apiCodeError] is derived from the api result code.
 */
class Resource<T> private constructor(
    // 请求状态
    val success: Boolean,
    // 成功数据
    val data: T? = null,
    // 自定义状态码
    val code: Int? = null,
    val headers: Headers = defaultHeaders,
    // 错误类型
    val error: Error = Error.LOCAL_UNKNOWN,
    // 请求报错的data内容
    val apiError: ApiError? = null,
    val errorsMsg: List<String>? = null,
    val status: String? = null,
    val errorMsg: String? = null,
    val apiCodeError: ApiCodeError? = null
) {
    /**
     * True only when the error is REMOTE_TOKEN_INVALID; set by whatever builds the resource, not
     * by this class.
     */
    fun isInvalidToken(): Boolean {
        return error == Error.REMOTE_TOKEN_INVALID
    }

    /**
     * Returns an empty string without a Context, since no string resource can be loaded.
     */
    fun getErrorMessage(context: Context?): String {
        if (context == null) return ""
        // A server-supplied message takes priority over the error type, but a code mapped to
        // UNKNOWN_ERROR is replaced with the generic localized text.
        if (errorMsg != null) {
            return if (apiCodeError == ApiCodeError.UNKNOWN_ERROR) {
                context.getString(R.string.error_unknown_server_error)
            } else {
                errorMsg
            }
        }
        // The when is an expression without else, so it must cover every Error value; a new value
        // will not compile until a branch is added here.
        return when (error) {
            Error.REMOTE_MESSAGE -> {
                // Shows the error field of the parsed error body as text.
                apiError?.error.toString()
            }
            Error.LOCAL_UNKNOWN_HOST -> {
                context.getString(R.string.error_http_unknown_host)
            }
            Error.LOCAL_TIME_OUT -> {
                context.getString(R.string.error_http_time_out)
            }
            Error.LOCAL_NET_STATE -> {
                context.getString(R.string.error_http_net_state_error)
            }
            Error.LOCAL_PARSE -> {
                context.getString(R.string.error_http_parse_error)
            }
            Error.LOCAL_UNKNOWN -> {
                context.getString(R.string.error_http_unknown_error)
            }
            Error.REMOTE_TOKEN_INVALID -> {
                context.getString(R.string.error_http_invalid_token)
            }
        }
    }

    // data is not carried over, since the copy may hold another data type
    fun <R> copy(
        success: Boolean = this.success,
        data: R? = null,
        code: Int? = this.code,
        headers: Headers = this.headers,
        error: Error = this.error,
        apiError: ApiError? = this.apiError,
        errorsMsg: List<String>? = this.errorsMsg,
        status: String? = this.status,
        errorMsg: String? = this.errorMsg,
        apiCodeError: ApiCodeError? = this.apiCodeError
    ): Resource<R> {
        // Rebuilds through the private constructor so only data and its type change; every other
        // field keeps its value unless overridden.
        return Resource(success, data, code, headers, error, apiError, errorsMsg, status, errorMsg, apiCodeError)
    }

    companion object {
        /**
         * One shared empty Headers instance, used as the default so that headers is never null.
         */
        private val defaultHeaders: Headers = Headers.Builder().build()

        /**
         * A success result leaves error at its default LOCAL_UNKNOWN, so read error only when
         * success is false.
         */
        fun <T> success(
            data: T?,
            code: Int? = null,
            headers: Headers = defaultHeaders,
        ): Resource<T> {
            return Resource(
                success = true,
                data = data,
                code = code,
                headers = headers
            )
        }

        /**
         * Failure with only an error type; data, code and the message fields stay null.
         */
        fun <T> error(
            httpError: Error
        ): Resource<T> {
            return Resource(
                success = false,
                error = httpError
            )
        }

        /**
         * Failure from a parsed error body, always tagged REMOTE_MESSAGE so getErrorMessage shows
         * the body's own error text.
         */
        fun <T> error(
            apiError: ApiError
        ): Resource<T> {
            return Resource(
                success = false,
                error = Error.REMOTE_MESSAGE,
                apiError = apiError
            )
        }
    }
}
