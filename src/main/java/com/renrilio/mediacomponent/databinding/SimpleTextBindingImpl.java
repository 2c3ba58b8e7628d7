/*
 * Shows a CircleHeaderItemViewModel's text field in a single TextView. Two observable slots are
 * watched: slot 1 is the view model itself and slot 0 its text field. When either one fires, a
 * dirty bit is set and a rebind is requested, and executeBindings then copies the current text
 * into the view.
 */
package com.renrilio.mediacomponent.databinding;

import android.view.View;

import com.renrilio.mediacomponent.BR;

public class SimpleTextBindingImpl extends SimpleTextBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view has an id that needs its own slot, so both view slots come from the layout's
        // binding tags.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout contentLayout;

    public SimpleTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 2 view slots: 0 is the LinearLayout root and 1 is the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SimpleTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here 2 is the observable slot count, not the view count.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            );
        this.mDirtyFlags = -1L;
        this.textView.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with 0x4 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.simpleTextViewModel == variableId) {
            setViewModel((com.renrilio.mediacomponent.viewmodel.CircleHeaderItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.renrilio.mediacomponent.viewmodel.CircleHeaderItemViewModel ViewModel) {
        // Registering on slot 1 means a notification from the view model itself sets bit 0x2;
        // registering a new object or null drops the previous registration.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.simpleTextViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBody((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.renrilio.mediacomponent.viewmodel.CircleHeaderItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.renrilio.mediacomponent.viewmodel.CircleHeaderItemViewModel viewModel, int fieldId) {
        // Only BR._all is acted on; notifications for a single property id return false and cause
        // no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelBody(androidx.databinding.ObservableField<java.lang.String> ViewModelBody, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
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
        java.lang.String viewModelBody = null;
        com.renrilio.mediacomponent.viewmodel.CircleHeaderItemViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelBody1 = null;

        // 0x7 covers a text change, a new or notified view model and a full rebind. The text field
        // is reread each time and slot 0 moved onto it, so after a view model swap the old field
        // stops driving this view.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.text
                    viewModelBody1 = viewModel.text;
                }
                updateRegistration(0, viewModelBody1);


                if (viewModelBody1 != null) {
                    // read viewModel.text.get()
                    viewModelBody = viewModelBody1.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null view model or a null field puts null text into the TextView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, viewModelBody);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.text
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
