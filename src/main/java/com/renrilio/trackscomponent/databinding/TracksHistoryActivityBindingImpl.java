/*
 * Binds the tracks-history screen to a TracksHistoryActivityViewModel. The model's yearText
 * becomes emptyText's text, its hasAccess flag shows or hides the tab container, and a click on
 * emptyText calls the model's emitView. setViewModel and the two field callbacks set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the lock and
 * updates only the views whose inputs changed.
 */
package com.renrilio.trackscomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renrilio.trackscomponent.BR;
import com.renrilio.trackscomponent.R;

public class TracksHistoryActivityBindingImpl extends TracksHistoryActivityBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id-only views fill slots 3 to 6: top_view, common_toolbar, shareHomeTab and
        // shareViewPager. Slot 0 is the root, and slots 1 and 2 hold the tab container and the
        // TextView passed to the superclass.
        sViewsWithIds.put(R.id.top_view, 3);
        sViewsWithIds.put(R.id.common_toolbar, 4);
        sViewsWithIds.put(R.id.shareHomeTab, 5);
        sViewsWithIds.put(R.id.shareViewPager, 6);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    /**
     * Kept here because only its visibility is bound, driven by hasAccess.
     */
    private final android.widget.RelativeLayout tabContainer;
    // variables
    private TracksHistoryClickListener mOnClickListener;
    /**
     * Bits: 0x1 yearText changed, 0x2 hasAccess changed, 0x4 new view model, 0x8 full refresh. The
     * initial -1 is overwritten with 0x8 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public TracksHistoryActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TracksHistoryActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: yearText at slot 0 and hasAccess at slot 1.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.common.component.basiclib.widget.tablayout.SlidingTabLayout) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            , (android.view.View) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tabContainer = (android.widget.RelativeLayout) bindings[1];
        this.tabContainer.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every mask executeBindings tests (0xf, 0xd, 0xe, 0xc), so this single
                // bit refreshes all three bound properties.
                mDirtyFlags = 0x8L;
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
        // Only historyViewModel is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (BR.historyViewModel == variableId) {
            setViewModel((com.renrilio.trackscomponent.viewmodel.TracksHistoryActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.renrilio.trackscomponent.viewmodel.TracksHistoryActivityViewModel ViewModel) {
        // The model itself is not observed. Bit 0x4 sits in every mask, so the next pass re-reads
        // both fields, moves both registrations onto them and rebinds the listener.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.historyViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is yearText and slot 1 hasAccess, matching the updateRegistration calls in
        // executeBindings; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelTitle(androidx.databinding.ObservableField<java.lang.String> ModelTitle, int fieldId) {
        // Only BR._all, the id ObservableField.set reports, marks the bit, here and in the
        // hasAccess handler below.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelVisible(androidx.databinding.ObservableField<java.lang.Boolean> ModelVisible, int fieldId) {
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
        // Taking and zeroing the flags in one locked step keeps any change signalled during the
        // pass for a later one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.yearText
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        // viewModel.hasAccess
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelVisible = null;
        // viewModel.yearText.get()
        java.lang.String viewModelTitleGet = null;
        // viewModel.hasAccess.get() ? View.VISIBLE : View.GONE
        int viewModelVisibleViewVISIBLETabContainerViewGONE = 0;
        // viewModel
        com.renrilio.trackscomponent.viewmodel.TracksHistoryActivityViewModel viewModel = this.viewModel;
        // viewModel.hasAccess.get()
        java.lang.Boolean viewModelVisibleGet = null;
        // viewModel.hasAccess.get(), unboxed
        boolean viewModelVisibleGetEmpty = false;
        // click listener bound to viewModel
        TracksHistoryClickListener viewModelClickListener = null;

        // 0xf covers all four input bits. Inner masks choose the work: 0xd (yearText, new model or
        // full refresh) for the text, 0xe (hasAccess, new model or full refresh) for visibility,
        // and 0xc (new model or full refresh) for the listener.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.yearText
                        viewModelTitle = viewModel.yearText;
                    }
                    // Moves slot 0 onto the current model's yearText, or unregisters it when there
                    // is no model.
                    updateRegistration(0, viewModelTitle);


                    // With no model or field the text stays null, which clears emptyText.
                    if (viewModelTitle != null) {
                        // read viewModel.yearText.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasAccess
                        viewModelVisible = viewModel.hasAccess;
                    }
                    updateRegistration(1, viewModelVisible);


                    if (viewModelVisible != null) {
                        // read viewModel.hasAccess.get()
                        viewModelVisibleGet = viewModelVisible.get();
                    }
                    // A null Boolean leaves the unboxed value false. Example: hasAccess true gives
                    // VISIBLE; false, null or no model gives GONE.
                    if (viewModelVisibleGet != null) {
                        // read viewModel.hasAccess.get()
                        viewModelVisibleGetEmpty = viewModelVisibleGet;
                    }
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelVisibleGetEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewModel.hasAccess.get() ? View.VISIBLE : View.GONE
                    viewModelVisibleViewVISIBLETabContainerViewGONE = ((viewModelVisibleGetEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // With a null model the listener stays null, and applying it removes emptyText's click
            // handler.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                viewModelClickListener = ((this.mOnClickListener == null) ? (this.mOnClickListener = new TracksHistoryClickListener()) : this.mOnClickListener).bindViewModel(viewModel);
            }
        }
        // Each update tests the same mask that guarded its computation, so the initial null and 0
        // values reach a view only when they are the computed result.
        if ((dirtyFlags & 0xcL) != 0) {

            this.emptyText.setOnClickListener(viewModelClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText, viewModelTitleGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.tabContainer.setVisibility(viewModelVisibleViewVISIBLETabContainerViewGONE);
        }
    }
    public static class TracksHistoryClickListener implements android.view.View.OnClickListener{
        private com.renrilio.trackscomponent.viewmodel.TracksHistoryActivityViewModel viewModel;
        /**
         * Returns null for a null model so no listener is attached; otherwise it returns this same
         * instance pointed at the new model, whose emitView receives each clicked view.
         */
        public TracksHistoryClickListener bindViewModel(com.renrilio.trackscomponent.viewmodel.TracksHistoryActivityViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.emitView(arg0); 
        }
    }
}
