/*
 * Billing reply carrying goods, payment names and QR payments as an ApiResult.
 */
package com.fenlabex.common.repo.model

import com.fenlabex.common.network.model.ApiResult

data class BillingResponse(
    val goods: List<Good>,
    val payments: List<String>,
    val qr_payments: List<QrPayment>
) : ApiResult()
