/*
 * Request body naming one notification by integer id, built on BaseRequest.
 */
package com.fenlabex.common.repo.model

data class PostNotificationReadRequest(val notification_id: Int) : BaseRequest()
