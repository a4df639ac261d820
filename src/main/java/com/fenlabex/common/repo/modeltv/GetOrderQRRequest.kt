/*
 * Request with pay_channel and autorenew required, while goods_id is optional and null by default.
 */
package com.fenlabex.common.repo.modeltv

import com.fenlabex.common.repo.model.BaseRequest

data class GetOrderQRRequest(
    var pay_channel: String,
    var goods_id: Int? = null,
    var autorenew: Int,
) :BaseRequest()
