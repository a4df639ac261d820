/*
 * Describes one payment charge: whether it is paid, its channel, and the payment data for each
 * channel.
 */
package com.fenlabex.common.repo.model

import com.google.gson.JsonObject

/**
 * Every field has a default, so any value that is absent reads as zero, false or null.
 */
data class ChargeInfo(
    val id: Int = 0,
    val pingxx_charge: JsonObject? = null,
    val paid: Boolean = false,
    val approval_url: String? = null,
    val channel: String? = null,
    val qr_url: String? = null,
    val paypal: Paypal? = null,
    val wx_native_app: WxNativeApp? = null,
    val wx_pay_prepay_id: String? = null,
    val alipay_app: AlipayApp? = null
)
