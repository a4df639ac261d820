package com.fenlabex.common.repo.model

/**
 * Gift detail, unwrapped from the data field of the reply. The two price fields are not sent by
 * the server: they are var so the store price (in micro-units) and its currency can be filled in
 * later from the store query.
 */
data class GetGiftDetailResponse(
    val id: Int,
    val gift_type: Int,
    val goods: Good,
    val goods_discount: Double,
    val ui_img_list: List<UiImg>,
    var priceAmountMicros: Long? = null,
    var priceCurrencyCode: String? = null
)
