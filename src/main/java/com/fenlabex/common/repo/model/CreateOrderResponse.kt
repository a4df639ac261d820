/*
 * Wraps the order returned when an order is created.
 */
package com.fenlabex.common.repo.model

import com.fenlabex.common.network.model.ApiResult

data class CreateOrderResponse(
    val order: OrderFoCreateOrderResponse
) : ApiResult()
