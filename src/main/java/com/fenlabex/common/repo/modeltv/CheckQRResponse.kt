/*
 * ApiResult response whose ticket, expire_at and state are nullable and default to null.
 */
package com.fenlabex.common.repo.modeltv

import com.fenlabex.common.network.model.ApiResult

data class CheckQRResponse(
    var ticket: String? = null,
    var expire_at: Long? = null,
    var state: String? = null
) : ApiResult()
