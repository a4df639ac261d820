/*
 * Converts Retrofit responses, as single values or items of an RxJava Flowable, into Resource
 * values. For an HTTP 2xx response, check looks for five business codes (20000, 20001, 20010,
 * 30003, 40007) in an ApiResult or ApiResultData body; those codes become error Resources through
 * createSuccessErrorResource, and any other body becomes a success. For a non-2xx response,
 * getApiError parses the error body with Gson, the caller's interceptor gets the first chance to
 * build a result, and otherwise the code maps to a token-invalid or generic error.
 * mapOriginalResource applies this to each item and turns stream exceptions into local errors;
 * mapDataResource and mapResource then count only code 0 as success and copy the body's code,
 * status, error and errors onto the Resource.
 */
package com.fenlabex.common.repo.resource

import com.google.gson.Gson
import com.orhanobut.logger.Logger
import com.fenlabex.common.network.model.ApiError
import com.fenlabex.common.network.model.ApiResult
import com.fenlabex.common.network.model.ApiResultData
import com.fenlabex.common.repo.ApiCodeError
import com.fenlabex.common.repo.Error
import io.reactivex.rxjava3.core.Flowable
import retrofit2.Response

/**
 * 将HTTP返回的结果转换成Resource
 * 当HTTP返回的内容不规范时可以做处理，如果返回Resource，即为处理成功，如果返回null，即为处理失败
 */
fun <T> createResource(
    response: Response<T>,
    gson: Gson,
    interceptor: (response: Response<*>, apiError: ApiError?) -> Resource<T>? = { _, _ -> null }
): Resource<T> = if (response.isSuccessful) {
    val body = response.body()
    val headers = response.headers()
    // For example, a body with code 30003 yields (false, 30003) and becomes an error, while a body
    // with code 12345 still yields (true, -1) and counts as a success here.
    val (isSuccess, errorCode) = check(body)
    if (isSuccess) {
        Resource.success(body, headers = headers)
    } else {
        createSuccessErrorResource(errorCode, body, response, gson)
    }
} else {
    val apiError = getApiError(response, gson)
    // A non-null interceptor result replaces all default handling; if the error body is missing or
    // unparsable, apiError is null and the result is LOCAL_UNKNOWN.
    interceptor(response, apiError) ?: apiError?.let {
        if (it.code == 20001) {
            Resource.error(Error.REMOTE_TOKEN_INVALID)
        } else {
            Resource.error(it)
        }
    } ?: Resource.error(Error.LOCAL_UNKNOWN)
}

/**
 * 检查业务返回码，返回 (是否按正常结果处理, 需要特殊处理的返回码)
 */
fun <T> check(body: T): Pair<Boolean, Int> {
    return when (body) {
        is ApiResultData<*> -> if (body.code == 20000 || body.code == 20001 || body.code == 20010 || body.code == 30003 || body.code == 40007) {
            false to body.code
        } else {
            true to -1
        }
        is ApiResult -> if (body.code == 20000 || body.code == 20001 || body.code == 20010 || body.code == 30003 || body.code == 40007) {
            false to body.code
        } else {
            true to -1
        }
        else -> true to -1
    }
}

/**
 * Runs the same error path as the non-2xx branch of createResource, but accepts a Response of any
 * type, so it can be called without a typed body.
 */
fun <T> createErrorResource(
    response: Response<*>,
    gson: Gson,
    interceptor: (response: Response<*>, apiError: ApiError?) -> Resource<T>? = { _, _ -> null }
): Resource<T> {
    val apiError = getApiError(response, gson)
    return interceptor(response, apiError) ?: apiError?.let {
        if (it.code == 20001) {
            Resource.error(Error.REMOTE_TOKEN_INVALID)
        } else {
            Resource.error(it)
        }
    } ?: Resource.error(Error.LOCAL_UNKNOWN)
}

private fun getApiError(response: Response<*>, gson: Gson): ApiError? {
    // Reading the error body as a string consumes it, so call this once per response; a null
    // string makes Gson return null, and malformed JSON is logged and also yields null.
    val errorData = response.errorBody()?.string()
    var apiError: ApiError? = null
    try {
        apiError = gson.fromJson(errorData, ApiError::class.java)
    } catch (e: Exception) {
        Logger.t("Http Handle").i("Error Data parsing failed")
    }
    return apiError
}

