/*
 * Stand-in for angcyo's DslAdapter: one row of a DslAdapter (see DslAdapter.kt).
 */
package com.angcyo.dsladapter

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

open class DslAdapterItem {

    /** The row's layout; a state item uses the layout for its state instead. */
    open var itemLayoutId: Int = -1

    var itemData: Any? = null
    var itemTag: String? = null

    /** A hidden row is not shown; a change redraws the adapter's rows. */
    var itemHidden: Boolean = false
        set(value) { if (field != value) { field = value; itemDslAdapter?.updateItemDepend() } }

    /** A group head; its following rows (up to the next head) show only while itemGroupExtend (a change redraws them). */
    var itemIsGroupHead: Boolean = false
    var itemGroupExtend: Boolean = true
        set(value) { if (field != value) { field = value; itemDslAdapter?.updateItemDepend() } }

    var itemDslAdapter: DslAdapter? = null

    /** Runs when the row is bound, after onItemBind, if set. */
    var itemBindOverride: ((itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem, payloads: List<Any>) -> Unit)? = null

    var itemClick: ((View) -> Unit)? = null

    open fun onItemBind(itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem, payloads: List<Any>) {
        itemClick?.let { click -> itemHolder.itemView.setOnClickListener { click(it) } }
        itemBindOverride?.invoke(itemHolder, itemPosition, adapterItem, payloads)
    }

    /** Redraws this row (and, for a group head, shows or hides its group). */
    open fun updateAdapterItem(payload: Any? = null, useFilterList: Boolean = true) {
        val adapter = itemDslAdapter ?: return
        if (itemIsGroupHead) return adapter.updateItemDepend()
        val index = adapter.adapterItems.indexOf(this)
        if (index >= 0) adapter.notifyItemChanged(index, payload) else adapter.updateItemDepend()
    }

    /** Takes this row out of its adapter (no animation, no callbacks). */
    fun removeAdapterItemJust() {
        itemDslAdapter?.removeItem(this)
    }

    internal open fun viewType(): Int = itemLayoutId

    companion object {
        /** Built-in rows for states that have no layout. */
        internal const val VIEW_TYPE_TEXT = -100
        internal const val VIEW_TYPE_PROGRESS = -101

        internal fun createView(parent: ViewGroup, viewType: Int): View = when (viewType) {
            VIEW_TYPE_PROGRESS -> LinearLayout(parent.context).apply {
                gravity = Gravity.CENTER
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                addView(ProgressBar(parent.context))
            }
            VIEW_TYPE_TEXT -> TextView(parent.context).apply {
                gravity = Gravity.CENTER
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            else -> LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        }
    }
}

/**
 * Stand-in: a row whose layout follows its state (itemStateLayoutMap: state -> layout id).
 */
abstract class DslStateItem : DslAdapterItem() {
    val itemStateLayoutMap: MutableMap<Int, Int> = mutableMapOf()

    var itemState: Int = 0

    override fun viewType(): Int = itemStateLayoutMap[itemState] ?: defaultViewType(itemState)

    internal abstract fun defaultViewType(state: Int): Int

    internal abstract fun defaultText(state: Int): CharSequence?

    override fun onItemBind(itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem, payloads: List<Any>) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        if (itemStateLayoutMap[itemState] == null) {
            (itemHolder.itemView as? TextView)?.text = defaultText(itemState)
        }
    }
}

/**
 * Stand-in: the adapter's status row, shown instead of the data rows while its state is not
 * ADAPTER_STATUS_NONE.
 */
open class DslAdapterStatusItem : DslStateItem() {
    init {
        itemState = ADAPTER_STATUS_NONE
    }

    override fun defaultViewType(state: Int) =
        if (state == ITEM_STATUS_LOADING) VIEW_TYPE_PROGRESS else VIEW_TYPE_TEXT

    override fun defaultText(state: Int): CharSequence? = when (state) {
        ITEM_STATUS_EMPTY -> "No data"
        ITEM_STATUS_ERROR -> "Loading failed"
        else -> null
    }

    companion object {
        const val ADAPTER_STATUS_NONE = 0
        const val ADAPTER_STATUS_EMPTY = 1
        const val ADAPTER_STATUS_LOADING = 2
        const val ADAPTER_STATUS_ERROR = 3

        const val ITEM_STATUS_NONE = ADAPTER_STATUS_NONE
        const val ITEM_STATUS_EMPTY = ADAPTER_STATUS_EMPTY
        const val ITEM_STATUS_LOADING = ADAPTER_STATUS_LOADING
        const val ITEM_STATUS_ERROR = ADAPTER_STATUS_ERROR
    }
}

/**
 * Stand-in: the row after the data rows. Bound in LOAD_MORE_NORMAL it asks for the next page
 * (onLoadMore) and turns to LOAD_MORE_LOAD; NO_MORE and ERROR ask for nothing.
 */
open class DslLoadMoreItem : DslStateItem() {
    var onLoadMore: ((DslViewHolder) -> Unit)? = null

    init {
        itemState = LOAD_MORE_NORMAL
    }

    override fun defaultViewType(state: Int) =
        if (state == LOAD_MORE_NORMAL || state == LOAD_MORE_LOAD) VIEW_TYPE_PROGRESS else VIEW_TYPE_TEXT

    override fun defaultText(state: Int): CharSequence? = when (state) {
        LOAD_MORE_NO_MORE -> "No more"
        LOAD_MORE_ERROR -> "Loading failed"
        else -> null
    }

    override fun onItemBind(itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem, payloads: List<Any>) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        if (itemState == LOAD_MORE_NORMAL) {
            itemState = LOAD_MORE_LOAD
            // posted, as the library does: the callback may change the adapter, which a bind
            // inside a RecyclerView layout pass must not do
            itemHolder.itemView.post { onLoadMore?.invoke(itemHolder) }
        }
    }

    companion object {
        const val LOAD_MORE_NORMAL = 0
        const val LOAD_MORE_LOAD = 1
        const val LOAD_MORE_NO_MORE = 2
        const val LOAD_MORE_ERROR = 10
    }
}
