/*
 * Holds remote error code strings; REMOTE_USER_EXPIRED is the user-expired code.
 */
package com.github.kr328.clash.service.network.model

object RemoteApiError {
    const val REMOTE_USER_EXPIRED = "AU008"
}
