package com.fenlabex.common.repo.model

/**
 * action is "email" (only email is set) or "mobile" (cc, phone and sms_code are set); the unused
 * fields stay null.
 */
data class ForgetPasswordRequest(
    val action: String,
    val email: String? = null,
    val cc: String? = null,
    val phone: String? = null,
    val sms_code: String? = null
) : BaseRequest()
