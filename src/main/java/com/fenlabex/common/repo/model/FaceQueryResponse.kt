/*
 * API result reporting a face verification's state as an integer code.
 */
package com.fenlabex.common.repo.model

import com.fenlabex.common.network.model.ApiResult

data class FaceQueryResponse(
    val certify_state: Int
) : ApiResult()
