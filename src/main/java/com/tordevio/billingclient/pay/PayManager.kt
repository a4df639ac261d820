/*
 * PayManager sends a purchase down one of several payment channels: PayPal through the system
 * browser, Alipay's PayTask, the WeChat open SDK, Google Play billing via GoogleBillingUtil, and
 * Ping++ as the fallback. Outcomes from Alipay and failed WeChat dispatches go out as
 * PayResultEvent over RxBus. pay records chargeId and subscriptionId before it dispatches, so
 * later code can read them through the accessors. The Google billing methods do nothing until
 * initGoogleBill has stored a GoogleBillingUtil. PayResult entries are held in memory and mirrored
 * to preferences as JSON.
 */
package com.tordevio.billingclient.pay

import android.app.Activity
import android.content.Intent
import android.net.Uri

import androidx.fragment.app.Fragment

import com.alipay.sdk.app.PayTask
import com.tordevio.billingclient.pay.entity.PayResult
import com.tordevio.billingclient.util.GoogleBillingUtil
import com.tordevio.billingclient.util.OnGoogleBillingListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pingplusplus.android.Pingpp
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessWebview
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.fenlabex.common.event.CommonPayResult
import com.fenlabex.common.event.PayResultEvent
import com.fenlabex.common.event.RxBus
import com.fenlabex.common.preferences.AppPreferences
import com.fenlabex.common.repo.BillingRepository
import com.fenlabex.common.repo.UserRepository
import com.fenlabex.common.repo.model.ChargeInfo
import com.fenlabex.common.repo.model.Good

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

