/*
 * Request built on BaseRequest that carries a single required qrid string.
 */
package com.fenlabex.common.repo.model

data class GetQRInfoRequest(
    val qrid: String
) : BaseRequest()
