/*
 * Builds the shared fixture for repository tests: a local ApiServer, an in-memory Room database,
 * preferences and cache, a fresh Koin graph serving those three, and four repositories over one
 * API service. Property initialisers and the init block run in declaration order, so the URL
 * property and the Koin graph are in place before ApiServiceImp and the repositories below are
 * constructed. down() undoes each piece after every test. ok() and the two login helpers give
 * subclasses blocking calls that fail the test on any unsuccessful Resource.
 */
package com.fenlabex.common.repo

import androidx.room.Room
import apiserver.ApiServer
import com.fenlabex.common.AppCommonConfig
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.database.FenlabexDB
import com.fenlabex.common.log.AliyunSDKLogUploadManager
import com.fenlabex.common.log.ConnectionLogManager
import com.fenlabex.common.network.ApiServiceImp
import com.fenlabex.common.network.util.DomainProvider
import com.fenlabex.common.preferences.AppPreferences
import com.fenlabex.common.repo.model.LoginRequest
import com.fenlabex.common.repo.model.RegisterByDeviceRequest
import com.fenlabex.common.repo.model.RegisterRequest
import com.fenlabex.common.repo.model.SendPhoneCodeRequest
import com.fenlabex.common.repo.resource.Resource
import io.reactivex.rxjava3.core.Flowable
import org.junit.After
import org.junit.Assert.assertTrue
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RuntimeEnvironment

/** The API stand-in on 127.0.0.1, the app pointed at it, and the repositories joined as the Koin graph joins them. */
abstract class StandInTest {
    protected val ctx = RuntimeEnvironment.getApplication()
    protected val server = ApiServer.start()
    protected val prefs = AppPreferences(ctx)
    protected val cache = AppCache(prefs)
    protected val db = Room.inMemoryDatabaseBuilder(ctx, FenlabexDB::class.java).allowMainThreadQueries().build()

    init {
        // This comes before the api field is initialised, so the local server's base URL is
        // already set when ApiServiceImp is created.
        System.setProperty(DomainProvider.API_URL_PROPERTY, server.baseUrl)
        stopKoin() // the one the app started: these tests run on a graph of their own
        startKoin { modules(module { single { prefs }; single { cache }; single { db } }) }
        AppCommonConfig.init(ctx, prefs, "official", "4.4.4", 1053, false, false, false, false, false)
    }

    private val api = ApiServiceImp(ctx, prefs, false).getApiService()
    protected val users = UserRepository(ctx, api, prefs, db, cache, ConnectionLogManager(ctx, prefs, cache, AliyunSDKLogUploadManager(ctx, cache)))
    protected val system = SystemRepository(ctx, api, cache, prefs)
    protected val channels = ChannelRepository(ctx, api, db, prefs)
    protected val billing = BillingRepository(ctx, api, prefs)

    @After
    fun down() {
        stopKoin()
        db.close()
        server.stop()
        System.clearProperty(DomainProvider.API_URL_PROPERTY)
    }

    /**
     * Takes the first emitted Resource, asserts success with the Resource itself as the failure
     * message, and returns its data with a non-null assertion, so a failed call stops the test at
     * that line.
     */
    protected fun <T> Flowable<Resource<T>>.ok(): T = blockingFirst().also { assertTrue("$it", it.success) }.data!!

    /** The start-up job: a device account, then the automatic login with it. */
    protected fun deviceLogin() = users.registerByDevice(RegisterByDeviceRequest()).ok()
        .let { users.login(LoginRequest("username", it.username, it.password)).ok() }

    /** The register job: the device account gets a phone and password through an SMS code. */
    protected fun registerPhone(phone: String, password: String) {
        deviceLogin()
        users.getSmsCode(SendPhoneCodeRequest("", "binding", "86", phone)).ok()
        // The code sent by the SMS request above is read back with lastCode, so the setup request
        // carries exactly the code the server issued for this phone.
        users.registerOrSetup(RegisterRequest("setup", null, password, "86", phone, server.lastCode(phone)!!)).ok()
    }
}