class PayManager(
    private val appPreferences: AppPreferences,
    private val userRepository: UserRepository,
    private val billingRepository: BillingRepository,
    private val mainScope: CoroutineScope
) {
    private val TAG = javaClass.simpleName
    // Callers use the accessor form (getChargeId(), setWxPaying(x), ...): private fields behind plain functions.
    private var chargeId: Int? = 0
    private var subscriptionId: String ?= null
    /**
     * Inside this class, only the WeChat branch of pay sets this to true; setWxPaying is the only
     * way to clear it.
     */
    private var isWxPaying: Boolean = false
    private var isWxPayDealing: Boolean = false
    /**
     * Only the PayPal branch of pay sets this to true; it stays true until setPaypalPaying clears
     * it.
     */
    private var isPaypalPaying = false
    fun getChargeId() = chargeId
    fun getSubscriptionId() = subscriptionId
    fun isWxPaying() = isWxPaying
    fun setWxPaying(value: Boolean) { isWxPaying = value }
    fun isWxPayDealing() = isWxPayDealing
    fun setWxPayDealing(value: Boolean) { isWxPayDealing = value }
    fun isPaypalPaying() = isPaypalPaying
    fun setPaypalPaying(value: Boolean) { isPaypalPaying = value }
    private var googleBilling: GoogleBillingUtil ?= null
    /**
     * Read once at construction. If parsing throws or the stored cache is null, the list starts
     * empty instead of failing the constructor.
     */
    private val payCaches = kotlin.runCatching {
        Gson().let { gson ->
            gson.fromJson<MutableList<PayResult>>(
                appPreferences.payCache,
                object : TypeToken<MutableList<PayResult>>() {}.type
            )
        }
    }.getOrNull() ?: mutableListOf()


    fun initGoogleBill(
        activity: Activity?,
        listener: OnGoogleBillingListener?
    ) {
        // The same GoogleBillingUtil.getInstance() object is reused. Each call registers another
        // listener and replaces googleBilling with the result of build.
        this.googleBilling =
                GoogleBillingUtil.getInstance()
                    .addOnGoogleBillingListener(activity, listener)
                    .build(activity)
    }

    fun removePayListener(activity: Activity?) {
        GoogleBillingUtil.getInstance()
            .removeOnGoogleBillingListener(activity)
    }

    fun removePayListener(listener: OnGoogleBillingListener?) {
        GoogleBillingUtil.getInstance()
            .removeOnGoogleBillingListener(listener)
    }

    /**
     * Rewrites the whole list to preferences on every call. Duplicate results are not filtered, so
     * the cache grows with each add.
     */
    fun addPayResult(result: PayResult) {
        payCaches.add(result)
        appPreferences.payCache = Gson().toJson(payCaches)
    }

    fun queryGoogleSub(activity: Activity, subsSKUS: Array<String>) {
        // Passes the subscription ids with null in the in-app slot, before querying through the
        // built instance.
        GoogleBillingUtil.setSkus(null, subsSKUS)
        // The safe call makes this a silent no-op if initGoogleBill has not run yet.
        this.googleBilling?.queryInventorySubs(activity)
    }

    fun queryGoogleInnerPurchase(activity: Activity, inAppSKUS: Array<String>) {
        GoogleBillingUtil.setSkus(inAppSKUS, null)
        this.googleBilling?.queryInventoryInApp(activity)
    }

    /**
     * @param goodsType 3: 连续包月
     */
    fun pay(fragment: Fragment, chargeInfo: ChargeInfo? = null, channel: String, approval_url: String? = null,
            subscription_id: String? = null, goodsType: Int? = null, pre_entrustweb_id: String? = null) {
        // Both values are overwritten at the start of every call, even when the chosen channel
        // later fails or sends nothing. A missing chargeInfo leaves chargeId null.
        chargeId = chargeInfo?.id
        subscriptionId = subscription_id
        when (channel) {
            "paypal" -> {
                when {
                    // A goodsType of 3 takes the approval_url parameter; any other call reads the
                    // URL from chargeInfo.paypal. If neither source has a URL, no browser opens
                    // and no event is sent.
                    goodsType == 3 -> {
                        if(approval_url != null) {
                            // The flag is set before toSystemWeb checks the URL, so a rejected URL
                            // still leaves isPaypalPaying true.
                            isPaypalPaying = true
                            toSystemWeb(fragment.requireActivity(), approval_url)
                        }
                    }
                    chargeInfo != null -> {
                        chargeInfo.paypal?.approval_url?.let { url ->
                            isPaypalPaying = true
                            toSystemWeb(fragment.requireActivity(), url)
                        }
                    }
                }
            }

            "alipay_app" -> {
                mainScope.launch {
                    // payV2 blocks while the Alipay flow runs, so it is kept on the IO dispatcher.
                    // The result is then handled back on mainScope's context.
                    val res = withContext(Dispatchers.IO) {
                        val orderInfo = chargeInfo?.alipay_app?.order_info
                        Timber.tag("testAliPay").d("orderInfo = $orderInfo")
                        if (!orderInfo.isNullOrEmpty()) {
                            PayTask(fragment.requireActivity()).payV2(orderInfo, true)
                        } else {
                            // No order info: report as a failed payment
                            mapOf("resultStatus" to "4000")
                        }
                    }
                    // Only the status "9000" counts as success. For example, the "4000" fallback
                    // for missing order info, or any other code, is sent as FAIL.
                    if (res["resultStatus"] == "9000" ) {
                        RxBus.send(PayResultEvent(CommonPayResult.SUCCESS))
                    } else {
                        RxBus.send(PayResultEvent(CommonPayResult.FAIL))
                    }
                }
            }

            "wx_native_app" -> {
                // Set before any check, so it stays true even when the request is never sent or
                // sendReq fails.
                isWxPaying = true
                val mIWXAPId = WXAPIFactory.createWXAPI(
                    fragment.requireContext(),
                    appPreferences.wxAppId, true
                )
                if (goodsType == 3) {
                    // The return leaves pay entirely, so the ordinary PayReq path below never runs
                    // for goodsType 3.
                    if (pre_entrustweb_id == null) {
                        RxBus.send(PayResultEvent(CommonPayResult.FAIL))
                        return
                    }
                    val req = WXOpenBusinessWebview.Req()
                    req.businessType = 12
                    req.queryInfo = HashMap<String, String>().apply {
                        put("pre_entrustweb_id", pre_entrustweb_id)
                    }
                    val ret = mIWXAPId.sendReq(req)
                    // A true return sends no event from here; only a failed dispatch is reported.
                    if (!ret) {
                        RxBus.send(PayResultEvent(CommonPayResult.FAIL))
                    }
                    return
                }
                val payReq = PayReq()
                payReq.appId = appPreferences.wxAppId
                payReq.partnerId = chargeInfo?.wx_native_app?.partnerid
                payReq.prepayId = chargeInfo?.wx_native_app?.prepayid
                payReq.packageValue = chargeInfo?.wx_native_app?.`package`
                payReq.nonceStr = chargeInfo?.wx_native_app?.noncestr
                payReq.timeStamp = chargeInfo?.wx_native_app?.timestamp
                payReq.sign = chargeInfo?.wx_native_app?.sign
                Timber.tag("testWxPay").d("payReq appId = ${payReq.appId}")
                Timber.tag("testWxPay").d("payReq = ${payReq}")
                Timber.tag("testWxPay").d("mIWXAPId == null${mIWXAPId == null}")
                // Because of the safe call, res can be null as well as false. The check on the
                // next lines treats both as failure.
                val res = mIWXAPId?.sendReq(payReq)
                Timber.tag("testWxPay").d("sendReq result:$res")
                if (res != true) {
                    RxBus.send(PayResultEvent(CommonPayResult.FAIL))
                }
            }

            "huawei" -> {

            }

            "google" -> {

            }

            else -> {
                // Every channel string not matched above reaches Ping++. With a null chargeInfo,
                // Gson serializes null to the text "null".
                val obj = Gson().toJson(chargeInfo?.pingxx_charge)
                Pingpp.createPayment(fragment.requireActivity(), obj)
            }
        }
    }

    private fun toSystemWeb(activity: Activity, url: String) {
        // The "http" prefix check also accepts https URLs. Anything else is logged and dropped
        // without notifying the caller.
        if (url.isEmpty() || !url.startsWith("http")) {
            Timber.w("toSystemWeb but url not valid => $url")
            return
        }
        val intent = Intent()
        // This is the string value of Intent.ACTION_VIEW, so the URL opens in whichever app
        // handles it, normally a browser.
        intent.action = "android.intent.action.VIEW"
        intent.data = Uri.parse(url)
        activity.startActivity(intent)
    }

    fun googleSubs(
        activity: Activity?,
        skuId: String?,
        userId: String?,
        oldSkuId: String?,
        oldSkuPurchaseToken: String?
    ) {
        // Delegates to the stored GoogleBillingUtil and does nothing if initGoogleBill has not run
        // yet.
        googleBilling?.purchaseSubs(activity, skuId, userId, oldSkuId, oldSkuPurchaseToken
        )
    }

    fun consumeAsync(activity: Activity?, token: String) {
        // Also a no-op without initGoogleBill. The token is passed unchanged to
        // GoogleBillingUtil.consumeAsync.
        googleBilling?.consumeAsync(activity, token)
    }

    fun innerPurchase(activity: Activity?, skuId: String?, userId: String?, oldSkuId: String?, oldSkuPurchaseToken: String?) {
    }

    private fun gotoSubs(activity: Activity?, skuId: String?, userId: String?, oldSkuId: String?, oldSkuPurchaseToken: String?,
                         hasSubscribed: Boolean
    ) {
    }


    fun restore(activity: Activity, restore: String,
                goodsList: List<Good>
    ) {
    }
}
