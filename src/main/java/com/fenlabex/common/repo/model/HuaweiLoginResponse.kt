package com.fenlabex.common.repo.model

import com.fenlabex.common.network.model.ApiResult

/**
 * Shaped like LoginResponse but with only the fields the Huawei sign-in stores. All are nullable:
 * a reply with code 40052 (Huawei account not yet bound to a phone) carries none of them.
 */
data class HuaweiLoginResponse(
    val token: Token?,
    val email: String?,
    val user_id: Int?,
    val cc: String?,
    val expired: Boolean?
) : ApiResult()
