/*
 * Shows one proxy line as a list row, and handles taps on that row. When bound, the row displays
 * the line's name and ping delay. It also shows a connect or disconnect label, chosen by comparing
 * the line's id with the fragment's selectedLineId. A tap from a VIP user runs dealItemSelect.
 * That method records the previous and current selected items on the fragment and passes the line
 * to fragment.dealSelectLine. It then either starts a loading animation and calls
 * fragment.connect, or refreshes the row and moves it to the top of the adapter.
 */
package com.belmemex.fenlabex.ui.router.proxy_control

import com.airbnb.lottie.LottieAnimationView
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.angcyo.dsladapter.visible
import com.belmemex.fenlabex.R
import com.fenlabex.common.repo.model.Line

import splitties.resources.color

import timber.log.Timber

class LineItem(val line: Line, val fragment: RouterProxyControlFragment) : DslAdapterItem() {

    var isSelected: Boolean = false

    init {
        itemLayoutId = R.layout.item_router_proxy_line
    }

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>,
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)

        Timber.tag("testonItemBind").d("name:${line.name} id:${line.id}")

        /**节点名字*/
        itemHolder.tv(R.id.tv_name)?.let {
            it.text = line.name
        }

        // The selection is worked out again from the fragment on every bind, so a row looks
        // selected only while its id equals selectedLineId. A null selectedLineId leaves every row
        // unselected.
        val isSelected = (fragment.selectedLineId != null) && fragment.selectedLineId == line.id
        Timber.tag("item_click").d("selectedLineId: ${fragment.selectedLineId} isSelected:$isSelected")

        // The loading animation is hidden on every rebind, because dealItemSelect turns it on. Any
        // later rebind of the row therefore clears it.
        itemHolder.view(R.id.loading_view).visible(false)

        itemHolder.tv(R.id.tv_line_connect)?.let {
            it.isSelected = isSelected
            // For example, a selected row gets the col_0D100F colour and the router_disconnect
            // text, while any other row gets col_eeeeee and router_connect.
            val colorRes = if (isSelected) R.color.col_0D100F else R.color.col_eeeeee
            it.setTextColor(it.context.color(colorRes))
            it.text = if (isSelected) {
                fragment.getString(R.string.router_disconnect)
            } else {
                fragment.getString(R.string.router_connect)
            }
        }

        /**延时*/
        line.pingDelay?.let {
            itemHolder.tv(R.id.tv_delay)?.let {
                // The "--" placeholder is shown as it is, while a value such as "120" becomes
                // "120ms". A null pingDelay skips this, so the view keeps whatever text it already
                // had.
                it.text = if (line.pingDelay != "--") "${line.pingDelay}ms" else "${line.pingDelay}"
            }
        }

        itemHolder.throttleClickItem {
            Timber.tag("item_click").d("click line item")
            Timber.tag("pushCmdConnect").d("dealItemSelect ---> 1")
            // Only an explicit false blocks the tap. A null isVip falls through to dealItemSelect.
            if (fragment.appCache.isVip == false) {
                fragment.showRouterIsNotVipDialog()
                return@throttleClickItem
            }
            dealItemSelect(true, true, itemHolder)
        }
    }

    fun dealItemSelect(
        isClick: Boolean = false, /**true=手动点击*/
        isItemClick: Boolean = false,
        itemHolder: DslViewHolder? = null
    ) {
        Timber.tag("pushCmdConnect").d("dealItemSelect selectedLineId:${fragment.selectedLineId}")
        // The current item is saved as the last one before it is overwritten, so the fragment
        // keeps both the previous and the new selection.
        fragment.lastSelectedItemLine = fragment.selectedItemLine
        fragment.selectedItemLine = this
        // This is computed before dealSelectLine, so it reflects the selection as it was before
        // this call.
        val isChanged = (fragment.selectedLineId == null) || fragment.selectedLineId != line.id
        fragment.dealSelectLine(line, isClick)
        if (isItemClick) {
            //重置
            itemHolder?.tv(R.id.tv_line_connect)?.text = ""
            val loadView = itemHolder?.view(R.id.loading_view) as? LottieAnimationView
            loadView?.let {
                it.visible(true)
                // The animation is chosen as follows. If the router reports it is not connected,
                // use loading. If it is connected and a different line was picked, also use
                // loading. Otherwise use loading_dark, which covers tapping the already-selected
                // line while connected and a null routerInfo.
                val raw = if (fragment.routerInfo?.routerInfo?.isConnected == false) {
                    R.raw.loading
                } else {
                    if (fragment.routerInfo?.routerInfo?.isConnected == true && isChanged) {
                        R.raw.loading
                    } else {
                        R.raw.loading_dark
                    }
                }
                it.setAnimation(raw)
            }
            fragment.connect(this)
        } else {
            // This path is taken when the call does not come from a row tap. The row is rebound
            // and then moved to index 0, all inside one changeItems block.
            updateAdapterItem()
            fragment.dslAdapter.changeItems {
                fragment.dslAdapter.removeItem(this@LineItem)
                fragment.dslAdapter.insertItem(this@LineItem, 0)
            }
        }
    }
}
