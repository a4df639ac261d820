/*
 * API result wrapping the list of bound routers, each a Router.
 */
package com.fenlabex.common.repo.model

import com.fenlabex.common.network.model.ApiResult

data class GetBindRouterListResponse(
    val list: List<Router>
) : ApiResult()
