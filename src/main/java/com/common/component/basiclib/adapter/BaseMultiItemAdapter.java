/*
 * Adds per-type layouts to BaseBindingAdapter. The item's own getItemType() picks the view type,
 * that type picks the layout registered in layouts, and the inherited createBaseViewHolder
 * inflates it as a binding. Each row creation also records the RecyclerView's context for
 * subclasses.
 */
package com.common.component.basiclib.adapter;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.common.component.basiclib.bean.ItemHolder;

import java.util.List;

/**
 * Binding adapter over {@link ItemHolder} rows of several types: each type registered with
 * addItemType gets its own row layout, and subclasses fill the row's binding in
 * convert(binding, item) by the item's type.
 */
@SuppressWarnings("rawtypes")
public abstract class BaseMultiItemAdapter<T extends ItemHolder, B extends ViewDataBinding> extends BaseBindingAdapter<T, B> {

    /**
     * Maps type to layout id; a type with no layout reads as 0 and fails in BindingRows.layoutFor.
     */
    private final SparseIntArray layouts = new SparseIntArray();

    /**
     * Context of the RecyclerView the rows are created in; set when the first row is created.
     */
    protected Context context;

    public BaseMultiItemAdapter(@Nullable List<T> data) {
        super(data);
    }

    /**
     * Registers the row layout for items whose getItemType() is type.
     */
    protected void addItemType(int type, @LayoutRes int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return getData().get(position).getItemType();
    }

    @Override
    protected BaseBindingViewHolder<B> onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Set again on every row creation, so it stays null until the first row is created and a
        // subclass constructor cannot use it.
        context = parent.getContext();
        return createBaseViewHolder(parent, BindingRows.layoutFor(layouts, viewType));
    }
}
