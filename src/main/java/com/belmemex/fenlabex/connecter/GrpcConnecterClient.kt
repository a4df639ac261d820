/*
 * Implements ConnecterClient by turning each RPC of the connecter.Connecter service into a call on
 * the shared GrpcClient. Each call pairs the RPC's path with the request and response adapters
 * used to serialize messages. CMD is the only streaming call; the other four are single-request,
 * single-response calls built with newCall.
 */
package com.belmemex.fenlabex.connecter

import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcMethod
import com.squareup.wire.GrpcStreamingCall

class GrpcConnecterClient(
  private val client: GrpcClient
) : ConnecterClient {
  /**
   * Each invocation creates a new call object. The path follows the /package.Service/Method form
   * that gRPC uses to route a call.
   */
  override fun CMD(): GrpcStreamingCall<CMDRequest, CMDResponse> = client.newStreamingCall(
      GrpcMethod(
    path = "/connecter.Connecter/CMD",
    requestAdapter = CMDRequest.ADAPTER,
    responseAdapter = CMDResponse.ADAPTER,
  ))

  override fun PushCMD(): GrpcCall<PushCmdRequest, PushCmdResponse> = client.newCall(
      GrpcMethod(
    path = "/connecter.Connecter/PushCMD",
    requestAdapter = PushCmdRequest.ADAPTER,
    responseAdapter = PushCmdResponse.ADAPTER,
  ))

  override fun UpdateRouterInfo(): GrpcCall<UpdateRouterInfoRequest, UpdateRouterInfoResponse> = client.newCall(
      GrpcMethod(
    path = "/connecter.Connecter/UpdateRouterInfo",
    requestAdapter = UpdateRouterInfoRequest.ADAPTER,
    responseAdapter = UpdateRouterInfoResponse.ADAPTER,
  ))

  override fun GetRouterStatus(): GrpcCall<GetRouterStatusRequest, GetRouterStatusResponse> = client.newCall(
      GrpcMethod(
    path = "/connecter.Connecter/GetRouterStatus",
    requestAdapter = GetRouterStatusRequest.ADAPTER,
    responseAdapter = GetRouterStatusResponse.ADAPTER,
  ))

  override fun RebootRouter(): GrpcCall<RebootRequest, RebootResponse> = client.newCall(
      GrpcMethod(
    path = "/connecter.Connecter/RebootRouter",
    requestAdapter = RebootRequest.ADAPTER,
    responseAdapter = RebootResponse.ADAPTER,
  ))
}
