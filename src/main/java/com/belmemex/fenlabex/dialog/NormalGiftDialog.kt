/*
 * Shows a centred purchase dialog for a gift offer, with its images, a sale price and a regular
 * price. On confirm it hands the goods id and the formatted price to the AccountViewModel held in
 * AppCache, then always dismisses. The price source depends on build flags and a preference:
 * either the server's price fields, divided by 100, or the store's micro-unit amount with its
 * currency code. Like the new-gift dialog, it sets appCache.isShowGiftDialog while shown and
 * clears it in onDismiss.
 */
package com.belmemex.fenlabex.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import coil.load
import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.app.BuildEnv
import com.belmemex.fenlabex.common.base.BaseDialogFragment
import com.belmemex.fenlabex.databinding.DialogNormalGiftBinding
import com.belmemex.fenlabex.ui.home.account.AccountViewModel
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.preferences.AppPreferences
import com.fenlabex.common.repo.model.GetGiftDetailResponse
import com.fenlabex.common.utils.throttleClicks
import org.koin.core.context.GlobalContext
import timber.log.Timber

/**
 * giftDetail supplies the images, prices and goods id, and the optional callback runs after the
 * view is created.
 */
class NormalGiftDialog(
    val fragment: Fragment,
    val type: PayResultType,
    val isNeedRefreshPay: Boolean = true,
    val giftDetail: GetGiftDetailResponse,
    val onViewCreated: (() -> Unit)? = null
) :
    BaseDialogFragment<DialogNormalGiftBinding>(DialogNormalGiftBinding::inflate) {
    private val appCache: AppCache by lazy { GlobalContext.get().get<AppCache>() }
    private val appPreferences: AppPreferences by lazy { GlobalContext.get().get<AppPreferences>() }

    companion object {
        enum class PayResultType { SUCCESS, FAIL, WAITING }
    }

    init {
        initParams(
            false,
            gravity = Gravity.CENTER,
            animations = R.style.dialogAnimation_bottom,
            style = R.style.DialogThemeShadow
        )
    }

    override fun initView() {
        appCache.isShowGiftDialog = true
        // The confirm click lambda captures sPrice, so the purchase receives exactly the sale
        // price text that one of the branches below builds.
        var sPrice = ""
        binding.apply {
            // Unlike NewGiftDialog, the images are requested even when the list is empty; a failed
            // load shows the error drawable.
            bgGift.load(giftDetail.ui_img_list.firstOrNull()?.address) {
                error(R.drawable.bg_gift)
            }
            btConfirm.load(giftDetail.ui_img_list.getOrNull(1)?.address) {
                error(R.drawable.bt_gift_bg)
            }
            ivClose.throttleClicks {
                dismiss()
            }
            // Server prices are used unless isGooglePlay() is true, or isHuawei() is true together
            // with isUseHuaweiPay().
            if (!BuildEnv.isGooglePlay() && (!BuildEnv.isHuawei() || !appPreferences.isUseHuaweiPay())) {
                // Dividing by 100 and formatting to two places turns 1999 into "￥19.99";
                // String.format uses the default locale, so the decimal separator can differ.
                sPrice =
                    "￥" + String.format("%.2f", giftDetail.goods.present_price / 100.00)
                this@NormalGiftDialog.binding.newPrice.text = sPrice
                this@NormalGiftDialog.binding.oldPrice.text =
                    "￥${
                        String.format(
                            "%.2f",
                            giftDetail.goods.regular_price / 100.0
                        )
                    }"
            } else {
                // Store prices are given in micro-units of the store currency
                val iPrice = giftDetail.priceAmountMicros?.div(1000000.0)

                sPrice =
                    giftDetail.priceCurrencyCode + String.format("%.2f", iPrice)
                this@NormalGiftDialog.binding.newPrice.text = sPrice
                // The regular price is derived only when micros are present, by dividing by
                // goods_discount: 12.99 with a discount of 0.5 gives 25.98; otherwise oldPrice
                // keeps its layout text.
                if (iPrice != null) {
                    this@NormalGiftDialog.binding.oldPrice.text =
                        giftDetail.priceCurrencyCode + String.format(
                            "%.2f",
                            iPrice / giftDetail.goods_discount
                        )
                }
            }
            btConfirm.throttleClicks {
                Timber.tag("testGift").d(
                    "throttleClicks --> giftDetail:" + giftDetail
                )
                // Without a goodsId no purchase starts, but the dialog is still dismissed below.
                giftDetail.goods.goodsId?.let {
                    Timber.tag("testGift").d(
                        "giftDetail.goods.getGoodsId:$it"
                    )
                (appCache.accountViewModel as? AccountViewModel)?.apply {
                        // Passes the goods id, the displayed price text and usd_price divided by
                        // 100 as a string, so 499 becomes "4.99".
                        dealInAppPurchaseForGift(
                            it,
                            sPrice,
                            (giftDetail.goods.usd_price / 100.00f).toString()
                        )
                    }
                }
                dismiss()
            }
        }
    }

    private val DELETE = "DELETE"
    override fun initData() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreated?.invoke()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        appCache.isShowGiftDialog = false
    }
}
