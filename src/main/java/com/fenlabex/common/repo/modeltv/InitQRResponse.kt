/*
 * An ApiResult subtype carrying a non-null string qrid and an integer expire_at.
 */
package com.fenlabex.common.repo.modeltv

import com.fenlabex.common.network.model.ApiResult

data class InitQRResponse(val qrid: String, val expire_at: Int) : ApiResult()
