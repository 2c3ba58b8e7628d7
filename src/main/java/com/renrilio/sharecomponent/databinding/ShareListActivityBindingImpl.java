/*
 * Concrete binding for a layout of a toolbar and a content frame, filled from a three-slot array
 * with the root at slot 0. Nothing is observed and every rebind only zeroes mDirtyFlags. The
 * binding's work is done once the constructor has mapped the views.
 */
package com.renrilio.sharecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrilio.sharecomponent.BR;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.viewmodel.AllSpecialListViewModel;

/**
 * Binds a screen made of a toolbar and a content frame; the view model is accepted but ignored.
 */
public class ShareListActivityBindingImpl extends ShareListActivityBinding {

    /**
     * Null because the layout has no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 are views with ids only and sit below the count of 3; slot 0 is the tagged
        // root.
        sViewsWithIds.put(R.id.common_toolbar, 1);
        sViewsWithIds.put(R.id.content, 2);
    }
    // views
    private final LinearLayout rootLayout;

    public ShareListActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count of 3 covers the root at slot 0 and the toolbar and content frame at slots 1
        // and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ShareListActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (Toolbar) bindings[1]
                , (FrameLayout) bindings[2]
                );
        // The root's tag is cleared once mapBindings has located it.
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
                // 0x2 is the only bit this class uses, and executeBindings clears it without
                // binding anything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns true for the list view model id even though the setter stores nothing.
        if (BR.allSpecialListViewModel == variableId) {
            setViewModel((AllSpecialListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(AllSpecialListViewModel ViewModel) {
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
