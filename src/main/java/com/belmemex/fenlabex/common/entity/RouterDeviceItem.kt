package com.belmemex.fenlabex.common.entity

import androidx.fragment.app.Fragment
import coil.load
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.belmemex.fenlabex.R
import com.fenlabex.common.repo.model.RouteDevice

/**
 * A device on the router's Wi-Fi (item_router_device): its icon, name, IP, and whether the router
 * keeps it off the proxy ("ban").
 */
class RouterDeviceItem(val device: RouteDevice, val fragment: Fragment) : DslAdapterItem() {

    init {
        itemLayoutId = R.layout.item_router_device
    }

    override fun onItemBind(itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem, payloads: List<Any>) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        itemHolder.tv(R.id.tv_router_name)?.text = device.deviceName
        itemHolder.tv(R.id.tv_router_ip)?.text = device.deviceIp
        itemHolder.tv(R.id.tv_router_is_ban)?.text =
            fragment.getString(if (device.isBan == true) R.string.ban else R.string.no_ban)
        device.img?.let { itemHolder.img(R.id.iv_router)?.load(it) }
    }
}
