/*
 * Binds the following list layout for the data-binding runtime without writing any view from data.
 * The public constructor maps the root and three id views into four slots, and the private one
 * passes three of them up and queues a first pass with invalidateAll. setVariable routes
 * BR.followingViewModel to setViewModel, which only stores the reference in mViewModel; it sets no
 * flag and requests no rebind. executeBindings just resets the flags.
 */
package com.renrilio.minecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrilio.goskibase.viewmodel.FollowingViewModel;
import com.renrilio.goskibase.widget.searchview.CommonSearchLayout;
import com.renrilio.minecomponent.BR;
import com.renrilio.minecomponent.R;

/**
 * Binds the following list layout: a LinearLayout root with the content frame, the list area and
 * the search bar, all mapped by id; no expression reads the view model.
 */
public class FollowingSearchBinding extends FollowingSearchBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The indices are the positions the private constructor reads back: 1 is cast to
        // FrameLayout, 2 to View and 3 to CommonSearchLayout.
        sViewsWithIds.put(R.id.content_frame, 1);
        sViewsWithIds.put(R.id.recycle_layout, 2);
        sViewsWithIds.put(R.id.search_layout, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts at -1 so the binding counts as pending until the first pass clears it.
     */
    private long mDirtyFlags = -1L;

    public FollowingSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 entries: the root at 0, then content_frame, recycle_layout and search_layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FollowingSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observer slots: no observable is ever registered, and onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (View) bindings[2]
            , (CommonSearchLayout) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full bind flag, 0x1 the view model.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false and leave the binding unchanged.
        if (BR.followingViewModel == variableId) {
            setViewModel((FollowingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FollowingViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view reads the view model; this only resets the flags.
            mDirtyFlags = 0;
        }
    }
}
