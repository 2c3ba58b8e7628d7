/*
 * Wires a PublishChoiceViewModel into a publish-choice layout by giving five of the inherited
 * views click listeners that forward to the view model's onVideoClick, onTextClick,
 * onArticleClick, onCameraClick and onBackClick. No observable is registered, so only setViewModel
 * and invalidateAll trigger a rebind. Each sets a bit in mDirtyFlags and requests a rebind, and
 * executeBindings later consumes the bits and reattaches all five listeners together. Each
 * listener object is created once, cached in a field and re-pointed at whichever view model is
 * current.
 */
package com.renrilio.mediacomponent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrilio.mediacomponent.BR;
import com.renrilio.mediacomponent.R;

public class PublishChoiceBinding extends PublishChoiceBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The five views with ids land at slots 6 to 10; for example R.id.article is slot 8, which
        // the super constructor receives as mSwitchIcon, and R.id.copy_link is slot 10, which
        // becomes mTracksLayout.
        sViewsWithIds.put(R.id.comment, 6);
        sViewsWithIds.put(R.id.tracks, 7);
        sViewsWithIds.put(R.id.article, 8);
        sViewsWithIds.put(R.id.photo, 9);
        sViewsWithIds.put(R.id.copy_link, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mRootView;
    // listeners
    private com.renrilio.mediacomponent.databinding.PublishChoiceBinding.ChoiceFourthClickListener mThirdListener;
    /**
     * These fields and the one above each cache one reused listener: mThirdListener
     * (ChoiceFourthClickListener) for onVideoClick, mSecondListener for onArticleClick,
     * mFirstListener for onTextClick, mFourthListener for onCameraClick and mCommentListener for
     * onBackClick.
     */
    private com.renrilio.mediacomponent.databinding.PublishChoiceBinding.ChoiceThirdClickListener mSecondListener;
    private com.renrilio.mediacomponent.databinding.PublishChoiceBinding.ChoiceFirstClickListener mFirstListener;
    private com.renrilio.mediacomponent.databinding.PublishChoiceBinding.ChoiceSecondClickListener mFourthListener;
    private com.renrilio.mediacomponent.databinding.PublishChoiceBinding.ChoiceFifthClickListener mCommentListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    public PublishChoiceBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an eleven-slot array: slot 0 is the root, slots 1 to 5 are the other
        // bound views, and slots 6 to 10 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PublishChoiceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: this binding registers no observables, so no field change can ever
        // trigger a rebind.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            );
        this.mSwitchLayout.setTag(null);
        this.mCommentIcon.setTag(null);
        this.mArticleLayout.setTag(null);
        this.mRootView = (android.widget.RelativeLayout) bindings[0];
        this.mRootView.setTag(null);
        this.mCopyLayout.setTag(null);
        this.mCopyLinkLayout.setTag(null);
        // invalidateAll schedules the first pass, so the listeners are set, or cleared when no
        // view model exists yet, without waiting for setViewModel.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial -1L with 0x2, which lies inside the 0x3 mask in
                // executeBindings and forces all listeners to be reattached.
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
        // Only BR.publishChoiceViewModel is accepted; other ids return false and leave the binding
        // unchanged.
        if (BR.publishChoiceViewModel == variableId) {
            setViewModel((com.renrilio.mediacomponent.viewmodel.PublishChoiceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renrilio.mediacomponent.viewmodel.PublishChoiceViewModel ViewModel) {
        // Storing the view model without an observable registration means changes inside it never
        // trigger a rebind; only another setViewModel or invalidateAll does.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.publishChoiceViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no slots registered there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock lets a setViewModel that lands mid-pass
            // mark a new batch for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renrilio.mediacomponent.viewmodel.PublishChoiceViewModel viewModel = mViewModel;
        com.renrilio.mediacomponent.databinding.PublishChoiceBinding.ChoiceFourthClickListener viewModelOnVideoClickAndroidViewViewOnClickListener = null;
        com.renrilio.mediacomponent.databinding.PublishChoiceBinding.ChoiceThirdClickListener viewModelOnArticleClickAndroidViewViewOnClickListener = null;
        com.renrilio.mediacomponent.databinding.PublishChoiceBinding.ChoiceFirstClickListener viewModelOnTextClickAndroidViewViewOnClickListener_3 = null;
        com.renrilio.mediacomponent.databinding.PublishChoiceBinding.ChoiceSecondClickListener viewModelOnCameraClickAndroidViewViewOnClickListener_2 = null;
        com.renrilio.mediacomponent.databinding.PublishChoiceBinding.ChoiceFifthClickListener viewModelOnBackClickAndroidViewViewOnClickListener_1 = null;

        // 0x3 is view model set (0x1) or full rebind (0x2); either way all five listeners are
        // rebuilt, since they depend only on the view model.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null view model every local stays null, and the block below passes null
                // to each setOnClickListener, removing the old handlers.
                if (viewModel != null) {
                    // read viewModel::onVideoClick
                    viewModelOnVideoClickAndroidViewViewOnClickListener = ((mThirdListener == null) ? (mThirdListener = new com.renrilio.mediacomponent.databinding.PublishChoiceBinding.ChoiceFourthClickListener()) : mThirdListener).setValue(viewModel);
                    // read viewModel::onTextClick
                    viewModelOnTextClickAndroidViewViewOnClickListener_3 = ((mFirstListener == null) ? (mFirstListener = new com.renrilio.mediacomponent.databinding.PublishChoiceBinding.ChoiceFirstClickListener()) : mFirstListener).setValue(viewModel);
                    // read viewModel::onArticleClick
                    viewModelOnArticleClickAndroidViewViewOnClickListener = ((mSecondListener == null) ? (mSecondListener = new com.renrilio.mediacomponent.databinding.PublishChoiceBinding.ChoiceThirdClickListener()) : mSecondListener).setValue(viewModel);
                    // read viewModel::onCameraClick
                    viewModelOnCameraClickAndroidViewViewOnClickListener_2 = ((mFourthListener == null) ? (mFourthListener = new com.renrilio.mediacomponent.databinding.PublishChoiceBinding.ChoiceSecondClickListener()) : mFourthListener).setValue(viewModel);
                    // read viewModel::onBackClick
                    viewModelOnBackClickAndroidViewViewOnClickListener_1 = ((mCommentListener == null) ? (mCommentListener = new com.renrilio.mediacomponent.databinding.PublishChoiceBinding.ChoiceFifthClickListener()) : mCommentListener).setValue(viewModel);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Pairing by code: mSwitchLayout runs onVideoClick, mCommentIcon onBackClick,
            // mArticleLayout onArticleClick, mCopyLayout onCameraClick and mCopyLinkLayout
            // onTextClick.
            this.mSwitchLayout.setOnClickListener(viewModelOnVideoClickAndroidViewViewOnClickListener);
            this.mCommentIcon.setOnClickListener(viewModelOnBackClickAndroidViewViewOnClickListener_1);
            this.mArticleLayout.setOnClickListener(viewModelOnArticleClickAndroidViewViewOnClickListener);
            this.mCopyLayout.setOnClickListener(viewModelOnCameraClickAndroidViewViewOnClickListener_2);
            this.mCopyLinkLayout.setOnClickListener(viewModelOnTextClickAndroidViewViewOnClickListener_3);
        }
    }
    // Listener Stub Implementations
    public static class ChoiceFirstClickListener implements android.view.View.OnClickListener{
        private com.renrilio.mediacomponent.viewmodel.PublishChoiceViewModel value;
        /**
         * Returning null for a null value lets the caller hand null straight to
         * setOnClickListener; otherwise the same cached instance comes back.
         */
        public ChoiceFirstClickListener setValue(com.renrilio.mediacomponent.viewmodel.PublishChoiceViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onTextClick(arg0); 
        }
    }
    /**
     * Forwards to onBackClick; executeBindings attaches it to mCommentIcon and caches it in
     * mCommentListener.
     */
    public static class ChoiceFifthClickListener implements android.view.View.OnClickListener{
        private com.renrilio.mediacomponent.viewmodel.PublishChoiceViewModel value;
        public ChoiceFifthClickListener setValue(com.renrilio.mediacomponent.viewmodel.PublishChoiceViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBackClick(arg0); 
        }
    }
    /**
     * Forwards to onVideoClick and is attached to mSwitchLayout; its instance is cached in
     * mThirdListener.
     */
    public static class ChoiceFourthClickListener implements android.view.View.OnClickListener{
        private com.renrilio.mediacomponent.viewmodel.PublishChoiceViewModel value;
        public ChoiceFourthClickListener setValue(com.renrilio.mediacomponent.viewmodel.PublishChoiceViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onVideoClick(arg0); 
        }
    }
    /**
     * Forwards to onArticleClick and is attached to mArticleLayout; its instance is cached in
     * mSecondListener.
     */
    public static class ChoiceThirdClickListener implements android.view.View.OnClickListener{
        private com.renrilio.mediacomponent.viewmodel.PublishChoiceViewModel value;
        public ChoiceThirdClickListener setValue(com.renrilio.mediacomponent.viewmodel.PublishChoiceViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onArticleClick(arg0); 
        }
    }
    /**
     * Forwards to onCameraClick and is attached to mCopyLayout; its instance is cached in
     * mFourthListener.
     */
    public static class ChoiceSecondClickListener implements android.view.View.OnClickListener{
        private com.renrilio.mediacomponent.viewmodel.PublishChoiceViewModel value;
        public ChoiceSecondClickListener setValue(com.renrilio.mediacomponent.viewmodel.PublishChoiceViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCameraClick(arg0); 
        }
    }
}
