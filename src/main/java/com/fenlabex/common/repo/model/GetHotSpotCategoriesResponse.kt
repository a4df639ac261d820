/*
 * Response with a mutable list of Categories, so callers can edit the list in place.
 */
package com.fenlabex.common.repo.model

import com.fenlabex.common.network.model.ApiResult

data class GetHotSpotCategoriesResponse(
    val list: MutableList<Categories>
) : ApiResult()
