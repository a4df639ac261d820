package com.github.kr328.clash.service.network.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 错误字段
 *
 */
@Parcelize
data class ErrorField(
        val field: String, //具体的错误字段描述
        val message: String //具体的错误信息
) : Parcelable
