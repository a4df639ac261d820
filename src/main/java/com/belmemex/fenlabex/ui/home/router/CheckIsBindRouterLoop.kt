/*
 * Polls the router's online state after binding. Each round sends BOUND on the bus, spins the
 * refresh icon with clicks disabled, waits, then checks fragment.routerInfo. The shared counter in
 * time caps the rounds and is decremented in place, so its holder sees how many remain. When the
 * router is online, the icon is reset and auto-connect is set in a separate coroutine.
 */
package com.belmemex.fenlabex.ui.home.router

import android.view.animation.Animation
import androidx.lifecycle.lifecycleScope
import com.fenlabex.common.event.BindRouterEvent
import com.fenlabex.common.event.BindStatus
import com.fenlabex.common.event.RxBus
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import timber.log.Timber

// Refreshes every 5 seconds until the router is online or the remaining tries run out.
suspend fun checkIsBindRouterLoop(
    time: Ref.IntRef,
    fragment: RouterFragment,
    animation: Animation
) {

    if (time.element <= 0) {
        return
    }

    RxBus.send(BindRouterEvent(BindStatus.BOUND))
    fragment.binding.ivRefresh.startAnimation(animation)
    fragment.binding.ivRefresh.isClickable = false
    delay(5000)
    while (true) {
        Timber.tag("testGrpc").d("来自 bind 界面，且 onlie=false 触发${time.element}次刷新")
        if (fragment.routerInfo?.online == true || time.element <= 0) {
            Timber.tag("testGrpc").d("刷新中，online=true 中断刷新")
            fragment.binding.ivRefresh.clearAnimation()
            fragment.binding.ivRefresh.isClickable = true
            fragment.lifecycleScope.launch {
                checkIsBindRouterAutoConnectSecond(fragment)
            }
            return
        } else {
            fragment.binding.ivRefresh.clearAnimation()
            fragment.binding.ivRefresh.isClickable = true
            // Example: starting at 3, the router is checked three times while offline; the
            // decrement to 0 returns without setting auto-connect.
            if (--time.element <= 0) {
                return
            }
            RxBus.send(BindRouterEvent(BindStatus.BOUND))
            fragment.binding.ivRefresh.startAnimation(animation)
            fragment.binding.ivRefresh.isClickable = false
            delay(5000)
        }
    }
}
