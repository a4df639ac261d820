/*
 * Returns a popup gift's integer duration, typed as an ApiResult subclass.
 */
package com.fenlabex.common.repo.model

import com.fenlabex.common.network.model.ApiResult

data class GetPopupsGiftResponse(
    val duration: Int
) : ApiResult()
