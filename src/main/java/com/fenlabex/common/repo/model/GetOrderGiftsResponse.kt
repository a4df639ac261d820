/*
 * Holds one page of order gifts: the orders list plus total_pages for paging.
 */
package com.fenlabex.common.repo.model

import com.fenlabex.common.network.model.ApiResult

data class GetOrderGiftsResponse(
    val orders: MutableList<Order>,
    val total_pages: Int,
) : ApiResult()
