/*
 * Registration request whose id defaults to the device identifier held in AppCache.
 */
package com.fenlabex.common.repo.model

import com.fenlabex.common.cache.AppCache
import org.koin.core.context.GlobalContext

data class RegisterByDeviceRequest(
    val id: String = GlobalContext.get().get<AppCache>().deviceId!!
) : BaseRequest()
