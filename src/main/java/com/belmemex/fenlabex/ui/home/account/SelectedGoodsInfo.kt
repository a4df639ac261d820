/*
 * Holds an optional price, currency code and name, all mutable.
 */
package com.belmemex.fenlabex.ui.home.account

class SelectedGoodsInfo(
    var price: String? = null,
    var currencyCode: String? = null,
    var name: String? = null
)
