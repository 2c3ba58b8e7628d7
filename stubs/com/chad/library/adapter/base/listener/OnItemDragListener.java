// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by the registry): told when an item of
// a BaseItemDraggableAdapter is picked up, moved over another and let go. Positions are indexes in
// the adapter's data.
package com.chad.library.adapter.base.listener;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemDragListener {
    void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos);

    void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to);

    void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos);
}
