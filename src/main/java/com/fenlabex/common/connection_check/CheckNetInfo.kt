/*
 * Holds a numeric code, an optional message and an optional untyped result that defaults to null.
 */
package com.fenlabex.common.connection_check

data class CheckNetInfo(
    val code: Int,
    val message: String?,
    val result: Any? = null
)
