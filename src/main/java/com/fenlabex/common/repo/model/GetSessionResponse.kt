/*
 * Result wrapping a list of Device entries, with no paging fields.
 */
package com.fenlabex.common.repo.model

import com.fenlabex.common.network.model.ApiResult

data class GetSessionResponse(
    val list: List<Device>
): ApiResult()
