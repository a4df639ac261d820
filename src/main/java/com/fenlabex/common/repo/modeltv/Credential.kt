/*
 * Immutable pair of strings; object needs backquotes because it is a Kotlin keyword.
 */
package com.fenlabex.common.repo.modeltv

data class Credential(
    val alipay_qr: String,
    val `object`: String
)
