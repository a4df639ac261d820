/*
 * Holds one notification; only read is var, so it can change after creation.
 */
package com.fenlabex.common.repo.model

data class Notification(
    val content: String,
    val created_at: Int,
    val id: Int,
    var read: Boolean,
    val title: String,
    val is_push_home: Boolean
)
