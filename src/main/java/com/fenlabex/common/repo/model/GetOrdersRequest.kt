/*
 * Paging request for orders: page defaults to null and per_page to 20.
 */
package com.fenlabex.common.repo.model

data class GetOrdersRequest(
    val page: Int? = null,
    val per_page: Int? = 20
) : BaseRequest()
