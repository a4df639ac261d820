/*
 * Request bundling captcha, cd_key and charge_channel, all required non-null strings.
 */
package com.fenlabex.common.repo.model

data class GetRedeemCodeRequest(
    val captcha: String,
    val cd_key: String,
    val charge_channel: String
) : BaseRequest()
