/*
 * Request whose sub-id list and number are var, so both can be reassigned after construction.
 */
package com.fenlabex.common.repo.model

data class GetHotSpotRequest(
    var categories_sub_ids: MutableList<Int>,
    var number: Int
) : BaseRequest()
