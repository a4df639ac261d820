/*
 * Applies the goods-and-payments response. On success it shows content, stores the payment and
 * goods lists on the view model, then refreshes the goods list. On failure it stops loading, shows
 * the error state and reports the error.
 */
package com.belmemex.fenlabex.ui.home.account

import com.belmemex.fenlabex.app.BuildEnv
import com.fenlabex.common.repo.model.BillingResponse
import com.fenlabex.common.repo.resource.Resource
import io.reactivex.rxjava3.functions.Consumer

internal class AccountViewModelSubscribeGoodsInfoResult(
    private val fragment: AccountFragment,
    private val viewModel: AccountViewModel
) :
    Consumer<Resource<BillingResponse>> {
    override fun accept(it: Resource<BillingResponse>) {
        if (it.success && it.data?.goods != null) {
            fragment.showContentOrErrorInfo(true)

            // A null payments list leaves the earlier viewModel.paymentList unchanged.
            it.data?.payments?.let { paymentList ->
                viewModel.paymentList = paymentList
            }

            it.data?.goods?.let { goodsList ->
                // Store builds only offer subscription goods
                viewModel.subGoodsList = goodsList.filter { goodItem ->
                    if (BuildEnv.isGooglePlay() || BuildEnv.isHuawei()) {
                        goodItem.type == "subscription"
                    } else {
                        true
                    }
                }
                viewModel.refreshGoodsList()
            }
        } else {
            viewModel.checkAndStopLoadingView()
            fragment.showContentOrErrorInfo(false)
            fragment.checkAndTipErrorInfo(it)
        }
    }
}
