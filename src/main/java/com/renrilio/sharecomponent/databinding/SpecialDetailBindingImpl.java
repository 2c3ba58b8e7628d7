/*
 * Binds the special-detail layout so that clicks on its floating action button reach the view
 * model's triggerClick. setViewModel stores the model in mViewModel, sets dirty bit 1 and asks for
 * a rebind. executeBindings then takes and clears the flags under the lock. When bit 1 or 2 is
 * set, it wraps the model in the one reused SpecialDetailClickListener and installs it on
 * fabAction. The constructor ends with invalidateAll, so the first pass runs even before any model
 * is set, and fabAction is left with a null listener.
 */
package com.renrilio.sharecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.renrilio.sharecomponent.BR;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.viewmodel.SpecialDetailViewModel;

/**
 * Binds the special-detail layout. Bit 1 marks a new view model and bit 2 a full rebind; the
 * binding has no observable fields.
 */
public class SpecialDetailBindingImpl extends SpecialDetailBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Only the toolbar (slot 2) and the container (slot 3) are listed by id. The root in slot 0
     * and the fab in slot 1 are not listed, and mapBindings gets 4 as the total view count.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * All bits are set, so the first executeBindings() pass installs the click handler.
     */
    private long dirtyFlags = -1;
    private final RelativeLayout rootLayout;

    private SpecialDetailBindingImpl.SpecialDetailClickListener listener;

    static {

        VIEW_IDS.put(R.id.common_toolbar, 2);
        VIEW_IDS.put(R.id.container, 3);
    }

    public SpecialDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4
                , INCLUDES, VIEW_IDS));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 2 falls within mask 3L in executeBindings(), so the handler is
            // rebound.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots are registered (0 in the constructor), so there is never a change to
        // route here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only specialDetailViewModel is accepted; any other id returns false.
        if (BR.specialDetailViewModel == variableId) {
            setViewModel((SpecialDetailViewModel) variable);
        } else variableSet = false;
        return variableSet;
    }

    @Override
    public void setViewModel(SpecialDetailViewModel viewModel) {
        // The model is stored before the flag is set, so the pass requested below reads the new
        // model.
        mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.specialDetailViewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing happen together under the lock. A setViewModel that arrives
            // mid-pass sets bit 1 again and gets its own later pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SpecialDetailViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelTriggerClickAndroidViewViewOnClickListener = null;

        // A null view model leaves the listener null, which removes fabAction's click handler.
        if ((dirtyFlags & 3L) != 0) {


            if (viewModel != null) {

                // The one listener is reused; bind() swaps its model and returns null when the
                // model is null.
                viewModelTriggerClickAndroidViewViewOnClickListener = (this.listener == null ? this.listener = new SpecialDetailClickListener() : this.listener).bind(viewModel);

            }
        }
        // This uses the same mask as the check above, so the listener chosen there, possibly null,
        // is always applied in the same pass.
        if ((dirtyFlags & 3L) != 0) {
            this.fabAction.setOnClickListener(viewModelTriggerClickAndroidViewViewOnClickListener);
        }
    }

    private SpecialDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.Toolbar) bindings[2], (android.widget.FrameLayout) bindings[3]
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[1]);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.fabAction.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Forwards clicks to the bound model's triggerClick.
     */
    public static class SpecialDetailClickListener implements android.view.View.OnClickListener {
        private SpecialDetailViewModel model;

        public SpecialDetailClickListener bind(SpecialDetailViewModel model) {
            this.model = model;
            // Returning null for a null model makes setOnClickListener clear the handler, rather
            // than install a listener with no model to call.
            return (model == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            model.triggerClick(view);
        }
    }

}
