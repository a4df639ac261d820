/*
 * A plain class rather than a data class, so instances compare by identity.
 */
package com.fenlabex.common.repo.model

class UnbindRouterRequest(val id: Int)
