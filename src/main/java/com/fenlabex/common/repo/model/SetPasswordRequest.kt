/*
 * Request body holding one password string, built on BaseRequest.
 */
package com.fenlabex.common.repo.model

data class SetPasswordRequest(
    val password: String
): BaseRequest()
