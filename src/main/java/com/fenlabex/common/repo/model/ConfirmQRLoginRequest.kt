/*
 * Request that confirms a QR login by its id, with action defaulting to "confirm".
 */
package com.fenlabex.common.repo.model

data class ConfirmQRLoginRequest(
    val qrid: String,
    val action: String = "confirm"
) : BaseRequest()
