/*
 * Collects build switches in one object. The flag checks return BuildConfig fields, while version
 * name, version code, channel and the production-API switch are fixed here. Channel checks compare
 * `channel()` with store names, and the trailing properties forward to the matching functions.
 */
package com.belmemex.fenlabex.app

import com.belmemex.fenlabex.BuildConfig

object BuildEnv {

    fun isRelease() = BuildConfig.IS_RELEASE

    fun isEnableLog() = BuildConfig.IS_LOGGABLE

    fun isEnableNetworkLog() = BuildConfig.IS_ENABLE_NETWORK_LOG

    fun isAllowGpsCheck() = BuildConfig.IS_ALLOW_GPS_CHECK

    fun isEnableClashLog() = BuildConfig.IS_ENABLE_CLASH_LOG

    fun isNeedUploadAdLog() = BuildConfig.IS_NEED_UPLOAD_AD_LOG

    fun isNeedUploadAnalyticsTrackingLog() = BuildConfig.IS_NEED_UPLOAD_ANALYTICS_TRACKING_LOG

    fun isNeedUploadLocationTrackingLog() = BuildConfig.IS_NEED_UPLOAD_LOCATION_TRACKING_LOG

    fun isUseTestAd() = BuildConfig.IS_USE_TEST_AD_ID

    fun isForceUseLocalTestAd() = BuildConfig.IS_FORCE_USE_LOCAL_TEST_AD

    fun versionName() = "4.4.4"

    fun isClashRuleTester() = BuildConfig.IS_CLASH_RULE_TESTER

    /**
     * Every channel test reads this value. With "official", `isOfficial` is true, while
     * `isGooglePlay`, `isHuawei`, `isHonor`, `isOppo` and `isChinaAppStore` are all false.
     */
    fun channel() = "official"

    fun isGooglePlay() = channel() == "google"

    fun isOfficial() = channel() == "official"

    fun isHuawei() = channel() == "huawei"

    fun isHonor() = channel() == "honor"

    fun isOppo() = channel() == "oppo"

    /**
     * True for any channel outside these four, so a new store name counts here unless it is added
     * to the list.
     */
    fun isChinaAppStore() = channel() != "google" && channel() != "official" && channel() != "samsung" && channel() != "amazon"

    fun isEnableCrashlytics() = BuildConfig.IS_ENABLE_CRASHLYTICS

    fun isProdApi() = true

    fun versionCode() = 1053

    // Callers also read these as properties (BuildEnv.isHuawei); the getters keep JVM names apart from the functions.
    val isGooglePlay: Boolean @JvmName("isGooglePlayProperty") get() = isGooglePlay()
    val isOfficial: Boolean @JvmName("isOfficialProperty") get() = isOfficial()
    val isHuawei: Boolean @JvmName("isHuaweiProperty") get() = isHuawei()
    val isChinaAppStore: Boolean @JvmName("isChinaAppStoreProperty") get() = isChinaAppStore()
    val isProdApi: Boolean @JvmName("isProdApiProperty") get() = isProdApi()
}
