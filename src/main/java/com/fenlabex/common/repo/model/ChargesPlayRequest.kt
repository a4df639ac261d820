/*
 * Request sending in-app purchase data and its signature, with a restore flag.
 */
package com.fenlabex.common.repo.model

class ChargesPlayRequest(
    val inapp_purchase_data: String,
    val inapp_data_signature: String,
    val restore: String,
) :
    BaseRequest() {
    companion object {
        /**
         * The allowed restore values are passed as strings rather than booleans.
         */
        const val NOT_RESTORE = "0"
        const val RESTORE = "1"
    }
}
