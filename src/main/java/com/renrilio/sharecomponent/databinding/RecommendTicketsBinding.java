/*
 * Keeps a ticket title view in step with a TicketGroupListViewModel. setViewModel and the
 * observable callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock and applies only the view updates they select. Two
 * observable slots are tracked: 0 for the view model and 1 for its hasMore field, and
 * onFieldChange routes their notifications by slot. The title's visibility follows hasMore, and
 * its click goes through one reused TicketClickListener that is pointed at the current model.
 */
package com.renrilio.sharecomponent.databinding;

import android.view.View;

import com.renrilio.sharecomponent.BR;
import com.renrilio.sharecomponent.R;

/**
 * Binds a ticket list title whose visibility follows viewModel.hasMore and whose click runs
 * onShowAllClick.
 */
public class RecommendTicketsBinding extends UserListBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The RecyclerView sits at slot 2 by id; slots 0 and 1 are the tagged root and title.
        sViewsWithIds.put(R.id.ticket_list, 2);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView ticketTitle;
    // listeners
    private TicketClickListener clickListener;

    public RecommendTicketsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the layout's views into an array of three slots, which the private
        // constructor unpacks; the count must exceed the highest slot used, 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RecommendTicketsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed up is the number of observable local fields this binding registers (slots 0
        // and 1), and bindings[2] is the ticket list handed to the superclass.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ticketTitle = (android.widget.TextView) bindings[1];
        this.ticketTitle.setTag(null);
        // setRootTag attaches this binding to the root view so it can later be looked up from that
        // view.
        setRootTag(root);
        // Must come after every view field is assigned, since the pass it schedules writes to
        // ticketTitle.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the "null" flag, covered by both masks 0x7 and 0x5, so the first pass
                // sets visibility and the listener.
                mDirtyFlags = 0x4L;
        }
        // requestRebind schedules executeBindings instead of running it here, so several changes
        // before the next pass are merged into one.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, including the 0x4 left by invalidateAll before the first pass,
            // means a pass is still due.
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false without touching state,
        // telling the caller the variable was not applied here.
        if (BR.viewModel == variableId) {
            setViewModel((com.renrilio.sharecomponent.viewmodel.TicketGroupListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.renrilio.sharecomponent.viewmodel.TicketGroupListViewModel ViewModel) {
        // Registering at slot 0 replaces the previous model's subscription, so only the current
        // model's changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 lies in both 0x7 and 0x5, so a new model redoes both the title visibility
            // and the click listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing the shared flags under the lock means changes that arrive during this pass
            // set fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelHasMoreViewAndroidViewVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelHasMore = null;
        com.renrilio.sharecomponent.viewmodel.TicketGroupListViewModel viewModel = this.mViewModel;
        com.renrilio.sharecomponent.databinding.RecommendTicketsBinding.TicketClickListener viewModelOnShowAllClickAndroidViewViewOnClickListener = null;
        boolean viewModelHasMoreGet = false;

        // 0x7 means the model, hasMore or a full rebind; any of them means hasMore is read again.
        if ((dirtyFlags & 0x7L) != 0) {



                    // A null model leaves viewModelHasMore null, which unregisters slot 1 and
                    // keeps the title hidden.
                    if (viewModel != null) {
                        // read viewModel.hasMore
                        viewModelHasMore = viewModel.hasMore;
                    }
                    // Local field 1 is the hasMore field; registering null when it is missing
                    // drops the old subscription.
                    updateRegistration(1, viewModelHasMore);


                    if (viewModelHasMore != null) {
                        // read viewModel.hasMore.get(), a null value counts as false
                        viewModelHasMoreGet = safeUnbox(viewModelHasMore.get());
                    }
                // Flags 0x8 and 0x10 only record which branch was taken in the local copy; nothing
                // later reads them.
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelHasMoreGet) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read viewModel.hasMore.get() ? View.VISIBLE : View.GONE
                    viewModelHasMoreViewAndroidViewVisibleViewVISIBLEViewGONE = ((viewModelHasMoreGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // 0x5 leaves out the hasMore flag 0x2, so toggling hasMore doesn't rebuild the click
            // listener.
            if ((dirtyFlags & 0x5L) != 0) {



                    if (viewModel != null) {
                        // read (viewModel)!=(null)?(viewModel::onShowAllClick):((com.renrilio.sharecomponent.databinding.RecommendTicketsBinding.TicketClickListener)(null))
                        viewModelOnShowAllClickAndroidViewViewOnClickListener = (((viewModel)==(null)) ? (null) : ((clickListener) == null ? (clickListener = new com.renrilio.sharecomponent.databinding.RecommendTicketsBinding.TicketClickListener()) : clickListener) .withViewModel(viewModel));
                    }
            }
        }
        // Example: hasMore flipping to false reports slot 1, setting 0x2; 0x2 & 0x7 is nonzero so
        // the title becomes GONE, but 0x2 & 0x5 is zero so the listener call below is skipped.
        if ((dirtyFlags & 0x7L) != 0) {

            // hasMore being null or false hides the title with GONE, so it takes no space.
            this.ticketTitle.setVisibility(viewModelHasMoreViewAndroidViewVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // With a null model the listener is null, which removes any earlier click handler from
            // the title.
            this.ticketTitle.setOnClickListener(viewModelOnShowAllClickAndroidViewViewOnClickListener);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers here must match the first argument of each updateRegistration call in this
        // class.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.renrilio.sharecomponent.viewmodel.TicketGroupListViewModel) object, fieldId);
            case 1 :
                // Despite the name, slot 1 is viewModel.hasMore.
                return onChangeViewModelVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        // Returning false for an unknown slot means no rebind is requested for that notification.
        return false;
    }
    private boolean onChangeViewModel(com.renrilio.sharecomponent.viewmodel.TicketGroupListViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) marks the model dirty; a notification for one
            // named property returns false and causes no rebind.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelVisible, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    // Listener Stub Implementations
    public static class TicketClickListener implements android.view.View.OnClickListener{
        /**
         * The model the next click is sent to; it is overwritten each time the listener is
         * rebuilt, so the title follows the latest model.
         */
        private com.renrilio.sharecomponent.viewmodel.TicketGroupListViewModel value;
        public TicketClickListener withViewModel(com.renrilio.sharecomponent.viewmodel.TicketGroupListViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller pass the result straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Non-null whenever attached, since withViewModel returns null for a null model.
            this.value.onShowAllClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.hasMore
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.hasMore.get() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.hasMore.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
