/*
 * Wraps a list of Ad values as an ApiResult response body.
 */
package com.fenlabex.common.repo.model

import com.fenlabex.common.network.model.ApiResult

data class AdsConfig(
    val ad_list: List<Ad>
) : ApiResult() {
}
