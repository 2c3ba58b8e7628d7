/*
 * Keeps the publish-article screen in step with its PublishArticleViewModel through three dirty
 * bits: 0x1 when the observed title field fires, 0x2 when setViewModel swaps the model, and 0x4 on
 * invalidateAll. executeBindings copies and clears the bits and rebuilds the four click listeners
 * only for 0x2 or 0x4. For any bit, it re-registers the title field and recomputes the title
 * view's and flag layout's visibility and the submit view's text. Each nested listener class wraps
 * the current model and forwards clicks to one of its methods, and a null model yields no
 * listeners.
 */
package com.renrilio.mediacomponent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrilio.mediacomponent.BR;
import com.renrilio.mediacomponent.R;

/**
 * Binds the publish-article layout: view model title drives title/flag visibility and submit text,
 * and four view model methods become click handlers.
 */
public class PublishArticleBindingImpl extends PublishArticleBinding {

    /**
     * No layouts are included, so mapBindings has no included bindings to create.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots in the bindings array; slots 0 to 6 hold views with binding
     * expressions, 7 to 10 the id-only views passed to the superclass.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The superclass receives these views in the order 9, 10, 8, 7: flag layout, article list,
        // toolbar, top view; each cast must match the layout's view type or construction throws
        // ClassCastException.
        sViewsWithIds.put(R.id.top_view, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.activity_flag_layout, 9);
        sViewsWithIds.put(R.id.article_list, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mRootView;
    @NonNull
    private final android.widget.ImageView mBackButton;
    @NonNull
    private final android.widget.TextView mPublishButton;
    @NonNull
    private final android.widget.TextView mTitleView;
    @NonNull
    private final android.widget.LinearLayout mFlagLayout;
    @NonNull
    private final android.widget.TextView mSubmitView;
    @NonNull
    private final android.widget.ImageView mToolbarButton;
    // listeners
    private com.renrilio.mediacomponent.databinding.PublishArticleBindingImpl.BackClickListener mBackListener;
    /**
     * These three and mBackListener are created the first time a non-null view model is bound,
     * then reused; later passes only call setValue with the current model.
     */
    private com.renrilio.mediacomponent.databinding.PublishArticleBindingImpl.PrimaryClickListener mPrimaryListener;
    private com.renrilio.mediacomponent.databinding.PublishArticleBindingImpl.SecondaryClickListener mSecondaryListener;
    private com.renrilio.mediacomponent.databinding.PublishArticleBindingImpl.TertiaryClickListener mTertiaryListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    public PublishArticleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the total slot count, one more than the highest index used (10); adding a view
        // means raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the array that mapBindings filled; every index read below must agree with
     * sViewsWithIds and the 11-slot count.
     */
    private PublishArticleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: slot 0 holds the view model title
        // registration.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.FrameLayout) bindings[8]
            , (android.view.View) bindings[7]
            );
        // Slot 0 is the root RelativeLayout; slots 1 to 6 are the views whose listeners,
        // visibility or text executeBindings sets, matched by index to these assignments.
        this.mRootView = (android.widget.RelativeLayout) bindings[0];
        this.mRootView.setTag(null);
        this.mBackButton = (android.widget.ImageView) bindings[1];
        this.mBackButton.setTag(null);
        this.mPublishButton = (android.widget.TextView) bindings[2];
        this.mPublishButton.setTag(null);
        this.mTitleView = (android.widget.TextView) bindings[3];
        this.mTitleView.setTag(null);
        this.mFlagLayout = (android.widget.LinearLayout) bindings[4];
        this.mFlagLayout.setTag(null);
        this.mSubmitView = (android.widget.TextView) bindings[5];
        this.mSubmitView.setTag(null);
        this.mToolbarButton = (android.widget.ImageView) bindings[6];
        this.mToolbarButton.setTag(null);
        setRootTag(root);
        // Starts with every flag set so the first pass binds all views.
        invalidateAll();
    }

    /**
     * Overwrites any pending bits instead of adding to them, which loses nothing because 0x4 alone
     * already selects both blocks in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit; executeBindings masks 0x6 and 0x7 both include
                // it, so every view is rebound.
                mDirtyFlags = 0x4L;
        }
        // requestRebind schedules executeBindings rather than running it, so several changes
        // before the next frame fold into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including those set on field change, means a rebind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view model variable is accepted; any other id returns false so the caller can
        // try elsewhere.
        if (BR.publishArticleViewModel == variableId) {
            setViewModel((com.renrilio.mediacomponent.viewmodel.PublishArticleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renrilio.mediacomponent.viewmodel.PublishArticleViewModel ViewModel) {
        // Stored before the dirty bit is raised, so the pass that the bit triggers reads this
        // reference; a null model is allowed.
        this.viewModel = ViewModel;
        // The lock keeps this update from interleaving with executeBindings copying and clearing
        // mDirtyFlags.
        synchronized(this) {
            // Bit 0x2 marks the view model reference as changed, which rebinds both the listeners
            // and the title.
            mDirtyFlags |= 0x2L;
        }
        // Tells anything observing this binding that the variable changed.
        notifyPropertyChanged(BR.publishArticleViewModel);
        // Schedules the pass that applies the 0x2 bit.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the title observable registered in executeBindings.
                return onChangeModelEmpty((androidx.databinding.ObservableField<String>) object, fieldId);
        }
        // Any other slot is unknown here and reports no change.
        return false;
    }
    /**
     * Reached through onFieldChange for slot 0, with the title field and the id of what changed in
     * it.
     */
    private boolean onChangeModelEmpty(androidx.databinding.ObservableField<String> ModelEmpty, int fieldId) {
        // Only whole-object changes mark the title dirty; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x1 only triggers the title block (mask 0x7), not the listener block (mask
                // 0x6).
                mDirtyFlags |= 0x1L;
            }
            // Returning true reports the change as handled, so the binding schedules a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock so a change arriving during binding sets
            // new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelEmptyGet = null;
        // Both visibility locals start at 0 and are always overwritten when mask 0x7 matches,
        // which is also the only case in which they are applied.
        int modelEmptyViewTitleVisibility = 0;
        // Read once into a local so the listener block and the title block work from the same
        // reference, even if setViewModel runs mid-pass.
        com.renrilio.mediacomponent.viewmodel.PublishArticleViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        com.renrilio.mediacomponent.databinding.PublishArticleBindingImpl.BackClickListener viewModelBackAndroidViewViewOnClickListener = null;
        int androidxDatabindingViewDataBindingSafeUnboxModelEmptyGetViewViewGONEViewViewVISIBLE = 0;
        boolean androidTextTextUtilsIsEmptyModelEmptyGet = false;
        com.renrilio.mediacomponent.databinding.PublishArticleBindingImpl.PrimaryClickListener viewModelDoneAndroidViewViewOnClickListener = null;
        com.renrilio.mediacomponent.databinding.PublishArticleBindingImpl.SecondaryClickListener viewModelOnSaveClickAndroidViewViewOnClickListener = null;
        com.renrilio.mediacomponent.databinding.PublishArticleBindingImpl.TertiaryClickListener viewModelClearArticleAndroidViewViewOnClickListener = null;

        // Listeners depend only on the view model reference (0x2) or a full invalidate (0x4), not
        // on title changes.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null view model every listener stays null, so clicks are cleared rather
                // than forwarded.
                if (viewModel != null) {
                    // read viewModel::back
                    viewModelBackAndroidViewViewOnClickListener = ((mBackListener == null) ? (mBackListener = new com.renrilio.mediacomponent.databinding.PublishArticleBindingImpl.BackClickListener()) : mBackListener).setValue(viewModel);
                    // read viewModel::done
                    viewModelDoneAndroidViewViewOnClickListener = ((mPrimaryListener == null) ? (mPrimaryListener = new com.renrilio.mediacomponent.databinding.PublishArticleBindingImpl.PrimaryClickListener()) : mPrimaryListener).setValue(viewModel);
                    // read viewModel::onSaveClick
                    viewModelOnSaveClickAndroidViewViewOnClickListener = ((mSecondaryListener == null) ? (mSecondaryListener = new com.renrilio.mediacomponent.databinding.PublishArticleBindingImpl.SecondaryClickListener()) : mSecondaryListener).setValue(viewModel);
                    // read viewModel::clearArticle
                    viewModelClearArticleAndroidViewViewOnClickListener = ((mTertiaryListener == null) ? (mTertiaryListener = new com.renrilio.mediacomponent.databinding.PublishArticleBindingImpl.TertiaryClickListener()) : mTertiaryListener).setValue(viewModel);
                }
        }

        // Title values rebuild on any of the three bits, since a new view model brings a new title
        // field.
        if ((dirtyFlags & 0x7L) != 0) {


                // A null view model leaves viewModelTitle null, which unregisters slot 0 below and
                // makes the title count as empty.
                if (viewModel != null) {
                    // read viewModel::title
                    viewModelTitle = viewModel.title;
                }
                // Re-registers slot 0 on every pass so a swapped or null title field stops or
                // starts notifying this binding.
                updateRegistration(0, viewModelTitle);


                // get() may itself return null; TextUtils.isEmpty treats null and an empty string
                // alike, so both take the empty branch.
                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    modelEmptyGet = viewModelTitle.get();
                }


                // read TextUtils.isEmpty(viewModel.title.get())
                androidTextTextUtilsIsEmptyModelEmptyGet = android.text.TextUtils.isEmpty(modelEmptyGet);
            // These extra bits only record which branch was taken; no later mask tests them.
            if((dirtyFlags & 0x7L) != 0) {
                if(androidTextTextUtilsIsEmptyModelEmptyGet) {
                        dirtyFlags |= 0x10L | 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L | 0x20L;
                }
            }
                // read TextUtils.isEmpty(viewModel.title.get()) ? View.GONE : View.VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxModelEmptyGetViewViewGONEViewViewVISIBLE = ((androidTextTextUtilsIsEmptyModelEmptyGet)? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(viewModel.title.get()) ? View.VISIBLE : View.GONE
                modelEmptyViewTitleVisibility = ((androidTextTextUtilsIsEmptyModelEmptyGet)? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Each setOnClickListener replaces the previous listener; the back button forwards to
            // back and the publish button to onSaveClick.
            this.mBackButton.setOnClickListener(viewModelBackAndroidViewViewOnClickListener);
            this.mPublishButton.setOnClickListener(viewModelOnSaveClickAndroidViewViewOnClickListener);
            this.mTitleView.setOnClickListener(viewModelDoneAndroidViewViewOnClickListener);
            // The title view and the submit view both call the view model's done handler.
            this.mSubmitView.setOnClickListener(viewModelDoneAndroidViewViewOnClickListener);
            // The toolbar button forwards to clearArticle.
            this.mToolbarButton.setOnClickListener(viewModelClearArticleAndroidViewViewOnClickListener);
        }
        // Worked case: a title change alone sets only 0x1; 0x1 & 0x6 is 0, so the listeners above
        // were left as they were, while 0x1 & 0x7 is 1, so this block runs.
        if ((dirtyFlags & 0x7L) != 0) {

            // Worked case: title "Draft" makes isEmpty false, so the title view turns GONE, the
            // flag layout VISIBLE and the submit view shows "Draft"; a null or empty title gives
            // the reverse, with blank submit text.
            this.mTitleView.setVisibility(modelEmptyViewTitleVisibility);
            // The flag layout always takes the opposite visibility to the title view, so exactly
            // one of the two is shown.
            this.mFlagLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelEmptyGetViewViewGONEViewViewVISIBLE);
            // A null title is passed through as null text, which leaves the submit view blank.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mSubmitView, modelEmptyGet);
        }
    }
    // Listener Stub Implementations
    public static class BackClickListener implements android.view.View.OnClickListener{
        /**
         * The view model the next click goes to; each setValue replaces it, so a reused listener
         * follows the current model.
         */
        private com.renrilio.mediacomponent.viewmodel.PublishArticleViewModel value;
        public BackClickListener setValue(com.renrilio.mediacomponent.viewmodel.PublishArticleViewModel value) {
            this.value = value;
            // Returns null for a null view model so the view gets no listener instead of one that
            // would throw on click.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here because a listener is only attached after setValue returned
            // this.
            this.value.back(arg0); 
        }
    }
    /**
     * Forwards clicks to onDoneClick; the same instance is set on both the title view and the
     * submit view.
     */
    public static class PrimaryClickListener implements android.view.View.OnClickListener{
        private com.renrilio.mediacomponent.viewmodel.PublishArticleViewModel value;
        public PrimaryClickListener setValue(com.renrilio.mediacomponent.viewmodel.PublishArticleViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDoneClick(arg0); 
        }
    }
    /**
     * Forwards clicks to onSaveClick and is attached to the publish button.
     */
    public static class SecondaryClickListener implements android.view.View.OnClickListener{
        private com.renrilio.mediacomponent.viewmodel.PublishArticleViewModel value;
        public SecondaryClickListener setValue(com.renrilio.mediacomponent.viewmodel.PublishArticleViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSaveClick(arg0); 
        }
    }
    /**
     * Forwards clicks to clearArticle and is attached to the toolbar button.
     */
    public static class TertiaryClickListener implements android.view.View.OnClickListener{
        private com.renrilio.mediacomponent.viewmodel.PublishArticleViewModel value;
        public TertiaryClickListener setValue(com.renrilio.mediacomponent.viewmodel.PublishArticleViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clearArticle(arg0); 
        }
    }
}
