/*
 * Process-wide in-memory store of session state shared across screens: flags, server responses,
 * user and device details, router channel lists, links and app lists. Most members are plain
 * mutable properties, and a few flags use atomic types. Several values fall back to
 * AppPreferences. deviceId, isVip and isOpenRouter load from storage on first read and are cached;
 * isVip also writes through on set. The connection URL getters prefer the server's staticData and
 * use stored preferences only when that value is missing, re-evaluating on every read.
 */
package com.fenlabex.common.cache

import android.app.Activity
import android.graphics.drawable.Drawable

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

import com.jaredrummler.android.device.DeviceName
import com.fenlabex.common.entity.AppModel
import com.fenlabex.common.preferences.AppPreferences
import com.fenlabex.common.repo.model.Categories
import com.fenlabex.common.repo.model.Channel24G
import com.fenlabex.common.repo.model.Channel5G
import com.fenlabex.common.repo.model.CountryPhone
import com.fenlabex.common.repo.model.GetBannersResponse
import com.fenlabex.common.repo.model.GetGiftDetailResponse
import com.fenlabex.common.repo.model.GetMiscInfoResponse
import com.fenlabex.common.repo.model.GetStaticDataResponse
import com.fenlabex.common.repo.model.Gift
import com.fenlabex.common.repo.model.GiftShow
import com.fenlabex.common.repo.model.HotSpot
import com.fenlabex.common.repo.model.Item0
import com.fenlabex.common.repo.model.Messages
import com.fenlabex.common.repo.model.Notification
import com.fenlabex.common.repo.model.RouteDevice
import com.fenlabex.common.repo.model.Router
import com.fenlabex.common.repo.model.RouterChannel
import com.fenlabex.common.repo.model.UpdateInfo

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

import org.koin.core.context.GlobalContext

import timber.log.Timber

/**
 * clash log 是否开启
 * true
 * false
 */
var isEnableClashLog = false

/**
 * The injected appPreferences feeds selectedHotSpotCategoriesIdList and getIsOpenRouter. The
 * deviceId and isVip accessors and the config getters fetch AppPreferences from Koin instead.
 */
