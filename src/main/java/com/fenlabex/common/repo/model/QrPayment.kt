/*
 * Holds one payment channel's currency, icons, name, promotion text and renewal settings as a
 * plain immutable value.
 */
package com.fenlabex.common.repo.model

data class QrPayment(
    val currency: String,
    val icon_nor: String,
    val icon_sel: String,
    val open_link: Boolean,
    val pay_channel: String,
    val pay_channel_name: String,
    val promotion: String,
    val renewable: Boolean,
    val renewable_quota: Int
)
