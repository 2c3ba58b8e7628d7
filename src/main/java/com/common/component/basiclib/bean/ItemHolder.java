/*
 * Wraps one item and reports its type, returning 0 when the item is null.
 */
package com.common.component.basiclib.bean;

/**
 * @描述: ItemHolder
 */
public class ItemHolder<T extends ItemTyped> {

    T item;

    public ItemHolder(T item) {
        this.item = item;
    }

    public T getItem() {
        return item;
    }

    public int getItemType() {
        if (null != item) {
            return item.getItemType();
        }
        return 0;
    }

    public void setItem(T item) {
        this.item = item;
    }
}
