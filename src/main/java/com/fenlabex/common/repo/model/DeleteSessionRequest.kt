package com.fenlabex.common.repo.model

/**
 * Sent as the body of a DELETE; session is the Device.session of the login to end.
 */
data class DeleteSessionRequest(
    val session: String
) : BaseRequest()
