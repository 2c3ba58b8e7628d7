/*
 * mapBindings fills a five-slot array with the root at slot 0 and the four id-mapped views at
 * slots 1 to 4. The constructor hands those views to the base class in that order. Setting the
 * view model and invalidating both just set a bit and request a rebind.
 */
package com.renrilio.sharecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrilio.sharecomponent.BR;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.viewmodel.TechVideoViewModel;

/**
 * Binds the ski-field search layout. Every view is found by id; the view model is only held, no
 * view reads it, so a rebind just clears the flags.
 */
public class ShareFragmentSkiFieldListBindingImpl extends ShareFragmentSkiFieldListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must stay below the count of 5 passed to mapBindings; slot 0 is left for
        // the root.
        sViewsWithIds.put(R.id.search_input, 1);
        sViewsWithIds.put(R.id.clear_button, 2);
        sViewsWithIds.put(R.id.cancel_button, 3);
        sViewsWithIds.put(R.id.list_container, 4);
    }
    // views
    private final LinearLayout mRootLayout;
    /**
     * 0x1 a new view model, 0x2 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public ShareFragmentSkiFieldListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ShareFragmentSkiFieldListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (FrameLayout) bindings[4]
            );
        // Slot 0 holds the root LinearLayout; its tag is cleared after mapping.
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits rather than adding to them; since executeBindings ignores
            // which bits are set, nothing is lost.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the view model id is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((TechVideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(TechVideoViewModel viewModel) {
        // The field is written before the dirty bit, so a rebind already scheduled reads the new
        // model.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property callbacks on this binding hear of the change even though no view uses the
        // model.
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass; hasPendingBindings turns false after it.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
