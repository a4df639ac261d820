/*
 * Exception that keeps the underlying failure as its cause and adds a numeric code, a message and
 * per-field errors.
 */
package com.fenlabex.common.network.exception

import com.fenlabex.common.network.model.ErrorField

data class ApiException(
    val throwable: Throwable,
    val errorCode: Int,
    var errorMsg: String? = null,
    val errorFields: List<ErrorField>? = null,
    val code: String = ""
) : Exception(throwable)
