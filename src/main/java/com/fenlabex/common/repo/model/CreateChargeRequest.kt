/*
 * Describes a charge on an order through one pay channel; the companion object holds the channel
 * strings and two ORG values.
 */
package com.fenlabex.common.repo.model

/**
 * autorenew defaults to 0 when omitted, and callers may also pass null.
 */
data class CreateChargeRequest(
    val order_id: Int,
    val pay_channel: String,
    val org_id: Int,
    val autorenew: Int? = 0
) : BaseRequest(){
    companion object{
        const val CHANNELL_ALI_QR = "alipay_qr"
        const val CHANNELL_PAYPAL = "paypal"
        /**
         * Has the same value as CHANNELL_PAYPAL, so both give an identical pay_channel.
         */
        const val CHANNEL_PAYPAL_QR = "paypal"
        const val CHANNEL_ALI = "alipay"
        const val CHANNEL_WX_PING_PLUS = "wx"
        const val CHANNEL_WX_QR = "wx_pub_qr"
        const val CHANNEL_WX = "wx_native_app"
        const val CHANNEL_ALI_NATIVE = "alipay_app"
        const val CHANNEL_GOOGLE = "google"
        const val CHANNELL_DANGBEI = "dangbei"
        const val CHANNELL_HUAWEI = "huawei"
        const val ORG_FREE = 2
        const val ORG_PRO = 3
    }
}
