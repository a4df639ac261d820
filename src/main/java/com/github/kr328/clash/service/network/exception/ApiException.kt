/*
 * Wraps a failure together with a numeric error code, an optional message, any per-field errors
 * and a server code string.
 */
package com.github.kr328.clash.service.network.exception

import com.github.kr328.clash.service.network.model.ErrorField

data class ApiException(
    val throwable: Throwable,
    /**错误码*/
    val errorCode: Int,
    /**错误消息*/
    var errorMsg:String?=null,

    val errorFields: List<ErrorField>? = null,
    val code: String = "" ) : Exception(throwable)
