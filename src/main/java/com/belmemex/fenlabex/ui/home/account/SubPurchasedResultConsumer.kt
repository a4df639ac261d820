/*
 * Decides what to do with a purchase-check result. A paid charge ends loading, shows the success
 * dialog and refreshes user info. An unpaid charge is checked again after a delay until the view
 * model's PayPal retry limit, and is then reported as failed. A failed or empty response is
 * requested again at once, up to three times, before a failure dialog and an error tip. Both
 * counters live on the view model and are reset to zero when the consumer gives up.
 */
package com.belmemex.fenlabex.ui.home.account

import com.fenlabex.common.repo.model.PatchChargeResponse
import com.fenlabex.common.repo.resource.Resource
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import timber.log.Timber

class SubPurchasedResultConsumer(private val isPaypal: Boolean,
                                 private val viewModel: AccountViewModel,
                                 private val fragment: AccountFragment,
                                 ) : Consumer<Resource<PatchChargeResponse>> {
    override fun accept(it: Resource<PatchChargeResponse>) {
        if (it.success && it.data != null) {
            if (it.data!!.charge.paid) {
                if (isPaypal) {
                    viewModel.payManager.setPaypalPaying(false)
                }
                Timber.d("购买成功--->")
                // For gift purchases, the product is recorded as paid in the app cache and the
                // in-app goods id is cleared.
                if (viewModel.isGiftAction) {
                    viewModel.dealingProductId?.let { productId ->
                        fragment.appCache.paidedProductIdList.add(productId)
                    }
                    fragment.resetInAppPurchaseGoodsId()
                }
                fragment.stopGlobalLoading()
                fragment.showSuccessDialog()
                fragment.refreshUserInfo(viewModel.isGiftAction)
            } else {
                // retry
                if (viewModel.paypalRetryCount < viewModel.PAYPAL_RETRY_COUNT_MAX) {
                    viewModel.paypalRetryCount++
                    Timber.d("paypal checking --->")
                    // The delayed check runs in the fragment's lifecycle scope, so it is cancelled
                    // if that lifecycle ends.
                    fragment.lifecycleScope.launch {
                        PaypalSubConfirmDelay(viewModel).confirm()
                    }
                } else {
                    if (isPaypal) {
                        viewModel.payManager.setPaypalPaying(false)
                    }
                    fragment.stopGlobalLoading()
                    fragment.showFailedDialog(isPaypal)
                    viewModel.paypalRetryCount = 0
                    Timber.d("购买失败--->")
                }
            }
        } else {
            // retry
            if (viewModel.retryCount < 3) {
                // Counts 0, 1 and 2 allow a retry, so at most three immediate requests happen
                // before giving up.
                viewModel.retryCount++
                viewModel.confirmSubPurchased(isPaypal)
            } else {
                viewModel.retryCount = 0
                fragment.stopGlobalLoading()
                fragment.showFailedDialog()
                Timber.d("购买失败")
                fragment.checkAndTipErrorInfo(it)
            }
            if (isPaypal) {
                viewModel.payManager.setPaypalPaying(false)
            }
        }
    }
}
