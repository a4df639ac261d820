/*
 * Holds a single integer timeout for an ad source's configuration.
 */
package com.fenlabex.common.repo.model

data class AdConfig(
    val timeout: Int
)
