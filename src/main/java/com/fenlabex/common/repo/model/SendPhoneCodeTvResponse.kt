/*
 * Carries an encrypted string, a sign string and an integer t together.
 */
package com.fenlabex.common.repo.model

data class SendPhoneCodeTvResponse(
    val encrypted: String,
    val sign: String,
    val t: Int
)
