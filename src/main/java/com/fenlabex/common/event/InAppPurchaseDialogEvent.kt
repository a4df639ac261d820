/*
 * Holds one goods id; as a plain class, it is compared by reference.
 */
package com.fenlabex.common.event

class InAppPurchaseDialogEvent(val goodsId: String)
