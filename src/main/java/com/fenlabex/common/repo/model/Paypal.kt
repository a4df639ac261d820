/*
 * Holds an optional approval URL and state string, both defaulting to null.
 */
package com.fenlabex.common.repo.model

data class Paypal(
    val approval_url: String? = null,
    val state: String? = null
)
