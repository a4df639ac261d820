/*
 * Applies a static configuration response. Most fields are persisted to appPreferences, and
 * messages and the tab menu also go to the in-memory appCache. Each field is skipped when null, so
 * a partial response updates only what it carries, and no success flag is checked. A geo-IP config
 * starts background work through the supplied InitDataAction, and a router service switch is
 * decoded and broadcast on RxBus.
 */
package com.belmemex.fenlabex.app

import com.google.gson.Gson
import com.fenlabex.common.event.RouterServiceSwitchEvent
import com.fenlabex.common.event.RxBus
import com.fenlabex.common.repo.model.GetStaticDataResponse
import com.fenlabex.common.repo.model.RouterServiceSwitch
import com.fenlabex.common.repo.resource.Resource

import io.reactivex.rxjava3.functions.Consumer

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber

class StaticDataConsumer(
    private val application: BaseApplication,
    private val action: InitDataAction
) : Consumer<Resource<GetStaticDataResponse>> {
    override fun accept(it: Resource<GetStaticDataResponse>) {
        it.data?.connect_base_config_auto_v1?.let { url ->
            application.appPreferences.connectBaseConfigAuto = url
        }
        it.data?.connect_base_config_select_v1?.let { url ->
            application.appPreferences.connectBaseConfigSelect = url
        }
        it.data?.bilibili_connection_check_url_v2?.let { url ->
            application.appPreferences.bilibiliConnectionCheckUrl = url
        }
        it.data?.check_to_proxy_url?.let { url ->
            application.appPreferences.checkToProxyUrl = url
        }
        it.data?.is_open_logout_func?.let { isOpen ->
            application.appPreferences.openLogoutFunc = isOpen
        }

        // Unlike the fields around it, ad_max_click has no null check of its own and is written
        // whenever data is present.
        it.data?.let { data ->
            application.appPreferences.adMaxClick = data.ad_max_click
        }
        it.data?.messages?.let { message ->
            application.appCache.messages = message
        }
        it.data?.open_tab_menu?.let { tab ->
            when (tab) {
                // Only 0 to 3 are accepted and persisted; any other value sets the cache to 2 and
                // leaves the stored preference alone, so 7 gives cache 2 while the old preference
                // remains.
                0, 1, 2, 3 -> {
                    application.appCache.openTabMenu = tab
                    application.appPreferences.openTabMenu = tab
                }

                else -> {
                    application.appCache.openTabMenu = 2
                }
            }
            Timber.tag("openTabMenu")
                .d("static data--appCache.openTabMenu:${application.appCache.openTabMenu} ,appCache.appPreferences:${application.appPreferences.openTabMenu}")
        }
        it.data?.android_geoip_check_config?.let { config ->
            application.mainScope.launch(Dispatchers.IO) {
                action.checkAndUpdateGeoIp(
                    application,
                    config
                )
            }
        }
        // The Huawei pay flag is applied only on Huawei builds; other builds keep their stored
        // value.
        if (BuildEnv.isHuawei()) {
            it.data?.is_use_huawei_pay?.let { b ->
                application.appPreferences.useHuaweiPay = b
            }
        }
        it.data?.danmuku_speed?.let { speed ->
            application.appPreferences.danmukuSpeed = speed.toFloatOrNull() ?: 3f
        }
        it.data?.hotspot_url?.let { url ->
            if (BuildEnv.isProdApi()) application.appPreferences.hotSpotUrl = url else application.appPreferences.hotSpotUrlTest =
                url
        }

        // Inside these lambdas, 'it' is the field value and shadows the response parameter.
        it.data?.can_skip?.let {
            application.appPreferences.canSkip = it
        }
        it.data?.ad_countdown_time?.let {
            application.appPreferences.adCountdownTime = it
        }
        it.data?.is_use_process_rule?.let {
            application.appPreferences.useProcessRule = it
        }
        it.data?.app_blacklist?.let {
            application.appPreferences.appBlacklist = it
        }
        it.data?.wx_app_id?.let {
            application.appPreferences.wxAppId = it
        }
        it.data?.process_name_config?.let {
            application.appPreferences.processNameConfig =
                application.appPreferences.convertToProcessNameConfig(it)
        }
        it.data?.use_location_sdk?.let {
            application.appPreferences.useLocationSdk = it
        }

        it.data?.amap_api_key?.let {
            application.appPreferences.amapApiKey = it
        }
        it.data?.is_show_social_mode?.let { isShow ->
            application.appPreferences.showSocialMode = isShow
        }

        it.data?.router_service_switch?.let { switchJson ->
            val rss = Gson().fromJson(switchJson, RouterServiceSwitch::class.java)
            RxBus.send(RouterServiceSwitchEvent(rss.guide, rss.mall))
        }

    }
}
