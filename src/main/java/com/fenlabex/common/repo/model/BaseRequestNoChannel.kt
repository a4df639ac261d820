/*
 * Provides the same default device and app fields as BaseRequest, without a channel field, for
 * request bodies that send no channel.
 */
package com.fenlabex.common.repo.model

import com.fenlabex.common.AppCommonConfig
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.utils.getMacInfo
import com.fenlabex.common.utils.languageTAG
import com.fenlabex.common.utils.getSystemModel

import org.koin.core.context.GlobalContext

/**
 * Defaults run on each construction. uuid throws if Koin has no AppCache or its deviceId is null,
 * and an absent mParamMap entry turns into "null".
 */
open class BaseRequestNoChannel(
    val device: String = AppCommonConfig.mParamMap["device"].toString(),
    val mac: String = getMacInfo(),
    val uuid: String = GlobalContext.get().get<AppCache>().deviceId!!,
    val langue: String = languageTAG(),
    val package_name: String = AppCommonConfig.packageName,
    val app_version: String = AppCommonConfig.mParamMap["app_version"].toString(),
    val org: String = AppCommonConfig.mParamMap["org"].toString(),
    val width_height: String = AppCommonConfig.mParamMap["width_height"].toString(),
    val realname: Boolean = true,
    val sys_version: String = AppCommonConfig.mParamMap["system_version"].toString(),
    val model: String = getSystemModel()
)
