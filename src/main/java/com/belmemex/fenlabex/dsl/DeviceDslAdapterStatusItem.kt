/*
 * Maps the adapter's empty, error and loading states to this app's row layouts, so a DslAdapter
 * given this status item shows these layouts for those states.
 */
package com.belmemex.fenlabex.dsl

import com.angcyo.dsladapter.DslAdapterStatusItem
import com.belmemex.fenlabex.R

/**
 * The device-manage list's status rows: no sessions, load error, and a loading row.
 */
class DeviceDslAdapterStatusItem : DslAdapterStatusItem() {

    init {
        itemStateLayoutMap[DslAdapterStatusItem.ITEM_STATUS_EMPTY] = R.layout.item_no_data

        itemStateLayoutMap[DslAdapterStatusItem.ITEM_STATUS_ERROR] = R.layout.item_load_error

        itemStateLayoutMap[DslAdapterStatusItem.ITEM_STATUS_LOADING] = R.layout.item_loading
    }
}
