/*
 * Billing request body that adds a type and an integer version to BaseRequest.
 */
package com.fenlabex.common.repo.model

class BillingRequest(
    val type: String,
    val version: Int,
) : BaseRequest()
