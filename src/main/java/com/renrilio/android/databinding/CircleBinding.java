/*
 * Binds a CircleViewModel to a layout whose image view forwards clicks to the model's
 * onImageClick. setViewModel sets bit 0 of dirtyFlags and invalidateAll sets bit 1.
 * executeBindings takes and clears those bits under the lock, then installs the click listener or
 * clears it. The model is not registered as an observed field, so only setViewModel or
 * invalidateAll updates the listener.
 */
package com.renrilio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.renrilio.android.R;
import com.renrilio.android.viewmodel.CircleViewModel;

public class CircleBinding extends CircleBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Created on the first bind with a non-null model, then reused and rebound to whichever model
     * is current.
     */
    private CircleClickListener clickListener;

    static {
        // Slot 2 is found by the container id; slots 0 and 1 come from binding tags.
        sViewsWithIds.put(R.id.container, 2);
    }
    // views
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public CircleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /**
     * dirtyFlags starts at -1, so this is true until the first executeBindings clears it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 20 is the only variable id this layout accepts; any other id returns false and leaves
        // the binding unchanged.
        if (20 == variableId) {
            setViewModel((CircleViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(com.renrilio.android.viewmodel.CircleViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        CircleViewModel viewModel = this.viewModel;

        CircleBinding.CircleClickListener viewModelOnImageClick = null;

        long dirtyFlagsAndCount = dirtyFlags & 0b11L;

        // With a null model the listener stays null, so the image view's click listener is removed
        // below.
        if (dirtyFlagsAndCount != 0 && viewModel != null) {
            viewModelOnImageClick
                    = this.clickListener == null
                    ? this.clickListener = new CircleBinding.CircleClickListener()
                    : this.clickListener;
            viewModelOnImageClick
                    = viewModelOnImageClick.bind(viewModel);
        }
        if ((dirtyFlagsAndCount) != 0) {

            this.imageView.setOnClickListener(viewModelOnImageClick);

        }
    }

    // Listener Stub Implementations

    public static class CircleClickListener implements View.OnClickListener {
        private CircleViewModel value;

        /**
         * Returns null for a null model, so executeBindings installs no listener instead of one
         * whose onClick would dereference null.
         */
        public CircleClickListener bind(CircleViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // value is non-null here, because executeBindings installs this listener only after
            // bind returned it for a non-null model.
            this.value.onImageClick(arg0);
        }
    }

    private CircleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields are reserved, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[2]
        , (ImageView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
        // Schedules the first bind; until a model is set, it clears the image's click listener.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
