/*
 * Server reply after creating a PayPal subscription, carrying the approval URL to open.
 */
package com.fenlabex.common.repo.model

data class CreatePaypalSubscriptionResponse(
    val id: Int,
    val subscription_id: String,
    val approval_url: String,
    val good_id: Int,
    val description: String
)
