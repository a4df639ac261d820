/*
 * Runs a router firmware upgrade from RouterFragment and shows the outcome. The upgrade command
 * goes through routerProxyRepository with a version-comparing callback, and the views are only
 * touched after it returns.
 */
package com.belmemex.fenlabex.ui.home.router

import android.view.View
import com.belmemex.fenlabex.R
import com.fenlabex.common.AppCommonConfig
import com.fenlabex.common.event.BindRouterEvent
import com.fenlabex.common.event.BindStatus
import com.fenlabex.common.event.RxBus
import com.fenlabex.common.repo.model.UpdateInfo
import splitties.toast.toast
import timber.log.Timber

/**
 * Must run in a coroutine, and it uses the fragment's binding after suspending, so the view has to
 * outlive the call.
 */
internal suspend fun RouterFragment.checkRouterUpgrade(info: UpdateInfo) {
    Timber.tag("testRouterUpgrade").d(
        "download_url:${info.download_url} version:${info.version} checksum:${info.checksum} sysVersion:${routerInfo?.routerInfo?.sysVersion} deviceType:${routerInfo?.routerInfo?.deviceType}"
    )

    // Start time for the duration logged at the end.
    val start = System.currentTimeMillis()
    // Only the second element of the result is used. The callback yields true once the version
    // reported for routerUuid differs from routerInfo's, paired with 5000L.
    val (_, rebootOK) = routerProxyRepository.pushCMDtoSysupgrade(
        info.download_url.toString(), appCache.routerUpdateInfo?.device_type.toString(),
        info.checksum.toString(), info.version.toString(), 60_000L, 24
    ) { status ->
        Timber.tag("testRouterSetting")
            .d("remote version:${status.routerStatus[AppCommonConfig.appPreferences.routerUuid]?.routerInfo?.sysVersion} local version:${routerInfo?.routerInfo?.sysVersion}")
        //compares the router's reported version with the local one
        (status.routerStatus[AppCommonConfig.appPreferences.routerUuid]?.routerInfo?.sysVersion != routerInfo?.routerInfo?.sysVersion) to 5000L
    }

    // A null result or null success counts as failure.
    if (rebootOK?.success == true) {
        //升级成功
        binding.confirm.text = resources.getString(R.string.update_go)
        binding.loadingView.visibility = View.GONE
        binding.clUpdateRouterDialog.visibility = View.GONE
        // Success also broadcasts a BOUND status on RxBus to any other subscribers.
        RxBus.send(BindRouterEvent(BindStatus.BOUND))
        toast(resources.getString(R.string.update_success))
    } else {
        //升级失败
        binding.loadingView.visibility = View.GONE
        // Unlike success, the update dialog stays visible and the confirm button is relabelled.
        binding.confirm.text = resources.getString(R.string.update_fail_to_click)
        toast(resources.getString(R.string.update_fail))
    }

    // The time covers the whole suspended command, including any waiting inside
    // pushCMDtoSysupgrade.
    Timber.tag("testRouterSetting").d("reboot time:" + (System.currentTimeMillis() - start))
}
