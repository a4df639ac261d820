/*
 * Maps a platform name to a new Ad implementation and lists the integer codes for ad placements.
 * Each call to create returns a fresh instance. Any name other than the four keys it checks
 * throws.
 */
package com.example.fob_ads_lib

object AdFactory {
    val AD_MOB = "ad_mob"
    val AD_TOPON = "ad_topon"
    val AD_CUSTOM = "ad_custom"
    val AD_UNION = "ad_union"
    val AD_HUAWEI = "ad_huawei"

    // 广告位置类型值
    const val AD_BANNER_BOTTOM = 0

    /**
     * Placement codes run from 0 to 7 with no repeats, so each code identifies one location.
     */
    const val AD_INTERSTITIAL_CONNECTTED = 1 //vpn_connectted

    const val AD_INTERSTITIAL_DISCONNECTTED = 2 //vpn_Disconnected

    const val AD_INTERSTITIAL_RETURN_HOME_PAGE = 3 //return_home_page（服务器选择页面返回首页时）

    const val AD_INTERSTITIAL_KEEP_MINUTES = 4 //keep_Minutes (VPN 连接后，定时弹出插页广告)

    const val AD_INTERSTITIAL_CHANNEL_LIST_TO_BOTTOM = 5 //channel_list_to_bottom（第一次进入频道列表弹出插页广告）

    const val AD_INTERSTITIAL_START_HOME_PAGE_UNIT_ID = 6 //start_home_page_unit_id （启动所进入的首页弹出插页广告）

    const val AD_REWARDED_VIDEO_CHANNEL_UNLOCKED = 7 //channel_unlocked

    /**
     * The annotation lets Java callers see that they must catch the exception.
     */
    @Throws(Exception::class)
    fun create(adName: String): Ad {
        // The == check is case-sensitive, so "ad_mob" matches but "AD_MOB" falls through and
        // throws.
        return if (adName == AD_MOB) {
            AdmobAD()
        } else if (adName == AD_TOPON) {
            ToponAD()
        } else if (adName == AD_UNION) {
            UnionAD()
        } else if (adName == AD_HUAWEI) {
            HuaweiAD()
        } else {
            throw Exception("unkown ad typeValue")
        }
    }
}
