/*
 * Runs the ad waterfall under Robolectric against real preference, cache, log and ad managers.
 * They are built in dependency order: preferences feed the cache, both feed the log uploader and
 * the ad log manager, and the ad manager and WaterfallsManager sit on top. Each test supplies a
 * config through updateAdsConfig or keeps the built-in one, calls init and then load, and drains
 * the main looper before checking statuses, because load callbacks are queued there. RxBus,
 * AppCommonConfig and the API URL property are process-wide, so setUp replaces them and tearDown
 * resets them.
 */
package com.example.fob_ads_lib

import android.app.Activity
import android.os.Looper
import com.example.fob_ads_lib.AdManager.FullScreenAdsStatus
import com.fenlabex.common.AppCommonConfig
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.event.RxBus
import com.fenlabex.common.log.AliyunSDKLogUploadManager
import com.fenlabex.common.preferences.AppPreferences
import com.fenlabex.common.repo.model.AdsConfig
import com.google.gson.Gson
import io.reactivex.rxjava3.subjects.ReplaySubject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WaterfallsManagerTest {
    /**
     * JUnit builds a new instance for every test method, so this whole manager graph and its ad
     * cache start empty in each test; only the static values touched in setUp and tearDown outlive
     * a test.
     */
    private val context = RuntimeEnvironment.getApplication()
    private val preferences = AppPreferences(context)
    private val appCache = AppCache(preferences)
    private val sls = AliyunSDKLogUploadManager(context, appCache)
    private val adLogManager = AdLogManager(context, preferences, appCache, sls)
    private val adManager = AdManager(preferences, adLogManager)
    private val waterfalls = WaterfallsManager(adManager, adLogManager)
    /**
     * setUp assigns this, so the helpers below can only be used from inside a test.
     */
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        // A new ReplaySubject for each test keeps events from one test out of the next. Because it
        // replays, a subscriber attached after init still receives what init sent, which
        // vipGetsNoAds depends on; toSerialized keeps emissions from different threads in
        // sequence.
        RxBus.rxBus = ReplaySubject.create<Any>().toSerialized()
        // the common log fields name the API host: a closed loopback port, never called
        System.setProperty(com.fenlabex.common.network.util.DomainProvider.API_URL_PROPERTY, "http://127.0.0.1:9")
        // Points the shared config at the same preferences instance the managers here use, so the
        // VIP and click values a test writes are the ones read.
        AppCommonConfig.appPreferences = preferences
        // setup() takes the activity through create, start and resume, so load and showAds are
        // handed a resumed activity.
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        // Clears the upload flag and the static key fields that
        // levelsAreTriedByPriorityAndLoggedPerLevel sets, so later tests run without log upload.
        System.clearProperty(com.fenlabex.common.network.util.DomainProvider.API_URL_PROPERTY)
        AppCommonConfig.isNeedUploadAdLog = false
        AliyunSDKLogUploadManager.AK = ""
        AliyunSDKLogUploadManager.SK = ""
    }

    /**
     * idle() runs only the tasks already due on the main looper and does not move the clock, so
     * delayed work such as a load timeout needs idleFor.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun config(json: String): AdsConfig = Gson().fromJson(json, AdsConfig::class.java)

    /**
     * unit_id is derived from the priority, so source("topon", 10) gives "U10". extra is spliced
     * in just before the closing brace and must therefore begin with a comma.
     */
    private fun source(type: String, priority: Int, timeout: Int = 10, adType: String = "open", extra: String = "") =
        """{"priority":$priority,"unit_id":"U$priority","ad_type":"$adType","ad_config":{"timeout":$timeout},"type":"$type","ad_price":0$extra}"""

    private fun place(place: String, vararg sources: String) =
        """{"ad_list":[{"ad_place":"$place","ad_source":[${sources.joinToString(",")}]}]}"""

    /**
     * The list is returned while callbacks may still be queued, and it keeps growing as the caller
     * idles the looper. An immediate result such as NOT_NEED_LOAD is already in it on return.
     */
    private fun load(place: String): MutableList<WaterfallsManager.LoadStatus> {
        val statuses = mutableListOf<WaterfallsManager.LoadStatus>()
        waterfalls.load(place, activity) { statuses.add(it) }
        return statuses
    }

    /**
     * Only a callback that runs synchronously inside showAds fills the result; otherwise the list
     * stays empty, and indexing it would throw.
     */
    private fun show(place: String): List<Any?> {
        var result: List<Any?> = emptyList()
        waterfalls.showAds(place, activity) { status, ad, custom, pic, link -> result = listOf(status, ad, custom, pic, link) }
        return result
    }

    // The job: the splash waterfall of the built-in config (TopOn, then GDT) gets "no fill" from both, ends in
    // LOAD_FAILED (SplashFragment then goes to the main screen) and showAds has nothing to show.
    @Test
    fun splashWaterfallEndsInNoFillAndTheAppGoesOn() {
        waterfalls.init(context)
        assertTrue(waterfalls.checkIsInitFinished())
        // load reports LOADING at once, and the failures of both levels arrive only once idle()
        // runs the queued callbacks.
        val statuses = load("splash")
        idle()
        assertEquals(listOf(WaterfallsManager.LoadStatus.LOADING, WaterfallsManager.LoadStatus.LOAD_FAILED), statuses)
        assertEquals(0, waterfalls.adManager.getCacheAdSize("splash"))
        assertEquals(WaterfallsManager.FAILED_NO_CACHE, show("splash")[0])
    }

    @Test
    fun vipGetsNoAds() {
        preferences.isVip = true
        waterfalls.init(context)
        // The subscription is made after init has already posted the event, and it still sees that
        // event through the replay.
        val events = RxBus.rxBus.ofType(WaterfallsManager.EventNotNeedInitWaterfalls::class.java).test()
        assertEquals(1, events.values().size)
        assertEquals(listOf(WaterfallsManager.LoadStatus.NOT_NEED_LOAD), load("main"))
        assertEquals(WaterfallsManager.AdStatus.FAILED, show("main")[0])
        // A second init on the same manager must not post the event again, as the assertion below
        // checks.
        waterfalls.init(context)
        assertEquals("sent once per process", 1, events.values().size)
    }

    @Test
    fun dailyClickCapStopsAdsUntilADayHasPassed() {
        // Limit 2, count 2 and a first click one hour ago put this inside the same day, so load
        // answers NOT_NEED_LOAD at once.
        preferences.adMaxClick = 2
        preferences.adClickCount = 2
        preferences.adIsFirstClick = false
        preferences.adFirstClickTime = System.currentTimeMillis() - 3_600_000L
        assertEquals(listOf(WaterfallsManager.LoadStatus.NOT_NEED_LOAD), load("splash"))
        preferences.adClickCount = 1
        assertTrue(adManager.checkAdIsNeedShow())
        preferences.adClickCount = 2
        // Twenty-five hours after the first click the day has passed, so checkAdIsNeedShow resets
        // the count to 0 and sets the first-click flag again.
        preferences.adFirstClickTime = System.currentTimeMillis() - 25 * 3_600_000L
        assertTrue("a day after the first click the count starts again", adManager.checkAdIsNeedShow())
        assertEquals(0, preferences.adClickCount)
        assertTrue(preferences.adIsFirstClick)
    }

    @Test
    fun levelsAreTriedByPriorityAndLoggedPerLevel() {
        // Upload is turned on and the log manager gets a loopback endpoint. Each log line is also
        // written to filesDir/sls/<project>/<log name>.log, which the test reads.
        AppCommonConfig.isNeedUploadAdLog = true
        sls.init("ak", "sk", "ad-test", "https://127.0.0.1")
        waterfalls.updateAdsConfig(config(place("main", source("topon", 10, adType = "interstitial"),
            source("Union", 200, adType = "interstitial"))))
        waterfalls.init(context)
        val statuses = load("main")
        idle()
        assertEquals(WaterfallsManager.LoadStatus.LOAD_FAILED, statuses.last())
        val store = File(context.filesDir, "sls/ad-test/${AdLogManager.AD_LOG}.log")
        val deadline = System.currentTimeMillis() + 5_000
        // The lines are written off the main thread, so the test polls every 20 ms for up to 5 s
        // until both have appeared.
        while ((!store.exists() || store.readLines().size < 2) && System.currentTimeMillis() < deadline) Thread.sleep(20)
        val lines = store.readLines()
        assertEquals(2, lines.size)
        // The priority 200 source is logged before the priority 10 one, so a higher number is
        // tried first. The test also checks the adapter name and the error code in each line.
        assertTrue(lines[0], lines[0].contains("\"adapter\":\"Union\"") && lines[0].contains("\"ad_error_code\":\"2000\""))
        assertTrue(lines[1], lines[1].contains("\"adapter\":\"topon\""))
    }

    @Test
    fun aLevelThatDoesNotAnswerTimesOutAndTheNextIsTried() {
        // the admob platform of this build never answers a load
        waterfalls.updateAdsConfig(config(place("main", source("admob", 255, timeout = 3, adType = "interstitial"),
            source("topon", 1, adType = "interstitial"))))
        waterfalls.init(context)
        // The first level has a 3 second timeout. After 2 s the status is still only LOADING.
        // After 4 s the timeout has passed, the priority 1 level has been tried and failed, and
        // LOAD_FAILED follows.
        val statuses = load("main")
        idle()
        assertEquals(listOf(WaterfallsManager.LoadStatus.LOADING), statuses)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(listOf(WaterfallsManager.LoadStatus.LOADING), statuses)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        idle()
        assertEquals(WaterfallsManager.LoadStatus.LOAD_FAILED, statuses.last())
    }

    @Test
    fun aCustomSourceIsShownWhenNoSdkAdIsCached() {
        // A custom source needs no SDK load. With it as the only source, load answers
        // ONLY_HAS_CUSTOM_NOT_NEED_LOAD synchronously, and show returns its image and jump URLs
        // with the custom flag set.
        val custom = source("custom", 1, timeout = 0,
            extra = ""","pic_url":"http://127.0.0.1/splash.png","jump_url":"http://127.0.0.1/promo"""")
        waterfalls.updateAdsConfig(config(place("splash", custom)))
        waterfalls.init(context)
        assertEquals(listOf(WaterfallsManager.LoadStatus.ONLY_HAS_CUSTOM_NOT_NEED_LOAD), load("splash"))
        val shown = show("splash")
        assertEquals(WaterfallsManager.AdStatus.SHOWED_CUSTOM, shown[0])
        // No SDK ad object goes with a custom show.
        assertNull(shown[1])
        assertEquals(listOf(true, "http://127.0.0.1/splash.png", "http://127.0.0.1/promo"), shown.drop(2))

        // with SDK sources that fail, the custom one is still what the place ends with
        waterfalls.updateAdsConfig(config(place("splash", source("topon", 9), custom)))
        // SDK levels are listed ahead of the custom source. Once they fail, the last status is the
        // custom one rather than LOAD_FAILED.
        val statuses = load("splash")
        idle()
        assertEquals(WaterfallsManager.LoadStatus.ONLY_HAS_CUSTOM_NOT_NEED_LOAD, statuses.last())
    }

    @Test
    fun aPlaceWithoutConfigFailsAndShowReportsNoCache() {
        waterfalls.init(context)
        // A place missing from the config fails synchronously without a LOADING step. Show then
        // reports the no-cache status with the custom flag false.
        assertEquals(listOf(WaterfallsManager.LoadStatus.LOAD_FAILED), load("nowhere"))
        val shown = show("nowhere")
        assertEquals(FullScreenAdsStatus.FAILED_NO_CACHE, shown[0])
        assertFalse(shown[2] as Boolean)
    }

    // The call forms of SplashFragment, MainActivity, PrivacyDialog and ConnectAction, with what each does on no fill.
    @Test
    fun theCallersFormsGoOnAfterNoFill() {
        waterfalls.init(context)
        val container = android.widget.FrameLayout(activity)
        var wentHome = 0
        // Only LOAD_FAILED, or a show status other than dismissed, showed or clicked, counts as
        // going home. No fill on the splash place therefore gives exactly one, and the two main
        // loads, whose callbacks are empty, add none.
        waterfalls.load(adType = "splash", activity = activity, adContainer = container) { loadStatus ->
            when (loadStatus) {
                WaterfallsManager.LoadStatus.LOAD_SUCCESS -> waterfalls.showAds("splash", activity, container) { status, _, _, _: String?, _: String? ->
                    when (status) {
                        WaterfallsManager.AdStatus.DISMISSED, WaterfallsManager.AdStatus.SHOWED, WaterfallsManager.AdStatus.CLICKED -> {}
                        else -> wentHome++
                    }
                }
                WaterfallsManager.LoadStatus.ONLY_HAS_CUSTOM_NOT_NEED_LOAD, WaterfallsManager.LoadStatus.LOADING -> {}
                else -> wentHome++
            }
        }
        waterfalls.load(adType = "main", activity = activity) { }
        waterfalls.load("main", activity) {}
        idle()
        assertEquals(1, wentHome)
        var restart: FullScreenAdsStatus? = null
        // return@status leaves only this callback. A priority ad typed "Union" or a custom ad is
        // handled elsewhere; an empty cache is recorded as the restart case.
        waterfalls.showAds("splash", activity, container) status@{ status, ad, isNeedShowCustomAd, _, _ ->
            if (ad?.type == "Union" || isNeedShowCustomAd) return@status
            when (status) {
                WaterfallsManager.SHOWED, WaterfallsManager.CLICKED, WaterfallsManager.DISMISSED, WaterfallsManager.HAD_SHOWED_AD -> {}
                WaterfallsManager.FAILED_NO_CACHE -> restart = status
                else -> {}
            }
        }
        assertEquals(FullScreenAdsStatus.FAILED_NO_CACHE, restart)
        // The main place has no cache after the failed loads above. The callback starts a new
        // load, and the cache is still empty afterwards.
        waterfalls.showAds("main", activity) { status, _, _, _, _ ->
            if (status == AdManager.FullScreenAdsStatus.FAILED_NO_CACHE) waterfalls.load("main", activity) {}
        }
        assertEquals(0, waterfalls.adManager.getCacheAdSize("main"))
    }
}
