/*
 * Holds payment channel identifier strings in one shared object, and every field is a var, so any
 * code can reassign them at runtime.
 */
package com.fenlabex.common.repo.modeltv

object PayChannel {
    var CHANNEL_WX = "wx"
    var CHANNEL_ALI = "alipay"
    var CHANNELL_PAYPAL = "paypal"
    var CHANNEL_GOOGLE = "google"
    var CHANNEL_WX_QR = "wx_pub_qr"
    var CHANNELL_ALI_QR = "alipay_qr"
    /**
     * This holds the same value as CHANNELL_PAYPAL, so the two cannot be told apart by value.
     */
    var CHANNEL_PAYPAL_QR = "paypal"
    var CHANNELL_DANGBEI = "dangbei"
    var CHANNELL_WEIXIN = "wx_native_qr"
}
