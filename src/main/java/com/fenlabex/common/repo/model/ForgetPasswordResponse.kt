package com.fenlabex.common.repo.model

import com.fenlabex.common.network.model.ApiResult

/**
 * The e-mail path returns no token; the phone path returns the token the reset dialog sends back.
 */
data class ForgetPasswordResponse(
    val reset_token: ResetToken?
) : ApiResult()
