/*
 * Takes a WeChat subscription response and, on success, starts payment through the pay manager
 * with its pre-entrust id. Unlike the PayPal path, it passes no approval URL or subscription id.
 * Any failure goes to the fragment's error tip.
 */
package com.belmemex.fenlabex.ui.home.account

import androidx.fragment.app.Fragment
import com.fenlabex.common.repo.model.CreateWechatSubscriptionResponse
import com.fenlabex.common.repo.resource.Resource
import io.reactivex.rxjava3.functions.Consumer

class GoogleSubsWechatConsumer(private val viewModel: AccountViewModel,
                               private val payment: String,
                               private val fragment: AccountFragment) : Consumer<Resource<CreateWechatSubscriptionResponse>> {
    override fun accept(it: Resource<CreateWechatSubscriptionResponse>) {
        if (it.success && it.data != null) {
            viewModel.selectedPaymentChannel = payment
            // The contract code is kept on the view model next to the channel, and it is null if
            // the response has none.
            viewModel.contractCode = it.data?.contract_code
            viewModel.payManager.pay(
                viewModel.fragment as Fragment,
                null,
                payment,
                null,
                null,
                fragment.goodsType,
                it.data?.pre_entrustweb_id
            )
        } else {
            fragment.checkAndTipErrorInfo(it)
        }
    }
}
