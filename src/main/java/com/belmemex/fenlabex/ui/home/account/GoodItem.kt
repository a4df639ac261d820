/*
 * Shows one purchasable good as a selectable row on the account screen and keeps the fragment's
 * chosen product in step with the selection. The product id and the shown price depend on the
 * build: store prices come from the view model, and otherwise prices come from the good itself. A
 * click clears isSelected on every GoodItem in the adapter, selects this one and rebinds all rows.
 * The bind of the selected row then writes its name, price and goodsId into the view model and the
 * fragment.
 */
package com.belmemex.fenlabex.ui.home.account

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.angcyo.dsladapter.visible
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.app.BuildEnv
import com.fenlabex.common.repo.model.Good

class GoodItem(val good: Good, val accountFragment: AccountFragment) :
    DslAdapterItem() {

    /**
     * 是否被选中
     */
    var isSelected = false

    init {
        itemLayoutId = R.layout.item_good
    }

    /**
     * Google Play builds use the Google product id, and Huawei builds with Huawei pay turned on
     * use the Huawei id. All other builds fall back to the good's numeric id as text.
     */
    val goodsId: String?
        get() {
            return if (BuildEnv.isGooglePlay()) {
                good.google_product_id
            } else if (BuildEnv.isHuawei()
                && accountFragment.appPreferences.isUseHuaweiPay()
            ) {
                good.huawei_product_id
            } else {
                good.id.toString()
            }
        }

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        // These stay empty unless the store branch below sets them, and they are the values the
        // selected row hands to selectedGoodsInfo.
        var price = ""
        var priceUnit = ""
        // Because && binds tighter than ||, this is true for any Google Play build, or for a
        // Huawei build that uses Huawei pay and is not forced to show official goods.
        if (BuildEnv.isGooglePlay()
            || BuildEnv.isHuawei() && !accountFragment.viewModel.isAlwaysShowOfficialGoods() && accountFragment.appPreferences.isUseHuaweiPay()
        ) {
            val id = if (BuildEnv.isGooglePlay()) {
                good.google_product_id
            } else if (BuildEnv.isHuawei()
                && accountFragment.appPreferences.isUseHuaweiPay()
            ) {
                good.huawei_product_id
            } else {
                ""
            }
            val pair = accountFragment.viewModel.getGoodsItemPriceAndCurrencyCode(id)
            price = pair.first
            priceUnit = pair.second
            itemHolder.tv(R.id.tv_price)?.text = price
            itemHolder.tv(R.id.tv_price_unit)?.text = priceUnit
        } else {
            // Without a local price, the amount is present_price in hundredths shown as RMB, so
            // 1990 shows 19.9. Otherwise the good's own currency code and gp_price are shown.
            if (good.local_price.isNullOrEmpty()) {
                itemHolder.tv(R.id.tv_price_unit)?.text = "RMB"
                itemHolder.tv(R.id.tv_price)?.text =
                    (good.present_price.toFloat() / 100).toString()
            } else {
                itemHolder.tv(R.id.tv_price_unit)?.text = good.price_currency_code ?: ""
                itemHolder.tv(R.id.tv_price)?.text = good.gp_price?.toString() ?: ""
            }
        }

        itemHolder.tv(R.id.tv_good_name)?.text =
            good.name

        itemHolder.tv(R.id.tv_discount)?.text =
            good.special_offer_desc

        itemHolder.view(R.id.cl_root)?.isSelected = isSelected
        if (isSelected) {
            accountFragment.viewModel.selectedGoodsInfo.name = good.name
            accountFragment.viewModel.selectedGoodsInfo.price = price
            accountFragment.viewModel.selectedGoodsInfo.currencyCode = priceUnit

            accountFragment.viewModel.selectedGoodsInfo.name = good.name
            accountFragment.goodsId = goodsId
            // The discount text is visible only on the selected row, and only when that text is
            // not empty.
            itemHolder.tv(R.id.tv_discount)?.visible(
                !(good.special_offer_desc
                    .isNullOrEmpty())
            )
        } else {
            itemHolder.tv(R.id.tv_discount)?.visible(false)
        }

        itemHolder.throttleClickItem {
            accountFragment.goodsId = goodsId
            val dslAdapter = accountFragment.dslAdapter
            dslAdapter.adapterItems.forEach { item ->
                if (item is GoodItem) {
                    item.isSelected = false
                }
            }
            isSelected = true
            dslAdapter.notifyDataChanged()
        }
    }
}