class AppCache(
    val appPreferences: AppPreferences
) {

    var alreadyRegistered: Boolean? = null
    var isSplashFinishedEventReceived = false
    var isFirstReceiveGetGiftsDataEvent = false
    var accountViewModel: ViewModel? = null
    var userInfo: GetMiscInfoResponse? = null
    var location: String? = null
    var isShowingCustomDialog = false
    var isHomeShowDot = false
    var staticData: GetStaticDataResponse? = null
    var banner: GetBannersResponse? = null
    var email = ""
    var loginPhone: String? = null
    var loginEmail: String? = null
    var isDealingAutoRegisterAndLogin = false
    var isGotoHome = false
    var isNeedShowUpdateDialogAfterHideSplashAd = false
    var updateInfo: UpdateInfo? = null
    var routerUpdateInfo: UpdateInfo? = null
    var isFromRouterBindFragment: Boolean = false
    var mainActivity: Activity? = null
    var giftDetailForClick: GetGiftDetailResponse? = null
    var giftDetailForHomeFragment: GetGiftDetailResponse? = null
    var giftDetail: GetGiftDetailResponse? = null
    var mainFragment: Fragment? = null
    /**
     * Declared val, so callers fill and clear this list in place rather than replacing it.
     */
    val countryPhoneCodeList = mutableListOf<CountryPhone>()

    var lanIP = ""
    var localIp: String? = null
    var macAddress: String? = null
    var linkUrl: String? = null
    var connectedNumber = 0
    var getSuccessDrawable: Drawable? = null
    var deviceId: String? = null
        get() {
            // The first read pulls deviceIdLazy from preferences. If that is still null, the
            // getter returns "" without caching it, so the next read tries storage again. The
            // private setter leaves this getter as the only writer.
            if (field == null) {
                field = GlobalContext.get().get<AppPreferences>().deviceIdLazy
            }
            if (field == null) {
                return ""
            }
            return field
        }
        private set
    /**
     * Only "Auto" starts selected. Each label shows the channel and its centre frequency, 5000 + 5
     * × channel MHz; for example, 36 gives 5000 + 180 = 5180.
     */
    val router5gChannelItemList = mutableListOf(
        RouterChannel("Auto", true, Channel5G.Auto_5G),
        RouterChannel("36(5180 Mhz)", false, channel5G =Channel5G.CH36),
        RouterChannel("40(5200 Mhz)", false, channel5G = Channel5G.CH40),
        RouterChannel("44(5220 Mhz)", false, channel5G =Channel5G.CH44),
        RouterChannel("48(5240 Mhz)", false, channel5G =Channel5G.CH48),
        RouterChannel("52(5260 Mhz)", false, channel5G =Channel5G.CH52),
        RouterChannel("56(5280 Mhz)", false, channel5G =Channel5G.CH56),
        RouterChannel("60(5300 Mhz)", false, channel5G =Channel5G.CH60),
        RouterChannel("64(5320 Mhz)", false, channel5G =Channel5G.CH64),
        RouterChannel("149(5745 Mhz)", false, channel5G =Channel5G.CH149),
        RouterChannel("153(5765 Mhz)", false, channel5G =Channel5G.CH153),
        RouterChannel("157(5785 Mhz)", false, channel5G =Channel5G.CH157),
        RouterChannel("161(5805 Mhz)", false, channel5G =Channel5G.CH161),
        RouterChannel("165(5825 Mhz)", false, channel5G =Channel5G.CH165)
    )

    /**
     * Despite its name, this list holds 2.4 GHz channels 1 to 11, with "Auto" initially selected.
     * The frequency is 2407 + 5 × channel MHz; for example, channel 6 gives 2407 + 30 = 2437.
     */
    val router25gChannelItemList = mutableListOf(
        RouterChannel("Auto", true, channel24G =Channel24G.Auto_24G),
        RouterChannel("1(2412 Mhz)", false, channel24G = Channel24G.CH1),
        RouterChannel("2(2417 Mhz)", false, channel24G = Channel24G.CH2),
        RouterChannel("3(2422 Mhz)", false, channel24G = Channel24G.CH3),
        RouterChannel("4(2427 Mhz)", false, channel24G = Channel24G.CH4),
        RouterChannel("5(2432 Mhz)", false, channel24G = Channel24G.CH5),
        RouterChannel("6(2437 Mhz)", false, channel24G = Channel24G.CH6) ,
        RouterChannel("7(2442 Mhz)", false, channel24G = Channel24G.CH7),
        RouterChannel("8(2447 Mhz)", false, channel24G = Channel24G.CH8),
        RouterChannel("9(2452 Mhz)", false, channel24G = Channel24G.CH9),
        RouterChannel("10(2457 Mhz)", false, channel24G = Channel24G.CH10),
        RouterChannel("11(2462 Mhz)", false, channel24G = Channel24G.CH11)
    )

    var messages: Messages? = null
    var isShowGiftDialog = false
    var interIsShowed = false
    val routerDeviceList = mutableListOf<RouteDevice>()
    var router: Router? = null
    var isUserClickAllowedGPSTmp: Boolean? = null
    var deviceInfo: DeviceName.DeviceInfo? = null
    val forceProxyIps = mutableListOf<String>()
    var loadData: String? = null
    var countryPhoneCodeDefault = "+865"
    var countUpdateGeoIpEvent = 0
    var installAppList = mutableListOf<AppModel>()
    var sortedAllProxyAppList = mutableListOf<AppModel>()
    var installAppPackageNameList = mutableListOf<String>()
    var hotSpotList = mutableListOf<HotSpot>()
    var hotSpotCategoriesList = mutableListOf<Categories>()
    /**
     * Read from preferences once, at construction. This class never writes later assignments back
     * to storage.
     */
    var selectedHotSpotCategoriesIdList: List<Int>? =
        appPreferences.getSelectedHotSpotCategoriesIdList()
    var isNeedGetHotSpotRefreshLoading = false
    /**
     * Starts true and can be flipped from any thread without replacing the object.
     */
    val isNeedUseAdLogic = AtomicBoolean(
        true
    )
    var isToggleLanguage = false
    var isOpenRouter: Boolean? = null

    // Loads the stored value on first access, defaulting to false.
    fun getIsOpenRouter(): Boolean {
        // After the first load the cached value stays in use, so a later change in preferences is
        // seen only if isOpenRouter is set back to null. Every call logs the returned value.
        if (isOpenRouter == null) {
            isOpenRouter = appPreferences.isOpenRouter
        }
        val tmp = isOpenRouter ?: false
        Timber.tag("getIsOpenRouter").apply {
            d("tmp $tmp")
        }
        return tmp
    }

    var isVip: Boolean? = null
        get() {
            // Loads from preferences only while the cache is null, and yields false if nothing
            // usable is found.
            if (field == null) {
                field = GlobalContext.get().get<AppPreferences>().isVip
            }
            return field ?: false
        }
        set(value) {
            // Null assignments are ignored, so the cache cannot be cleared to force a reload. For
            // example, setting true stores true in both the field and preferences, and a following
            // null leaves both true.
            if (value == null) {
                return
            }
            field = value
            GlobalContext.get().get<AppPreferences>().isVip = value
        }

    var openTabMenu: Int? = null
    var openTabMenuTemp: Int? = 2
    /**
     * Evaluated on every read: staticData's field when staticData and that field are non-null,
     * otherwise the stored preference, which may itself be null.
     */
    val connectBaseConfigAuto: String?
        get() {
            return staticData?.connect_base_config_auto_v1
                ?: GlobalContext.get().get<AppPreferences>().connectBaseConfigAuto
        }

    val connectBaseConfigSelect: String?
        get() {
            return staticData?.connect_base_config_select_v1
                ?: GlobalContext.get().get<AppPreferences>().connectBaseConfigSelect
        }

    /**
     * Same fallback as above, using the server's connection check URL and then the stored
     * bilibiliConnectionCheckUrl.
     */
    val connectionCheckUrl: String?
        get() {
            return staticData?.bilibili_connection_check_url_v2
                ?: GlobalContext.get().get<AppPreferences>().bilibiliConnectionCheckUrl
        }
    val checkToProxyUrl: String?
        get() {
            return staticData?.check_to_proxy_url
                ?: GlobalContext.get().get<AppPreferences>().checkToProxyUrl
        }
    var hotspotH5Href: String? = "https://www.vendor-org.example/hotpot/"
    var questionLink: String? = "https://www.vendor-cn.example/commonProblem/"
    var routerPurchaseUrl: String? =
        "https://webpage.qidian.qq.com/2/chat/h5/index.html?linkType=1&env=ol&kfuin=YOUR_KFUIN&fid=198&key=YOUR_KEY&cate=7&type=10&ftype=1&_type=wpa&qidian=true&translateSwitch=0&source=0&isLBS=0&isCustomEntry=0&roleValue=5&roleData=13"
    var routerGuide: String? = "https://www.vendor-cn.example/routerguide/"
    var siteCamilo: String? = "https://www.vendor.example/payment?redirect=/payment/menu/CDKey"
    var siteTickets: String? =
        "https://webpage.qidian.qq.com/2/chat/h5/index.html?linkType=1&env=ol&kfuin=YOUR_KFUIN&fid=198&key=YOUR_KEY&cate=7&type=10&ftype=1&_type=wpa&qidian=true&translateSwitch=0&source=0&isLBS=0&isCustomEntry=0&roleValue=5&roleData=13"
    var routerMall: String? = "https://www.vendor-cn.example/payment/shop"
    val baseLinkUrlParams: String = ""
    var pupDialog: List<Item0>? = null
    var pushMessageToHome: Notification? = null
    var isNeedCheckDomain = false
    var isNeedCheckQuickStartApp = true
    /**
     * Values are nullable, so a present key may still map to no server info.
     */
    val serverNameAndInfoMap = mutableMapOf<String, ServerNameMapServerInfoItem?>()
    var isNeedGetHotSpotRefresh = AtomicInteger(
        0
    )
    var giftBanners = mutableListOf<Gift>()
    var isNeedResetRxBus = true
    var paidedProductIdList = mutableListOf<String>()
    /**
     * Two separate flags, both false at start, so "not yet finished" is distinct from both success
     * and failure.
     */
    val isHuaweiSDKSetupFailed = AtomicBoolean(false)
    val isHuaweiSDKSetupSuccess = AtomicBoolean(false)
    var wifiSettingFragment: Fragment? = null
    var internetSettingFragment: Fragment? = null
    /**
     * The holder itself is fixed, and its isLoginSuccess starts null and is updated in place.
     */
    val autoLoginStatus: AutoLoginStatus = AutoLoginStatus(null)

    var showedGifts: MutableList<GiftShow>? = null

    var updateGeoIpEventMd5 = ""

    var isInitTopOnSDK = false


    fun getSelectedHotSpotCategoriesList(): List<Categories> {
        // Keeps the categories whose id is in the selected id list, in the order of
        // hotSpotCategoriesList. For example, ids [1, 2, 3] with selection [3, 1] give the
        // categories with ids 1 and 3. A null selection yields an empty list.
        return hotSpotCategoriesList.filter { category ->
            selectedHotSpotCategoriesIdList?.contains(category.id) == true
        }
    }

    /**
     * Starts false and is held atomically for reads and writes across threads.
     */
    val isSideloadedGeoip = AtomicBoolean(false)
}
