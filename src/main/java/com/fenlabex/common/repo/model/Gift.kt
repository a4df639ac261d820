/*
 * Plain value type with banner, id and name that extends no base class.
 */
package com.fenlabex.common.repo.model

data class Gift(
    val banner: String,
    val id: Int,
    val name: String
)
