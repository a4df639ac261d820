/*
 * Request body holding a single scope string, built on BaseRequest.
 */
package com.fenlabex.common.repo.model

data class StsRequest(
    val scope: String
): BaseRequest()
