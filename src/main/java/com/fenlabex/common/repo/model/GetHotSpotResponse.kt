/*
 * Response wrapping a mutable HotSpot list; data-class equality compares the list contents.
 */
package com.fenlabex.common.repo.model

import com.fenlabex.common.network.model.ApiResult

data class GetHotSpotResponse(
    val list: MutableList<HotSpot>
) : ApiResult()
