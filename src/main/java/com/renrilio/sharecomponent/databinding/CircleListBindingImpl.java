/*
 * Binds a layout with no expressions to evaluate: a FrameLayout root holding a recycle layout. The
 * constructor finds both views through mapBindings, passes the recycle layout to the superclass
 * and schedules one pass. After that pass the dirty flags stay zero, because no observable is
 * registered and the view model setter marks nothing.
 */
package com.renrilio.sharecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrilio.sharecomponent.BR;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.viewmodel.CircleListViewModel;

/**
 * Has nothing to bind; it only maps the recycle layout and clears the root tag.
 */
public class CircleListBindingImpl extends CircleListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The recycle layout has an id but no binding expression. It is found by id and put in
        // slot 1, above the tagged root in slot 0.
        sViewsWithIds.put(R.id.recycle_layout, 1);
    }

    private final FrameLayout rootLayout;

    // dirty flag bits: 0x1 view model, 0x2 invalidate all
    private long mDirtyFlags = -1L;
    public CircleListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 2 holds the root in slot 0 and the recycle layout in slot 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CircleListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observed fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        // The root's tag is cleared once it is captured, and setRootTag stores the binding on the
        // root so it can be looked up from that view again.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Invalidate data binding
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // Has pending data binding updates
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns true only for circleListViewModel, so a caller can tell whether this binding
        // owns the id. The value is cast before use, so an object of another type throws
        // ClassCastException there.
        if (BR.circleListViewModel == variableId) {
            setViewModel((CircleListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The model is neither stored nor marked dirty, so setting it has no visible effect.
     */
    @Override
    public void setViewModel(CircleListViewModel ViewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags so that hasPendingBindings reports false after the first pass.
            mDirtyFlags = 0;
        }
    }
}
