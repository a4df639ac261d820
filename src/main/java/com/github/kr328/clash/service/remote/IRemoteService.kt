package com.github.kr328.clash.service.remote

/**
 * What RemoteService offers to the app over its binder: the clash manager of the service process.
 */
interface IRemoteService {
    fun clash(): IClashManager
}
