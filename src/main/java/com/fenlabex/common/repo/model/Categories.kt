/*
 * Holds one category's id, name and color string.
 */
package com.fenlabex.common.repo.model

data class Categories(
    val color: String,
    val id: Int,
    val name: String,
)
