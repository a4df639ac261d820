/*
 * Declares the calls a client can make to the connecter gRPC service: four single request/response
 * calls and one streaming call, CMD. Each method only returns a call object, and nothing is sent
 * until that object is executed.
 */
package com.belmemex.fenlabex.connecter

import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcStreamingCall
import com.squareup.wire.Service

interface ConnecterClient : Service {
    fun GetRouterStatus(): GrpcCall<GetRouterStatusRequest, GetRouterStatusResponse>

    fun PushCMD(): GrpcCall<PushCmdRequest, PushCmdResponse>

    fun UpdateRouterInfo(): GrpcCall<UpdateRouterInfoRequest, UpdateRouterInfoResponse>

    fun RebootRouter(): GrpcCall<RebootRequest, RebootResponse>

    fun CMD(): GrpcStreamingCall<CMDRequest, CMDResponse>
}
