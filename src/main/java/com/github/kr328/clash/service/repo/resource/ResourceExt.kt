/*
 * Turns Retrofit responses delivered through RxJava into Resource values. mapOriginalResource
 * sorts HTTP success from failure and turns thrown errors into failed resources. mapResource then
 * judges success by the code field inside an ApiResult body. The error-body parsing shared by
 * createResource and createErrorResource lets an optional interceptor replace the default result.
 */
package com.github.kr328.clash.service.repo.resource

import com.github.kr328.clash.service.network.model.ApiError
import com.github.kr328.clash.service.network.model.ApiResult
import com.github.kr328.clash.service.repo.ApiCodeError
import com.github.kr328.clash.service.repo.Error
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import io.reactivex.rxjava3.core.Flowable
import retrofit2.Response

fun <T : ApiResult> Flowable<Response<T>>.mapResource(
    gson: Gson,
    interceptor: (Response<*>, apiError: ApiError?) -> Resource<T>? = { _, _ -> null }
): Flowable<Resource<T>> {
    // HTTP success alone is not enough here: a body is successful only when its code is 0. For
    // example, a 200 response whose body code is 5 gives success false, code 5, and apiCodeError
    // from ApiCodeError.toError(5).
    return this.mapOriginalResource(gson, interceptor).map { resource ->
        val data = resource.data
        if (data != null) {
            val success = data.code == 0
            resource.copy(
                success = success,
                data = data,
                code = data.code,
                errorsMsg = data.errors,
                status = data.status,
                errorMsg = data.error,
                apiCodeError = if (!success) ApiCodeError.toError(data.code) else null
            )
        } else {
            // There is no body: the HTTP call failed, an exception was thrown, or a 2xx response
            // had an empty body. The code then comes from the parsed error body, if any.
            resource.copy(
                success = false,
                data = data,
                code = resource.apiError?.code,
                apiCodeError = resource.apiError?.code?.let {
                    // If there is no parsed error code, the result falls back to UNKNOWN_ERROR, so
                    // a failure here always has an apiCodeError.
                    ApiCodeError.toError(it)
                } ?: ApiCodeError.UNKNOWN_ERROR
            )
        }
    }
}

fun <T> Flowable<Response<T>>.mapOriginalResource(
    gson: Gson,
    interceptor: (Response<*>, apiError: ApiError?) -> Resource<T>? = { _, _ -> null }
): Flowable<Resource<T>> {
    // onErrorReturn turns a thrown error into one failed resource, and then the stream completes.
    return this.map { createResource(it, gson, interceptor) }
        .onErrorReturn { createResource(it) }
}

fun <T> createResource(throwable: Throwable): Resource<T> {
    return Resource.error(Error.getLocal(throwable))
}

fun <T> createResource(
    response: Response<T>,
    gson: Gson,
    interceptor: (Response<*>, apiError: ApiError?) -> Resource<T>? = { _, _ -> null }
): Resource<T> {
    // isSuccessful means an HTTP 2xx status, and body() may still be null here.
    return if (response.isSuccessful) {
        Resource.success(response.body(), headers = response.headers())
    } else {
        // Reading the error body consumes it, so it can be read only once.
        val data = response.errorBody()?.string()
        val error = try {
            gson.fromJson(data, ApiError::class.java)
        } catch (e: Exception) {
            Logger.t("Http Handle").i("Error Data parsing failed")
            null
        }
        // A non-null result from the interceptor wins. Otherwise a parsed body gives
        // REMOTE_MESSAGE, and a missing or unparsable body gives LOCAL_UNKNOWN.
        interceptor(response, error) ?: if (error != null) {
            Resource.error(error)
        } else {
            Resource.error(Error.LOCAL_UNKNOWN)
        }
    }
}

/**
 * Same as the failure branch of createResource, but it does not check the HTTP status, so the
 * caller must pass a failed response.
 */
fun <T> createErrorResource(
    response: Response<*>,
    gson: Gson,
    interceptor: (Response<*>, apiError: ApiError?) -> Resource<T>? = { _, _ -> null }
): Resource<T> {
    val data = response.errorBody()?.string()
    val error = try {
        gson.fromJson(data, ApiError::class.java)
    } catch (e: Exception) {
        Logger.t("Http Handle").i("Error Data parsing failed")
        null
    }
    return interceptor(response, error) ?: if (error != null) {
        Resource.error(error)
    } else {
        Resource.error(Error.LOCAL_UNKNOWN)
    }
}
