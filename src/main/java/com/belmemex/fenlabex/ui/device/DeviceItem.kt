/*
 * Shows one logged-in device session as a list row and lets the user log that session out. Binding
 * fills in the model, the device name and the last-active time. It marks the row for this machine
 * by comparing the session's MAC with macInfo. Tapping the operate button opens a confirm dialog,
 * and on confirm the fragment's deleteSession reports 0 or 1. A result of 1 removes this item from
 * the fragment's adapter.
 */
package com.belmemex.fenlabex.ui.device

import android.app.AlertDialog
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.belmemex.fenlabex.R
import com.fenlabex.common.repo.model.Device
import com.fenlabex.common.utils.macInfo
import com.fenlabex.common.utils.throttleClicks
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import splitties.resources.color
import splitties.toast.toast

/**
 * Holds the fragment so the item can reach its resources, its adapter and its deleteSession call.
 */
class DeviceItem(val device: Device, val fragment: DeviceManageFragment) : DslAdapterItem() {

    init {
        itemLayoutId = R.layout.item_device
    }

    override fun onItemBind(itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem, payloads: List<Any>) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        itemHolder.tv(R.id.tv_device)?.text = device.model
        itemHolder.tv(R.id.tv_client)?.text = device.device
        itemHolder.tv(R.id.tv_last_time)?.text = device.active_at.format("yyyy-MM-dd HH:mm:ss")
        // The current machine's row gets the machine label in white and a disabled button, and
        // every other row offers logout.
        if (device.mac == macInfo) {
            itemHolder.tv(R.id.tv_operate)?.text = fragment.resources.getString(R.string.machine)
            itemHolder.tv(R.id.tv_operate)?.let {
                it.setTextColor(it.context.color(R.color.white))
            }
            itemHolder.tv(R.id.tv_operate)?.isEnabled = false
        } else {
            itemHolder.tv(R.id.tv_operate)?.text = fragment.resources.getString(R.string.logout)
        }
        itemHolder.tv(R.id.tv_operate)?.throttleClicks {
            AlertDialog.Builder(fragment.context)
                .setMessage(fragment.resources.getString(R.string.confirm_logout_device) + " " + device.model + fragment.resources.getString(R.string.login1) + "?")
                .setPositiveButton(fragment.resources.getString(R.string.confirm)) { dialog, which ->
                    fragment.deleteSession(device.session) {

                        // Only results 0 and 1 are handled, and any other value shows nothing.
                        when (it) {
                            0 -> {
                                fragment.toast(fragment.resources.getString(R.string.operate_fail))
                            }

                            1 -> {
                                fragment.dslAdapter.render {
                                    fragment.dslAdapter.removeItem(this@DeviceItem)
                                }

                                fragment.toast(fragment.resources.getString(R.string.operate_success))
                            }
                        }
                    }
                }
                .setNegativeButton(fragment.resources.getString(R.string.cancel)) { dialog, which ->

                }
                .create()
                .show()
        }
    }

    /**
     * Formats a Unix time as text with the given pattern, in the default time zone and locale. A
     * value of zero gives an empty string.
     */
    private fun Long.format(pattern: String?): String {
        if (this == 0L) {
            return ""
        }
        var timeStr = this
        // A 10-digit value is taken as seconds and scaled to milliseconds, so 1234567890 becomes
        // 1234567890000. A 13-digit value is used as is, and any other digit count gives an empty
        // string.
        if (timeStr.toString().length == 10) {
            timeStr *= 1000
        }

        return if (timeStr.toString().length == 13) {
            val timeZone = TimeZone.getDefault()
            val format = SimpleDateFormat(pattern, Locale.getDefault())
            format.timeZone = timeZone
            format.format(Date(timeStr))
        } else {
            return ""
        }


    }
}
