/*
 * Request carrying one contract code, extending BaseRequestNoChannel.
 */
package com.fenlabex.common.repo.model

data class QueryWechatSubscriptionRequest(
    val contract_code: String
): BaseRequestNoChannel()
