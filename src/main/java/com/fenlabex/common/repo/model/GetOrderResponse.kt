/*
 * Holds one page of orders and the total page count, as an ApiResult.
 */
package com.fenlabex.common.repo.model

import com.fenlabex.common.network.model.ApiResult

data class GetOrderResponse(
    val orders: List<Order>,
    val total_pages: Int
) : ApiResult()
