/*
 * Renders one purchasable good as a row in the account screen's DslAdapter list and keeps a single
 * selection across these rows. Binding chooses a price source: store prices from the view model
 * for BuildEnv.isGooglePlay() builds or the Huawei-pay path, and otherwise prices stored on the
 * good itself. When a row is bound as selected, it writes its name, price and currency into the
 * view model's selectedGoodsInfo and its id and type into the fragment, then rebuilds the
 * agreement texts below the list. A click moves isSelected to this row and refreshes the adapter,
 * and that refresh performs the write-back.
 */
package com.belmemex.fenlabex.ui.home.account

import android.text.method.LinkMovementMethod
import android.view.View

import coil.Coil
import coil.request.ImageRequest

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.angcyo.dsladapter.visible
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.app.BuildEnv
import com.belmemex.fenlabex.common.widget.FobSpannableString
import com.fenlabex.common.repo.model.Good

import timber.log.Timber

/**
 * isUseHuaweiPay decides whether Huawei builds use the Huawei product id and store prices. Per the
 * inline comments, good_type 2 is a one-time item and 3 is a subscription.
 */
class HuaweiGoodItem(
    val good: Good,
    val accountFragment: AccountFragment,
    val isUseHuaweiPay: Boolean,
) : DslAdapterItem() {

    /**
     * Drives the root view's selected state. After any click, exactly the clicked HuaweiGoodItem
     * in the adapter holds true.
     */
    var isSelected: Boolean = false

    init {
        itemLayoutId = R.layout.item_huawei_good
    }

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        Timber.tag("isUseHuaweiPay").d("isUseHuaweiPay: $isUseHuaweiPay")

        // The next-price line starts visible only on the Huawei-pay path. The corner-badge check
        // further down can change this again for Huawei builds.
        itemHolder.tv(R.id.tv_next_price)?.visibility =
            if (isUseHuaweiPay) View.VISIBLE else View.GONE
        // Each branch assigns these once. The fallback branch assigns empty strings, so
        // selectedGoodsInfo gets an empty price and currency there.
        val priceString: String
        val currencyCode: String

        // goodsId动态
        if (BuildEnv.isGooglePlay()
            || (BuildEnv.isHuawei()
                    && !accountFragment.viewModel.isAlwaysShowOfficialGoods() && isUseHuaweiPay)
        ) {
            // Picks the store product id the same way getGoodsId() does for Google Play and
            // Huawei-pay builds.
            val goodsId =
                if (BuildEnv.isGooglePlay()) good.google_product_id else if (BuildEnv.isHuawei() && isUseHuaweiPay) good.huawei_product_id else ""
            // The first lookup gives the price and currency used on the next-price line. A second
            // lookup with the extra true argument gives the pair shown as the main price when its
            // price is not "0".
            val pair = accountFragment.viewModel.getGoodsItemPriceAndCurrencyCode(goodsId)
            priceString = pair.first
            currencyCode = pair.second
            val pair2 =
                accountFragment.viewModel.getGoodsItemPriceAndCurrencyCode(goodsId, true)
            val nextPriceString2 = pair2.first
            val nextCurrencyCode = pair2.second
            // Types other than 2 and 3 set no price text on this path.
            when (good.good_type) {
                // 一次性商品
                2 -> {
                    // Shows a label followed by a plural day count. For example, ads_free_days 30
                    // plus service_days 5 gives 35, which both selects the plural form and fills
                    // it in.
                    itemHolder.tv(R.id.tv_next_price)?.text =
                        accountFragment.context!!.resources.getString(R.string.actual) +
                                accountFragment.context!!.resources.getQuantityString(
                                    R.plurals.actual_days,
                                    (good.ads_free_days + good.service_days),
                                    (good.ads_free_days + good.service_days)
                                )
                    itemHolder.tv(R.id.tv_price)?.text = priceString
                    itemHolder.tv(R.id.tv_price_unit)?.text = currencyCode
                }
                // 订阅商品
                3 -> {
                    // Plans 1, 2 and 4 map to the next-month, second-season and next-year labels.
                    // Any other plan leaves the label empty.
                    var nextPriceUnit = ""
                    when (good.plan) {
                        1 -> nextPriceUnit =
                            accountFragment.context!!.resources.getString(R.string.next_month)
                        2 -> nextPriceUnit =
                            accountFragment.context!!.resources.getString(R.string.second_season)
                        4 -> nextPriceUnit =
                            accountFragment.context!!.resources.getString(R.string.next_year)
                    }

                    if (nextPriceString2 == "0")
                        itemHolder.tv(R.id.tv_next_price)?.text =
                            "$nextPriceUnit: $currencyCode $priceString"
                    else
                        itemHolder.tv(R.id.tv_next_price)?.text =
                            "$nextPriceUnit: $currencyCode $priceString"

                    // If the second lookup returns "0", the main price shows the first pair.
                    // Otherwise it shows the second pair, while the next-price line above keeps
                    // the first pair.
                    if (nextPriceString2 == "0") {
                        itemHolder.tv(R.id.tv_price)?.text = priceString
                        itemHolder.tv(R.id.tv_price_unit)?.text = currencyCode
                    } else {
                        itemHolder.tv(R.id.tv_price)?.text = nextPriceString2
                        itemHolder.tv(R.id.tv_price_unit)?.text = nextCurrencyCode
                    }
                }
            }
        } else {
            // 默认国内版 写死了
            when (good.good_type) {
                2 -> {
                    // With no local_price, shows present_price divided by 100 with "RMB", so 1990
                    // becomes "19.9". Otherwise it shows gp_price and price_currency_code, using
                    // "" for nulls.
                    val good_types = good.local_price
                    if (good_types == null || good_types.isEmpty()) {
                        itemHolder.tv(R.id.tv_price_unit)?.text = "RMB"
                        itemHolder.tv(R.id.tv_price)?.text = (good.present_price / 100.0f).toString()
                    } else {
                        itemHolder.tv(R.id.tv_price_unit)?.text = good.price_currency_code ?: ""
                        itemHolder.tv(R.id.tv_price)?.text = good.gp_price?.toString() ?: ""
                    }
                }
                3 -> {
                    // Uses the same plan-to-label mapping as the store path, with "" for other
                    // plans.
                    val nextPrice = when (good.plan) {
                        1 -> {

                            accountFragment.context!!.resources.getString(R.string.next_month)
                        }
                        2 -> {

                            accountFragment.context!!.resources.getString(R.string.second_season)
                        }
                        4 -> {

                            accountFragment.context!!.resources.getString(R.string.next_year)
                        }
                        else -> ""
                    }
                    // present_price is divided by 100 here as well, so 2500 shows as "25.0" on
                    // both the next-price line and the main price.
                    val price = (good.present_price / 100.0f).toString()
                    itemHolder.tv(R.id.tv_next_price)
                        ?.text = nextPrice + ": " + good.price_currency_code + " " + price
                    itemHolder.tv(R.id.tv_price)?.text = price

                    itemHolder.tv(R.id.tv_price_unit)?.text = "RMB"
                }
            }
            priceString = ""
            currencyCode = ""
        }

        // The name is set the same way on every pricing path.
        itemHolder.tv(R.id.tv_good_name)?.text = good.name

        // Mirrors isSelected onto the root view so the layout can style the chosen row.
        itemHolder.view(R.id.cl_root_huawei)?.isSelected = isSelected
        // A non-empty corner value is loaded by Coil into iv_discount as a badge. Without one, the
        // badge is INVISIBLE, so it keeps its space. In Huawei-pay Huawei builds, this check also
        // shows or hides the next-price line, overriding the earlier setting.
        if (!good.corner.isNullOrEmpty()) {
            if (BuildEnv.isHuawei() && isUseHuaweiPay)
                itemHolder.tv(R.id.tv_next_price)?.visibility = View.VISIBLE

            itemHolder.img(R.id.iv_discount)?.visibility = View.VISIBLE
            itemHolder.img(R.id.iv_discount)?.let {
                Coil.imageLoader(it.context)
                    .enqueue(ImageRequest.Builder(it.context).data(good.corner).target(it).build())
            }
        } else {
            if (BuildEnv.isHuawei() && isUseHuaweiPay)
                itemHolder.tv(R.id.tv_next_price)?.visibility = View.GONE
            itemHolder.img(R.id.iv_discount)?.visibility = View.INVISIBLE
        }

        // The write-back happens during bind, not only on click, so the selected row pushes its
        // details to the view model and fragment each time it is redrawn, including right after
        // notifyDataChanged.
        if (isSelected) {
            accountFragment.viewModel.selectedGoodsInfo.name = good.name
            accountFragment.viewModel.selectedGoodsInfo.price = priceString
            accountFragment.viewModel.selectedGoodsInfo.currencyCode = currencyCode

            accountFragment.goodsId = getGoodsId()
            accountFragment.goodsType = good.good_type
            dealCheckServiceAgreemnet()
        }

        // Stores the id and type, clears isSelected on every HuaweiGoodItem, marks this row and
        // refreshes the adapter, then rebuilds the agreement texts. The price and currency reach
        // selectedGoodsInfo during this row's rebind.
        itemHolder.throttleClickItem {
            accountFragment.goodsId = getGoodsId()
            accountFragment.goodsType = good.good_type

            accountFragment.dslAdapter.adapterItems.forEach {
                if (it is HuaweiGoodItem)
                    it.isSelected = false
            }
            isSelected = true
            accountFragment.dslAdapter.notifyDataChanged()

            dealCheckServiceAgreemnet()
        }
    }


    /**
     * Rebuilds the fragment's agreement text views for this good's type. Type 3 shows the
     * subscription notice with cancel-process and auto-renewal links, the checkbox, and a service
     * text carrying the ServiceMembershipSpan and ServiceAutoRenewalSpan links. Every other type
     * hides the notice and checkbox and attaches only a MembershipSpan. Each link needs the view's
     * movementMethod set to LinkMovementMethod for ClickableSpan clicks to fire, and
     * highlightColor 0 removes the tap highlight.
     */
    private fun dealCheckServiceAgreemnet() {
        // 区分华为订阅和一次性，协议不同
        // huawei订阅文案
        accountFragment.binding.tvSubHuaweiText.visibility =
            if (good.good_type == 3) View.VISIBLE else View.GONE
        accountFragment.binding.tvSubHuaweiText.text = (FobSpannableString(
            accountFragment.requireContext(), accountFragment.resources.getString(
                R.string.sub_huawei_text
            )
        ).first(accountFragment.resources.getString(R.string.cancel_sub_text)).size(12).apply {
            applySpan(
                CancelProcessSpan(
                    accountFragment
                )
            )
            accountFragment.binding.tvSubHuaweiText.highlightColor = 0
            accountFragment.binding.tvSubHuaweiText.movementMethod = LinkMovementMethod.getInstance()
        }
                .textColor(R.color.col_CEEBE3)
                .first(accountFragment.resources.getString(R.string.sub_protocol)).size(12).apply {
                    applySpan(
                        AutoRenewalAgreementSpan(
                            accountFragment
                        )
                    )
                    accountFragment.binding.tvSubHuaweiText.highlightColor = 0
                    accountFragment.binding.tvSubHuaweiText.movementMethod = LinkMovementMethod.getInstance()
                })
            .textColor(R.color.col_CEEBE3)
        // 订阅类型才显示勾选框
        accountFragment.binding.checkbox.visible(good.good_type == 3)
        // Always made visible, unlike the notice and the checkbox, which depend on good_type 3.
        accountFragment.binding.tvServiceAgreement.visibility = View.VISIBLE
        accountFragment.binding.tvServiceAgreement.apply {
            text = if (good.good_type == 3) {
                (FobSpannableString(
                    accountFragment.requireContext(), accountFragment.resources.getString(
                        R.string.sub_huawei_sub_text1
                    )
                ).first(accountFragment.resources.getString(R.string.transo_menmber_protocol1))
                    .size(12).apply {
                        applySpan(
                            ServiceMembershipSpan(
                                accountFragment
                            )
                        )
                        accountFragment.binding.tvServiceAgreement.highlightColor = 0
                        accountFragment.binding.tvServiceAgreement.movementMethod =
                            LinkMovementMethod.getInstance()
                    }
                    .textColor(R.color.col_00f2a7)
                    .first(accountFragment.resources.getString(R.string.sub_protocol)).size(12)
                    .apply {
                        applySpan(
                            ServiceAutoRenewalSpan(
                                accountFragment
                            )
                        )
                        accountFragment.binding.tvServiceAgreement.highlightColor = 0
                        accountFragment.binding.tvServiceAgreement.movementMethod =
                            LinkMovementMethod.getInstance()
                    })
                    .textColor(R.color.col_00f2a7)
            } else {
                (FobSpannableString(
                    accountFragment.requireContext(),
                    accountFragment.resources.getString(R.string.huawei_inner_purchase_text1)
                ).first(accountFragment.resources.getString(R.string.transo_menmber_protocol1))
                    .size(12).apply {
                        applySpan(
                            MembershipSpan(
                                accountFragment
                            )
                        )
                        accountFragment.binding.tvServiceAgreement.highlightColor = 0
                        accountFragment.binding.tvServiceAgreement.movementMethod =
                            LinkMovementMethod.getInstance()
                    })
                    .textColor(R.color.col_00f2a7)
            }
        }
    }

    /**
     * Returns the store product id for Google Play builds or Huawei-pay Huawei builds, and
     * otherwise the good's own id as a string. Both the click handler and the selected-row bind
     * store the result in accountFragment.goodsId.
     */
    fun getGoodsId(): String? {
        Timber.tag("testgetGoodsId").d("isUseHuaweiPay: $isUseHuaweiPay")
        val goodsId = if (BuildEnv.isGooglePlay()) {
            good.google_product_id
        } else if (BuildEnv.isHuawei() && isUseHuaweiPay) {
            good.huawei_product_id
        } else {
            good.id.toString()
        }
        Timber.tag("testgetGoodsId").d("goodid: $goodsId")
        return goodsId
    }
}
