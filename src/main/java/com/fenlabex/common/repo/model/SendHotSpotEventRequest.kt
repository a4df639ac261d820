/*
 * Request carrying one event type string; the companion object lists the defined values.
 */
package com.fenlabex.common.repo.model

/**
 * type is a nullable var that defaults to null.
 */
data class SendHotSpotEventRequest(var type:String? = null) : BaseRequest() {

    companion object{
        const val barrageNotInterested: String = "barrage_not_interested"
        const val barrageTomorrow:String = "barrage_tomorrow"
        const val hotLoadingSuccessfully:String = "hots_loading_successfully"
        const val bulletClose:String = "barrage_close"
        const val bulletOpen:String = "barrage_open"
    }

}
