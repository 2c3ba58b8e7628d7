/*
 * Holds the inflation, layout lookup and type lookup that each binding adapter calls from its
 * holder-creation and view-type methods, so every adapter fails with the same messages. The static
 * methods keep no state.
 */
package com.common.component.basiclib.adapter;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.common.component.basiclib.bean.ItemHolder;
import com.common.component.basiclib.bean.ItemTyped;

/**
 * What the binding adapters share: inflating a row layout as a data binding, and finding the
 * layout registered for an item's type.
 */
final class BindingRows {

    /**
     * Not instantiable; only the static helpers are used.
     */
    private BindingRows() {
    }

    /**
     * Inflates a row layout as its data binding. Every row layout of these adapters is a data
     * binding layout; any other layout is a programming error and fails here, with its name, rather
     * than later in a subclass's convert.
     */
    static <B extends ViewDataBinding> B inflate(ViewGroup parent, int layoutResId) {
        // attachToParent is false because RecyclerView adds the row view to the list itself.
        B binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutResId, parent, false);
        if (binding == null) {
            throw new IllegalStateException("Row layout " + parent.getResources().getResourceEntryName(layoutResId)
                    + " is not a data binding layout");
        }
        return binding;
    }

    /**
     * The layout registered for a view type; types without one fail with the type in the message.
     */
    static int layoutFor(SparseIntArray layouts, int viewType) {
        // Resource ids are never 0, so using 0 as the default marks a type with no registered
        // layout.
        int layoutResId = layouts.get(viewType, 0);
        if (layoutResId == 0) {
            throw new IllegalStateException("No layout registered with addItemType for item type " + viewType);
        }
        return layoutResId;
    }

    /**
     * The view type of a multi-type item: the app's ItemHolder and ItemTyped items and BRVAH's
     * MultiItemEntity items all report it through getItemType().
     */
    static int itemType(Object item) {
        // Checked in this order, so an item that implements more than one of the interfaces
        // reports its type through ItemHolder first, then MultiItemEntity.
        if (item instanceof ItemHolder) {
            return ((ItemHolder<?>) item).getItemType();
        }
        if (item instanceof MultiItemEntity) {
            return ((MultiItemEntity) item).getItemType();
        }
        if (item instanceof ItemTyped) {
            return ((ItemTyped) item).getItemType();
        }
        // Null also ends here, since null matches no instanceof test.
        throw new IllegalArgumentException("Item " + item + " carries no item type");
    }
}
