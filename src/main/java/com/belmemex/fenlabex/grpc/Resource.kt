/*
 * Wraps a call's outcome as a success flag with either data or an Error, plus optional code,
 * message and ApiError; none of the three factories sets msg or apiError.
 */
package com.belmemex.fenlabex.grpc

data class Resource<T>(
    val success: Boolean,
    val data: T? = null,
    val code: Int? = null,
    val msg: String? = null,
    val error: Error? = null,
    val apiError: ApiError? = null,
) {
    companion object {

        fun <T> success(data: T?): Resource<T> {
            return Resource(
                success = true,
                data = data
            )
        }

        fun <T> error(error: Error): Resource<T> {
            return Resource(
                success = false,
                error = error
            )
        }

        /**
         * Same as the one-argument error factory, but also records code.
         */
        fun <T> error(code: Int, error: Error): Resource<T> {
            return Resource(
                success = false,
                code = code,
                error = error
            )
        }
    }
}
