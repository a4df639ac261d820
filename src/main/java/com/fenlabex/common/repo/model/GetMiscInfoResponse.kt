/*
 * Holds the account state carried in an ApiResult: profile, verification, ads-free and
 * subscription expiry fields, all nullable except is_new_user. It also offers two helpers that
 * turn raw fields into booleans.
 */
package com.fenlabex.common.repo.model

import com.fenlabex.common.network.model.ApiResult

data class GetMiscInfoResponse (
    val user_id: Int?,
    val ads_free: Boolean?,
    val ads_free_before: String?,
    val ads_free_before_time: Int?,
    val ads_remaining_days: Int?,
    val cc: String?,
    val default_protocol: String?,
    val email: String?,
    val email_verified: Boolean?,
    val expire_at: String?,
    val expire_at_time: Long?,
    val expired: Boolean?,
    val google_subscription_status: Int?,
    val is_device_login: Boolean?,
    val is_pro_user: Boolean?,
    val is_realname: Boolean?,
    val is_face_verification: Boolean?,
    val nick: String?,
    val password_setup: Boolean?,
    val phone: String?,
    val realname_grace_state: Int?,
    val remaining_days: Int?,
    val remaining_seconds: Int?,
    val fenlabex_id: Int?,
    val is_new_user: Boolean,
    val is_need_gps_dialog: Boolean?,
    val is_new: Boolean?,
    val is_today_new_user: Boolean?
) : ApiResult() {
    /**
     * A null expired counts as not expired, so callers always get a plain Boolean.
     */
    fun isUserExpired() = this.expired?: false

    /**
     * Code outside the companion must import hasSubscribed before calling it, e.g.
     * google_subscription_status?.hasSubscribed(); a status of 2 gives false.
     */
    companion object {
        // A subscription status of 1 means the user has subscribed
        fun Int.hasSubscribed() = this == 1
    }
}
