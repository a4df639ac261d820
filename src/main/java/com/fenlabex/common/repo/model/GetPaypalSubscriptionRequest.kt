/*
 * Wraps a PayPal subscription id in a request type built on BaseRequest.
 */
package com.fenlabex.common.repo.model

data class GetPaypalSubscriptionRequest(
    val subscription_id: String
) : BaseRequest()
