/*
 * Handles an order-creation result. On success it asks the view model to create a charge for the
 * new order id, using the channel mapped from the payment string. On failure the fragment reports
 * the error.
 */
package com.belmemex.fenlabex.ui.home.account

import com.fenlabex.common.repo.model.CreateOrderResponse
import com.fenlabex.common.repo.resource.Resource
import io.reactivex.rxjava3.functions.Consumer

internal class AccountViewModelDealGoogleSubsCreateCharge(
    private val viewModel: AccountViewModel,
    private val payment: String,
    private val isGiftAction: Boolean,
    private val fragment: AccountFragment
) :
    Consumer<Resource<CreateOrderResponse>> {
    override fun accept(it: Resource<CreateOrderResponse>) {
        if (it.success && it.data != null) {
            viewModel.createCharge(
                tradeNo = it.data!!.order.id,
                channel = viewModel.getChannelByPayment(payment),
                renewable = if (isGiftAction || fragment.goodsType != 3) 0 else 1
            )
        } else {
            fragment.checkAndTipErrorInfo(it)
        }
    }
}
