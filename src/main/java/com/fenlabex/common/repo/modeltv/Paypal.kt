/*
 * Pairs a PayPal approval_url with a state string, and both are required and non-null.
 */
package com.fenlabex.common.repo.modeltv

data class Paypal(
    val approval_url: String,
    val state: String
)
