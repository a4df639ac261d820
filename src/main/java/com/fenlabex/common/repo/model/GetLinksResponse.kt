/*
 * Response wrapping a single Url value rather than a list.
 */
package com.fenlabex.common.repo.model

import com.fenlabex.common.network.model.ApiResult

data class GetLinksResponse(
    val url: Url
): ApiResult()
