/*
 * Response carrying a list of Gift values as an ApiResult subtype.
 */
package com.fenlabex.common.repo.model

import com.fenlabex.common.network.model.ApiResult

data class GetGiftsResponse(
    val list: List<Gift>
): ApiResult()
