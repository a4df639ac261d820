/*
 * Requests quantity units of one goods_id, with an optional nickname.
 */
package com.fenlabex.common.repo.model

data class CreateOrdersRequest(
    val goods_id: Int,
    val quantity: Int,
    val nickname: String? = null
) : BaseRequest()
