/*
 * Carries claim_paid and receipt strings, usable wherever a BaseRequest is expected.
 */
package com.fenlabex.common.repo.model

data class PatchChargeRequest(val claim_paid: String, val receipt: String) : BaseRequest()
