/*
 * Wraps the ChargeInfo returned when a charge is created.
 */
package com.fenlabex.common.repo.model

import com.fenlabex.common.network.model.ApiResult

data class CreateChargeResponse(
    val charge: ChargeInfo
) : ApiResult()
