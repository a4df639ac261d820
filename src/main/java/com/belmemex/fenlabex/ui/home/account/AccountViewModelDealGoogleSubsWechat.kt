/*
 * Handles a WeChat subscription-creation result. On success it stores the payment channel and the
 * returned contract code on the view model, then starts payment with the pre_entrustweb_id. On
 * failure the fragment reports the error.
 */
package com.belmemex.fenlabex.ui.home.account

import androidx.fragment.app.Fragment
import com.fenlabex.common.repo.model.CreateWechatSubscriptionResponse
import com.fenlabex.common.repo.resource.Resource
import io.reactivex.rxjava3.functions.Consumer

internal class AccountViewModelDealGoogleSubsWechat(
    private val viewModel: AccountViewModel,
    private val payment: String,
    private val fragment: AccountFragment
) :
    Consumer<Resource<CreateWechatSubscriptionResponse>> {
    override fun accept(it: Resource<CreateWechatSubscriptionResponse>) {
        if (it.success && it.data != null) {
            viewModel.selectedPaymentChannel = payment
            // Both view model fields are set before pay is called, so they are already in place
            // when pay runs.
            viewModel.contractCode = it.data?.contract_code
            viewModel.payManager.pay(
                fragment = viewModel.fragment as Fragment,
                channel = payment,
                goodsType = fragment.goodsType,
                pre_entrustweb_id = it.data?.pre_entrustweb_id,
            )
        } else {
            fragment.checkAndTipErrorInfo(it)
        }
    }
}
