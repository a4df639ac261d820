package com.fenlabex.common.event

/**
 * Data class holding one nullable url string, which must be passed explicitly.
 */
data class UpdateIssueUrlEvent(val url: String?)
