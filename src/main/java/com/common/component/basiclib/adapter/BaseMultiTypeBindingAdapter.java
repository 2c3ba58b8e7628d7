/*
 * Combines BRVAH's draggable adapter with data binding rows of several types. getDefItemViewType
 * reads each ItemHolder's type, onCreateDefViewHolder looks up the registered layout, and
 * createBaseViewHolder inflates it as a binding stored in the holder. convert hands that binding
 * to bindItem and flushes it. The list can be replaced with setItems or refilled in place with
 * setData.
 */
package com.common.component.basiclib.adapter;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.common.component.basiclib.bean.ItemHolder;

import java.util.List;

/**
 * Multi-type binding adapter over {@link ItemHolder} rows that can be reordered by dragging. Each
 * type registered with addItemType gets its own data binding row layout, and subclasses fill the
 * row's binding in bindItem(binding, item). Once an ItemTouchHelper with an
 * {@link ItemTouchCallback} or {@link ItemDragCallback} of this adapter is attached, a long press on
 * a row starts dragging it.
 */
@SuppressWarnings("rawtypes")
public abstract class BaseMultiTypeBindingAdapter<T extends ItemHolder, B extends ViewDataBinding>
        extends BaseItemDraggableAdapter<T, BaseBindingViewHolder<B>> {

    /**
     * Maps type to layout id; a type with no layout fails when its first row is created.
     */
    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiTypeBindingAdapter(@Nullable List<T> data) {
        super(data);
    }

    /**
     * Registers the row layout for items whose getItemType() is type.
     */
    protected void addItemType(int type, @LayoutRes int layoutResId) {
        layouts.put(type, layoutResId);
    }

    public List<T> getItems() {
        return getData();
    }

    /**
     * Shows the given list, which the adapter keeps and edits from now on.
     */
    public void setItems(@Nullable List<T> items) {
        setNewData(items);
    }

    /**
     * Shows the given items in the adapter's own list, which is cleared first; the given list is
     * copied, not kept.
     */
    public void setData(@Nullable List<T> items) {
        List<T> data = getData();
        // Skipped when the caller passes the adapter's own list, because clearing it first would
        // empty the source before addAll; the refresh below still runs.
        if (data != items) {
            data.clear();
            // A null list leaves the adapter empty.
            if (items != null) {
                data.addAll(items);
            }
        }
        // A full refresh, since both the number and the types of the rows may have changed.
        notifyDataSetChanged();
    }

    /**
     * Lets a long press on a row start dragging it with this helper, which must be attached to
     * the RecyclerView with an {@link ItemTouchCallback} or {@link ItemDragCallback} of this
     * adapter.
     */
    public void attachItemTouchHelper(ItemTouchHelper itemTouchHelper) {
        enableDragItem(itemTouchHelper);
    }

    @Override
    protected int getDefItemViewType(int position) {
        // Only ItemHolder items are allowed here, so the type is read straight from the item
        // without going through BindingRows.itemType.
        return getData().get(position).getItemType();
    }

    @Override
    protected BaseBindingViewHolder<B> onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, BindingRows.layoutFor(layouts, viewType));
    }

    @Override
    protected void convert(BaseBindingViewHolder<B> helper, T item) {
        // Data rows always carry a binding from the inflating createBaseViewHolder, so it is not
        // null here.
        B binding = helper.getBinding();
        bindItem(binding, item);
        // Applies the bindings right away, so the row measures with the new data rather than one
        // frame later.
        binding.executePendingBindings();
    }

    protected abstract void bindItem(B binding, T item);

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
