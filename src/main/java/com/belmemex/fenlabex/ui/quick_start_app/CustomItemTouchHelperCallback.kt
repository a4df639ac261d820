/*
 * ItemTouchHelper callback that picks drag and swipe directions from custom flags or the list's
 * layout manager. It reports moves and swipes to the adapter by binding-adapter position. View
 * holders implementing IItemTouchHelperViewHolder are told when they are picked up and released,
 * and the drag listener hears every finish. The drag and swipe switches can change at runtime and
 * take effect the next time ItemTouchHelper checks them.
 */
package com.belmemex.fenlabex.ui.quick_start_app

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Custom flags replace the layout-based defaults, and swiping starts disabled.
 */
class CustomItemTouchHelperCallback(
    private val adapter: IItemTouchHelperAdapter,
    private val dragListener: OnStartDragListener? = null,
    private var dragEnabled: Boolean = true,
    private var swipeEnabled: Boolean = false,
    private val customDragFlags: Int? = null,
    private val customSwipeFlags: Int? = null
) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val dragFlags: Int
        val swipeFlags: Int

        val layoutManager = recyclerView.layoutManager

        // GridLayoutManager is tested before LinearLayoutManager because it extends it, so a grid
        // gets all four directions.
        dragFlags = when {
            customDragFlags != null -> customDragFlags
            layoutManager is GridLayoutManager -> ItemTouchHelper.UP or
                    ItemTouchHelper.DOWN or
                    ItemTouchHelper.LEFT or
                    ItemTouchHelper.RIGHT

            layoutManager is LinearLayoutManager &&
                    layoutManager.orientation != LinearLayoutManager.VERTICAL ->
                ItemTouchHelper.LEFT or
                        ItemTouchHelper.RIGHT

            else -> ItemTouchHelper.UP or
                    ItemTouchHelper.DOWN
        }

        swipeFlags = when {
            // ACTION_STATE_IDLE is 0, so no swipe direction is allowed, and customSwipeFlags is
            // ignored while swiping is off.
            !swipeEnabled -> ItemTouchHelper.ACTION_STATE_IDLE
            customSwipeFlags != null -> customSwipeFlags
            layoutManager is GridLayoutManager -> ItemTouchHelper.LEFT or
                    ItemTouchHelper.RIGHT
            // Swiping runs across the scroll axis: a vertical list swipes left or right, a
            // horizontal one up or down.
            layoutManager is LinearLayoutManager -> when (layoutManager.orientation) {
                LinearLayoutManager.VERTICAL -> ItemTouchHelper.LEFT or
                        ItemTouchHelper.RIGHT

                else -> ItemTouchHelper.UP or
                        ItemTouchHelper.DOWN
            }

            else -> ItemTouchHelper.RIGHT
        }
        // Example: a vertical LinearLayoutManager with swipe off packs drag UP|DOWN and swipe 0.
        return makeMovementFlags(dragFlags, swipeFlags)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val fromPosition = viewHolder.bindingAdapterPosition
        val toPosition = target.bindingAdapterPosition
        // -1 is RecyclerView.NO_POSITION, meaning a holder with no adapter position, so the move
        // is refused.
        if (fromPosition == -1 || toPosition == -1) return false
        if (fromPosition == toPosition) return false
        // The adapter has to reorder its data itself, and returning true tells ItemTouchHelper the
        // move took place.
        adapter.onItemMove(fromPosition, toPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.bindingAdapterPosition
        if (position == -1) return
        // Direction is not checked, so any allowed swipe direction dismisses the item.
        adapter.onItemDismiss(position)
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        return swipeEnabled
    }

    override fun isLongPressDragEnabled(): Boolean {
        return dragEnabled
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // Only the start of a drag or swipe is passed to the holder; the release is handled in
        // clearView.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder is IItemTouchHelperViewHolder) {
                val itemViewHolder = viewHolder as IItemTouchHelperViewHolder?
                itemViewHolder!!.onItemSelected()
            }
        }

        super.onSelectedChanged(viewHolder, actionState)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)

        if (viewHolder is IItemTouchHelperViewHolder) {
            val itemViewHolder = viewHolder as IItemTouchHelperViewHolder?
            itemViewHolder!!.onItemClear()
        }

        // clearView ends both drags and swipes, so onDragFinish also fires after a swipe.
        if (dragListener != null) { dragListener.onDragFinish() }
    }

    /**
     * Read through isLongPressDragEnabled, so the change applies to the next long press.
     */
    fun setDragEnable(enable: Boolean) { dragEnabled = enable }

    fun setSwipeEnable(enable: Boolean) { swipeEnabled = enable }
}
