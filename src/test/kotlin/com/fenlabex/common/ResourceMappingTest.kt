/*
 * Checks how mapResource and mapOriginalResource turn a Flowable of Retrofit Response into a
 * Resource. Each helper wraps either a parsed ApiResult or a thrown exception, and blockingFirst
 * takes the first Resource, so every check runs synchronously. Codes in the body set success,
 * code, errorMsg, apiCodeError, error and alreadyRegistered. Network exceptions end as a Resource
 * carrying a local Error rather than as a Flowable error, since blockingFirst would otherwise
 * throw.
 */
package com.fenlabex.common

import com.fenlabex.common.network.NetworkStateInterceptor
import com.fenlabex.common.network.model.ApiResult
import com.fenlabex.common.repo.ApiCodeError
import com.fenlabex.common.repo.Error
import com.fenlabex.common.repo.resource.mapOriginalResource
import com.fenlabex.common.repo.resource.mapResource
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Flowable
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response

/** How replies and failures of the HTTP API become a Resource, which every job of the common layer reads. */
@RunWith(RobolectricTestRunner::class)
class ResourceMappingTest {
    private val gson = Gson()

    /**
     * The JSON is parsed into ApiResult and wrapped as a successful HTTP reply, so only the
     * business code inside decides the outcome.
     */
    private fun reply(json: String) =
        Flowable.just(Response.success(gson.fromJson(json, ApiResult::class.java))).mapResource(gson).blockingFirst()

    @Test
    fun businessCodesLandInTheResource() {
        // Code 0 is the only code in these checks that gives success true.
        val ok = reply("""{"code":0}""")
        assertTrue(ok.success)
        assertEquals(0, ok.code)

        val wrongPassword = reply("""{"code":40001,"error":"wrong password"}""")
        assertFalse(wrongPassword.success)
        assertEquals(40001, wrongPassword.code)
        assertEquals("wrong password", wrongPassword.errorMsg)
        // apiCodeError is the same value ApiCodeError.toError returns for the body's code.
        assertEquals(ApiCodeError.toError(40001), wrongPassword.apiCodeError)

        // Some codes also map to an Error, and 40007 sets alreadyRegistered, which AccountJobsTest
        // reads after a repeated registration.
        assertEquals(Error.REMOTE_TOKEN_INVALID, reply("""{"code":20001}""").error)
        assertEquals(Error.REMOTE_DEVICE_LIMIT, reply("""{"code":20010,"error":"too many devices"}""").error)
        assertTrue(reply("""{"code":40007}""").alreadyRegistered)
    }

    @Test
    fun httpErrorBodyAndNetworkFailuresMapToErrors() {
        // An HTTP 401 whose error body holds code 20001 maps to the same Error as code 20001 in a
        // successful body, so mapOriginalResource reads the error body too.
        val unauthorized = Flowable.just(
            Response.error<ApiResult>(401, """{"code":20001,"error":"token"}""".toResponseBody("application/json".toMediaType()))
        ).mapOriginalResource(gson).blockingFirst()
        assertEquals(Error.REMOTE_TOKEN_INVALID, unauthorized.error)

        // Each exception type maps to its own local Error.
        fun failure(t: Throwable) = Flowable.error<Response<ApiResult>>(t).mapOriginalResource(gson).blockingFirst().error
        assertEquals(Error.LOCAL_UNKNOWN_HOST, failure(UnknownHostException("api")))
        assertEquals(Error.LOCAL_TIME_OUT, failure(SocketTimeoutException()))
        assertEquals(Error.LOCAL_NET_STATE, failure(NetworkStateInterceptor.UnknownNetworkException()))
    }
}
