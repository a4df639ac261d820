/*
 * Holds a charge plus an optional expiry string, typed as an ApiResult subclass.
 */
package com.fenlabex.common.repo.model

import com.fenlabex.common.network.model.ApiResult

data class PatchChargeResponse(
    val charge: ChargeInfo,
    val expire_at: String? = null
): ApiResult()
