/*
 * Pairs a gift id with showTime, a Long that is the only mutable field here.
 */
package com.fenlabex.common.repo.model

data class GiftShow(
    val id:Int,
    var showTime:Long,
)
