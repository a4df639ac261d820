/*
 * Mutable description of one installed app, including its list position and whether it is proxied.
 */
package com.fenlabex.common.entity

import android.graphics.drawable.Drawable

data class AppModel(
    var name: String,
    var icon: Drawable,
    var packages: String,
    var position: Int,
    var isSystem: Boolean,
    var isProxy: Boolean = false
)
