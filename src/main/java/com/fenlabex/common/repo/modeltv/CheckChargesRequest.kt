/*
 * Request extending BaseRequest that carries only a mutable out_trade_no string.
 */
package com.fenlabex.common.repo.modeltv

import com.fenlabex.common.repo.model.BaseRequest

data class CheckChargesRequest(var out_trade_no: String) : BaseRequest()
