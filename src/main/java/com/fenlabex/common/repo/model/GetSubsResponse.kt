/*
 * Result holding a list of Subs together with an integer total.
 */
package com.fenlabex.common.repo.model

import com.fenlabex.common.network.model.ApiResult

data class GetSubsResponse(
    val list: List<Subs>,
    val total: Int
) : ApiResult()
