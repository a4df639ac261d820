/*
 * Pairs a field name with its error message; @Parcelize generates the Parcelable implementation.
 */
package com.fenlabex.common.network.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ErrorField(
    val field: String,
    val message: String
) : Parcelable
