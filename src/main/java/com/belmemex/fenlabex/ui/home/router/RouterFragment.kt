/*
 * Shows the state of a router bound to the user's account and routes the user to its settings,
 * proxy control, guide, shop and upgrade screens. Binding state arrives as BindRouterEvent on
 * RxBus; initRxBus feeds it to checkIsBindRouter, which picks one of three layouts and, once
 * bound, calls refreshRouterInfo. That method fetches the router status, stores it in routerInfo,
 * paints every field and then asks checkIsShowUpdateDialog for firmware updates, which may raise
 * the upgrade overlay. Failures in refresh and refreshRouterInfo post an ERROR event back onto the
 * same bus, so the error layout is always reached through checkIsBindRouter.
 */
package com.belmemex.fenlabex.ui.home.router

import android.content.Intent
import android.net.Uri
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.belmemex.fenlabex.R
import com.belmemex.fenlabex.common.base.BaseFragment
import com.belmemex.fenlabex.connecter.RouteStatus
import com.belmemex.fenlabex.databinding.FragmentRouterBinding
import com.belmemex.fenlabex.dialog.CloseRouterDialog
import com.belmemex.fenlabex.router_repo.test.RouterProxyRepository
import com.google.gson.Gson
import com.fenlabex.common.cache.AppCache
import com.fenlabex.common.event.BindRouterEvent
import com.fenlabex.common.event.BindStatus
import com.fenlabex.common.event.RouterServiceSwitchEvent
import com.fenlabex.common.event.RxBus
import com.fenlabex.common.event.registerInBus
import com.fenlabex.common.preferences.AppPreferences
import com.fenlabex.common.repo.SystemRepository
import com.fenlabex.common.repo.model.Channel24G
import com.fenlabex.common.repo.model.Channel5G
import com.fenlabex.common.repo.model.GetBindRouterListResponse
import com.fenlabex.common.repo.model.UpdateInfo
import com.fenlabex.common.repo.model.UpdateInfoResponse
import com.fenlabex.common.repo.resource.Resource
import com.fenlabex.common.utils.throttleClicks
import com.fenlabex.lib_statistics.AnalyticsTrackingManager
import com.fenlabex.proxy.lines.LinesManager

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import kotlinx.coroutines.launch

import kotlin.jvm.internal.Ref

import org.koin.android.ext.android.inject

import timber.log.Timber

/**
 * Fragment for the router tab; the view must exist before any handler here touches binding, and
 * all bus subscriptions are released in onViewDestroy.
 */
