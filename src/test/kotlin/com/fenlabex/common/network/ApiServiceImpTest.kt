/*
 * Sends one real call from ApiServiceImp's Retrofit service to a local MockWebServer, then checks
 * the path and headers the server received. The base URL comes from a system property, so the test
 * sets it before building the service and stop clears it. The token and device id stored in
 * AppPreferences must reach the request headers.
 */
package com.fenlabex.common.network

import com.fenlabex.common.AppCommonConfig
import com.fenlabex.common.network.util.DomainProvider
import com.fenlabex.common.preferences.AppPreferences
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ApiServiceImpTest {
    /**
     * Each test instance starts its own server on a free port, and stop shuts it down.
     */
    private val server = MockWebServer().apply { start() }

    @After
    fun stop() {
        System.clearProperty(DomainProvider.API_URL_PROPERTY)
        server.shutdown()
    }

    @Test
    fun callsGoToTheSettingsAddressWithTheStoredToken() {
        // The base is given without the trailing slash that url("/") returns.
        System.setProperty(DomainProvider.API_URL_PROPERTY, server.url("/").toString().removeSuffix("/"))
        val context = RuntimeEnvironment.getApplication()
        val preferences = AppPreferences(context).apply { setToken("t0k") }
        AppCommonConfig.appPreferences = preferences
        // One queued response answers the single getLines call; a second call would find no
        // response queued.
        server.enqueue(MockResponse().setBody("""{"code":0,"lines":[{"id":3,"name":"Osaka","isFree":false}]}"""))

        val reply = ApiServiceImp(context, preferences, true).getApiService()
            .getLines(mutableMapOf("requestAll" to "true")).blockingFirst()

        assertEquals("Osaka", reply.body()!!.lines.single().name)
        val request = server.takeRequest()
        assertTrue(request.path!!.startsWith("/api/2/line?"))
        // Only setToken was called and no token type was set, yet the header carries the Bearer
        // prefix.
        assertEquals("Bearer t0k", request.getHeader("Authorization"))
        // The device id header matches the lazily created id in the same preferences.
        assertEquals(preferences.deviceIdLazy, request.getHeader("device-identifier"))
    }
}
