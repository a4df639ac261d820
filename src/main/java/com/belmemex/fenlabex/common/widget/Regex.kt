/*
 * Checks whether the whole input is a redeem code: either 23 letters, digits or hyphens, or
 * exactly 20 letters or digits.
 */
package com.belmemex.fenlabex.common.widget

private val RedeemCodeRexgex = "^[a-zA-Z0-9-]{23}$"

private val RedeemCodeRexgexFormat1 = "^[a-zA-Z0-9]{20}$"

fun isRedeemCode(input: CharSequence): Boolean {
    return Regex(RedeemCodeRexgex).matches(input)
}

fun isRedeemCodeFormat1(input: CharSequence): Boolean {
    return Regex(RedeemCodeRexgexFormat1).matches(input)
}
