/*
 * Adapts the quick-adapter base to data binding: each view holder carries a binding created at
 * inflation, and subclasses fill items through that binding instead of through the holder.
 */
package com.hyphenate.easeui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public abstract class BaseDataBindingAdapter<T, B extends ViewDataBinding> extends BaseQuickAdapter<T, BaseBindingViewHolder<B>> {

    public BaseDataBindingAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    public BaseDataBindingAdapter(@Nullable List<T> data) {
        super(data);
    }

    @Override
    protected void convert(BaseBindingViewHolder<B> helper, T item) {
        // Subclasses get the binding directly; executePendingBindings then applies the new values
        // now rather than on the next frame, so recycled rows don't briefly show old data.
        convert(helper.getBinding(), item);
        helper.getBinding().executePendingBindings();
    }

    protected abstract void convert(B binding, T item);

    public BaseDataBindingAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected BaseBindingViewHolder<B> createBaseViewHolder(@Nullable View view) {
        return new BaseBindingViewHolder(view);
    }

    @Override
    protected BaseBindingViewHolder<B> createBaseViewHolder(ViewGroup parent, int layoutResId) {
        B binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        View view;
        // DataBindingUtil.inflate returns null for a layout without a data binding root, so the
        // plain item view is used and the holder's binding stays null.
        if (binding == null) {
            view = getItemView(layoutResId, parent);
        } else {
            view = binding.getRoot();
        }
        BaseBindingViewHolder baseBindingViewHolder = new BaseBindingViewHolder(view);
        baseBindingViewHolder.setBinding(binding);
        return baseBindingViewHolder;
    }
}
