package com.tordevio.billingclient.pay.entity

/**
 * One payment outcome as PayManager keeps it (serialized with Gson into the payCache preference, a JSON list).
 * Nothing in it marks an order paid on the server; it is only the local record of what a channel answered.
 */
data class PayResult(
    val channel: String? = null,
    val chargeId: Int? = null,
    val orderId: String? = null,
    val productId: String? = null,
    val purchaseToken: String? = null,
    val resultStatus: String? = null,
    val time: Long = System.currentTimeMillis()
)
