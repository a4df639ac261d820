/*
 * Mutable response holder with a string code, a message that defaults to empty, and optional field
 * errors.
 */
package com.fenlabex.common.network.model

data class BaseResponse(
    var code: String? = null,
    var message: String = "",
    val errorFields: List<ErrorField>? = null
)
