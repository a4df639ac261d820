/*
 * Holds one banner: image, link type and URL, merchant, place and seq.
 */
package com.fenlabex.common.repo.model

data class Banner(
    val id: Int,
    val image_url: String,
    val link_type: Int,
    val link_url: String,
    val merchant: String,
    val place: Int,
    val seq: Int
)
