/*
 * Sends a gRPC call through Wire and turns its reply into a Resource. For push-style calls it then
 * polls the router's status until a condition holds. executeMap decides success from the reply's
 * reflected "code" field, where zero means success. Both public push helpers forward to the
 * private executePushAndGetStatus, which runs executeMap once and, if that succeeds, polls
 * RouterProxyRepository.getRouterStatus with a delay before every poll. The result is a pair whose
 * first slot holds the call's own failure and whose second slot holds the status outcome.
 */
package com.belmemex.fenlabex.grpc

import com.belmemex.fenlabex.connecter.GetRouterStatusResponse
import com.belmemex.fenlabex.router_repo.test.RouterProxyRepository
import com.squareup.wire.GrpcCall
import kotlinx.coroutines.delay
import org.koin.core.context.GlobalContext
import timber.log.Timber

/** Extension form of [getFieldValue]: a property of this object read by name, null when missing. */
fun Any.getFieldValue(fieldName: String): Any? = getFieldValue<Any, Any>(this, fieldName)

/**
 * Any exception from execute becomes a plain LOCAL_UNKNOWN error. A reply without "code" reads as
 * -1 and so counts as an error that carries that code; for example, code 3 gives
 * Resource.error(code = 3).
 */
suspend fun <S : Any, R : Any> GrpcCall<S, R>.executeMap(request: S): Resource<R> {
    try {
        val response: R = execute(request = request)
        // If a field can't be read or cast (say "code" is not an Int), the inner catch absorbs the
        // exception and control reaches the final LOCAL_UNKNOWN return.
        try {
            // responses report their status through "code" and "msg" fields
            val code = response.getFieldValue("code") as Int? ?: -1
            val msg = response.getFieldValue("msg") as String? ?: ""
            Timber.tag("testGrpc").d("code:$code msg:$msg")
            return if (code == 0) {
                Resource.success(response)
            } else {
                Resource.error(code = code, error = Error.LOCAL_UNKNOWN)
            }
        } catch (e: java.lang.Exception) {

        }
    } catch (e: Exception) {
        return Resource.error(Error.LOCAL_UNKNOWN)
    }
    return Resource.error(Error.LOCAL_UNKNOWN)
}

/**
 * Polls every interval ms. When the condition returns true, polling stops and the last status is
 * returned.
 */
suspend fun <S : Any, R : Any> GrpcCall<S, R>.executePushAndGetStatus(
    request: S,
    condition: (GetRouterStatusResponse) -> Boolean,
    interval: Long = 2000L,
    maxLoopCount: Int = 5
): Pair<Resource<R>?, Resource<GetRouterStatusResponse>?> {
    return executePushAndGetStatus(request, interval, maxLoopCount, condition, null)
}

/**
 * The condition's second value sets the delay before the next poll, so a result of (false, 500)
 * makes the next wait 500 ms instead of interval.
 */
suspend fun <S : Any, R : Any> GrpcCall<S, R>.executePushAndGetStatusWithInterval(
    request: S,
    condition: (GetRouterStatusResponse) -> Pair<Boolean, Long>,
    interval: Long = 2000L,
    maxLoopCount: Int = 5
): Pair<Resource<R>?, Resource<GetRouterStatusResponse>?> {
    return executePushAndGetStatus(request, interval, maxLoopCount, null, condition)
}

private suspend fun <S : Any, R : Any> GrpcCall<S, R>.executePushAndGetStatus(
    request: S,
    interval: Long,
    maxLoopCount: Int,
    condition: ((GetRouterStatusResponse) -> Boolean)? = null,
    conditionWithInterval: ((GetRouterStatusResponse) -> Pair<Boolean, Long>)? = null
): Pair<Resource<R>?, Resource<GetRouterStatusResponse>?> {
    return try {
        // Needs Koin to be started. If resolving the repository throws, the catch returns
        // LOCAL_UNKNOWN in both slots.
        val mRouterRepository = GlobalContext.get().get<RouterProxyRepository>()
        var statusResource: Resource<GetRouterStatusResponse>? = null
        val dataRequest: Resource<R> = executeMap(request)
        Timber.tag("testGrpc").d("first request result:$dataRequest")
        if (dataRequest.success) {
            // interval requested by the last condition result, if any
            var nextInterval: Long? = null
            // Because of the post-decrement below, an unmet condition keeps polling while the
            // count is above zero. For maxLoopCount 5 the check sees 5 down to 0, so six polls run
            // (about 12 s at 2000 ms) before the loop exits with the count at -1.
            var currentCount = maxLoopCount
            while (true) {
                val finalInterval = nextInterval ?: interval
                Timber.tag("testGrpc").d("finalInterval: $finalInterval")
                delay(finalInterval)
                statusResource = mRouterRepository.getRouterStatus()
                Timber.tag("testGrpc").d("second request result:$statusResource")
                if (statusResource.success && statusResource.data != null) {
                    Timber.tag("testGrpc").d("状态信息请求成功")
                    if (condition == null && conditionWithInterval == null) {
                        // When no condition is given, the first successful status is returned at
                        // once.
                        return null to (statusResource ?: Resource.error(Error.LOCAL_UNKNOWN))
                    }
                    if (conditionWithInterval != null) {
                        // conditionWithInterval runs twice per poll, once here for its interval
                        // and once below for its flag, so the two values come from separate calls.
                        nextInterval = conditionWithInterval(statusResource.data!!).second
                    }
                    val conFlag = if (condition != null) {
                        condition(statusResource.data!!)
                    } else {
                        conditionWithInterval!!(statusResource.data!!).first
                    }
                    if (conFlag) {
                        Timber.tag("testGrpc").d("满足条件结束流程")
                        break
                    }
                    Timber.tag("testGrpc").d("不满足条件 开始轮询")
                    if (currentCount-- <= 0) {
                        break
                    }
                } else {
                    Timber.tag("testGrpc").d("状态信息请求失败")
                    // A failed status poll ends the loop with currentCount still non-negative, so
                    // that failed status itself is returned.
                    break
                }
            }
            // Only the timeout path leaves currentCount at -1. A met condition or a failed poll
            // returns the last status, and the call's own response is never returned on this path.
            if (currentCount >= 0) {
                null to (statusResource ?: Resource.error(Error.LOCAL_UNKNOWN))
            } else {
                Timber.tag("testGrpc").d("轮询超时")
                null to Resource.error<GetRouterStatusResponse>(Error.LOCAL_LOOP_TIMEOUT)
            }
        } else {
            Timber.tag("testGrpc").d("接口请求失败:$dataRequest")
            // If the call itself fails, no status is polled and the second slot is null.
            dataRequest to null
        }
    } catch (e: Exception) {
        Timber.tag("testGrpc").d("e:$e")
        val error = Resource.error<R>(Error.LOCAL_UNKNOWN)
        Pair(
            error,
            Resource.error<GetRouterStatusResponse>(Error.LOCAL_UNKNOWN)
        )
    }
}
