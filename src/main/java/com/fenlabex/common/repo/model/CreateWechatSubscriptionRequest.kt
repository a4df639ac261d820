/*
 * Request body naming the goods to subscribe to through WeChat, sent as a BaseRequest.
 */
package com.fenlabex.common.repo.model

data class CreateWechatSubscriptionRequest(val goods_id: Int) : BaseRequest()
