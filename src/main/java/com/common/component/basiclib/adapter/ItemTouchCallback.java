/*
 * Connects ItemTouchHelper to a BRVAH draggable adapter. getMovementFlags allows drags only for
 * data rows, and canDropOver keeps a row among rows of its own type. onMove passes each step to
 * the adapter, while onSelectedChanged and clearView report the start and end of a drag. The
 * dragged holder is remembered from start to end, so only its clearView reports an end.
 */
package com.common.component.basiclib.adapter;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;

/**
 * ItemTouchHelper callback that reorders the rows of a vertical list of a draggable adapter, such
 * as a {@link BaseMultiTypeBindingAdapter}, by dragging them up or down. Drags start from the
 * adapter's long press (see {@link BaseMultiTypeBindingAdapter#attachItemTouchHelper}), not from
 * ItemTouchHelper's own. A row is dropped only over rows of its own type, never over headers or
 * footers.
 */
public class ItemTouchCallback extends ItemTouchHelper.Callback {

    private final BaseItemDraggableAdapter<?, ?> adapter;
    /**
     * Holder of the drag in progress; null while no drag is running.
     */
    private RecyclerView.ViewHolder dragged;

    public ItemTouchCallback(BaseItemDraggableAdapter<?, ?> adapter) {
        this.adapter = adapter;
    }

    /**
     * The directions a data row can be dragged in.
     */
    protected int getDragDirections() {
        return ItemTouchHelper.UP | ItemTouchHelper.DOWN;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Flags of 0 mean ItemTouchHelper never picks up headers, footers, or the empty or
        // load-more view.
        if (!isDataRow(viewHolder)) {
            return 0;
        }
        // Swipe directions stay 0, so rows can only be dragged.
        return makeMovementFlags(getDragDirections(), 0);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Off, so the adapter's long press is the only way a drag starts.
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
        // The type check keeps a row within its own kind; for example, a row of type 1 moving over
        // a row of type 2 does not swap with it.
        return isDataRow(target) && current.getItemViewType() == target.getItemViewType();
    }

    /**
     * Whether the holder shows a data row, rather than a header, footer, empty or load-more view.
     */
    private boolean isDataRow(RecyclerView.ViewHolder holder) {
        // The adapter position minus the header count. With one header and five items, adapter
        // position 3 gives 2, a data row, while position 0 gives -1, the header. Positions past
        // the data are footers or load-more views.
        int position = adapter.getViewHolderPosition(holder);
        return position >= 0 && position < adapter.getData().size();
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        adapter.onItemDragMoving(viewHolder, target);
        // True tells ItemTouchHelper that the move was applied, so it keeps tracking from the new
        // position.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // getMovementFlags never sets swipe directions, so ItemTouchHelper cannot get here.
        throw new IllegalStateException("Rows of this list cannot be swiped");
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
            // Recorded before the adapter is told, so that clearView can match this holder when
            // the drag ends.
            dragged = viewHolder;
            adapter.onItemDragStart(viewHolder);
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // clearView also runs for rows that were never dragged, so only the dragged row reports
        // an end.
        if (viewHolder == dragged) {
            dragged = null;
            adapter.onItemDragEnd(viewHolder);
        }
    }
}
