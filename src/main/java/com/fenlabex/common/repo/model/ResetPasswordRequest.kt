/*
 * Request that pairs a reset token with the new password to set.
 */
package com.fenlabex.common.repo.model

data class ResetPasswordRequest(
    val token: String,
    val newpassword: String
) : BaseRequest()
