/*
 * Result of a device registration: an ApiResult that also carries a username and password.
 */
package com.fenlabex.common.repo.model

import com.fenlabex.common.network.model.ApiResult

data class RegisterByDeviceResponse(
    val password: String,
    val username: String
) : ApiResult()
