/*
 * Waits two seconds, then asks the view model to check the subscription purchase again.
 */
package com.belmemex.fenlabex.ui.home.account

import kotlinx.coroutines.delay

class PaypalSubConfirmDelay(private val viewModel: AccountViewModel) {
    suspend fun confirm() {
        delay(2000)
        viewModel.confirmSubPurchased(true)
    }
}
