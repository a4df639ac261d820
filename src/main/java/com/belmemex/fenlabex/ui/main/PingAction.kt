/*
 * Pings every known line inside the fragment's lifecycle scope and feeds each result back into the
 * list. For each result it sets the line's delay text and number and refreshes its row. It also
 * notifies router listeners when router mode is on. The whole list is re-rendered only when the
 * tag is DELAY and the throttle allows it. The returned Job lets the caller cancel the pings.
 */
package com.belmemex.fenlabex.ui.main

import androidx.lifecycle.lifecycleScope
import com.fenlabex.common.event.RxBus
import com.fenlabex.common.event.UpdateRouterLinesInfoEvent
import com.fenlabex.common.utils.startPing
import com.fenlabex.proxy.lines.LineTag
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

interface PingAction : MainAction  {
    fun ping(): Job = withAction {
        lifecycleScope.launch {
            val pingList = linesManager.lines
            var lastRenderTime = 0L
            var renderCount = 0
            startPing(pingList) { (delay, item), isFromCache ->

                val now = System.currentTimeMillis()
                // The LineItem list is read from the adapter on every ping result, since a
                // re-render replaces the items.
                val lines = dslAdapter.adapterItems.filterIsInstance<LineItem>()
                item.pingDelay = delay
                // Unparsable delays (e.g. "--") are stored as 0
                item.pingDelayValue = runCatching { delay.toInt() }.getOrElse { 0 }
                // A line with no matching row still has its delay stored, but it triggers no
                // refresh and no event.
                lines.firstOrNull { it.line.id == item.id }?.let {
                    Timber.tag("testPingDelay").d("ping line item object id: ${it.line} pingDelay:${it.line.pingDelay}")
                    it.updateAdapterItem()
                    if (appCache.getIsOpenRouter()) {
                        RxBus.send(UpdateRouterLinesInfoEvent(0, it.line))
                    }
                }
                Timber.d("update line item: ${System.currentTimeMillis() - now}")

                // Throttle re-rendering of the line list: 1s before the first render, 2s afterwards
                if (lineTag == LineTag.DELAY && item.isRelay == isRelay && item.pingDelay != null && item.pingDelay != "--" && (System.currentTimeMillis() - lastRenderTime > (if (renderCount == 0) 1_000L else 2_000L) || isFromCache)) {
                    lastRenderTime = System.currentTimeMillis()
                    renderCount++
                    renderLines()
                }
            }
        }
    }
}
