/*
 * Holds one PayPal subscription record: ids, linked good, description and active flag.
 */
package com.fenlabex.common.repo.model

data class GetPaypalSubscriptionResponse(
    val id: Int,
    val subscription_id: String,
    val good_id: Int,
    val description: String,
    val is_active: Boolean,
)
