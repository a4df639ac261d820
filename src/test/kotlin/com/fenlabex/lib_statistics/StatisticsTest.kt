/*
 * Exercises the statistics library with real preferences and cache, and with the API URL pointed
 * at a local address. Analytics and location events end up as JSON lines in files under
 * filesDir/sls, and awaitLines polls those files while draining the main looper. Counters are kept
 * in preferences and copied into every built log. The location managers are checked before and
 * after fine location is granted and a GPS fix is seeded. StatisticsManager's badge broadcasts are
 * read back from the shadow context.
 */
package com.fenlabex.lib_statistics

import android.Manifest
import android.content.Context
import android.location.Location
import android.os.Looper
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.log.AliyunLogStsUploadManager
import com.fenlabex.common.log.LocationLogStsUploadManager
import com.fenlabex.common.network.ApiServiceImp
import com.fenlabex.common.network.util.DomainProvider
import com.fenlabex.common.preferences.AppPreferences
import com.fenlabex.common.preferences.KeyAT
import com.fenlabex.common.preferences.getQuesitonClick
import com.fenlabex.common.preferences.getTracingAdId
import com.fenlabex.common.preferences.isHadTracingData
import com.fenlabex.common.repo.SystemRepository
import com.fenlabex.common.repo.model.Credentials
import kotlinx.coroutines.MainScope
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class StatisticsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val preferences = AppPreferences(context)
    private val appCache = AppCache(preferences)
    private lateinit var systemRepository: SystemRepository

    @Before
    fun setUp() {
        System.setProperty(DomainProvider.API_URL_PROPERTY, "http://127.0.0.1:9")
        // The preferences are assigned directly instead of through AppCommonConfig.init, so code
        // that reads the shared config sees this test's instance.
        com.fenlabex.common.AppCommonConfig.appPreferences = preferences
        systemRepository = SystemRepository(context, ApiServiceImp(context, preferences, true).getApiService(), appCache, preferences)
        // unexpired log credentials, so no STS request is made
        preferences.credentialsSts = Credentials("id", "secret", "2999-01-01T00:00:00Z", "token")
    }

    @After
    fun tearDown() {
        System.clearProperty(DomainProvider.API_URL_PROPERTY)
    }

    /**
     * Polls for up to 5 seconds until the file has count lines, idling the main looper each round
     * so posted work can run. On timeout it returns whatever lines exist, or an empty list if the
     * file never appeared, and the caller's size assertion then fails.
     */
    private fun awaitLines(file: File, count: Int): List<String> {
        val deadline = System.currentTimeMillis() + 5_000
        while ((!file.exists() || file.readLines().size < count) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return if (file.exists()) file.readLines() else emptyList()
    }

    private fun analytics(): AnalyticsTrackingManager {
        // Each call builds a new upload manager on its own MainScope and initialises it before
        // handing it to AnalyticsTrackingManager.
        val upload = AliyunLogStsUploadManager(systemRepository, preferences, appCache, context, MainScope())
        upload.init()
        return AnalyticsTrackingManager(context, preferences, appCache, upload)
    }

    // The job: an analytics event reaches the log store (the SLS producer stand-in keeps it on the device).
    @Test
    fun analyticsEventReachesTheLogStore() {
        analytics().trackEvent(mapOf("ad_id" to "12", "ad_platform" to "merchant", "jump_url" to "http://127.0.0.1/x"))
        val lines = awaitLines(File(context.filesDir, "sls/fenlabex-client-event/analytics_tracking.log"), 1)
        assertEquals(1, lines.size)
        // The line is JSON text, so the test looks for the exact quoted key and value pairs, and
        // the line itself serves as the failure message.
        assertTrue(lines[0], lines[0].contains("\"ad_id\":\"12\"") && lines[0].contains("\"event_type\":\"event\""))
        // Tracking an event that carries ad_id also stores that id as the tracing ad id and sets
        // the had-tracing flag in preferences.
        assertEquals("12", preferences.getTracingAdId())
        assertTrue(preferences.isHadTracingData())
    }

    @Test
    fun countersAddUpAndTravelWithEachLog() {
        val manager = analytics()
        // Each trackCount call returns the running total for its name. Two quesiton_click calls
        // therefore give 1 and then 2, while router_guide_buy_number counts separately from 1. The
        // totals are kept in preferences.
        assertEquals(1, manager.trackCount("quesiton_click"))
        assertEquals(2, manager.trackCount("quesiton_click"))
        assertEquals(1, manager.trackCount("router_guide_buy_number"))
        assertEquals(2, preferences.getQuesitonClick())
        assertEquals(1, preferences.getPrefInt(KeyAT.routerGuideBuyNumber, 0))
        // buildLog copies the current counter totals as strings into the log, here an EVENT_COUNT
        // one, together with the package name as bundleId.
        val log = manager.buildLog(AnalyticsTrackingManager.EVENT_COUNT, mapOf("count_name" to "x"))
        assertEquals("2", log["quesiton_click"])
        assertEquals("1", log["router_guide_buy_number"])
        assertEquals(context.packageName, log["bundleId"])
    }

    @Test
    fun locationTrackingIsSentOnceAndStartsAgain() {
        val upload = LocationLogStsUploadManager(systemRepository, preferences, appCache, context, MainScope())
        upload.init()
        val manager = LocationTrackingManager(context, preferences, appCache, upload)
        manager.trackEvent("check_gps_result", "allow")
        manager.trackEvent("check_gps_result", "not allow")
        // trackEvent keeps one value per key, so the second check_gps_result replaces allow with
        // not allow.
        assertEquals(mapOf("check_gps_result" to "not allow"), manager.currentLog())
        var sent: Boolean? = null
        // upload empties the pending log at once and writes it as a single line. Its callback is
        // awaited below by draining the main looper.
        manager.upload { sent = it }
        assertTrue(manager.currentLog().isEmpty())
        val lines = awaitLines(File(context.filesDir, "sls/fenlabex-client-event/location_tracking.log"), 1)
        assertTrue(lines.single().contains("\"check_gps_result\":\"not allow\""))
        val deadline = System.currentTimeMillis() + 5_000
        while (sent == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(true, sent)
        var second: Boolean? = null
        manager.upload { second = it }
        // With nothing pending, the second upload reports false synchronously, because the
        // assertion follows the call with no looper idling.
        assertEquals("nothing new, nothing sent", false, second)
    }

    private fun locationTracking() = LocationTrackingManager(context, preferences, appCache,
        LocationLogStsUploadManager(systemRepository, preferences, appCache, context, MainScope()))

    /**
     * Drains the main looper once after asking for a location. A null result means no callback
     * arrived, while null to null means a callback came with no fix.
     */
    private fun locate(manager: LocationManager): Pair<Double?, Double?>? {
        var answer: Pair<Double?, Double?>? = null
        manager.getLocation { lat, lon -> answer = lat to lon }
        shadowOf(Looper.getMainLooper()).idle()
        return answer
    }

    @Test
    fun locationManagersAnswerNothingWithoutPermissionAndTheDeviceFixWithIt() {
        val tracking = locationTracking()
        val managers = listOf(
            AMapLocationManager(context, preferences, tracking),
            TMapLocationManager(context, preferences, tracking, MainScope()),
            WZLocationManager(context, preferences, tracking)
        )
        assertEquals(listOf("amap", "tmap", "wz"), managers.map { it.sdkName })
        // Without permission every manager answers null to null, and the shared tracking log
        // records no_permission.
        managers.forEach { assertEquals(null to null, locate(it)) }
        assertEquals("no_permission", tracking.currentLog()["location_result"])

        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val lm = context.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager
        shadowOf(lm).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true)
        // Once fine location is granted and the GPS provider is enabled, this seeded last known
        // fix is what each manager is expected to return.
        shadowOf(lm).setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER,
            Location(android.location.LocationManager.GPS_PROVIDER).apply { latitude = 22.3; longitude = 114.2; time = 1000 })
        managers.forEach { assertEquals(22.3 to 114.2, locate(it)) }
        // All three managers write to one tracking manager, so after the loop the log holds the
        // last one to answer, wz, with a success result.
        assertEquals("wz", tracking.currentLog()["location_sdk"])
        assertEquals("success", tracking.currentLog()["location_result"])
    }

    @Test
    fun badgeNumberIsBroadcastToTheLauncher() {
        val statistics = StatisticsManager()
        // The test expects 3 to go out as 3 and 9 with a null context never to be broadcast. It
        // also expects -1 to go out as 0, which badgeNumber then holds.
        statistics.setBadgeNumber(context, 3)
        statistics.setBadgeNumber(null, 9)
        statistics.setBadgeNumber(context, -1)
        val sent = shadowOf(context).broadcastIntents.filter { it.action == StatisticsManager.ACTION_BADGE_COUNT_UPDATE }
        assertEquals(listOf(3, 0), sent.map { it.getIntExtra("badge_count", -1) })
        assertEquals(context.packageName, sent[0].getStringExtra("badge_count_package_name"))
        assertEquals(0, statistics.badgeNumber)
        assertNull(sent.firstOrNull { it.getIntExtra("badge_count", -1) == 9 })
    }
}
