/*
 * Concrete binding for the video cover layout whose one binding expression sets a click listener
 * on a TextView that calls the view model's onConfirm. The public constructor maps eight slots;
 * the private one passes six id-mapped views to the base and keeps the root and the bound
 * TextView. setViewModel and invalidateAll set bits in mDirtyFlags, and executeBindings reuses a
 * single cached listener, re-pointing it at the current model or removing it when the model is
 * null. No fields are observed.
 */
package com.renrilio.mediacomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renrilio.mediacomponent.BR;
import com.renrilio.mediacomponent.R;

public class VideoCoverLayoutBinding extends VideoCoverBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 2 to 7 of the bindings array; slots 0 and 1 hold the root and the
     * bound TextView, found by binding tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.preview, 2);
        sViewsWithIds.put(R.id.top_view, 3);
        sViewsWithIds.put(R.id.common_toolbar, 4);
        sViewsWithIds.put(R.id.tips, 5);
        sViewsWithIds.put(R.id.image_layout, 6);
        sViewsWithIds.put(R.id.image_cover, 7);
    }

    /**
     * Bit 0x1 marks a new view model and 0x2 a full invalidation; -1 forces the first pass.
     */
    private long mDirtyFlags = -1;
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Created on the first bind and reused, so rebinding does not allocate a new listener.
     */
    private com.renrilio.mediacomponent.databinding.VideoCoverLayoutBinding.VideoCoverClickListener clickListener;
    private final android.widget.TextView topText;


    public VideoCoverLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8,
                sIncludes, sViewsWithIds));
    }
    private VideoCoverLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is registered.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.Toolbar) bindings[4]
                , (android.widget.ImageView) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (android.opengl.GLSurfaceView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.view.View) bindings[3]
                );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.topText = (android.widget.TextView) bindings[1];
        this.topText.setTag(null);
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
            // Bit 0x2 alone passes the 0x3 mask, so the listener is re-attached for the current
            // model.
            mDirtyFlags = 2;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.videoCoverViewModel == variableId) {
            setViewModel((com.renrilio.mediacomponent.viewmodel.VideoCoverViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.renrilio.mediacomponent.viewmodel.VideoCoverViewModel viewModel) {
        // The model is stored without observation; only this call or invalidateAll changes the
        // listener.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.videoCoverViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renrilio.mediacomponent.viewmodel.VideoCoverViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnConfirmViewModelAndroidViewViewOnClickListener = null;

        // Example: setViewModel(null) gives dirtyFlags 0x1, the mask passes, the local stays null,
        // and the TextView loses its click listener.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel::onConfirm
                    viewModelOnConfirmViewModelAndroidViewViewOnClickListener = (((clickListener == null) ? (clickListener = new com.renrilio.mediacomponent.databinding.VideoCoverLayoutBinding.VideoCoverClickListener()) : clickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.topText.setOnClickListener(viewModelOnConfirmViewModelAndroidViewViewOnClickListener);
        }
    }
    public static class VideoCoverClickListener implements android.view.View.OnClickListener{
        private com.renrilio.mediacomponent.viewmodel.VideoCoverViewModel value;
        /**
         * Returns null for a null model, so no listener is attached that would call onConfirm on
         * null.
         */
        public VideoCoverClickListener setValue(com.renrilio.mediacomponent.viewmodel.VideoCoverViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onConfirm(arg0); 
        }
    }
}
