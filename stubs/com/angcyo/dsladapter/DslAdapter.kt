/*
 * Stand-in for angcyo's DslAdapter (com.angcyo:DslAdapter, served only by JitPack): the members
 * this app calls, over a real RecyclerView.Adapter. Items are DslAdapterItem rows; a status item
 * (empty / loading / error) replaces the rows while the adapter status is not NONE, and a
 * load-more row follows them when loadMoreEnable is set.
 */
package com.angcyo.dsladapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

open class DslAdapter(dataItems: List<DslAdapterItem>? = null) : RecyclerView.Adapter<DslViewHolder>() {

    /** The rows the app added, in order, hidden ones included. */
    val dataItems: MutableList<DslAdapterItem> = mutableListOf()

    /** The rows shown now: the status row, or the visible data rows (+ the load-more row). */
    val adapterItems: MutableList<DslAdapterItem> = mutableListOf()

    var dslAdapterStatusItem: DslAdapterStatusItem = DslAdapterStatusItem()
        set(value) {
            field = value
            value.itemDslAdapter = this
        }

    var dslLoadMoreItem: DslLoadMoreItem = DslLoadMoreItem()
        set(value) {
            field = value
            value.itemDslAdapter = this
        }

    var loadMoreEnable: Boolean = false
        set(value) {
            field = value
            updateItemDepend()
        }

    /** Inside render {} / changeItems {} several changes make one refresh. */
    private var batchDepth = 0

    init {
        dslAdapterStatusItem.itemDslAdapter = this
        dslLoadMoreItem.itemDslAdapter = this
        dataItems?.let { addLastItem(it) }
        updateItemDepend()
    }

    fun render(action: DslAdapter.() -> Unit) = batch(action)

    fun changeItems(action: DslAdapter.() -> Unit) = batch(action)

    private fun batch(action: DslAdapter.() -> Unit) {
        batchDepth++
        try {
            action()
        } finally {
            batchDepth--
        }
        updateItemDepend()
    }

    /** Rebuilds adapterItems from the status, the data rows and their groups, then redraws. */
    fun updateItemDepend() {
        if (batchDepth > 0) return
        // after autoAdapterStatus(), rows that arrive replace whatever status is shown
        if (autoStatus && dataItems.isNotEmpty()) dslAdapterStatusItem.itemState = DslAdapterStatusItem.ADAPTER_STATUS_NONE
        adapterItems.clear()
        if (dslAdapterStatusItem.itemState != DslAdapterStatusItem.ADAPTER_STATUS_NONE) {
            adapterItems.add(dslAdapterStatusItem)
        } else {
            var groupOpen = true
            for (item in dataItems) {
                if (item.itemIsGroupHead) {
                    groupOpen = item.itemGroupExtend
                    if (!item.itemHidden) adapterItems.add(item)
                } else if (groupOpen && !item.itemHidden) {
                    adapterItems.add(item)
                }
            }
            if (loadMoreEnable && dataItems.isNotEmpty()) adapterItems.add(dslLoadMoreItem)
        }
        notifyDataSetChanged()
    }

    fun setAdapterStatus(status: Int) {
        dslAdapterStatusItem.itemState = status
        updateItemDepend()
    }

    private var autoStatus = false

    /** NONE while there are rows, EMPTY when there are none; from then on, rows that arrive end any status. */
    fun autoAdapterStatus() {
        autoStatus = true
        setAdapterStatus(
            if (dataItems.isEmpty()) DslAdapterStatusItem.ADAPTER_STATUS_EMPTY
            else DslAdapterStatusItem.ADAPTER_STATUS_NONE
        )
    }

    fun setLoadMore(status: Int) {
        dslLoadMoreItem.itemState = status
        updateItemDepend()
    }

    fun isAdapterStatus(): Boolean = dslAdapterStatusItem.itemState != DslAdapterStatusItem.ADAPTER_STATUS_NONE

    fun addLastItem(item: DslAdapterItem) {
        item.itemDslAdapter = this
        dataItems.add(item)
        updateItemDepend()
    }

    fun addLastItem(items: List<DslAdapterItem>) {
        items.forEach { it.itemDslAdapter = this }
        dataItems.addAll(items)
        updateItemDepend()
    }

    fun insertItem(item: DslAdapterItem, index: Int) {
        item.itemDslAdapter = this
        dataItems.add(index.coerceIn(0, dataItems.size), item)
        updateItemDepend()
    }

    fun removeItem(item: DslAdapterItem) {
        dataItems.remove(item)
        updateItemDepend()
    }

    fun resetItem(items: List<DslAdapterItem>) {
        dataItems.clear()
        addLastItem(items)
    }

    fun clearAllItems() {
        dataItems.clear()
        updateItemDepend()
    }

    fun clearItems() = clearAllItems()

    fun notifyDataChanged() = updateItemDepend()

    fun updateAllDataItem() = updateItemDepend()

    fun getItemData(position: Int): DslAdapterItem? = adapterItems.getOrNull(position)

    override fun getItemCount(): Int = adapterItems.size

    override fun getItemViewType(position: Int): Int = adapterItems[position].viewType()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DslViewHolder =
        DslViewHolder(DslAdapterItem.createView(parent, viewType))

    override fun onBindViewHolder(holder: DslViewHolder, position: Int) =
        onBindViewHolder(holder, position, mutableListOf())

    override fun onBindViewHolder(holder: DslViewHolder, position: Int, payloads: MutableList<Any>) {
        val item = adapterItems[position]
        item.itemDslAdapter = this
        item.onItemBind(holder, position, item, payloads)
    }
}

/** The first row (of the shown rows, or with useFilterList = false of all rows) that matches. */
fun DslAdapter.findItem(useFilterList: Boolean = true, predicate: (DslAdapterItem) -> Boolean): DslAdapterItem? =
    (if (useFilterList) adapterItems else dataItems).firstOrNull(predicate)

/** Puts newItem where oldItem is; without oldItem the list stays as it is. */
fun <T> MutableList<T>.replace(oldItem: T, newItem: T) {
    val index = indexOf(oldItem)
    if (index >= 0) set(index, newItem)
}
