/*
 * API result returned when a face verification starts, giving its verify id and web URL.
 */
package com.fenlabex.common.repo.model

import com.fenlabex.common.network.model.ApiResult

data class FaceInitResponse(
    val verify_id: String,
    val web_url: String
) : ApiResult()
