/*
 * Holds a credential, an order info string and whether the order is paid.
 */
package com.fenlabex.common.repo.model

data class AlipayApp(
    val credential: Credential,
    val order_info: String,
    val paid: Boolean
)
