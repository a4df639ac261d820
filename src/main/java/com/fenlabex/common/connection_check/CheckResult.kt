/*
 * Records the outcome of one connection check of a given ConnectionCheckManager type, with an
 * optional message, DNS string and time.
 */
package com.fenlabex.common.connection_check

data class CheckResult(
    val checkType: ConnectionCheckManager.CheckType,
    val success: Boolean,
    val msg: String?,
    val dns: String?,
    val checkTime: Long
)
