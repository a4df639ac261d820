/*
 * Describes one ad source: its price, priority, platform type, ad format, unit id, and optional
 * config, picture and jump URLs. The nested objects hold the strings these fields take.
 */
package com.fenlabex.common.repo.model

data class AdSource(
    val ad_price: Float,
    val ad_type: String,//interstitial open reward_video
    val priority: Int,
    val type: String,//topon admob huawei
    val unit_id: String,
    val ad_config :AdConfig?,
    val pic_url :String?,
    val jump_url :String?
){
    object AdPlatform {
        const val TOPON = "topon"
        const val ADMOB = "admob"
        /**
         * Unlike the other values, UNION starts with a capital, so any exact string match must use
         * this casing.
         */
        const val UNION = "Union"
        const val HUAWEI = "huawei"
        const val CUSTOM = "custom"
    }

    object AdType {
        const val INTERSTITIAL = "interstitial"
        const val REWARD_VIDEO = "reward_video"
        const val OPEN = "open"
    }
}
