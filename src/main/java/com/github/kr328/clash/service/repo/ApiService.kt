/*
 * Retrofit declarations for two POST uploads, log batches and connection reports, each returning a
 * Flowable of the full Response, so callers see the HTTP status alongside the ApiResult body.
 */
package com.github.kr328.clash.service.repo

import com.github.kr328.clash.service.network.model.ApiResult
import com.github.kr328.clash.service.repo.model.ConnectionInfoRequest
import com.github.kr328.clash.service.repo.model.LogRequest
import io.reactivex.rxjava3.core.Flowable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ApiService {
    @POST("api/2/log")
    fun uploadLog(
        @Body request: LogRequest
    ): Flowable<Response<ApiResult>>

    @POST("api/2/log/connection-info")
    fun uploadConnectionInfo(
        @Body request: ConnectionInfoRequest
    ): Flowable<Response<ApiResult>>
}
