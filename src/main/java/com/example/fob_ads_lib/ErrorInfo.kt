/*
 * Holds a load failure's code with an optional message, as passed to onLoadedFailed.
 */
package com.example.fob_ads_lib

data class ErrorInfo(
    val errorCode: String,
    val errorMsg: String? = null
)
