/*
 * Registration result as an ApiResult, with a mailing flag and its message.
 */
package com.fenlabex.common.repo.model

import com.fenlabex.common.network.model.ApiResult

data class RegisterResponse(
    val mailing: Boolean,
    val mailing_msg: String
) : ApiResult()
