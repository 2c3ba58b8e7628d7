/*
 * Picks a row layout for each item and fills it through data binding. getDefItemViewType asks
 * BindingRows for the item's type, and onCreateDefViewHolder maps that type to the layout
 * registered with addItemType. createBaseViewHolder then inflates that layout as a binding and
 * keeps it in the holder, and convert passes the binding to the subclass and flushes it. Every
 * type must be registered before the list shows a row of that type, or creating the row fails.
 */
package com.common.component.basiclib.adapter;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * BaseQuickAdapter over rows of several types, each a data binding layout registered with
 * addItemType. Items report their type through getItemType(): the app's ItemHolder and
 * ItemTyped items, or BRVAH MultiItemEntity items. Subclasses fill the row's binding in
 * convert(binding, item).
 */
public abstract class BaseBindingMultiAdapter<T, B extends ViewDataBinding> extends BaseQuickAdapter<T, BindingViewHolder<B>> {

    /**
     * Maps item type to layout resource id; a type with no entry reads as 0, which
     * BindingRows.layoutFor rejects.
     */
    private final SparseIntArray layouts = new SparseIntArray();

    public BaseBindingMultiAdapter(@Nullable List<T> data) {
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
        // position is used as an index into getData(); an item that reports no type fails in
        // BindingRows.itemType.
        return BindingRows.itemType(getData().get(position));
    }

    @Override
    protected BindingViewHolder<B> onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, BindingRows.layoutFor(layouts, viewType));
    }

    @Override
    protected void convert(BindingViewHolder<B> helper, T item) {
        B binding = helper.getBinding();
        convert(binding, item);
        // Applies the bindings right away, so the row measures with the new data rather than one
        // frame later.
        binding.executePendingBindings();
    }

    protected abstract void convert(B binding, T item);

    @Override
    protected BindingViewHolder<B> createBaseViewHolder(View view) {
        // Header, footer, empty and load-more views are plain views without a binding.
        return new BindingViewHolder<>(view);
    }

    @Override
    protected BindingViewHolder<B> createBaseViewHolder(ViewGroup parent, int layoutResId) {
        B binding = BindingRows.inflate(parent, layoutResId);
        BindingViewHolder<B> holder = new BindingViewHolder<>(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }
}
