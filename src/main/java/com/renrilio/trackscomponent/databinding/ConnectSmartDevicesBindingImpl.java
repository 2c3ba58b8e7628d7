/*
 * Binds a device-connection layout to its view model, and the only binding is the container's
 * click handler. The constructor maps the layout's views into an array, hands them to the base
 * class and calls invalidateAll, so the first executeBindings pass sets the listener. setViewModel
 * and setVariable store a new model, mark it dirty and request a rebind. executeBindings then
 * takes and clears the dirty bits under the lock and installs or removes the listener, reusing one
 * ConnectClickListener that is pointed at the current model.
 */
package com.renrilio.trackscomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrilio.trackscomponent.BR;
import com.renrilio.trackscomponent.R;

public class ConnectSmartDevicesBindingImpl extends ConnectSmartDevicesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots in the bindings array; e.g. R.id.bind_device goes to slot 5,
        // which the constructor passes on as the TextView. Slots 0 and 1, the root and the
        // container, are not in this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 2);
        sViewsWithIds.put(R.id.common_toolbar, 3);
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(R.id.bind_device, 5);
    }

    @NonNull
    private final RelativeLayout rootLayout;

    // 0x1: viewModel, 0x2: rebind everything
    private long mDirtyFlags;

    public ConnectSmartDevicesBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the array size: slots 0 through 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ConnectSmartDevicesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (androidx.appcompat.widget.Toolbar) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
                , (android.view.View) bindings[2]
        );
        // Starts with all bits set; invalidateAll at the end of the constructor narrows this to
        // 0x2, which still forces the first full pass.
        this.mDirtyFlags = -1L;
        this.container.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class is told there are 0 observable fields and the view model is never
        // registered, so no field change marks anything dirty.
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.renrilio.trackscomponent.viewmodel.ConnectSmartDevicesViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Set under the same lock executeBindings uses to take and clear the flags, so a
            // change made during a pass is kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.devicesViewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.devicesViewModel == variableId) {
            setViewModel((com.renrilio.trackscomponent.viewmodel.ConnectSmartDevicesViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renrilio.trackscomponent.viewmodel.ConnectSmartDevicesViewModel viewModel = this.viewModel;
        // 0x3 covers both a new view model (0x1) and a full rebind (0x2); with a null model the
        // listener is cleared and taps do nothing.
        if ((dirtyFlags & 0x3L) != 0) {
            this.container.setOnClickListener((((viewModel) != (null))) ? ((((mClickListenerProvider) == (null)) ? (mClickListenerProvider = new ConnectClickListener()) : mClickListenerProvider).withModel(viewModel)) : null);
        }
    }

    public static class ConnectClickListener implements android.view.View.OnClickListener{
        private com.renrilio.trackscomponent.viewmodel.ConnectSmartDevicesViewModel viewModel;
        public ConnectClickListener withModel(com.renrilio.trackscomponent.viewmodel.ConnectSmartDevicesViewModel viewModel) {
            this.viewModel = viewModel;
            // Returns null for a null model, so the view gets no listener instead of one holding
            // null.
            return (viewModel == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { this.viewModel.onConnectDevice(arg0); }
    }
    private ConnectClickListener mClickListenerProvider;
}
