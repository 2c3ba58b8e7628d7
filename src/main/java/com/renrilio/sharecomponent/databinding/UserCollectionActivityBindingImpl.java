/*
 * Data binding for a screen whose root LinearLayout holds a top view, a toolbar and a content
 * container, all found by id at construction and handed to the superclass. It binds no
 * expressions: setVariable routes the userCollectionViewModel id to setViewModel, which keeps
 * nothing, and executeBindings only resets the dirty flags that invalidateAll raised, so
 * hasPendingBindings turns false after the first pass.
 */
package com.renrilio.sharecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrilio.sharecomponent.BR;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.viewmodel.UserCollectionViewModel;

public class UserCollectionActivityBindingImpl extends UserCollectionActivityBinding {

 /**
  * No included layouts, so mapBindings fills the slots only from the id map and the tagged root.
  */
 private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root; top_view, the toolbar and the content container take slots 1 to 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.top_view, 1);
        sViewsWithIds.put(R.id.common_toolbar, 2);
        sViewsWithIds.put(R.id.content_layout, 3);
    }

    // views
 private final LinearLayout root;

    // dirty flag
 private  long mDirtyFlags = -1L;

    /**
     * Public entry point: mapBindings walks the inflated tree once and returns the views by slot
     * for the private constructor.
     */
    public UserCollectionActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots cover the root and the three mapped ids; the count must track the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private UserCollectionActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since setViewModel keeps nothing to observe; views come from their
        // mapped slots, top_view from 1, toolbar from 2, container from 3.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.Toolbar) bindings[2]
                , (android.widget.FrameLayout) bindings[3]
                , (android.view.View) bindings[1]
                );
        this.root = (LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag attaches this binding to it.
        this.root.setTag(null);
        setRootTag(root);
        // Forces one initial rebind so pending state clears after the first frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x2 is the only flag this binding ever sets; any
                // non-zero value keeps hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true before the constructor's invalidateAll, because the field starts at -1
            // with every bit set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Accepts only the userCollectionViewModel id; other ids are rejected with false.
        if (BR.userCollectionViewModel == variableId) {
            // A null value passes the cast; an object of another type throws ClassCastException
            // before setViewModel is reached.
            setViewModel((UserCollectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(UserCollectionViewModel ViewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so changes never mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to bind; only the dirty flags are reset.
            mDirtyFlags = 0;
        }
    }

}
