/*
 * Response giving a user id and an expiry time as text.
 */
package com.fenlabex.common.repo.model

import com.fenlabex.common.network.model.ApiResult

data class ChargesPlayResponse(
    val user_id: Int,
    val expire_at: String
) : ApiResult()
