/*
 * Adds one good id to what BaseRequest supplies, as CheckGpsAllowRequest does.
 */
package com.fenlabex.common.repo.model

data class CreatePaypalSubscriptionRequest(
    val good_id: Int
) : BaseRequest()
