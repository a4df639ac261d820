/*
 * Applies a bound-router list result after a two-second pause. The first router in the list
 * becomes the cached router and its uuid is saved, and the bus gets BOUND, UNBIND or ERROR.
 * Afterwards the refresh icon stops spinning, becomes clickable again and a completion toast
 * shows.
 */
package com.belmemex.fenlabex.ui.home.router

import android.widget.Toast
import com.belmemex.fenlabex.R
import com.fenlabex.common.event.BindRouterEvent
import com.fenlabex.common.event.BindStatus
import com.fenlabex.common.event.RxBus
import com.fenlabex.common.repo.model.GetBindRouterListResponse
import com.fenlabex.common.repo.resource.Resource
import kotlinx.coroutines.delay
import splitties.init.appCtx
import splitties.toast.createToast

suspend fun refreshRouterResult(
    res: Resource<GetBindRouterListResponse?>,
    fragment: RouterFragment
) {
    delay(2000)
    // Success with null data or an empty list both send UNBIND; only a failed request sends ERROR.
    if (res.success) {
        if (res.data != null) {
            res.data?.let {
                val router = it.list?.getOrNull(0)
                if (router != null) {
                    fragment.appCache.router = router
                    fragment.appPreferences.routerUuid = router.uuid
                    RxBus.send(BindRouterEvent(BindStatus.BOUND))
                } else {
                    RxBus.send(BindRouterEvent(BindStatus.UNBIND))
                }
            }
        } else {
            RxBus.send(BindRouterEvent(BindStatus.UNBIND))
        }
    } else {
        RxBus.send(BindRouterEvent(BindStatus.ERROR))
    }
    fragment.binding.ivRefresh.clearAnimation()
    fragment.binding.ivRefresh.isClickable = true
    createToast(
        fragment.context ?: appCtx,
        fragment.resources.getString(R.string.refresh_completed),
        Toast.LENGTH_SHORT
    ).show()
}
