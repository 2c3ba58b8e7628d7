/*
 * Binds the smart devices layout to a SmartDevicesViewModel, so that a tap on the container calls
 * the model's onChooseDeviceClick. setViewModel stores the model, sets dirty flag 0x1 and requests
 * a rebind. executeBindings takes and clears the flags under the lock and, when either flag is
 * set, attaches a reused OnClickListenerImpl, or null when no model is set. The constructor maps
 * five slots: the root RelativeLayout at 0, the container at 1, and the top view, toolbar and
 * content at 2 to 4.
 */
package com.renrilio.trackscomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrilio.trackscomponent.BR;
import com.renrilio.trackscomponent.R;

public class SmartDevicesBindingImpl extends SmartDevicesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * One listener object is reused across rebinds; only the model it points to changes.
     */
    private OnClickListenerImpl viewModelListener;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indices in the bindings array: top view 2, toolbar 3, content 4. The root and the
        // container are found through their layout tags, which the constructor then clears.
        sViewsWithIds.put(R.id.top_view, 2);
        sViewsWithIds.put(R.id.common_toolbar, 3);
        sViewsWithIds.put(R.id.content, 4);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public SmartDevicesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SmartDevicesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.view.View) bindings[2]
            );
        this.containerLayout.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag tied to no variable; it makes the first rebind run even when no
                // model is set.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.renrilio.trackscomponent.viewmodel.SmartDevicesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renrilio.trackscomponent.viewmodel.SmartDevicesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks the model as dirty and asks for a rebind; setting the same model again still
            // triggers one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one synchronized block, so a change that arrives
        // during binding sets fresh flags and gets its own rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl viewModelOnChooseDeviceClick = null;
        com.renrilio.trackscomponent.viewmodel.SmartDevicesViewModel viewModel = mViewModel;

        // 0x3 covers both flags, so the listener is applied again on the first bind and after each
        // setViewModel.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel::onChooseDeviceClick
                    viewModelOnChooseDeviceClick = (((viewModelListener == null) ? (viewModelListener = new OnClickListenerImpl()) : viewModelListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.containerLayout.setOnClickListener(viewModelOnChooseDeviceClick);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.renrilio.trackscomponent.viewmodel.SmartDevicesViewModel value;
        public OnClickListenerImpl setValue(com.renrilio.trackscomponent.viewmodel.SmartDevicesViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // setValue is reached here only with a non-null model, so onClick passes the tapped
            // view to that model.
            this.value.onChooseDeviceClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
