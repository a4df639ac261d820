/*
 * A BaseRequest subtype carrying action, cc and phone, without the device and mac fields.
 */
package com.fenlabex.common.repo.modeltv

import com.fenlabex.common.repo.model.BaseRequest

data class SendPhoneCodeTvRequest(
    val action: String,
    val cc: String,
    val phone: String,
) : BaseRequest()
