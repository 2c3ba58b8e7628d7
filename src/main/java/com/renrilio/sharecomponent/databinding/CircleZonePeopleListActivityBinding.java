/*
 * Binds the circle top people screen, whose LinearLayout root holds a top view, a toolbar and a
 * content frame, none with expressions. The three views are found by id and passed to the
 * superclass in toolbar, content, top-view order. One pass is then scheduled, and it only clears
 * the dirty flags. setVariable accepts circleTopPeopleViewModel, but nothing is registered or read
 * from it.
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
import com.renrilio.sharecomponent.viewmodel.CircleTopPeopleViewModel;

/**
 * Binds the circle top people screen; the view model is accepted but never read.
 */
public class CircleZonePeopleListActivityBinding extends CircleTopPeopleBaseBinding {

    /**
     * Null because this layout includes no other bound layouts, so mapBindings resolves only plain
     * views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 are views with ids only and must stay below the count of 4; slot 0 is the
        // tagged root.
        sViewsWithIds.put(R.id.top_view, 1);
        sViewsWithIds.put(R.id.common_toolbar, 2);
        sViewsWithIds.put(R.id.content_layout, 3);
    }
    // views
    private final LinearLayout rootLayout;

    public CircleZonePeopleListActivityBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills the array from the root's tag and the id map, and the private
        // constructor then reads it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CircleZonePeopleListActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (Toolbar) bindings[2]
                , (FrameLayout) bindings[3]
                , (View) bindings[1]
                );
        // bindings[0] is the tagged root. Its tag is cleared and the binding is stored on it
        // through setRootTag.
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
                // 0x2 is the only bit used; it keeps hasPendingBindings true until the next pass.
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
        // Only circleTopPeopleViewModel is claimed; any other id returns false without touching
        // the binding.
        if (BR.circleTopPeopleViewModel == variableId) {
            setViewModel((CircleTopPeopleViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(CircleTopPeopleViewModel ViewModel) {
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so the pass only clears the pending flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
