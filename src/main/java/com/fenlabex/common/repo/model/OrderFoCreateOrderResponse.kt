/*
 * Holds an order record with money amounts as Int, timestamps as String, and state as free-form
 * text.
 */
package com.fenlabex.common.repo.model

/**
 * Every property is val, so an altered order needs the generated copy() function.
 */
data class OrderFoCreateOrderResponse(
    val amount: Int,
    val amount_refunded: Int,
    val amount_settle: Int,
    val can_refund_before: String,
    val created_at: String,
    val expire_at: String,
    val goods_id: Int,
    val goods_name: String,
    val goods_type: Int,
    val hkd_amount: Int,
    val id: Int,
    val order_from: String,
    val order_no: String,
    val org_id: Int,
    val package_name: String,
    val private_line_association_id: Int,
    val quantity: Int,
    val returnable: Boolean,
    val state: String,
    val unit_price: Int,
    val usd_amount: Int,
    val user_id: Int
)
