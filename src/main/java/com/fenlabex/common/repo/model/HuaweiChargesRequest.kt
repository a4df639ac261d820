/*
 * Pairs purchase data with its signature string as a BaseRequest subclass.
 */
package com.fenlabex.common.repo.model

class HuaweiChargesRequest(val in_app_purchase_data:String, val in_app_data_signature:String): BaseRequest()
