/*
 * TV billing request whose version is a nullable string, null by default.
 */
package com.fenlabex.common.repo.model

class BillingRequestForTv(
    val type: String,
    val version: String? = null
) : BaseRequest()
