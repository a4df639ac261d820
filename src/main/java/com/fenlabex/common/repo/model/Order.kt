/*
 * Holds one order as an immutable value whose read-only properties are all non-nullable, with a
 * nested Goods value beside the scalar goods fields.
 */
package com.fenlabex.common.repo.model

/**
 * As a data class, equality, hashCode, toString and copy use all thirty-four properties; none has
 * a default, so each must be passed when constructing.
 */
data class Order(
    val affiliater: Int,
    val amount: Int,
    val amount_refunded: Int,
    val amount_settle: Int,
    val app_version: String,
    val can_refund_before: String,
    val channel: String,
    val charge_id: Int,
    val comment: String,
    val country_code: String,
    val coupon_code_id: Int,
    val created_at: String,
    val created_at_time: Int,
    val expire_at: String,
    val goods: Goods,
    val goods_id: Int,
    val goods_name: String,
    val goods_type: Int,
    val hkd_amount: Int,
    val id: Int,
    val nickname: String,
    val order_from: String,
    val order_no: String,
    val org_id: Int,
    val package_name: String,
    val private_line_association_id: Int,
    val quantity: Int,
    val returnable: Boolean,
    val service_seconds: Int,
    val state: String,
    val unit_price: Int,
    val updated_at: String,
    val usd_amount: Int,
    val user_id: Int
)
