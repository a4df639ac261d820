package com.fenlabex.common.repo.model

import com.fenlabex.common.network.model.ApiResult

/**
 * Wraps the internal ad banners under the key list; the home page keeps only place 1.
 */
data class GetBannersResponse(
    val list: List<Banner>
) : ApiResult()
