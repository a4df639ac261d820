package com.fenlabex.common.repo.model

/**
 * boostSession is the one returned by the connect reply for the same line.
 */
data class DisconnectRequest(
    val boostSession: String
) : BaseRequest()
