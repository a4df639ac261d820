/*
 * Holds the old password and the new password entered twice.
 */
package com.fenlabex.common.repo.model

data class ChangePasswordRequest(
    val oldpassword: String,
    val newpassword1: String,
    val newpassword2: String
) : BaseRequest()
