/*
 * Base class for log managers that gathers device, app and network attributes as key/value pairs.
 * The two builder functions return fresh lists of common fields. They differ in the key names for
 * app and OS version, and the second adds package name, device and MAC entries. Separately,
 * logKvListMap keeps a mutable Kv list per request id. updateKv inserts or overwrites a key in
 * that list, and buildCommonLog refreshes the user, network, MAC and region values there.
 * Subclasses can read and change the map through its protected visibility.
 */
package com.fenlabex.common.log

import android.content.Context
import android.os.Build
import com.jaredrummler.android.device.DeviceName
import com.fenlabex.common.AppCommonConfig
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.network.util.DomainProvider
import com.fenlabex.common.preferences.AppPreferences
import com.fenlabex.common.repo.model.Kv
import com.fenlabex.common.utils.getConnectedType
import com.fenlabex.common.utils.getMacInfo
import com.fenlabex.common.utils.getScreen
import com.fenlabex.common.utils.rawlanguageTAG

open class BaseLogManager(
    val context: Context,
    val appPreferences: AppPreferences,
    val appCache: AppCache
) {

    /**
     * Key names used in the Kv lists; some attributes appear under two spellings, such as
     * APP_VERSION and APP_VERSION2 or OS_VERSION and OS_VERSION2, and each builder uses one of
     * them.
     */
    companion object {
        const val CHANNEL = "channel"
        const val APP_VERSION2 = "app_version"
        const val PACKAGE_NAME="package_name"

        const val OS_VERSION2 = "os_version"
        const val OS_VERSION = "osVersion"
        const val SYSTEM_VER = "systemVer"
        const val HARD_WARE = "hardWare"

        const val APP_VERSION = "appVersion"
        const val BUNDLE_ID = "bundleId"
        const val DEVICE_NAME = "deviceName"
        const val DEVICE = "device"
        const val DEVICE_CODE = "deviceCode"
        const val OS_BRAND = "oSBrand"
        const val MODEL = "model"
        const val SCREEN = "screen"
        const val ANDROID_ID = "androidId"
        const val UUID = "uuid"
        const val LANGUAGE = "language"
        const val REGION = "region"
        const val MAC = "mac"
        const val NETWORK = "network"
        const val HOST = "host"
        const val NICK_NAME = "nickName"
        const val USER_ID = "userId"
    }

    /**
     * Holds the simple name of the runtime subclass, not of BaseLogManager itself.
     */
    protected val TAG = this::class.java.simpleName

    /**
     * Keyed by request id; when filled only through updateKv, each list holds at most one Kv per
     * key.
     */
    protected val logKvListMap = mutableMapOf<String, MutableList<Kv>>()

    /**
     * Builds a new list on every call, reading preferences, cache and Build fields at that moment;
     * MAC and NETWORK start as empty strings, and ANDROID_ID and UUID both carry the same device
     * id.
     */
    protected fun initCommonKvList(): List<Kv> = listOf(
        Kv(ANDROID_ID, appPreferences.getDeviceIdLazy().toString()),
        Kv(APP_VERSION, AppCommonConfig.mParamMap["app_version"].toString()),
        Kv(BUNDLE_ID, context.packageName),
        Kv(CHANNEL, AppCommonConfig.mParamMap["google"].toString()),
        Kv(DEVICE_CODE, appCache.deviceInfo?.codename ?: ""),
        Kv(DEVICE_NAME, DeviceName.getDeviceName()),
        Kv(HARD_WARE, Build.HARDWARE),
        Kv(LANGUAGE, rawlanguageTAG()),
        Kv(MAC, ""),
        Kv(MODEL, Build.MODEL),
        Kv(NETWORK, ""),
        Kv(HOST, DomainProvider.getDomain()),
        Kv(OS_BRAND, Build.BOARD),
        Kv(OS_VERSION, Build.VERSION.RELEASE),
        Kv(SYSTEM_VER, Build.VERSION.SDK_INT.toString()),
        Kv(SCREEN, getScreen(context)),
        Kv(UUID, appPreferences.getDeviceIdLazy().toString()),
    )

    /**
     * Variant that keys app and OS version as app_version and os_version, adds package name and
     * device, and fills MAC from getMacInfo; NETWORK is still an empty string.
     */
    protected fun initCommonKvList2(): List<Kv> = listOf(
        Kv(ANDROID_ID, appPreferences.getDeviceIdLazy().toString()),
        Kv(APP_VERSION2, AppCommonConfig.mParamMap["app_version"].toString()),
        Kv(BUNDLE_ID, context.packageName),
        Kv(CHANNEL, AppCommonConfig.mParamMap["google"].toString()),
        Kv(DEVICE_CODE, appCache.deviceInfo?.codename ?: ""),
        Kv(DEVICE_NAME, DeviceName.getDeviceName()),        Kv(PACKAGE_NAME, AppCommonConfig.packageName),
        Kv(HARD_WARE, Build.HARDWARE),
        Kv(DEVICE, AppCommonConfig.mParamMap["device"].toString()),
        Kv(LANGUAGE, rawlanguageTAG()),
        Kv(MAC, getMacInfo()),
        Kv(MODEL, Build.MODEL),
        Kv(NETWORK, ""),
        Kv(HOST, DomainProvider.getDomain()),
        Kv(OS_BRAND, Build.BOARD),
        Kv(OS_VERSION2, Build.VERSION.RELEASE),
        Kv(SYSTEM_VER, Build.VERSION.SDK_INT.toString()),
        Kv(SCREEN, getScreen(context)),
        Kv(UUID, appPreferences.getDeviceIdLazy().toString()),
    )

    /**
     * 更新KV键值对
     * 如果Kv不存在则添加
     * 如果Kv已存在则修改为最新的值
     */
    fun updateKv(requestId: String, key: String, value: String) {
        // The first update for a request id creates its empty list.
        if (logKvListMap[requestId] == null) {
            logKvListMap[requestId] = mutableListOf()
        }
        // Only the first Kv with a matching key is changed; for example, updateKv("r1", USER_ID,
        // "7") followed by updateKv("r1", USER_ID, "9") leaves a single Kv userId=9 in the r1
        // list.
        val kv = logKvListMap[requestId]?.firstOrNull { it.key == key }
        if (null == kv) {
            logKvListMap[requestId]?.add(Kv(key, value))
        } else {
            kv.value = value
        }
    }

    /**
     * 公共埋点数据，如地区、MAC地址等
     */
    fun buildCommonLog(requestId: String) {
        // Every value goes through updateKv, so calling this twice for the same request refreshes
        // these four keys without duplicating them; a missing MAC or location is stored as an
        // empty string.
        updateKv(requestId, USER_ID, appPreferences.getUserId().toString())
        updateKv(requestId, NETWORK, getConnectedType(context))
        updateKv(requestId, MAC, appCache.macAddress ?: "")
        updateKv(requestId, REGION, appCache.location ?: "")
    }
}
