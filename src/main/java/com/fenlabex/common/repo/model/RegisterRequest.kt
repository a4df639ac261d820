/*
 * Registration request in which email and password may be null, while cc, phone and sms_code must
 * be given.
 */
package com.fenlabex.common.repo.model

data class RegisterRequest(
    val action: String,
    val email: String?,
    val password: String?,
    val cc: String,
    val phone: String,
    val sms_code: String
) : BaseRequest()
