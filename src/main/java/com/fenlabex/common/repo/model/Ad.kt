/*
 * Pairs one ad placement key with its sources; AdPlace lists the placement keys.
 */
package com.fenlabex.common.repo.model

data class Ad(
    val ad_place: String,
    val ad_source: MutableList<AdSource>
) {
    object AdPlace {
        const val SPLASH = "splash"
        const val MAIN = "main"
    }
}
