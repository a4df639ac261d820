/*
 * Base class for request bodies, filling device, app and locale fields from defaults each time an
 * instance is built.
 */
package com.fenlabex.common.repo.model

import com.fenlabex.common.AppCommonConfig
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.utils.getMacInfo
import com.fenlabex.common.utils.languageTAG
import com.fenlabex.common.utils.getSystemModel

import org.koin.core.context.GlobalContext

/**
 * Defaults are evaluated on every construction, so Koin must already be started with an AppCache
 * whose deviceId is non-null, or the !! throws. A missing mParamMap key becomes the text "null"
 * through toString().
 */
open class BaseRequest(
    val device: String = AppCommonConfig.mParamMap["device"].toString(),
    val mac: String = getMacInfo(),
    val uuid: String = GlobalContext.get().get<AppCache>().deviceId!!,
    val langue: String = languageTAG(),
    val package_name: String = AppCommonConfig.packageName,
    val app_version: String = AppCommonConfig.mParamMap["app_version"].toString(),
    val org: String = AppCommonConfig.mParamMap["org"].toString(),
    open val channel: String = AppCommonConfig.uploadChannel,
    val width_height: String = AppCommonConfig.mParamMap["width_height"].toString(),
    val realname: Boolean = true,
    val sys_version: String = AppCommonConfig.mParamMap["system_version"].toString(),
    val model: String = getSystemModel()
)
