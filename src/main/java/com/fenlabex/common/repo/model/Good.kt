/*
 * Models a purchasable good from the backend, with its prices, service periods and per-store
 * product ids, and picks which id to use for the current channel. Both derived ids read
 * AppCommonConfig on every access, so they follow the channel and Huawei pay setting at call time.
 */
package com.fenlabex.common.repo.model

import com.fenlabex.common.AppCommonConfig

data class Good(
    val ads_free_days: Int,
    val category_id: Int,
    val description: String,
    val details: List<Detail>,
    val good_type: Int,
    val google_product_id: String?,
    val hkd_price: Int,
    val huawei_product_id:String?,
    val iap_id: String,
    val icon_url: String,
    val id: Int,
    val name: String,
    val org_id: Int,
    val plan: Int,
    val present_price: Int,
    val regular_hkd_price: Int,
    val regular_price: Int,
    val regular_usd_price: Int,
    val related_good_id: Int,
    val returnable: Boolean,
    val seq: Int,
    val seq_2: Int,
    val service_days: Int,
    val smallest_unit: Boolean,
    val special_offer_desc: String? = null,
    val type: String,
    val usd_price: Int,
    val local_price: String? = null,
    val price_currency_code: String? = null,
    val gp_price : Double? = null,
    var alipay_renewable: Boolean? = null,
    val paypal_renewable: Boolean? = null,
    val weixin_renewable: Boolean? = null,
    val corner: String? = null,
) {
    val productId: String?
        get() {
            // The Huawei channel yields huawei_product_id; every other channel falls back to
            // google_product_id, which may be null.
            return if(AppCommonConfig.isHuaweiChannel()){
                huawei_product_id
            }else if(AppCommonConfig.isGoogleChannel()){
                google_product_id
            }else {
                google_product_id
            }
        }

    // Store product id for Google / Huawei payment, otherwise the backend good id
    val goodsId : String?
    get() {
        // Google is checked first, so the Huawei pay preference never matters on a Google channel.
        return if(AppCommonConfig.isGoogleChannel()){
            google_product_id
        }else if(AppCommonConfig.isHuaweiChannel() && AppCommonConfig.appPreferences.isUseHuaweiPay){
            huawei_product_id
        }
        else {
            // For example, a Huawei build with isUseHuaweiPay off and id 42 returns "42".
            return id.toString()
        }
    }
}
