/*
 * ApiResult response whose only added field is one non-null Charge1.
 */
package com.fenlabex.common.repo.modeltv

import com.fenlabex.common.network.model.ApiResult

data class CheckOrderResponse(
    val charge: Charge1
) : ApiResult()
