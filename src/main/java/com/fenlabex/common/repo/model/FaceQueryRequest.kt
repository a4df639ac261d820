package com.fenlabex.common.repo.model

/**
 * certify_id is the verify_id returned by the face init call.
 */
data class FaceQueryRequest(
    val certify_id: String
) : BaseRequest()
