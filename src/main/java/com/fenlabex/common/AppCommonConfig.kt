/*
 * A single process-wide holder: init copies the start-up arguments into fields and fills the
 * request parameter map, and every reader after that depends on init having run. Fields keep their
 * defaults until then, and the lateinit ones throw when read early.
 */
package com.fenlabex.common

import android.content.Context
import android.os.Build
import com.fenlabex.common.preferences.AppPreferences
import com.fenlabex.common.utils.getScreen

/**
 * What the common layer needs to know of the app that hosts it: filled once at start (BaseApplication) from
 * BuildEnv and BuildConfig, read everywhere after.
 */
object AppCommonConfig {
    /**
     * Reading either lateinit property before init throws UninitializedPropertyAccessException,
     * and isShowAd reads appPreferences.
     */
    lateinit var context: Context
    lateinit var appPreferences: AppPreferences
    var packageName = ""

    /** The channel sent with every request. */
    var uploadChannel = ""

    /** Device and app facts sent with requests and logs: device, app_version, app_version_code, org,
     * width_height, system_version, google (the channel), appId. */
    val mParamMap = HashMap<String, String?>()
    var isUseTestAd = false
    var isForceUseLocalTestAd = false
    var isNeedUploadAdLog = false
    /**
     * Private, so only init sets these; before it, channel is empty and isRelease is true.
     */
    private var channel = ""
    private var isRelease = true
    private var isEnableNetworkLog = false

    fun init(
        context: Context, appPreferences: AppPreferences, channel: String, versionName: String, versionCode: Int,
        isRelease: Boolean, isEnableNetworkLog: Boolean, isUseTestAd: Boolean, isForceUseLocalTestAd: Boolean,
        isNeedUploadAdLog: Boolean,
    ) {
        this.context = context
        this.appPreferences = appPreferences
        packageName = context.packageName
        this.channel = channel
        // uploadChannel starts equal to channel but is public and may be changed on its own; the
        // channel checks below use the private copy.
        uploadChannel = channel
        this.isRelease = isRelease
        this.isEnableNetworkLog = isEnableNetworkLog
        this.isUseTestAd = isUseTestAd
        this.isForceUseLocalTestAd = isForceUseLocalTestAd
        this.isNeedUploadAdLog = isNeedUploadAdLog
        // Each call of init overwrites the same eight keys, so calling it again leaves no stale
        // entries.
        mParamMap["device"] = "Android"
        mParamMap["app_version"] = versionName
        mParamMap["app_version_code"] = versionCode.toString()
        mParamMap["org"] = Build.MANUFACTURER
        mParamMap["width_height"] = getScreen(context)
        mParamMap["system_version"] = Build.VERSION.RELEASE
        mParamMap["google"] = channel
        mParamMap["appId"] = packageName
    }

    fun channel() = channel

    fun isRelease() = isRelease

    fun isEnableNetworkLog() = isEnableNetworkLog

    /**
     * The comparison is exact and case-sensitive, so "Huawei" does not match.
     */
    fun isHuaweiChannel() = channel == "huawei"

    fun isGoogleChannel() = channel == "google"

    /** Ads are shown to users without VIP. */
    fun isShowAd() = !appPreferences.isVip
}
