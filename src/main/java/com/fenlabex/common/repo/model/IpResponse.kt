package com.fenlabex.common.repo.model

import com.fenlabex.common.network.model.ApiResult

/**
 * The public IP the server sees and its location text; each may be absent.
 */
data class IpResponse(
    val ip: String?,
    val location: String?
) : ApiResult()
