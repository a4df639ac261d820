/*
 * Returns the popup list as Item0 entries, typed as an ApiResult subclass.
 */
package com.fenlabex.common.repo.model

import com.fenlabex.common.network.model.ApiResult

data class GetPopusResponse(
    val list: List<Item0>
) : ApiResult()
