/*
 * Extends BaseRequest with a mutable user_ip that stays null unless a caller sets it.
 */
package com.fenlabex.common.repo.modeltv

import com.fenlabex.common.repo.model.BaseRequest

data class InitQRRequest(
    var user_ip: String? = null
) : BaseRequest()
