/*
 * Request extending BaseRequest that carries only a mutable qrid string.
 */
package com.fenlabex.common.repo.modeltv

import com.fenlabex.common.repo.model.BaseRequest

data class CheckQRRequest(var qrid: String) : BaseRequest()
