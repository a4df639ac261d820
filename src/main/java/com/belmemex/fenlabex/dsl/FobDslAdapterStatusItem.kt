/*
 * Assigns the layouts shown for the status item's empty, error and loading states each time an
 * instance is constructed.
 */
package com.belmemex.fenlabex.dsl

import com.angcyo.dsladapter.DslAdapterStatusItem
import com.belmemex.fenlabex.R

class FobDslAdapterStatusItem :
    DslAdapterStatusItem() {

    init {
        itemStateLayoutMap[DslAdapterStatusItem.ITEM_STATUS_EMPTY] = R.layout.item_no_data

        itemStateLayoutMap[DslAdapterStatusItem.ITEM_STATUS_ERROR] = R.layout.item_load_error

        // Loading reuses a dialog layout from the base_mobile module's resources.
        itemStateLayoutMap[DslAdapterStatusItem.ITEM_STATUS_LOADING] = com.fenlabex.base_mobile.R.layout.dialog_loading
    }
}
