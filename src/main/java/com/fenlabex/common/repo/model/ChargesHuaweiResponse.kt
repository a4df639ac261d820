/*
 * Response carrying an order id, a numeric id and an expiry as a Long.
 */
package com.fenlabex.common.repo.model

import com.fenlabex.common.network.model.ApiResult

data class ChargesHuaweiResponse(
    val fenlabex_id: Int,
    val expire_at: Long,
    val order_id: String
) : ApiResult()
