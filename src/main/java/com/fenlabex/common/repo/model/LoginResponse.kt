/*
 * Models the account data returned for a login as an ApiResult, including the session Token,
 * membership expiry and ad-free status.
 */
package com.fenlabex.common.repo.model

import com.fenlabex.common.network.model.ApiResult

data class LoginResponse(
    val ads_free: Boolean,
    val ads_free_before: String,
    val ads_free_before_time: Int,
    val ads_remaining_days: Int,
    val cc: String,
    val email: String,
    val email_verified: Boolean,
    val expire_at: String,
    val expire_at_time: Long,
    val expired: Boolean,
    val is_device_login: Boolean,
    val is_realname: Boolean,
    val nick: String,
    val password_setup: Boolean,
    val phone: String,
    val remaining_days: Int,
    val remaining_seconds: Int,
    val token: Token,
    val fenlabex_id: Int,
    val user_id: Int
) : ApiResult() {
    /**
     * Uses only expired: false gives true and true gives false; remaining_days and expire_at_time
     * are not checked.
     */
    fun isVip(): Boolean {
        return !expired
    }
}
