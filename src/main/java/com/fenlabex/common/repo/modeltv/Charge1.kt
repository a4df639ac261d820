/*
 * Holds one payment charge record as an immutable data class; CheckOrderResponse carries it as its
 * payload.
 */
package com.fenlabex.common.repo.modeltv

/**
 * Every property is a non-null val, so a value is needed for each field at construction.
 */
data class Charge1(
    val amount: Int,
    val channel: String,
    val claim_paid: Boolean,
    val client_ip: String,
    val created_at: String,
    val currency: String,
    val expire_at: String,
    val id: Int,
    val order_id: Int,
    val order_no: String,
    val paid: Boolean,
    val paid_at: String,
    val refunded: Boolean,
    val returnable: Boolean,
    val sandbox: Int,
    val sub_channel: String,
    val updated_at: String,
    val upstream: Int,
    val usd_amount: Int,
    val user_id: Int
)
