/*
 * Handles a create-order result: on success it passes the new order's id and the payment's channel
 * on to a charge request; otherwise the fragment shows the error.
 */
package com.belmemex.fenlabex.ui.home.account

import com.fenlabex.common.repo.model.CreateOrderResponse
import com.fenlabex.common.repo.resource.Resource
import io.reactivex.rxjava3.functions.Consumer

class GoogleSubsCreateOrderConsumer(private val viewModel: AccountViewModel,
                                    private val payment: String,
                                    private val isGiftAction: Boolean,
                                    private val fragment: AccountFragment) : Consumer<Resource<CreateOrderResponse>> {
    override fun accept(it: Resource<CreateOrderResponse>) {
        if (it.success && it.data != null) {
            // The third argument is 1 only for a non-gift purchase of goods type 3; a gift of type
            // 3 gives 0.
            viewModel.createCharge(
                it.data!!.order.id,
                viewModel.getChannelByPayment(payment),
                if (!isGiftAction && fragment.goodsType == 3) 1 else 0
            )
        } else {
            fragment.checkAndTipErrorInfo(it)
        }
    }
}
