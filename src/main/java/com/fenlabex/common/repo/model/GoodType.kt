/*
 * Integer codes for good types: 2 is consumable, 3 is subscription.
 */
package com.fenlabex.common.repo.model

object GoodType {
    const val CONSUMABLE = 2
    const val SUBSCRIPTION = 3
}
