/*
 * Builds requests for goods listings, Play and Huawei purchase checks, orders, charges and PayPal
 * or WeChat subscriptions. It hands each request to ApiService and turns the reply into a Resource
 * with the shared Gson instance. createCharge takes an order id, while patchCharge and
 * checkCharges take a charge id. The class keeps none of these ids, so the caller must pass them
 * from one call to the next. Each request is built as soon as the method is called.
 */
package com.fenlabex.common.repo

import android.content.Context

import com.google.gson.Gson
import com.fenlabex.common.preferences.AppPreferences
import com.fenlabex.common.repo.model.BillingRequest
import com.fenlabex.common.repo.model.BillingRequestForTv
import com.fenlabex.common.repo.model.BillingResponse
import com.fenlabex.common.repo.model.ChargesHuaweiResponse
import com.fenlabex.common.repo.model.ChargesPlayRequest
import com.fenlabex.common.repo.model.ChargesPlayResponse
import com.fenlabex.common.repo.model.CreateChargeRequest
import com.fenlabex.common.repo.model.CreateChargeResponse
import com.fenlabex.common.repo.model.CreateOrderResponse
import com.fenlabex.common.repo.model.CreateOrdersRequest
import com.fenlabex.common.repo.model.CreatePaypalSubscriptionRequest
import com.fenlabex.common.repo.model.CreatePaypalSubscriptionResponse
import com.fenlabex.common.repo.model.CreateWechatSubscriptionRequest
import com.fenlabex.common.repo.model.CreateWechatSubscriptionResponse
import com.fenlabex.common.repo.model.GetPaypalSubscriptionRequest
import com.fenlabex.common.repo.model.GetPaypalSubscriptionResponse
import com.fenlabex.common.repo.model.HuaweiChargesRequest
import com.fenlabex.common.repo.model.PatchChargeRequest
import com.fenlabex.common.repo.model.PatchChargeResponse
import com.fenlabex.common.repo.model.QueryWechatSubscriptionRequest
import com.fenlabex.common.repo.model.QueryWechatSubscriptionResponse
import com.fenlabex.common.repo.modeltv.CheckChargesRequest
import com.fenlabex.common.repo.modeltv.CheckOrderResponse
import com.fenlabex.common.repo.resource.Resource
import com.fenlabex.common.repo.resource.mapDataResource
import com.fenlabex.common.repo.resource.mapResource
import com.fenlabex.common.utils.serializeToMapString

import io.reactivex.rxjava3.core.Flowable

