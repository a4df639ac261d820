/*
 * Takes a PayPal subscription response and, on success, gives its approval URL and subscription id
 * to the pay manager, hosted by the view model's fragment. Any failure or empty response goes to
 * the fragment's error tip.
 */
package com.belmemex.fenlabex.ui.home.account

import androidx.fragment.app.Fragment
import com.fenlabex.common.repo.model.CreatePaypalSubscriptionResponse
import com.fenlabex.common.repo.resource.Resource
import io.reactivex.rxjava3.functions.Consumer

class GoogleSubsPaypalConsumer(private val viewModel: AccountViewModel,
                               private val payment: String,
                               private val fragment: AccountFragment) : Consumer<Resource<CreatePaypalSubscriptionResponse>> {
    override fun accept(it: Resource<CreatePaypalSubscriptionResponse>) {
        if (it.success && it.data != null) {
            // The chosen payment is recorded on the view model before payment starts.
            viewModel.selectedPaymentChannel = payment
            viewModel.payManager.pay(
                viewModel.fragment as Fragment,
                null,
                payment,
                it.data?.approval_url,
                it.data?.subscription_id,
                fragment.goodsType
            )
        } else {
            fragment.checkAndTipErrorInfo(it)
        }
    }
}
