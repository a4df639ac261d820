/*
 * Adds one flag, is_allow_connect, on top of what ApiResult carries.
 */
package com.fenlabex.common.repo.model

import com.fenlabex.common.network.model.ApiResult

data class CheckGpsAllowResponse(
    val is_allow_connect: Boolean
) : ApiResult() {}
