/*
 * Start-up data loading, implemented by BaseApplication. Each function builds a repository
 * request, subscribes it on io with its answer delivered on the main thread, and hands success and
 * error to consumer objects that receive the application. initRemoteData fires all its requests
 * together and waits for none of them; only autoLogin chains two calls, registration and then its
 * follow-up. The quick-start sort, the analytics event and the GeoIP md5 check work directly on
 * the cache and preferences.
 */
package com.belmemex.fenlabex.app

import com.fenlabex.common.ProxyMode
import com.fenlabex.common.event.RxBus
import com.fenlabex.common.event.UpdateGeoIpEvent
import com.fenlabex.common.network.util.DomainProvider
import com.fenlabex.common.repo.model.RegisterByDeviceRequest
import com.fenlabex.common.repo.resource.Resource
import com.google.gson.JsonParser
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The start-up data: each request's answer goes to its step in app/ (the *Consumer / *Mapper classes).
 */
interface InitDataAction : BaseApplicationAction {

    /**
     * Shared by every request below: work on the io scheduler, results on the main thread.
     */
    private fun <T : Any> Flowable<T>.onMain() = subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /**
     * Races the API domains, then: the device account (registered once, then logged in with its stored
     * credentials), static data, links, rules, route lists, calling codes, pop-ups, ip, bound router, MAC address, installed apps.
     */
    fun initRemoteData(domainProvider: DomainProvider) = withAction {
        domainProvider.checkRaceDomainUpdateIndex()
        // null means no caller waits for the start-up login's outcome.
        autoLogin(null)
        // All these requests are subscribed at once and can answer in any order, so no consumer
        // may count on another request's data being stored yet.
        systemRepository.getStaticData().onMain().subscribe(StaticDataConsumer(this, this), ErrorLogConsumer)
        initLinkSData()
        // Each rule number has its own success and error consumer, and all three use the same
        // tester flag.
        systemRepository.getClashRule(1, BuildEnv.isClashRuleTester()).onMain().subscribe(ClashSmartRulesConsumer(this), ClashSmartErrorConsumer)
        systemRepository.getClashRule(2, BuildEnv.isClashRuleTester()).onMain().subscribe(ClashGlobalRulesConsumer(this), ClashGlobalErrorConsumer)
        systemRepository.getClashRule(3, BuildEnv.isClashRuleTester()).onMain().subscribe(ClashSocialRulesConsumer(this), ThrowableConsumer)
        // The "cn" list and the ProxyMode.global list go to separate consumers and error
        // consumers.
        systemRepository.getRuteInfo("cn").onMain().subscribe(CnBlackRouteConsumer(this), CnBlackRouteErrorConsumer)
        systemRepository.getRuteInfo(ProxyMode.global).onMain().subscribe(CnRouteConsumer(this), CnRouteErrorConsumer)
        systemRepository.getCountryPhoneCode().onMain().subscribe(CountryPhoneCodeConsumer(this), StackTraceConsumer)
        systemRepository.getPopupsList().onMain().subscribe(PopupConsumer(this), PopupListErrorConsumer)
        systemRepository.checkIp().onMain().subscribe(IpResponseConsumer(this), IpCheckErrorConsumer)
        getBindRouterList()
        // this@withAction is withAction's receiver. Inside launch, plain this would name the
        // coroutine scope instead.
        mainScope.launch { MacAddressUpdate(this@withAction).update() }
        // This goes through the guard in getInstalledApps, so it starts no second load while one
        // is running.
        getInstalledApps()
    }

    /** Logs the device account in, registering the device first when no credentials are stored. */
    fun autoLogin(finishedCb: ((Boolean, Resource<*>?) -> Unit)?) = withAction {
        // A missing, empty or literal "null" username means no account: the device registers, and
        // RegisterDeviceMapper turns that answer into a further stream concatenated after it.
        // Otherwise the stored username and password log in.
        val login = if (appPreferences.username.isNullOrEmpty() || appPreferences.username == "null") {
            userRepository.registerByDevice(RegisterByDeviceRequest()).concatMap(RegisterDeviceMapper(this))
        } else {
            userRepository.login(com.fenlabex.common.repo.model.LoginRequest("username", appPreferences.username, appPreferences.password))
        }
        // The cast gives both branches one Resource type for LoginResultConsumer. Errors from
        // either branch reach LoginErrorConsumer with the same finishedCb.
        login.onMain().subscribe({ LoginResultConsumer(this, this, finishedCb).accept(it as Resource<out com.fenlabex.common.network.model.ApiResult>) }, LoginErrorConsumer(finishedCb))
    }

