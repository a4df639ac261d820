/*
 * Needs auth_code and action; the four other fields default to null when omitted.
 */
package com.fenlabex.common.repo.model

data class HuaweiLoginRequest (val auth_code:String, val action:Int, val phone: String? = null, val cc: String? = null, val sms_code: String? = null, val password: String? = null):BaseRequest()
