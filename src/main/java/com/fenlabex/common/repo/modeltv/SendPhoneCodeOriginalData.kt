/*
 * A plain value holding five required strings that combine device and mac details with phone code
 * fields.
 */
package com.fenlabex.common.repo.modeltv

data class SendPhoneCodeOriginalData(
    val device: String,
    val mac: String,
    val action: String,
    val phone: String,
    val cc: String
)
