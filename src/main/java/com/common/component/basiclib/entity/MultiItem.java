/*
 * Pairs a row type with the object the row shows; the type it returns through ItemTyped is what
 * BindingRows.itemType reads for the multi-type binding adapters.
 */
package com.common.component.basiclib.entity;

import com.common.component.basiclib.bean.ItemTyped;

/**
 * @描述: 多类型列表项
 * <p>
 * One row of a list with several row types: the type, which picks the row layout, and the object
 * the row shows (usually the row's view model), which the adapter casts by type.
 */
public class MultiItem implements ItemTyped {

    /**
     * Fixed at construction, so changing a row's type needs a new MultiItem.
     */
    private final int itemType;
    private final Object item;

    public MultiItem(int itemType, Object item) {
        this.itemType = itemType;
        this.item = item;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public Object getItem() {
        return item;
    }
}
