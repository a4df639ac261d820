/*
 * Record of amount, ids, title, type, a created_at string and integer start and end times.
 */
package com.fenlabex.common.repo.model

data class Subs(
    val amount: Float,
    val created_at: String,
    val end_time: Int,
    val start_time: Int,
    val sub_id: String,
    val title: String,
    val transaction_id: String,
    val type: String
)
