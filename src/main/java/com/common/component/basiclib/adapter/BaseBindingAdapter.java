/*
 * Links BRVAH's view holder creation to data binding. Every data row is inflated through
 * createBaseViewHolder(parent, layoutResId), which builds the binding and stores it in the holder;
 * header, footer, empty and load-more views take the plain-view variant and carry no binding. On
 * bind, convert(holder, item) takes the stored binding, hands it to the subclass's
 * convert(binding, item) and flushes it.
 */
package com.common.component.basiclib.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * BaseQuickAdapter whose rows are data binding layouts: each holder carries the binding inflated
 * for its row, and subclasses fill the binding instead of the holder.
 */
public abstract class BaseBindingAdapter<T, B extends ViewDataBinding> extends BaseQuickAdapter<T, BaseBindingViewHolder<B>> {

    public BaseBindingAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    /**
     * For subclasses that choose the row layout per item type.
     */
    protected BaseBindingAdapter(@Nullable List<T> data) {
        super(data);
    }

    @Override
    protected void convert(BaseBindingViewHolder<B> helper, T item) {
        // Data rows always have a binding here, because their holders come only from the inflating
        // createBaseViewHolder below.
        B binding = helper.getBinding();
        convert(binding, item);
        // Applies the bindings right away, so the row measures with the new data rather than one
        // frame later.
        binding.executePendingBindings();
    }

    protected abstract void convert(B binding, T item);

    /**
     * Adapter position of the first data row, which is the number of header rows above it.
     */
    public int getFirstItemPosition() {
        // With two headers the first data row sits at adapter position 2; with no headers it sits
        // at 0.
        return getHeaderLayoutCount();
    }

    @Override
    protected BaseBindingViewHolder<B> createBaseViewHolder(View view) {
        // Header, footer, empty and load-more views are plain views without a binding.
        return new BaseBindingViewHolder<>(view);
    }

    @Override
    protected BaseBindingViewHolder<B> createBaseViewHolder(ViewGroup parent, int layoutResId) {
        B binding = BindingRows.inflate(parent, layoutResId);
        BaseBindingViewHolder<B> holder = new BaseBindingViewHolder<>(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }
}
