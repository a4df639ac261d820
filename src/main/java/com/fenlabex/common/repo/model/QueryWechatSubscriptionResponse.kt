/*
 * Subscription record with numeric id, contract code and active flag.
 */
package com.fenlabex.common.repo.model

data class QueryWechatSubscriptionResponse(
    val app_id: String,
    val contract_code: String,
    val id: Int,
    val is_active: Boolean,
    val mch_id: String
)
