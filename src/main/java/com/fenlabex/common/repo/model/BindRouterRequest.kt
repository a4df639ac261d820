/*
 * Holds two read-only strings, model and uuid; unlike the other request classes here, it does not
 * extend BaseRequest.
 */
package com.fenlabex.common.repo.model

class BindRouterRequest(
    val model: String,
    val uuid: String,
) {
}
