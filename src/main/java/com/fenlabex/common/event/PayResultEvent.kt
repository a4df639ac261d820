package com.fenlabex.common.event

/**
 * result of a payment
 */
data class PayResultEvent(val payResult: CommonPayResult)
