/*
 * Layout binding for the photo theme screen that locates four views by id and hands them to
 * PhotoThemeBinding. It has no observable slots and binds no expressions: setViewModel and
 * onFieldChange do nothing, and executeBindings only clears the dirty flags.
 */
package com.renrilio.mediacomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrilio.goskibase.widget.searchview.CommonSearchLayout;
import com.renrilio.mediacomponent.BR;
import com.renrilio.mediacomponent.R;
import com.renrilio.mediacomponent.viewmodel.PhotoThemeViewModel;

public class PhotoThemeBindingImpl extends PhotoThemeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The four child views are found by id into slots 1 to 4; slot 0 is the root layout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.top_view, 1);
        sViewsWithIds.put(R.id.common_toolbar, 2);
        sViewsWithIds.put(R.id.search_layout, 3);
        sViewsWithIds.put(R.id.content_layout, 4);
    }
    private final LinearLayout rootLayout;

    // Starts with every flag set so the first rebind updates all views.
    private long dirtyFlags = 0xffffffffffffffffL;

    public PhotoThemeBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }
    private PhotoThemeBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 0 passes no observable slots, matching an onFieldChange that always returns false.
        super(bindingComponent, view, 0
            , (Toolbar) bindings[2]
            , (FrameLayout) bindings[4]
            , (CommonSearchLayout) bindings[3]
            , (View) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x2 only makes hasPendingBindings report true until the next
                // executeBindings clears it.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // setVariable returns true for BR.viewModel even though setViewModel stores nothing, so
        // the id is accepted without a model being kept.
        if (BR.viewModel == variableId) {
            setViewModel((PhotoThemeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(PhotoThemeViewModel ViewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, clearing the flags under the lock is the whole pass, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
