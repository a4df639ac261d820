/*
 * Shows one store-priced good as a selectable row, sized for tablets, and keeps the fragment's
 * chosen product in step with the selection. Prices come only from the view model's store lookup
 * by product id, and outside that case the price views are not written. A click deselects every
 * GoogleGoodItem in the adapter, selects this one and rebinds. The selected row's bind then copies
 * its name, price and goodsId into the view model and the fragment.
 */
package com.belmemex.fenlabex.ui.home.account

import android.view.ViewGroup
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.angcyo.dsladapter.visible
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.app.BuildEnv
import com.fenlabex.common.repo.model.Good
import timber.log.Timber

class GoogleGoodItem(val good: Good, val accountFragment: AccountFragment) :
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
        val packageContext = itemHolder.itemView.context
        // A smallest screen width of 600dp or more counts as a tablet and gets the fixed item
        // width from dimens. Narrower screens stretch the row to its parent's width.
        val isTablet = packageContext.resources.configuration.smallestScreenWidthDp >= 600

        // The width is set only when the view already has layout params.
        itemHolder.itemView.layoutParams = itemHolder.itemView.layoutParams?.apply {
            this.width = if (isTablet) packageContext.resources.getDimensionPixelSize(R.dimen.dimen_item_good_width) else ViewGroup.LayoutParams.MATCH_PARENT
        }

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
            // The discount text shows only on the selected row, and only when that text is not
            // empty.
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
            // Only GoogleGoodItem rows are cleared, so any GoodItem rows in the same adapter keep
            // their selection.
            dslAdapter.adapterItems.forEach { item ->
                if (item is GoogleGoodItem) {
                    Timber.tag("GoodItem").d("onItemBind: $" + item.isSelected)
                    item.isSelected = false
                }
            }
            isSelected = true
            dslAdapter.notifyDataChanged()
        }
    }
}
