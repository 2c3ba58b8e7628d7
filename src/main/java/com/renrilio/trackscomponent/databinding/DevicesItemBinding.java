/*
 * Binds one device list item: the root RelativeLayout, a name TextView and an icon image passed up
 * to ImageItemBinding. The field mDirtyFlags records what changed: 0x1 means the observed
 * deviceName field, 0x2 the view model and 0x4 a full invalidation. setViewModel, onFieldChange
 * and invalidateAll set bits and request a rebind. executeBindings then swaps the mask to zero
 * under the lock, re-reads deviceName and writes its string into the TextView. The name field and
 * the view model are registered as local observables 0 and 1, so their notifications return
 * through onFieldChange.
 */
package com.renrilio.trackscomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrilio.trackscomponent.BR;
import com.renrilio.trackscomponent.R;

public class DevicesItemBinding extends ImageItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the icon has an id entry, at slot 2; slots 0 and 1 are filled without one and cast
        // below to the root layout and the name text, so mapBindings is asked for 3 slots.
        sViewsWithIds.put(R.id.devices_icon, 2);
    }
    /**
     * Starting at -1 sets every bit, so hasPendingBindings reports true even before invalidateAll
     * narrows the mask to 0x4.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.RelativeLayout mRoot;
    private final android.widget.TextView mNameText;

    public DevicesItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DevicesItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local field count: slot 0 observes deviceName and slot 1 observes the view
        // model, matching the updateRegistration calls and the onFieldChange switch.
        super(bindingComponent, root, 2
            , (com.common.component.basiclib.widget.circleimage.NiceImageView) bindings[2]
            );
        this.mRoot = (android.widget.RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mNameText = (android.widget.TextView) bindings[1];
        this.mNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any of the three bits passes the 0x7 test in executeBindings, so a full
                // invalidation refreshes the name text like any other change.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.deviceViewModel == variableId) {
            setViewModel((com.renrilio.trackscomponent.viewmodel.DeviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renrilio.trackscomponent.viewmodel.DeviceViewModel ViewModel) {
        // Registering in slot 1 routes the view model's property notifications to
        // onChangeItemViewModel, which sets 0x2.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.deviceViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemViewModel((com.renrilio.trackscomponent.viewmodel.DeviceViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        // Only a whole-object notification (BR._all) marks the name dirty; a notification for any
        // other field id returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModel(com.renrilio.trackscomponent.viewmodel.DeviceViewModel ItemViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ViewModelNameViewModelNameGet = null;
        com.renrilio.trackscomponent.viewmodel.DeviceViewModel ViewModel = viewModel;
        androidx.databinding.ObservableField<java.lang.String> ViewModelName = null;

        // Every dirty bit leads to the same work; for example, mask 0x1 from a name change still
        // re-reads deviceName from the current view model.
        if ((dirtyFlags & 0x7L) != 0) {



                if (ViewModel != null) {
                    // read ViewModel.deviceName
                    ViewModelName = ViewModel.deviceName;
                }
                // Re-registering on each pass swaps the observed field when the view model or its
                // deviceName changes; with a null view model this registers null.
                updateRegistration(0, ViewModelName);


                if (ViewModelName != null) {
                    // read ViewModel.deviceName.get()
                    ViewModelNameViewModelNameGet = ViewModelName.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // When the view model or its field is null, the text is set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mNameText, ViewModelNameViewModelNameGet);
        }
    }
}
