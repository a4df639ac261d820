/*
 * Groups a credential, a paid flag and strings; package is escaped because it is a Kotlin keyword.
 */
package com.fenlabex.common.repo.model

data class WxNativeApp(
    val credential: Credential,
    val paid: Boolean,
    val partnerid: String,
    val prepayid: String,
    val `package`: String,
    val noncestr: String,
    val timestamp: String,
    val sign: String
)
