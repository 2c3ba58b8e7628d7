/*
 * Widens ItemTouchCallback to four drag directions for grids and lifts the dragged cell on screen.
 * onSelectedChanged scales and fades the cell once a drag starts. clearView restores it when the
 * drag ends, before the parent reports the end to the adapter.
 */
package com.common.component.basiclib.adapter;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;

/**
 * ItemTouchHelper callback that reorders the cells of a grid of a draggable adapter, such as a
 * {@link BaseMultiTypeBindingAdapter}, by dragging them in any direction. The dragged cell is
 * lifted (slightly enlarged and translucent) until it is dropped. Otherwise it works as
 * {@link ItemTouchCallback}: drags start from the adapter, and a cell is dropped only over cells of
 * its own type.
 */
public class ItemDragCallback extends ItemTouchCallback {

    /**
     * While lifted, the cell is ten percent larger and 80 percent opaque.
     */
    private static final float LIFTED_SCALE = 1.1f;
    private static final float LIFTED_ALPHA = 0.8f;

    public ItemDragCallback(BaseItemDraggableAdapter<?, ?> adapter) {
        super(adapter);
    }

    @Override
    protected int getDragDirections() {
        return ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
            viewHolder.itemView.setScaleX(LIFTED_SCALE);
            viewHolder.itemView.setScaleY(LIFTED_SCALE);
            viewHolder.itemView.setAlpha(LIFTED_ALPHA);
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Holders are recycled, so a cell left scaled would later show another item enlarged; all
        // three values go back to 1.
        viewHolder.itemView.setScaleX(1f);
        viewHolder.itemView.setScaleY(1f);
        viewHolder.itemView.setAlpha(1f);
        super.clearView(recyclerView, viewHolder);
    }
}
