/*
 * Carries one goods record as immutable constructor values, so data-class equality, hashCode,
 * toString and copy all take every field into account.
 */
package com.fenlabex.common.repo.model

/**
 * Prices and flags stay raw Int values and timestamps raw Strings; nothing here parses or checks
 * them.
 */
data class Goods(
    val ads_free_days: Int,
    val category_id: Int,
    val client: Int,
    val created_at: String,
    val deleted: Int,
    val deleted_at: String,
    val description: String,
    val hkd_price: Int,
    val id: Int,
    val invisible: Int,
    val name: String,
    val org_id: Int,
    val plan: Int,
    val present_price: Int,
    val regular_price: Int,
    val regular_usd_price: Int,
    val related_good_id: Int,
    val returnable: Int,
    val seq: Int,
    val seq_2: Int,
    val service_days: Int,
    val smallest_unit: Int,
    val special_offer: Int,
    val special_offer_desc: String,
    val type: String,
    val updated_at: String,
    val usd_price: Int
)
