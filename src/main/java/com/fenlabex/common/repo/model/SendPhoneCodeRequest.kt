/*
 * Request sending captcha, action, cc and phone values for a phone code.
 */
package com.fenlabex.common.repo.model

data class SendPhoneCodeRequest(
    val captcha: String,
    val action: String,
    val cc: String,
    val phone: String
): BaseRequest()
