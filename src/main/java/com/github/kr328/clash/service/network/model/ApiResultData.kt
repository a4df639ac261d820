/*
 * Has the same code, errors, status and error fields as ApiResult, plus a nullable data payload of
 * generic type T.
 */
package com.github.kr328.clash.service.network.model

import com.google.gson.annotations.SerializedName

class ApiResultData<T>(
    @SerializedName("code")
    val code : Int = 20000,
    @SerializedName("errors")
    val errors : List<String>? = null,
    @SerializedName("status")
    val status : String? = null,
     @SerializedName("error")
    val error: String? = null,
    @SerializedName("data")
    val data : T? = null
)
