/*
 * A standalone class, not a BaseRequest, that pairs an encrypted string with pub_key, sign, t and
 * version.
 */
package com.fenlabex.common.repo.modeltv

data class SendPhoneCodeTvRequestEnc(
    val version: Int,
    val encrypted: String,
    val pub_key: String,
    val sign: String,
    val t: Int,
    val langue: String
)