    /**
     * isNeedInitOrder fills both of the first two MiscInfoConsumer flags, and the last two are
     * always false here.
     */
    fun getUserInfo(isNeedInitOrder: Boolean = false) = withAction {
        userRepository.getUserMiscInfoFromRemote().onMain()
            .subscribe(MiscInfoConsumer(this, isNeedInitOrder, isNeedInitOrder, false, false), PrintThrowableConsumer)
    }

    fun initLinkSData() = withAction {
        userRepository.getLinks().onMain().subscribe(LinksConsumer(this, false, false), LinksErrorConsumer)
    }

    fun getBindRouterList() = withAction {
        systemRepository.getBindRouterList().onMain().subscribe(BindRouterListConsumer(this), BindRouterErrorConsumer)
    }

    fun getCategoriesAndHotSpot() = withAction {
        // The flag is raised before the request, and this method never clears it.
        appCache.isNeedGetHotSpotRefreshLoading = true
        systemRepository.getHotSpotCategories().onMain()
            .subscribe(HotSpotCategoriesConsumer(this), HotSpotRefreshErrorConsumer(this))
    }

    fun getHotSpot() = withAction {
        // Asks for 20 hot spots in the cached selected categories. With none selected, an empty
        // list is sent.
        systemRepository.getHotSpot(appCache.selectedHotSpotCategoriesIdList.orEmpty(), 20).onMain()
            .subscribe(HotSpotListConsumer(this, true), RouteInfoErrorConsumer)
    }

    /** The quick-start apps: the installed ones in the order the user saved, the others after them. */
    fun initQuickStartAppList() = withAction {
        // Saved names are one comma-joined string. Splitting an empty string gives [""], which the
        // filter drops, so nothing saved yields an empty list.
        val saved = appPreferences.installAppListPackageName.orEmpty().split(",").filter { it.isNotEmpty() }
        // sortedBy is stable. With saved [b, a] and installed [a, c, b], the keys are 1, MAX_VALUE
        // and 0, giving [b, a, c], so unsaved apps keep their installed order after the saved
        // ones.
        val sorted = appCache.installAppList.sortedBy { saved.indexOf(it.packages).let { i -> if (i < 0) Int.MAX_VALUE else i } }
        appCache.sortedAllProxyAppList = sorted.toMutableList()
        appCache.installAppPackageNameList = sorted.map { it.packages }.toMutableList()
    }

    fun checkAndUploadAnalyticsTrackingLog() = withAction {
        if (BuildEnv.isNeedUploadAnalyticsTrackingLog()) {
            // One event carrying the user id, sent only when the build asks for analytics logs.
            analyticsTrackingManager.trackEvent(mapOf("user_id" to appPreferences.userId.toString()))
        }
    }

    /** The GeoIP database check: a new md5 in the server's config asks the proxy service for the new file. */
    suspend fun checkAndUpdateGeoIp(app: BaseApplication, config: String) {
        // Any parse failure (not JSON, not an object, md5 not a string) or a missing md5 ends the
        // check quietly.
        val md5 = runCatching { JsonParser.parseString(config).asJsonObject.get("md5")?.asString }.getOrNull() ?: return
        // Comparing with the last md5 sent means a repeated config sends no second event.
        // countUpdateGeoIpEvent counts the events sent.
        if (md5 != app.appCache.updateGeoIpEventMd5) {
            app.appCache.updateGeoIpEventMd5 = md5
            app.appCache.countUpdateGeoIpEvent++
            RxBus.send(UpdateGeoIpEvent(md5))
        }
    }
}

/** The hot-spot list, after the categories it is asked for. */
suspend fun loadHotSpotRefresh(app: BaseApplication) {
    // Nothing here waits for the categories request itself; only this fixed 100 ms pause comes
    // before the refresher runs.
    delay(100)
    HotSpotRefresher(app).run()
}
