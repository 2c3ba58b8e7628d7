/*
 * Data binding for a layout rooted in a FrameLayout that holds an image, a tag row, a search bar,
 * a sliding tab strip and a pager. The public constructor has mapBindings collect the six views
 * into an array by the slots in sViewsWithIds. The private constructor casts them into the base
 * class fields. One dirty-flag word, guarded by this, tracks state: invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is still
 * non-zero.
 */
package com.renrilio.mediacomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.renrilio.goskibase.widget.searchview.CommonSearchLayout;
import com.renrilio.mediacomponent.BR;
import com.renrilio.mediacomponent.R;

public class ShowPhotoTagBindingImpl extends ShowPhotoTagBinding {

    /**
     * No included layouts, so mapBindings has nothing to inflate beyond this view tree.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array; the slot numbers must match the
        // casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.tag_layout, 2);
        sViewsWithIds.put(R.id.search_bar, 3);
        sViewsWithIds.put(R.id.shareHomeTab, 4);
        sViewsWithIds.put(R.id.tag_pager, 5);
    }

    /**
     * -1 sets every bit, so the binding counts as pending from the moment it exists until
     * executeBindings first runs.
     */
    private long mDirtyFlags = -1;
    /**
     * Root of the inflated tree, taken from slot 0. It is kept here because the base class only
     * receives the five views with ids.
     */
    private final android.widget.FrameLayout rootLayout;


    public ShowPhotoTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 is the root and 1 to 5 are the views with ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6,
                sIncludes, sViewsWithIds));
    }
    private ShowPhotoTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero local field count means nothing in this layout is observed for changes.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (CommonSearchLayout) bindings[3]
                , (com.common.component.basiclib.widget.tablayout.SlidingTabLayout) bindings[4]
                , (LinearLayout) bindings[2]
                , (ViewPager) bindings[5]
                );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // The root's tag is cleared before setRootTag is called with root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flag is read under the same lock that invalidateAll and executeBindings write it
        // under, so another thread sees a consistent value.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 2 exists here; there is no view model bit because setViewModel records
            // nothing.
            mDirtyFlags = 2;
        }
        // The rebind is requested after the lock is released, so scheduling it never holds this
        // binding's monitor.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false so the caller can tell it was not consumed.
        if (BR.viewModel == variableId) {
            setViewModel((com.renrilio.mediacomponent.viewmodel.ShowPhotoTagViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.renrilio.mediacomponent.viewmodel.ShowPhotoTagViewModel viewModel) {
        // No expression in this layout reads the view model.
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no change is ever reported
        // and nothing here triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions, so binding just clears the dirty flags.
            mDirtyFlags = 0;
        }
    }
}
