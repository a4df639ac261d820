/*
 * Runs the purchase flow for the account screen: it lets the user pick a payment channel for a
 * regular or gift goods item, creates a subscription or order through BillingRepository, hands the
 * resulting charge to PayManager, and then asks the server whether the purchase took effect.
 * Payment results reach it by three routes: onActivityResult for Pingpp result intents, a
 * PayResultEvent on RxBus subscribed in onCreateView, and onRestart when PayManager still flags a
 * PayPal or WeChat payment. All three routes end in confirmSubPurchased. That method checks a
 * non-gift goodsType 3 purchase on "paypal" or "wx_native_app" by subscription id or contractCode,
 * and checks every other purchase by patching the charge id. Retry counters,
 * selectedPaymentChannel, the gift fields and the PayManager flags are shared between these paths,
 * and onViewDestroy must follow onCreateView to drop the bus subscription.
 */
package com.belmemex.fenlabex.ui.home.account

import android.content.Intent
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.tordevio.billingclient.pay.PayManager
import com.belmemex.fenlabex.app.BaseApplication
import com.belmemex.fenlabex.app.BuildEnv
import com.belmemex.fenlabex.common.base.BaseViewModel
import com.belmemex.fenlabex.dialog.ConfirmPurchaseDialog
import com.pingplusplus.android.Pingpp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.fenlabex.base_mobile.R
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.event.CommonPayResult
import com.fenlabex.common.event.PayResultEvent
import com.fenlabex.common.event.RxBus
import com.fenlabex.common.event.registerInBus
import com.fenlabex.common.preferences.AppPreferences
import com.fenlabex.common.repo.BillingRepository
import com.fenlabex.common.repo.UserRepository
import com.fenlabex.common.repo.model.Good
import kotlinx.coroutines.launch
import splitties.init.appCtx
import splitties.toast.createToast
import timber.log.Timber

/**
 * Keeps a direct, reassignable reference to its AccountFragment and calls it for every loading,
 * dialog and toast change. The init block publishes this instance through
 * appCache.accountViewModel.
 */
