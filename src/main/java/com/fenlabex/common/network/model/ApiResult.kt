package com.fenlabex.common.network.model

import com.google.gson.annotations.SerializedName

/**
 * 数据为空的情况
 */
open class ApiResult(
    @SerializedName("code") var code: Int = 20000,
    @SerializedName("errors") val errors: List<String>? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("error") var error: String? = null
)