class RouterFragment :
    BaseFragment<FragmentRouterBinding>(R.layout.fragment_router, true) {

    /**
     * Dependencies are resolved lazily through Koin on first access, not at construction.
     */
    val appPreferences by inject<AppPreferences>()
    val routerProxyRepository by inject<RouterProxyRepository>()
    private val systemRepository by inject<SystemRepository>()
    private val analyticsTrackingManager by inject<AnalyticsTrackingManager>()
    val appCache by inject<AppCache>()
    private val linesManager by inject<LinesManager>()

    /**
     * Status of the account's router, written only by a successful refreshRouterInfo and read by
     * the settings clicks and the upgrade lookup; it stays null until the first successful status
     * call or when the status map has no entry for the stored uuid.
     */
    var routerInfo: RouteStatus? = null


    /**
     * Subscribes to the bus first, so binding events raised while the listeners below are being
     * wired are already handled.
     */
    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        initRxBus()

        // Lets the guide TextView scroll its own text when it is longer than its bounds.
        binding.tvRouterGuide1.movementMethod = ScrollingMovementMethod.getInstance()

        binding.closeRouterButton.throttleClicks {
            analyticsTrackingManager.trackCount("router_guide_close_number")
            // On confirm, the openRouter preference is written before reStartActivity runs.
            CloseRouterDialog {
                confirm = {
                    appPreferences.openRouter = false
                    reStartActivity()
                }
            }.show(parentFragmentManager, tag)
        }

        binding.bindingRouterButton.throttleClicks {
            analyticsTrackingManager.trackCount("router_guide_set_number")
            findNavController().navigate(R.id.action_mainFragment_to_guideFragment)
        }

        binding.routerSetting.throttleClicks {
            // Both settings buttons do nothing until a status with router details has been loaded.
            if (routerInfo?.routerInfo == null) {
                return@throttleClicks
            }
            analyticsTrackingManager.trackEvent(mapOf("router_info" to Gson().toJson(this.routerInfo?.routerInfo)))

            // The whole RouteStatus goes into the bundle under "routerInfo", so it must be a type
            // bundleOf accepts (for example Parcelable or Serializable), otherwise bundleOf
            // throws.
            val bundle = bundleOf("routerInfo" to routerInfo)
            findNavController().navigate(R.id.action_mainFragment_to_routerSettingFragment, bundle)
        }
        binding.transoSetting.throttleClicks {
            if (routerInfo?.routerInfo == null) {
                return@throttleClicks
            }
            analyticsTrackingManager.trackEvent(mapOf("router_info" to Gson().toJson(this.routerInfo?.routerInfo)))

            val bundle = bundleOf("routerInfo" to routerInfo)
            findNavController().navigate(R.id.action_mainFragment_to_routerProxyControlFragment, bundle)
        }

        // Reloads the status through refreshUserInfo with the router flag set.
        binding.btRefresh.throttleClicks {
            refreshUserInfo(isRefreshRouter = true)
        }

        binding.subRouterButton.throttleClicks {
            // Opens the purchase URL from AppCache with any app that handles ACTION_VIEW.
            val uri = Uri.parse(appCache.routerPurchaseUrl)
            startActivity(Intent(Intent.ACTION_VIEW, uri))
            analyticsTrackingManager.trackCount("router_guide_buy_number")
        }

        // Starts the push-update check in a coroutine and, without waiting for it, starts refresh,
        // so both run side by side.
        binding.ivRefresh.throttleClicks {
            lifecycleScope.launch {
                onViewCreatedPushUpdate(this@RouterFragment)
            }
            refresh()
        }

        // The guide and mall links open only when some installed app can handle the URI;
        // resolveActivity returning null skips startActivity and avoids ActivityNotFoundException.
        binding.lyService.throttleClicks {
            val intent = Intent()
            intent.action = "android.intent.action.VIEW"
            intent.data = Uri.parse(appCache.routerGuide)
            if (context != null) {
                val componentName = context?.packageManager?.let { intent.resolveActivity(it) }
                if (componentName != null) {
                    startActivity(intent)
                }
            }
        }

        binding.lyMarket.throttleClicks {
            val intent = Intent()
            intent.action = "android.intent.action.VIEW"
            intent.data = Uri.parse(appCache.routerMall)
            if (context != null) {
                val componentName = context?.packageManager?.let { intent.resolveActivity(it) }
                if (componentName != null) {
                    startActivity(intent)
                }
            }
        }

        initData()
    }

    /**
     * Fills the upgrade overlay from updateInfo and decides whether it blocks the screen. Each
     * call replaces the confirm listener; a null updateInfo or one without a forced flag takes the
     * else branch and hides the overlay.
     */
    fun initUpdateRouterDialog(updateInfo: UpdateInfo? = null) {
        binding.tvDescription.text = updateInfo?.whatsnew
        binding.loadingAnimation.setAnimation(R.raw.loading_dark)
        binding.confirm.text = resources.getString(R.string.update_go)
        // Confirm shows the loading view and starts routerUpgrade, which reads the update info
        // that checkIsShowUpdateDialog cached in AppCache just before calling this method.
        binding.confirm.throttleClicks {
            binding.loadingView.visibility = View.VISIBLE
            routerUpgrade()
        }
        //更新强制
        if (updateInfo?.is_force_upgrade == true) {
            // A forced upgrade shows the overlay and turns off refresh, both settings buttons and
            // the service and mall links, so the upgrade is the only action left.
            binding.clUpdateRouterDialog.visibility = View.VISIBLE
            binding.ivRefresh.isEnabled = false
            binding.transoSetting.isEnabled = false
            binding.routerSetting.isEnabled = false
            binding.lyMarket.isClickable = false
            binding.lyService.isClickable = false
        } else {
            // Without a forced upgrade every control is enabled again, which undoes an earlier
            // forced state.
            binding.clUpdateRouterDialog.visibility = View.GONE
            binding.ivRefresh.isEnabled = true
            binding.transoSetting.isEnabled = true
            binding.routerSetting.isEnabled = true
            binding.lyMarket.isClickable = true
            binding.lyService.isClickable = true
        }
    }

    /**
     * Runs the upgrade check for the cached update info; when AppCache holds none, nothing is
     * started.
     */
    private fun routerUpgrade() {
        val updateInfo = appCache.routerUpdateInfo
        updateInfo?.let {
            lifecycleScope.launch {
                 this@RouterFragment.checkRouterUpgrade(it)
            }
        }
    }

    /**
     * Both subscriptions are tied to this fragment with registerInBus and are released together by
     * RxBus.unRegister in onViewDestroy.
     */
    fun initRxBus() {
        // Every BindRouterEvent, including the ERROR events this class sends itself, ends up in
        // checkIsBindRouter.
        RxBus.rxBus.ofType(BindRouterEvent::class.java).subscribe {
            Timber.tag("testGrpc").d("BindRouterEvent:$it")
            checkIsBindRouter(it.bindStatus)
        }.registerInBus(this)

        // The four ifs cover every mix of the guide and mall flags: the header shows when either
        // is on, and each link follows its own flag. For example, guide=true and mall=false shows
        // the header and lyService and hides lyMarket.
        RxBus.rxBus.ofType(RouterServiceSwitchEvent::class.java).subscribe {
            if (!it.mall && !it.guide) {
                binding.routerService.visibility = View.GONE
                binding.lyService.visibility = View.GONE
                binding.lyMarket.visibility = View.GONE
            }
            if (it.guide && it.mall) {
                binding.routerService.visibility = View.VISIBLE
                binding.lyService.visibility = View.VISIBLE
                binding.lyMarket.visibility = View.VISIBLE
            }
            if (it.guide && !it.mall) {
                binding.routerService.visibility = View.VISIBLE
                binding.lyService.visibility = View.VISIBLE
                binding.lyMarket.visibility = View.GONE
            }
            if (!it.guide && it.mall) {
                binding.routerService.visibility = View.VISIBLE
                binding.lyService.visibility = View.GONE
                binding.lyMarket.visibility = View.VISIBLE
            }
        }.registerInBus(this)
    }

    /**
     * Switches among the bound, unbound and error layouts for the given status. Only BOUND loads
     * data; LOADING shows the loader and hides the error layout while leaving the other two as
     * they were.
     */
    fun checkIsBindRouter(routerStatus: BindStatus) {
        Timber.tag("testGrpc").d("getRouterStatus:" + routerStatus)
        when (routerStatus) {
            BindStatus.BOUND -> {
                binding.clHadBindRouter.visibility = View.VISIBLE
                binding.clNoBindRouter.visibility = View.GONE
                binding.clBindError.visibility = View.GONE
                // The callback runs only when refreshRouterInfo found a status for this router.
                // The isFromRouterBindFragment flag is cleared before any follow-up, so the
                // auto-connect or retry loop runs once per arrival from the bind flow.
                refreshRouterInfo {
                    // If the router is online right after binding, the auto-connect step runs.
                    if (appCache.isFromRouterBindFragment && it.online) {
                        appCache.isFromRouterBindFragment = false
                        lifecycleScope.launch {
                            checkIsBindRouterAutoConnect(this@RouterFragment)
                        }
                    } else if (appCache.isFromRouterBindFragment && !it.online) {
                        // If it is offline, checkIsBindRouterLoop receives a mutable counter that
                        // starts at 3 and a rotation animation, so the loop can count its attempts
                        // in a value it shares with its caller.
                        appCache.isFromRouterBindFragment = false
                        val times = Ref.IntRef()
                        times.element = 3
                        val drawAnimation: Animation =
                            AnimationUtils.loadAnimation(context, R.anim.rotate_animation)
                        lifecycleScope.launch {
                            checkIsBindRouterLoop(times, this@RouterFragment, drawAnimation)
                        }
                    }
                }
            }
            // Error layout: the other two layouts are hidden and the loader is stopped.
            BindStatus.ERROR -> {
                stopLoadingView()
                binding.clHadBindRouter.visibility = View.GONE
                binding.clNoBindRouter.visibility = View.GONE
                binding.clBindError.visibility = View.VISIBLE
            }
            BindStatus.LOADING -> {
                loadingView()
                binding.clBindError.visibility = View.GONE
            }
            BindStatus.UNBIND -> {
                stopLoadingView()
                binding.clHadBindRouter.visibility = View.GONE
                binding.clNoBindRouter.visibility = View.VISIBLE
                binding.clBindError.visibility = View.GONE
            }
            else -> {
                // Any other status falls back to the unbound layout, but it uses stopLoading
                // instead of stopLoadingView.
                stopLoading()
                binding.clHadBindRouter.visibility = View.GONE
                binding.clNoBindRouter.visibility = View.VISIBLE
                binding.clBindError.visibility = View.GONE
            }
        }
    }

    /**
     * Unregisters from the bus once the view is gone, so no bus handler touches a destroyed
     * binding.
     */
    override fun onViewDestroy() {
        super.onViewDestroy()
        RxBus.unRegister(this)
    }

    /**
     * Paints the whole status card as online or offline. Text colours, the Wi-Fi icons and the
     * setting icons switch together, and both settings buttons are clickable only while the router
     * is online.
     */
    fun checkIsOnline(isOnline: Boolean) {
        // White when online and grey when offline; the same colour goes to every label below.
        val color = resources.getColor(if (isOnline) R.color.col_FFFFFF else R.color.col_808080)
        binding.tvConnectState.setTextColor(color)
        binding.tvState.setTextColor(color)
        binding.tvStateHead.setTextColor(color)
        binding.tvLineHead.setTextColor(color)
        binding.tvLine.setTextColor(color)
        binding.tvWifi5g.setTextColor(color)
        binding.wifi5g.setTextColor(color)
        binding.wifi5gHead.setTextColor(color)
        binding.wifi5gChannelHead.setTextColor(color)
        binding.wifi5gChannel.setTextColor(color)
        binding.tvWifi24g.setTextColor(color)
        binding.wifi24g.setTextColor(color)
        binding.wifi24gHead.setTextColor(color)
        binding.wifi24gChannelHead.setTextColor(color)
        binding.wifi24gChannel.setTextColor(color)
        binding.setting.setTextColor(color)
        binding.tvTransoSetting.setTextColor(color)
        binding.tvRouterSetting.setTextColor(color)


        // Both Wi-Fi rows use one start drawable, and it swaps to the offline variant when the
        // router is offline.
        binding.tvWifi24g.setCompoundDrawablesRelativeWithIntrinsicBounds(
            resources.getDrawable(if (isOnline) R.drawable.wifi else R.drawable.offline_wifi),
            null,
            null,
            null
        )
        binding.tvWifi5g.setCompoundDrawablesRelativeWithIntrinsicBounds(
            resources.getDrawable(if (isOnline) R.drawable.wifi else R.drawable.offline_wifi),
            null,
            null,
            null
        )

        binding.ivTransoState.setImageDrawable(resources.getDrawable(if (isOnline) R.drawable.icon_transoks_state else R.drawable.icon_fenlabex_set_offline))
        binding.ivTransoSetting.setImageDrawable(resources.getDrawable(if (isOnline) R.drawable.icon_fenlabex_set else R.drawable.icon_fenlabex_set_offline))
        binding.ivRouterSetting.setImageDrawable(resources.getDrawable(if (isOnline) R.drawable.icon_router_set else R.drawable.icon_router_set_offline))

        binding.routerSetting.isClickable = isOnline
        binding.transoSetting.isClickable = isOnline

        // Only the online case stops the refresh spin and makes ivRefresh clickable again; offline
        // leaves it in whatever state refresh left it.
        if (isOnline) {
            binding.ivRefresh.clearAnimation()
            binding.ivRefresh.isClickable = true
        }
    }

    /**
     * Turns a 2.4 GHz channel key into its label by comparing it with each enum constant's
     * toString. For example, a key equal to Channel24G.CH6.toString() returns CH6.channel24, and a
     * null or unknown key returns the Auto_24G label.
     */
    fun getChannelName24g(channel24gKey: String? = null): String {

        return when (channel24gKey) {
            Channel24G.Auto_24G.toString() -> Channel24G.Auto_24G.channel24
            Channel24G.CH1.toString() -> Channel24G.CH1.channel24
            Channel24G.CH2.toString() -> Channel24G.CH2.channel24
            Channel24G.CH3.toString() -> Channel24G.CH3.channel24
            Channel24G.CH4.toString() -> Channel24G.CH4.channel24
            Channel24G.CH5.toString() -> Channel24G.CH5.channel24
            Channel24G.CH6.toString() -> Channel24G.CH6.channel24
            Channel24G.CH7.toString() -> Channel24G.CH7.channel24
            Channel24G.CH8.toString() -> Channel24G.CH8.channel24
            Channel24G.CH9.toString() -> Channel24G.CH9.channel24
            Channel24G.CH10.toString() -> Channel24G.CH10.channel24
            Channel24G.CH11.toString() -> Channel24G.CH11.channel24
            else -> Channel24G.Auto_24G.channel24
        }
    }

    /**
     * Works like getChannelName24g for 5 GHz; a null or unknown key also gives the Auto_5G label.
     */
    fun getChannelName5g(channel5gKey: String? = null): String {
        return when (channel5gKey) {
            Channel5G.Auto_5G.toString() -> Channel5G.Auto_5G.channel5g
            Channel5G.CH36.toString() -> Channel5G.CH36.channel5g
            Channel5G.CH40.toString() -> Channel5G.CH40.channel5g
            Channel5G.CH48.toString() -> Channel5G.CH48.channel5g
            Channel5G.CH52.toString() -> Channel5G.CH52.channel5g
            Channel5G.CH56.toString() -> Channel5G.CH56.channel5g
            Channel5G.CH44.toString() -> Channel5G.CH44.channel5g
            Channel5G.CH60.toString() -> Channel5G.CH60.channel5g
            Channel5G.CH64.toString() -> Channel5G.CH64.channel5g
            Channel5G.CH149.toString() -> Channel5G.CH149.channel5g
            Channel5G.CH153.toString() -> Channel5G.CH153.channel5g
            Channel5G.CH157.toString() -> Channel5G.CH157.channel5g
            Channel5G.CH161.toString() -> Channel5G.CH161.channel5g
            Channel5G.CH165.toString() -> Channel5G.CH165.channel5g
            else -> Channel5G.Auto_5G.channel5g
        }
    }

    /**
     * Reloads the bound-router list with the refresh icon spinning and locked. The request runs on
     * the IO scheduler and its result comes back on the main thread.
     */
    fun refresh() {
        val drawAnimation: Animation =
            AnimationUtils.loadAnimation(context, R.anim.rotate_animation)
        binding.ivRefresh.startAnimation(drawAnimation)
        binding.ivRefresh.isClickable = false
        systemRepository.getBindRouterList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ it: Resource<GetBindRouterListResponse> ->
                lifecycleScope.launch {
                    // A successful result goes to refreshRouterResult in a coroutine on the
                    // fragment's lifecycle scope.
                    refreshRouterResult(it, this@RouterFragment)
                }
            }, {
                // On failure the error layout is raised through the bus, and the icon is stopped
                // and unlocked here because checkIsOnline will not run.
                RxBus.send(BindRouterEvent(BindStatus.ERROR))
                binding.ivRefresh.clearAnimation()
                binding.ivRefresh.isClickable = true
                it.printStackTrace()
            })
    }

    /**
     * Loads the router status in a coroutine and paints the card; isSuccess is called only when an
     * entry for this router exists. On failure it reports the error and posts a BindRouterEvent
     * with ERROR.
     */
    fun refreshRouterInfo(isSuccess: (RouteStatus) -> Unit) {

        lifecycleScope.launch {
            // This call suspends inside the lifecycle coroutine, so everything below runs on the
            // main thread once it returns.
            val it = routerProxyRepository.getRouterStatus()
            Timber.tag("testGrpc").d("getRouterStatus:" + it)
            if (it.success) {
                // The status map is keyed by uuid; the stored routerUuid is lowercased before
                // lookup, so an uppercase uuid from preferences still matches.
                routerInfo = it.data?.routerStatus?.get(
                    appPreferences.routerUuid.lowercase()
                )
                Timber.tag("testGrpc").d("routerInfo:" + routerInfo)

                // A null routerInfo or a null online flag counts as offline.
                checkIsOnline(routerInfo?.online == true)
                // When wanIP is present it is shown in white, and tvIsOnline appears only when
                // online is explicitly false; when wanIP is null the offline string is shown in
                // col_FF3800 and tvIsOnline is hidden.
                binding.tvWanIpName.text =
                    (routerInfo?.routerInfo?.wanIP?.let {
                        if (routerInfo?.online == false) {
                            binding.tvIsOnline.visibility = View.VISIBLE
                            binding.tvWanIpName.setTextColor(resources.getColor(R.color.col_FFFFFF))
                            routerInfo?.routerInfo?.wanIP
                        } else {
                            binding.tvIsOnline.visibility = View.GONE
                            binding.tvWanIpName.setTextColor(resources.getColor(R.color.col_FFFFFF))
                            routerInfo?.routerInfo?.wanIP
                        }
                    } ?: run {
                        binding.tvIsOnline.visibility = View.GONE
                        binding.tvWanIpName.setTextColor(resources.getColor(R.color.col_FF3800))
                        resources.getString(R.string.offline)
                    }).toString()



                // A null lanIP gives "LAN IP : " followed by the offline string.
                binding.tvLanIp.text = "LAN IP : " + (routerInfo?.routerInfo?.lanIP ?: run {
                    resources.getString(R.string.offline)
                })
                binding.tvState.apply {
                    if (routerInfo?.routerInfo?.isConnected == true) {
                        this.text = this.resources.getString(R.string.has_connect)
                        this.setTextColor(this.resources.getColor(R.color.col_00f2a7))
                    } else {
                        this.text = this.resources.getString(R.string.has_no_connect)
                        this.setTextColor(this.resources.getColor(R.color.col_FF3800))
                    }
                }
                // A null or empty line name is shown as "-".
                binding.tvLine.text =
                    if (routerInfo?.routerInfo?.connectedLineName.isNullOrEmpty()) "-" else routerInfo?.routerInfo?.connectedLineName
                binding.wifi5g.text = " " + "${routerInfo?.routerInfo?.wifiInfo?.ssid_5g}"
                // Only the text before the first "(" of the channel label is kept; a label with no
                // "(" is shown whole.
                binding.wifi5gChannel.text =
                    " " + "${getChannelName5g(routerInfo?.routerInfo?.wifiInfo?.channel_5g?.name).substringBefore("(")}"
                binding.wifi24g.text =
                    " " + "${routerInfo?.routerInfo?.wifiInfo?.ssid_24g}"
                binding.wifi24gChannel.text =
                    " " + "${getChannelName24g(routerInfo?.routerInfo?.wifiInfo?.channel_24g?.name).substringBefore("(")}"

                // The WAN badge is blue when the router is online, green when it is offline but
                // the WAN port is up, and grey otherwise. The LAN badges are only green or grey.
                binding.tvWan.background =
                    (if (routerInfo?.online == true) resources.getDrawable(R.drawable.bg_light_blue)
                    else if (routerInfo?.routerInfo?.portsInfo?.wan?.isUp == true) resources.getDrawable(R.drawable.bg_light_green)
                    else resources.getDrawable(R.drawable.bg_light_grey))
                binding.tvLan1.background =
                    if (routerInfo?.routerInfo?.portsInfo?.lan1?.isUp == true)
                        resources.getDrawable(R.drawable.bg_light_green) else resources.getDrawable(
                        R.drawable.bg_light_grey
                    )
                binding.tvLan2.background =
                    if (routerInfo?.routerInfo?.portsInfo?.lan2?.isUp == true)
                        resources.getDrawable(R.drawable.bg_light_green) else resources.getDrawable(
                        R.drawable.bg_light_grey
                    )

                // The third LAN badge is shown only for two exact deviceType strings; its colour
                // is still set for every device.
                if (routerInfo?.routerInfo?.deviceType == "TX3JW" || routerInfo?.routerInfo?.deviceType == "Fenlabex TX3JW") {
                    binding.tvLan3.visibility = View.VISIBLE
                } else {
                    binding.tvLan3.visibility = View.GONE
                }

                binding.tvLan3.background =
                    if (routerInfo?.routerInfo?.portsInfo?.lan3?.isUp == true)
                        resources.getDrawable(R.drawable.bg_light_green) else resources.getDrawable(
                        R.drawable.bg_light_grey
                    )

                // Skipped when no entry matched the uuid, so the callback never receives null.
                routerInfo?.let {
                    isSuccess.invoke(it)
                }

                Timber.tag("testGrpc").d("stop")
                // The loader is stopped only after every field is painted.
                stopLoading()

                // The update lookup needs the freshly stored routerInfo, so it must follow the
                // assignment above.
                checkIsShowUpdateDialog()
            } else {
                // The failed result is handed to checkAndTipErrorInfo before the bus switches the
                // screen to the error layout.
                checkAndTipErrorInfo(it)
                RxBus.send(BindRouterEvent(BindStatus.ERROR))

                Timber.tag("testGrpc").d("getRouterStatus error:" + it)
            }
        }
    }

    /**
     * Asks the server whether firmware newer than the router's current version exists. The lookup
     * runs on IO and its result is handled on the main thread.
     */
    private fun checkIsShowUpdateDialog() {
        // toString on a null deviceType or sysVersion sends the text "null", so the request is
        // always made.
        systemRepository.getRouterUpdateInfo(
            this@RouterFragment.routerInfo?.routerInfo?.deviceType.toString(),
            this@RouterFragment.routerInfo?.routerInfo?.sysVersion.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ it: Resource<UpdateInfoResponse> ->
                Timber.tag("testRouterUpgrade").d("checkIsShowUpdateDialog:" + it.data.toString())

                // Only a successful reply whose version is non-null and non-empty is acted on; any
                // other reply leaves the overlay as it is.
                if (it.success && it.data?.update_info?.version != null && it.data?.update_info?.version?.isNotEmpty()!!) {
                    // The info is cached first so that routerUpgrade can read it when the
                    // overlay's confirm button is pressed.
                    appCache.routerUpdateInfo = it.data?.update_info
                    initUpdateRouterDialog(it.data?.update_info)
                }
            }, CheckIsShowUpdateDialogConsumer)
    }

    fun initData() {
    }

}
