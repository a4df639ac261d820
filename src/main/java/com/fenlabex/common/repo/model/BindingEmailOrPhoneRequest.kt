package com.fenlabex.common.repo.model

/**
 * One request type covers both bindings; only the fields for the chosen action are set, the rest
 * stay null.
 */
data class BindingEmailOrPhoneRequest(
    val action: String,
    // For Bind Phone
    val cc: String? = null,
    val phone: String? = null,
    val sms_code: String? = null,
    // For Bind Email
    val email: String? = null
): BaseRequest()
