/*
 * Holds one hot spot entry; only title can be reassigned after construction.
 */
package com.fenlabex.common.repo.model

data class HotSpot(
    val categories_id: Int,
    val categories_sub_id: Int,
    val id: Int,
    var title: String
)