@Suppress("UNUSED")
class BillingRepository (
    private val context: Context,
    private val apis: ApiService,
    private val appPreferences: AppPreferences,
    private val gson: Gson = Gson()
    ){

    /**
     * Both goods calls go to the same apis.getGoods endpoint. This one sends a BillingRequest with
     * a fixed product key and the caller's version, which defaults to 1. serializeToMapString
     * flattens it into the map form that getGoods takes.
     */
    fun getGoods(version:Int=1): Flowable<Resource<BillingResponse>> {
        val request = BillingRequest("boost_service_pack",version)
        return apis.getGoods(request.serializeToMapString())
            .mapResource<BillingResponse>(gson)
    }

    /**
     * The TV variant builds a BillingRequestForTv whose version is the string "2" rather than an
     * Int, so the same endpoint gets a differently shaped request.
     */
    fun getGoodsForTv(): Flowable<Resource<BillingResponse>> {
        val requestForTv = BillingRequestForTv("boost_service","2")
        return apis.getGoods(requestForTv.serializeToMapString())
            .mapResource<BillingResponse>(gson)
    }


    /**
     * Arguments go into ChargesPlayRequest by name because this method takes the signature before
     * the purchase data, the reverse of the request's field order. restore is forwarded unchanged,
     * and the request object is sent as is rather than serialized to a map.
     */
    fun chargesPlay(
        inapp_data_signature: String,
        inapp_purchase_data: String,
        restore: String
    )
            : Flowable<Resource<ChargesPlayResponse>> {
        val request = ChargesPlayRequest(
            inapp_purchase_data = inapp_purchase_data,
            inapp_data_signature = inapp_data_signature,
            restore = restore
        )
        return apis.chargesPlay(request)
            .mapResource<ChargesPlayResponse>(gson)
    }

    /**
     * Takes the same inputs as chargesPlay minus restore. The fields are renamed to their in_app_
     * forms, and the request is flattened with serializeToMapString before sending.
     */
    fun chargesHuawei(
        inapp_data_signature: String,
        inapp_purchase_data: String
    )
            : Flowable<Resource<ChargesHuaweiResponse>> {
        val request = HuaweiChargesRequest(
            in_app_purchase_data = inapp_purchase_data,
            in_app_data_signature = inapp_data_signature
        )
        return apis.chargesHuawei(request.serializeToMapString())
            .mapResource<ChargesHuaweiResponse>(gson)
    }

    /**
     * Creates an order for one goods id. The other two CreateOrdersRequest arguments are fixed at
     * 1 and an empty string, so callers cannot vary them.
     */
    fun createOrder(goodsId: Int): Flowable<Resource<CreateOrderResponse>> {
        val request = CreateOrdersRequest(goodsId, 1, "")
        return apis.createOrders(request)
            .mapResource<CreateOrderResponse>(gson)
    }

    /**
     * orderId is the id of an existing order. The third CreateChargeRequest argument is fixed at
     * 2, while channel and autorenew pass through unchanged.
     */
    fun createCharge(orderId:Int, channel:String, autorenew: Int ): Flowable<Resource<CreateChargeResponse>> {
        return apis.createCharge(CreateChargeRequest(orderId, channel, 2, autorenew))
            .mapResource<CreateChargeResponse>(gson)
    }

    /**
     * The PayPal and WeChat subscription methods convert replies with mapDataResource, while the
     * goods, order and charge calls use mapResource.
     */
    fun createPaypalSubscription(goodId: Int): Flowable<Resource<CreatePaypalSubscriptionResponse>> {
        val request = CreatePaypalSubscriptionRequest(goodId)
        return apis.createPaypalSubscription(request)
            .mapDataResource<CreatePaypalSubscriptionResponse>(gson)
    }

    /**
     * The subscription id the caller already holds is sent as a serialized map.
     */
    fun getPaypalSubscription(subscriptionId: String): Flowable<Resource<GetPaypalSubscriptionResponse>> {
        val request = GetPaypalSubscriptionRequest(subscriptionId)
        return apis.getPaypalSubscription(request.serializeToMapString())
            .mapDataResource<GetPaypalSubscriptionResponse>(gson)
    }

    /**
     * The body is the CreateWechatSubscriptionRequest object itself, as in
     * createPaypalSubscription.
     */
    fun createWechatSubscription(goodId: Int): Flowable<Resource<CreateWechatSubscriptionResponse>> {
        val request = CreateWechatSubscriptionRequest(goodId)
        return apis.createWechatSubscription(request)
            .mapDataResource<CreateWechatSubscriptionResponse>(gson)
    }

    /**
     * contractCode is the only query value and is sent as a serialized map, like
     * getPaypalSubscription.
     */
    fun queryWechatSubscription(contractCode: String): Flowable<Resource<QueryWechatSubscriptionResponse>> {
        val request = QueryWechatSubscriptionRequest(contractCode)
        return apis.queryWechatSubscription(request.serializeToMapString())
            .mapDataResource<QueryWechatSubscriptionResponse>(gson)
    }

    /**
     * chargeId goes to apis.patchCharge as a separate argument. clamPaid and receipt form the
     * serialized body, so the charge must already exist.
     */
    fun patchCharge(
        chargeId: Int,
        clamPaid: String,
        receipt: String
    ): Flowable<Resource<PatchChargeResponse>> {
        val request = PatchChargeRequest(clamPaid, receipt)
        return apis.patchCharge(chargeId, request.serializeToMapString() )
            .mapResource<PatchChargeResponse>(gson)
    }

    //Query order result
    fun checkCharges(chargeId: Int, outTradeNo: String): Flowable<Resource<CheckOrderResponse>> {
        // Uses the same apis.checkOrder endpoint as UserRepository.checkOrder, but sends
        // outTradeNo in a CheckChargesRequest instead of a plain BaseRequest.
        return apis.checkOrder(chargeId, CheckChargesRequest(outTradeNo).serializeToMapString())
            .mapResource<CheckOrderResponse>(gson)
    }
}
