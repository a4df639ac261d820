/*
 * Result that pairs a device string with an integer expire_at value.
 */
package com.fenlabex.common.repo.model

import com.fenlabex.common.network.model.ApiResult

data class GetQRInfoResponse(
    val device: String,
    val expire_at: Int
) : ApiResult()
