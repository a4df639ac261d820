/*
 * An ApiResult subclass carrying a single Boolean field named mailing.
 */
package com.fenlabex.common.repo.model

import com.fenlabex.common.network.model.ApiResult

data class SendEmailResponse(val mailing:Boolean) : ApiResult()
