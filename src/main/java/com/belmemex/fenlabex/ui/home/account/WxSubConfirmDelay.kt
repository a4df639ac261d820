/*
 * Suspends two seconds, then starts the view model's subscription purchase check again.
 */
package com.belmemex.fenlabex.ui.home.account

import kotlinx.coroutines.delay

class WxSubConfirmDelay(private val viewModel: AccountViewModel) {
    suspend fun confirm() {
        delay(2000)
        viewModel.confirmSubPurchased(true)
    }
}
