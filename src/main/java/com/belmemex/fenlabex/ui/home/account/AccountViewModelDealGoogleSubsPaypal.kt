/*
 * Handles a PayPal subscription-creation result. On success it records the chosen channel on the
 * view model and passes the approval URL and subscription id to the pay manager. On failure the
 * fragment reports the error.
 */
package com.belmemex.fenlabex.ui.home.account

import androidx.fragment.app.Fragment
import com.fenlabex.common.repo.model.CreatePaypalSubscriptionResponse
import com.fenlabex.common.repo.resource.Resource
import io.reactivex.rxjava3.functions.Consumer

internal class AccountViewModelDealGoogleSubsPaypal(
    private val viewModel: AccountViewModel,
    private val payment: String,
    private val fragment: AccountFragment
) :
    Consumer<Resource<CreatePaypalSubscriptionResponse>> {
    override fun accept(it: Resource<CreatePaypalSubscriptionResponse>) {
        if (it.success && it.data != null) {
            viewModel.selectedPaymentChannel = payment
            // pay receives the view model's fragment, cast to Fragment, while goodsType comes from
            // this handler's own fragment. No charge info is passed.
            viewModel.payManager.pay(
                fragment = viewModel.fragment as Fragment,
                chargeInfo = null,
                channel = payment,
                approval_url = it.data?.approval_url,
                subscription_id = it.data?.subscription_id,
                goodsType = fragment.goodsType,
            )
        } else {
            fragment.checkAndTipErrorInfo(it)
        }
    }
}
