package com.fenlabex.common.network.model

import com.google.gson.annotations.SerializedName

/**
 * 数据不为空的情况
 */
data class ApiResultData<T>(
    @SerializedName("code") val code: Int,
    @SerializedName("data") val data: T?,
    @SerializedName("errors") val errors: List<String>?,
    @SerializedName("status") val status: String?,
    @SerializedName("error") val error: String?
)
