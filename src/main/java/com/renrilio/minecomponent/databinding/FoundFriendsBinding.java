/*
 * Concrete binding for the toolbar-and-content-frame layout that locates the root, toolbar and
 * frame views and otherwise binds nothing. Its setViewModel accepts a model but keeps none of it,
 * and no observable fields are registered. As a result, each binding pass only clears the dirty
 * flag.
 */
package com.renrilio.minecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrilio.minecomponent.BR;
import com.renrilio.minecomponent.R;
import com.renrilio.minecomponent.viewmodel.FoundFriendsViewModel;

public class FoundFriendsBinding extends FoundFriendsBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViews;
    static {
        // Maps view ids to slots in the bindings array: the toolbar goes to 1 and the content
        // frame to 2, while slot 0 is the root, so mapBindings is given 3 slots.
        sViews = new SparseIntArray();
        sViews.put(R.id.common_toolbar, 1);
        sViews.put(R.id.content, 2);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until a pass runs; the
     * constructor's invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public FoundFriendsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3
                , includes, sViews));
    }
    private FoundFriendsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Toolbar) bindings[1]
            , (FrameLayout) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for the found-friends variable id even though setViewModel keeps nothing,
        // so callers see the variable as accepted; any other id returns false.
        if (BR.foundFriendsViewModel == variableId) {
            setViewModel((FoundFriendsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FoundFriendsViewModel vm) {
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
