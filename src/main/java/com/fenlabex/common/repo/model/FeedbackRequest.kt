package com.fenlabex.common.repo.model

/**
 * Contact first, then the message; both are checked as non-empty by the caller.
 */
data class FeedbackRequest(
    val contact: String,
    val msg: String
) : BaseRequest()
