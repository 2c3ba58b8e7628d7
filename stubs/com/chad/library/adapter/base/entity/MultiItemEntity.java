// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by the registry): an item that says
// which of a BaseMultiItemQuickAdapter's layouts shows it.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
