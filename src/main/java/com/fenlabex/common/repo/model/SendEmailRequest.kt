/*
 * A BaseRequest pairing an action string with the target email address.
 */
package com.fenlabex.common.repo.model

data class SendEmailRequest(
    val action: String,
    val email: String,
) : BaseRequest()
