/*
 * Request carrying one requestAll flag on top of BaseRequest.
 */
package com.fenlabex.common.repo.model

data class GetLinesRequest(
    val requestAll: Boolean
): BaseRequest()