class AccountViewModel(
    var fragment: AccountFragment,
    private val billingRepository: BillingRepository,
    private val userRepository: UserRepository,
    val payManager: PayManager,
    private val appPreferences: AppPreferences,
    private val baseApplication: BaseApplication,
    private val appCache: AppCache
) : BaseViewModel() {

    /**
     * Counts re-runs of confirmSubPurchased after a response that is unsuccessful or has no data.
     * Both subscription paths share it; it resets to 0 once a third retry has been used.
     */
    var retryCount = 0
    /**
     * Counts repeat queries while a PayPal or WeChat subscription exists but is not yet active.
     * With the maximum of 2, the server is queried at most three times: 0→1, 1→2, then 2 is not
     * below 2, so the failure dialog shows and the counter returns to 0.
     */
    var paypalRetryCount = 0
    var PAYPAL_RETRY_COUNT_MAX = 2

    var paymentList: List<String>? = null
    /**
     * Cached goods that refreshGoodsList renders again; while it is null, nothing is rendered.
     */
    var subGoodsList: List<Good>? = null

    /**
     * Set by createCharge to the channel that was actually paid with. It decides which
     * confirmation path confirmSubPurchased, onRestart and the PayResultEvent handler take.
     */
    var selectedPaymentChannel: String? = null

    /**
     * Gift purchase data filled by dealInAppPurchaseForGift; giftGoodsId is the id ordered when
     * isGiftAction is true.
     */
    var giftGoodsId: String? = null
    var giftNewPrice: String? = null
    var giftUsdPrice: String? = null

    /**
     * When true, confirmSubPurchased always uses the charge path, even for goodsType 3 on PayPal
     * or WeChat.
     */
    var isGiftAction = false

    private var mIWXAPI: IWXAPI? = null

    val selectedGoodsInfo = SelectedGoodsInfo()

    init {
        appCache.accountViewModel = this
    }

    /**
     * Records the goods id of the gift purchase started by dealInAppPurchaseForGift.
     */
    var dealingProductId: String? = null

    /**
     * Needed by dealConfirmForWxSub; if it is null, the WeChat subscription check fails at once
     * without a request.
     */
    var contractCode: String? = null

    fun isAlwaysShowOfficialGoods():Boolean{
        return false
    }

    fun initPay() {
    }

    // 切换勾选状态
    var isChecked = false
    fun changeCheckStatus() {
        isChecked = !isChecked
    }

    fun dealRestore() {

    }

    /**
     * Picks how to verify a finished payment. isPaypal is passed through so the failure dialog and
     * the clearing of the PayPal flag know the origin. Example: with goodsType 3, not a gift,
     * channel "paypal" and an empty subscription id, it returns without querying.
     */
    fun confirmSubPurchased(isPaypal: Boolean = false) {
        Timber.tag("testchannel").d("official --->")
        val view = fragment
        // The global loading is shown only on the first attempt, so polling an inactive
        // subscription does not show it again.
        if (paypalRetryCount == 0) {
            view.globalLoading()
        }

        // Uses the same condition as dealGoogleSubs, so a subscription created there is verified
        // by its subscription id or contract here, not by a charge.
        if (!isGiftAction && view.goodsType == 3 && (selectedPaymentChannel == "paypal" || selectedPaymentChannel == "wx_native_app")) {
            Timber.tag("testchannel").d("official --->")
            Timber.tag("testPaypal").d("----> confirmSubPurchased 1")
            if (selectedPaymentChannel == "paypal" && (payManager.getSubscriptionId() == null || payManager.getSubscriptionId()!!.isEmpty())) {
                Timber.tag("testPaypal").d("----> confirmSubPurchased 4 goodsType:${view.goodsType}")
                return
            }
            if (selectedPaymentChannel == "paypal") {
                dealConfirmForPaypalSub(view, isPaypal)
            } else if (selectedPaymentChannel == "wx_native_app") {
                dealConfirmForWxSub(view, isPaypal)
            }
        } else {
            Timber.tag("testPaypal").d("----> confirmSubPurchased 2")
            // The charge path can only patch an existing charge; without a charge id nothing is
            // confirmed.
            if (payManager.getChargeId() == null) {
                Timber.tag("testPaypal").d("----> confirmSubPurchased 3")
                return
            }

            dealConfirmSubPurchased(view, isPaypal)
        }

    }


    /**
     * Queries the PayPal subscription by id. If it is active, it clears the PayPal flag, shows
     * success and refreshes user info. If it is inactive, it polls again through
     * PaypalSubConfirmDelay. If the response is unsuccessful, it re-enters confirmSubPurchased
     * until retryCount is used up. Stream errors go to PaypalSubErrorConsumer.
     */
    private fun dealConfirmForPaypalSub(
        view: AccountFragment,
        isPaypal: Boolean
    ) {
        billingRepository.getPaypalSubscription(payManager.getSubscriptionId()!!)
            .compose(view.bind())
            .subscribe(
                { it ->
                    if (it.success && it.data != null) {
                        if (it.data!!.is_active) {
                            payManager.setPaypalPaying(false)
                            Timber.d("购买成功--->")
                            view.stopGlobalLoading()
                            view.showSuccessDialog()
                            view.refreshUserInfo(false)
                        } else { // 订阅尚未生效，稍后再次查询
                            if (paypalRetryCount < PAYPAL_RETRY_COUNT_MAX) {
                                paypalRetryCount++
                                Timber.d("paypal checking --->")
                                view.lifecycleScope.launch {
                                    // Runs the delayed re-check in the fragment's lifecycleScope,
                                    // so the coroutine is cancelled when that lifecycle is
                                    // destroyed.
                                    PaypalSubConfirmDelay(this@AccountViewModel).confirm()
                                }
                            } else {
                                if (isPaypal == true) {
                                    payManager.setPaypalPaying(false)
                                }
                                view.stopGlobalLoading()
                                view.showFailedDialog(isPaypal)
                                paypalRetryCount = 0
                                Timber.d("购买失败--->")
                            }
                        }
                    } else {
                        // Retrying calls confirmSubPurchased again, which re-reads the
                        // subscription id and channel instead of reusing this request.
                        if (retryCount < 3) {
                            retryCount++
                            confirmSubPurchased(isPaypal)
                        } else {
                            retryCount = 0
                            view.stopGlobalLoading()
                            view.showFailedDialog()
                            Timber.d("购买失败")
                            view.checkAndTipErrorInfo(it)
                        }
                        // The PayPal flag is cleared after every unsuccessful response when
                        // isPaypal is true, even while retries are still pending.
                        if (isPaypal == true) {
                            payManager.setPaypalPaying(false)
                        }
                    }

                }, PaypalSubErrorConsumer
            )
    }

    /**
     * Mirrors the PayPal check but is keyed by contractCode and polls through WxSubConfirmDelay.
     * It uses the same retry counters and the same maximum as the PayPal path.
     */
    private fun dealConfirmForWxSub(
        view: AccountFragment,
        isPaypal: Boolean
    ) {
        Timber.tag("testPaypal").d("contractCode==null:${contractCode==null}")
        // Without a contract code there is nothing to query, so the failure is shown and the
        // WeChat dealing flag is released right away.
        if (contractCode == null) {
            view.stopGlobalLoading()
            view.showFailedDialog(isPaypal)
            payManager.setWxPayDealing(false)
            return
        }
        billingRepository.queryWechatSubscription(contractCode!!)
            .compose(view.bind())
            .doOnTerminate {
                payManager.setWxPayDealing(false)
            }
            .subscribe(
                { it ->
                    if (it.success && it.data != null) {
                        if (it.data!!.is_active) {
                            payManager.setPaypalPaying(false)
                            Timber.d("购买成功--->")
                            view.stopGlobalLoading()
                            view.showSuccessDialog()
                            view.refreshUserInfo(false)
                        } else { // 订阅尚未生效，稍后再次查询
                            if (paypalRetryCount < PAYPAL_RETRY_COUNT_MAX) {
                                paypalRetryCount++
                                Timber.d("paypal checking --->")
                                view.lifecycleScope.launch {
                                    WxSubConfirmDelay(this@AccountViewModel).confirm()
                                }
                            } else {
                                if (isPaypal == true) {
                                    payManager.setPaypalPaying(false)
                                }
                                view.stopGlobalLoading()
                                view.showFailedDialog(isPaypal)
                                paypalRetryCount = 0
                                Timber.d("购买失败--->")
                            }
                        }
                    } else {
                        if (retryCount < 3) {
                            retryCount++
                            confirmSubPurchased(isPaypal)
                        } else {
                            retryCount = 0
                            view.stopGlobalLoading()
                            view.showFailedDialog()
                            Timber.d("购买失败")
                            view.checkAndTipErrorInfo(it)
                        }
                        if (isPaypal == true) {
                            payManager.setPaypalPaying(false)
                        }
                    }

                }, WxSubErrorConsumer
            )
    }

    /**
     * Patches the charge with "true" and an empty string, and lets SubPurchasedResultConsumer
     * handle the reply. The WeChat dealing flag is released on termination only when the selected
     * channel is "wx_native_app".
     */
    private fun dealConfirmSubPurchased(
        view: AccountFragment,
        isPaypal: Boolean
    ) {
        billingRepository.patchCharge(payManager.getChargeId()!!, "true", "")
            .doOnSubscribe {
            }
            .doOnTerminate {
                if (selectedPaymentChannel == "wx_native_app") {
                    payManager
                        .setWxPayDealing(false)
                }
                Timber.d("doOnTerminate--->")
            }
            .compose(view.bind())
            .subscribe(
                SubPurchasedResultConsumer(isPaypal, this, view), SubPurchasedErrorConsumer
            )
    }

    /**
     * Loads the goods list with argument 2. Loading is shown on subscribe and stopped on
     * termination; the result goes to AccountViewModelSubscribeGoodsInfoResult.
     */
    fun subscribeGetGoodsInfo() {
        val view = fragment
        billingRepository.getGoods(2).compose(view.bind()).doOnSubscribe(AccountViewModelSubscribeGoodsShowLoading(view)).doOnTerminate { view.stopLoadingView() }.subscribe(
            AccountViewModelSubscribeGoodsInfoResult(view, this), AccountViewModelSubscribeGoodsPrintError
        )
    }

    /**
     * 使用已缓存的商品列表重新渲染
     */
    fun refreshGoodsList(){
        subGoodsList?.run {
            fragment.renderGoodsList(this)
        }
    }

    fun getGoodsItemPriceAndCurrencyCode(googleProductId: String?, isSubSpecialPrice: Boolean = false): Pair<String, String> {
        return "" to ""
    }

    /**
     * Stores isGiftAction first and returns early if the relevant goods id is null or empty. Oppo,
     * Huawei and Honor builds ask for confirmation in a ConfirmPurchaseDialog before showing the
     * payment picker; other builds show the picker directly. The ids are parsed with toInt, which
     * throws NumberFormatException on non-numeric text.
     */
    fun dealGoogleSubs(isGiftAction: Boolean) {
        this.isGiftAction = isGiftAction
        if (isGiftAction){
            if (giftGoodsId.isNullOrEmpty()){
                return
            }
        } else if (fragment.goodsId.isNullOrEmpty()){
            return
        }
        val view = fragment
        if (BuildEnv.isOppo() || BuildEnv.isHuawei() || BuildEnv.isHonor()) {
            ConfirmPurchaseDialog {
                confirm = {
                    view.showSelectPaymentDialog(isGiftAction) { payment ->
                        if (!isGiftAction && view.goodsType == 3 && (payment == "paypal" || payment == "wx_native_app")) {
                            Timber.tag("testPaypal").d("----> dealGoogleSubs 1")
                            if (payment == "paypal") {
                                billingRepository.createPaypalSubscription(view.goodsId!!.toInt())
                                    .compose(view.bind()).doOnSubscribe(AccountViewModelDealGoogleSubsShowLoading1(view)).doOnTerminate {
                                        view.stopGlobalLoading()
                                    }.subscribe(AccountViewModelDealGoogleSubsPaypal(this@AccountViewModel, payment, view), AccountViewModelDealGoogleSubsPrintError1)
                            } else if (payment == "wx_native_app") {
                                billingRepository.createWechatSubscription(view.goodsId!!.toInt()).compose(view.bind()).doOnSubscribe(AccountViewModelDealGoogleSubsShowLoading2(view)).doOnTerminate {
                                    view.stopGlobalLoading()
                                }.subscribe(AccountViewModelDealGoogleSubsWechat(this@AccountViewModel, payment, view), AccountViewModelDealGoogleSubsPrintError2)
                            }
                        } else {
                            // A gift orders giftGoodsId, and anything else orders the fragment's
                            // goodsId.
                            billingRepository.createOrder(if (isGiftAction) giftGoodsId!!.toInt() else view.goodsId!!.toInt())
                                .compose(view.bind()).doOnSubscribe(AccountViewModelDealGoogleSubsShowLoading3(view)).doOnTerminate {
                                    view.stopGlobalLoading()
                                }.subscribe(AccountViewModelDealGoogleSubsCreateCharge(this@AccountViewModel, payment,
                                    isGiftAction, view), AccountViewModelDealGoogleSubsPrintError3)
                        }
                    }
                }
                // Dismissing the confirmation dialog starts no purchase.
                dismiss = {

                }
            }.show(view.childFragmentManager, view::class.simpleName)
        } else {
            // The same choice of subscription or order as the dialog branch above, without the
            // extra confirmation step.
            view.showSelectPaymentDialog(isGiftAction) { payment ->
                if (!isGiftAction && view.goodsType == 3 && (payment == "paypal" || payment == "wx_native_app")) {
                    Timber.tag("testPaypal").d("----> dealGoogleSubs 2")
                    if (payment == "paypal") {
                        billingRepository.createPaypalSubscription(view.goodsId!!.toInt()).compose(view.bind())
                            .doOnSubscribe(GoogleSubsRequestLoadingConsumer(view)).doOnTerminate { view.stopGlobalLoading() }.subscribe(GoogleSubsPaypalConsumer(this, payment, view), GoogleSubsErrorConsumer)
                    } else if (payment == "wx_native_app") {
                        billingRepository.createWechatSubscription(view.goodsId!!.toInt()).compose(view.bind())
                            .doOnSubscribe(AccountViewModelDealGoogleSubsShowLoading4(view)).doOnTerminate { view.stopGlobalLoading() }.subscribe(GoogleSubsWechatConsumer(this, payment, view), AccountViewModelDealGoogleSubsPrintError4)
                    }
                } else {

                    Timber.tag("testPaypal").d("----> dealGoogleSubs 3")
                    billingRepository.createOrder(if (isGiftAction) giftGoodsId!!.toInt() else view.goodsId!!.toInt())
                        .compose(view.bind()).doOnSubscribe(GoogleSubsLoadingConsumer(view)).doOnTerminate {
                            view.stopGlobalLoading()
                        }.subscribe(GoogleSubsCreateOrderConsumer(this, payment,
                            isGiftAction, view), GoogleSubsOrderErrorConsumer)
                }
            }
        }

    }

    /**
     * Called when the screen comes back. It acts only if PayManager flags a PayPal or WeChat
     * payment and the selected channel matches, compared case-insensitively. Afterwards both flags
     * are cleared so a second restart does not confirm again. The callback receives true when a
     * confirmation was handled here.
     */
    fun onRestart(isPaypalCallBack: ((isSuccess: Boolean) -> Unit)? = null) {
        Timber.tag("testPaypal").d("payManager.isWxPaying:${payManager.isWxPaying()}")
        Timber.tag("testPaypal").d("payManager.isPaypalPaying:${payManager.isPaypalPaying()} selectedPaymentChannel:$selectedPaymentChannel")
        if ((payManager.isPaypalPaying() || payManager.isWxPaying()) && (selectedPaymentChannel.equals("paypal", true) || selectedPaymentChannel.equals("wx_native_app", true))) {
            Timber.tag("testPaypal").d("confirmSubPurchased")
            if (payManager.isPaypalPaying()) {
                confirmSubPurchased(true)
            }
            // Skips the WeChat confirmation if the PayResultEvent handler already started one;
            // setting the flag first blocks that handler in turn.
            if (!payManager.isWxPayDealing() && payManager.isWxPaying()) {
                Timber.tag("testPaypal").d("PayResultEvent SUCCESS")
                payManager.setWxPayDealing(true)
                confirmSubPurchased(false)
            }
            payManager.setPaypalPaying(false)
            payManager.setWxPaying(false)
            isPaypalCallBack?.invoke(true)
        } else {
            isPaypalCallBack?.invoke(false)
        }
    }

    /**
     * Creates and registers the WeChat API with the stored app id, then subscribes to
     * PayResultEvent. registerInBus(this) keys the subscription to this instance so
     * RxBus.unRegister in onViewDestroy can release it.
     */
    fun onCreateView() {
        mIWXAPI = WXAPIFactory.createWXAPI(baseApplication, appPreferences.getWxAppId(), true)
        mIWXAPI?.registerApp(appPreferences.getWxAppId())

        RxBus.rxBus.ofType(PayResultEvent::class.java).subscribe({
            fragment.stopGlobalLoading()
            when (it.payResult) {
                CommonPayResult.SUCCESS -> {
                    Timber.tag("testPaypal").d("---> WxPayResult SUCCESS")
                    Timber.tag("testWxPay").d("WxPayResult.SUCCESS")
                    Timber.tag("testPaypal").d("isWxPayDealing:${payManager.isWxPayDealing()} selectedPaymentChannel:${selectedPaymentChannel}")
                    // Both branches confirm the purchase. The first also marks a WeChat
                    // confirmation as in progress, so onRestart will not start a second one.
                    if (selectedPaymentChannel == "wx_native_app" && !payManager.isWxPayDealing()) {
                        payManager.setWxPayDealing(true)
                        confirmSubPurchased(false)
                    } else {
                        confirmSubPurchased(false)
                    }
                }

                CommonPayResult.FAIL -> {
                    Timber.tag("testWxPay").d("WxPayResult.FAIL")
                    fragment.showFailedDialog(false)
                }

                // A cancel is shown as a failure plus a toast; the toast falls back to the
                // application context when the fragment has no context.
                CommonPayResult.CANCEL -> {
                    Timber.tag("testWxPay").d("WxPayResult.CANCEL")
                    with(fragment) {
                        showFailedDialog(false)
                        (context ?: appCtx).createToast(R.string.pay_canncelled, Toast.LENGTH_LONG).show()
                    }
                }
            }
        }, AccountViewModelOnCreateViewLogError).registerInBus(this)

    }

    /**
     * Loading is stopped for any activity result, but only a Pingpp payment result with extras is
     * acted on.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Timber.tag("testGift").d("onActivityResult requestCode:${requestCode} resultCode:${resultCode}")
        val view = fragment
        view.stopGlobalLoading()
        if (data != null && data.extras != null && requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            val result = data.extras?.getString("pay_result").toString()
            var errorMsg = data.extras?.getString("error_msg").toString()
            if (errorMsg.isEmpty()) {
                errorMsg = "pay error"
            }
            // Only the exact string "success" counts as paid; any other value, including a missing
            // one, takes the failure branch.
            if (result == "success") {
                Timber.d("支付成功--->")
                confirmSubPurchased(false)
            } else {
                Timber.d("支付失败--->")
                view.showFailedDialog(false)
                // "user_cancelled" becomes the localized cancelled text; every other message is
                // shown as it arrived.
                val toastError = if (errorMsg == "user_cancelled") {
                    view.context!!.resources.getString(R.string.pay_canncelled)
                } else {
                    errorMsg
                }
                (view.context ?: appCtx).createToast(toastError, Toast.LENGTH_LONG).show()
            }
        }
    }

    fun onDestroyView() {

    }

    /**
     * Drops every bus subscription registered under this instance, including the PayResultEvent
     * listener from onCreateView.
     */
    fun onViewDestroy() {
        Timber.tag("testGift").d("AccountViewModel onViewDestroy")
        RxBus.unRegister(this)
    }

    internal fun checkAndStopLoadingView() {
        fragment.stopLoadingView()
    }

    /**
     * Maps a payment name, compared case-insensitively, to its lower-case channel name, with
     * "alipay" as the fallback. For example, "PayPal" gives "paypal" and "card" gives "alipay".
     */
    internal fun getChannelByPayment(payment: String): String {
        return when {
            payment.equals("wx_native_app", ignoreCase = true) -> "wx_native_app"
            payment.equals("wx", ignoreCase = true) -> "wx"
            payment.equals("alipay", ignoreCase = true) -> "alipay"
            payment.equals("alipay_app", ignoreCase = true) -> "alipay_app"
            payment.equals("paypal", ignoreCase = true) -> "paypal"
            payment.equals("huawei", ignoreCase = true) -> "huawei"
            else -> "alipay"
        }
    }

    /**
     * Requests a charge for the trade number. On success it stores the channel before calling
     * payManager.pay, so results arriving later already see the channel that decides the
     * confirmation path. Unsuccessful replies are reported through checkAndTipErrorInfo, and
     * stream errors go to ChargeErrorConsumer.
     */
    internal fun createCharge(tradeNo: Int, channel: String, renewable: Int) {
        val view = fragment
        billingRepository.createCharge(tradeNo, channel, renewable)
            .compose(view.bind())
            .doOnSubscribe(ChargeLoadingConsumer(view))
            .doOnTerminate { view.stopLoadingView() }
            .subscribe(
                {
                    if (it.success && it.data != null) {
                        selectedPaymentChannel = channel
                        view.globalLoading()
                        payManager.pay(
                            view,
                            it.data!!.charge,
                            channel
                        )
                    } else {
                        view.checkAndTipErrorInfo(it)
                    }
                }, ChargeErrorConsumer)
    }

    /**
     * Stores the gift id and prices, then starts the picker in gift mode. An empty goodsId makes
     * dealGoogleSubs return without showing anything.
     */
    fun dealInAppPurchaseForGift(
        goodsId: String,
        price: String?=null,
        usdPrice: String?=null
    ) {
        dealingProductId = goodsId
        giftGoodsId = goodsId
        giftNewPrice = price
        giftUsdPrice = usdPrice
        dealGoogleSubs(true)
    }
}