fun <T> createSuccessErrorResource(code: Int, body: T?, response: Response<T>, gson: Gson): Resource<T> {
    // Builds the error from the body's own status, error and errors, paired with the outer code;
    // any other body type gives null, so the Resource carries no message.
    fun T.createApiError(): ApiError? {
        return when (this) {
            is ApiResultData<*> -> ApiError(code, status.toString(), error.toString(), errors)
            is ApiResult -> ApiError(code, status.toString(), error.toString(), errors)
            else -> null
        }
    }

    // createResource only passes one of the five codes from check; 20001 and 40007 ignore the
    // body, and the else branch covers direct callers passing other codes.
    return when (code) {
        20000 -> {
            val apiError = body?.createApiError()
            Resource.error(
                Error.LOGOUT_IS_VIP,
                apiError?.error,
                apiError
            )
        }
        20001 -> {
            Resource.error(Error.REMOTE_TOKEN_INVALID)
        }
        20010 -> {
            val apiError = body?.createApiError()
            Resource.error(
                Error.REMOTE_DEVICE_LIMIT,
                apiError?.error,
                apiError
            )
        }
        30003 -> {
            val apiError = body?.createApiError()
            Resource.error(
                Error.REMOTE_MESSAGE,
                apiError?.error,
                apiError
            )
        }
        40007 -> Resource.error(Error.ALREADY_REGISTERED)
        else -> {
            Resource.error(Error.LOCAL_UNKNOWN)
        }
    }
}

/**
 * 将Throwable转为Resource
 */
fun <T> createResource(throwable: Throwable): Resource<T> = Resource.error(Error.getLocal(throwable))

/**
 * 原始的Http返回值转换
 */
fun <T> Flowable<Response<T>>.mapOriginalResource(
    gson: Gson,
    interceptor: (response: Response<*>, apiError: ApiError?) -> Resource<T>? = { _, _ -> null }
): Flowable<Resource<T>> = map { createResource(it, gson, interceptor) }.onErrorReturn { createResource(it) }

/**
 * Unwraps ApiResultData<T> so that the Resource holds only the inner data, while the wrapper's
 * code and messages move into Resource fields.
 */
fun <T> Flowable<Response<ApiResultData<T>>>.mapDataResource(
    gson: Gson,
    interceptor: (response: Response<*>, apiError: ApiError?) -> Resource<ApiResultData<T>>? = { _, _ -> null }
): Flowable<Resource<T>> = mapOriginalResource(gson, interceptor).map {
    val data = it.data
    var isSuccess = false
    val message: T? = if (data != null) {
        // A body with code 5 passes check as a success, but here isSuccess stays false and
        // apiCodeError becomes ApiCodeError.toError(5).
        if (data.code == 0) isSuccess = true
        data.data
    } else {
        null
    }
    if (data != null) {
        it.copy(isSuccess, data = message,
            apiCode = data.code,
            errors = data.errors,
            status = data.status,
            error = data.error,
            apiCodeError = if (!isSuccess) ApiCodeError.toError(data.code) else null
        )
    } else {
        // With no body, the code comes from the parsed HTTP error body; if none was parsed, the
        // error is UNKNOWN_ERROR.
        it.copy(isSuccess, data = message,
            apiCode = it.apiError?.code,
            apiCodeError = if (it.apiError != null) {
                ApiCodeError.toError(it.apiError.code)
            } else {
                ApiCodeError.UNKNOWN_ERROR
            }
        )
    }
}

/**
 * Follows the same rules as mapDataResource, but keeps the whole ApiResult body as the Resource's
 * data instead of unwrapping it.
 */
fun <T:ApiResult> Flowable<Response<T>>.mapResource(
    gson: Gson,
    interceptor: (response: Response<*>, apiError: ApiError?) -> Resource<T>? = { _, _ -> null }
): Flowable<Resource<T>> = mapOriginalResource(gson, interceptor).map {
    val data = it.data
    var isSuccess = false
    if (data != null) {
        if (data.code == 0) isSuccess = true
        it.copy(isSuccess, data = data,
            apiCode = data.code,
            errors = data.errors,
            status = data.status,
            error = data.error,
            apiCodeError = if (!isSuccess) ApiCodeError.toError(data.code) else null
        )
    } else {
        it.copy(isSuccess, data = data,
            apiCode = it.apiError?.code,
            apiCodeError = if (it.apiError != null) {
                ApiCodeError.toError(it.apiError.code)
            } else {
                ApiCodeError.UNKNOWN_ERROR
            }
        )
    }
}
