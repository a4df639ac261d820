/*
 * Logs the outcome of a session-server disconnect at info level, adding the error message on
 * failure. The response data itself is not read.
 */
package com.fenlabex.proxy.lines

import com.fenlabex.common.repo.model.ConnectResponse
import com.fenlabex.common.repo.resource.Resource

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

object SessionDisconnectLogger : Consumer<Resource<ConnectResponse?>> {
    override fun accept(resource: Resource<ConnectResponse?>) {
        if (resource.success) {
            Timber.Forest.i("SessionServer disconnect success ")
        } else {
            Timber.Forest.i("SessionServer disconnect error:" + resource.errorMsg + " ")
        }
    }
}
