/*
 * Concrete binding for the photo tag layout that shows the view model's tag text in a TextView.
 * setViewModel and changes to the observed tag field set bits in mDirtyFlags and request a rebind.
 * executeBindings then reads viewModel.tag, re-registers an observer on it in slot 0 and writes
 * its current string to the title. A null model or a null field shows null text.
 */
package com.renrilio.mediacomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renrilio.mediacomponent.BR;
import com.renrilio.mediacomponent.R;

public class PhotoTagLayoutBinding extends PhotoTagBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.photo_viewpager, 2);
    }

    /**
     * Bit 0x1 marks a change of the tag field, 0x2 a new view model and 0x4 a full invalidation;
     * -1 sets all of them for the first pass.
     */
    private long mDirtyFlags = -1;
    private final android.widget.FrameLayout rootLayout;
    private final android.widget.TextView titleText;


    public PhotoTagLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0, the title TextView at 1 and the pager with id
        // photo_viewpager at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }
    private PhotoTagLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for viewModel.tag.
        super(bindingComponent, root, 1
                , (com.renrilio.goskibase.widget.PhotoViewPager) bindings[2]
                );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            // Bit 0x4 alone passes the 0x7 mask, so the title is refreshed from the current model.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.renrilio.mediacomponent.viewmodel.PhotoTagViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.renrilio.mediacomponent.viewmodel.PhotoTagViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field; callbacks for any other slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeField((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeField(ObservableField<java.lang.String> field, int fieldId) {
        // Only a whole-object notification, which is what ObservableField sends when its value is
        // set, marks the tag dirty and returns true to request a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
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
        androidx.databinding.ObservableField<java.lang.String> viewModelTag = null;
        java.lang.String tagGet = null;
        com.renrilio.mediacomponent.viewmodel.PhotoTagViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.tag
                    viewModelTag = viewModel.tag;
                }
                // Registering even when the value is null moves the observer off any previous
                // model's tag field, so that model's changes no longer reach this binding.
                updateRegistration(0, viewModelTag);


                if (viewModelTag != null) {
                    // read viewModel.tag.get()
                    tagGet = viewModelTag.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: after setViewModel dirtyFlags is 0x2, 0x2 & 0x7 is non-zero, and the title
            // shows tag.get(), or null text if the model or its field is null.
            TextViewBindingAdapter.setText(this.titleText, tagGet);
        }
    }
}
