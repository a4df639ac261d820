/*
 * Holds the fields of a login request as nullable values with defaults, so a caller sets only
 * those its sign-in method needs; auth_by names that method.
 */
package com.fenlabex.common.repo.model

data class LoginRequest(
    val auth_by: String? = null, // one of AuthBy
    val username: String? = null,
    val password: String? = null,
    val email: String? = null,
    val ticket: String? = null,
    val cc: String? = null,
    val phone: String? = null,
    val sms_code: String? = null,
    val auth_type: String? = "jwt",
    val autokick: Int? = 1,
) : BaseRequest() {
    /**
     * String values meant for auth_by; const vals, so they can be used in annotations and when
     * branches.
     */
    object AuthBy {
        const val sms_code = "sms_code"
        const val mobile = "mobile"
        const val username = "username"
        const val email = "email"
        const val qr_ticket = "qr_ticket"
    }
}
