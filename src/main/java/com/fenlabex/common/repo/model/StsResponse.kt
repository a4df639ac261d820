/*
 * Response wrapping one Credentials object; unlike the requests, it extends nothing.
 */
package com.fenlabex.common.repo.model

data class StsResponse(
    val credentials: Credentials
)
