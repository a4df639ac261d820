/*
 * Wraps a single Charge value in an ApiResult subtype as a response body.
 */
package com.fenlabex.common.repo.modeltv

import com.fenlabex.common.network.model.ApiResult

data class GetOrderQRResponse(
    val charge: Charge
) : ApiResult()
