/*
 * Concrete binding for the finding-friends screen, which wires two image buttons to click handlers
 * on a FindingFriendsViewModel. setViewModel stores the model, raises dirty flag 0x1 and requests
 * a rebind. executeBindings snapshots the flags and, when either flag in mask 0x3 is set, binds
 * cached listener objects to the current model and attaches them. The model is not registered as
 * an observable, so only setViewModel or invalidateAll trigger a new pass. The toolbar, card
 * container and top view are handed to the base class but receive no bound values.
 */
package com.renrilio.sharecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrilio.sharecomponent.BR;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.viewmodel.FindingFriendsViewModel;
import com.renrilio.sharecomponent.widget.andtinder.view.CardContainer;

public class FindingFriendsBinding extends FindingFriendsBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only views without binding expressions are found by id. They fill slots 3 to 5, while
        // the root and the two buttons occupy slots 0 to 2 through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 3);
        sViewsWithIds.put(R.id.common_toolbar, 4);
        sViewsWithIds.put(R.id.find_friends_card, 5);
    }
    // views
    private final RelativeLayout mRootLayout;
    // variables
    private RefreshClickListener mRefreshListener;
    private CloseClickListener mCloseListener;

    // Methods
    public FindingFriendsBinding(DataBindingComponent bindingComponent, View root) {
        // 6 is the total slot count, covering the three tagged views plus the three id-mapped
        // ones.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FindingFriendsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor. Slots 1 and 2 are the back and search
        // buttons, slot 4 is the toolbar, slot 5 is the card container and slot 3 is the top view.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[1]
            , (ImageButton) bindings[2]
            , (Toolbar) bindings[4]
            , (CardContainer) bindings[5]
            , (View) bindings[3]
            );
        this.backButton.setTag(null);
        this.searchButton.setTag(null);
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the 'everything' flag. On its own it still passes the 0x3 mask in
                // executeBindings, so both listeners are rebuilt.
                mDirtyFlags = 0x2l;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.findingFriendsViewModel == variableId) {
            setViewModel((FindingFriendsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(FindingFriendsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(BR.findingFriendsViewModel);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A flag raised while views are being
            // updated then schedules a further pass instead of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field needed for execution
        FindingFriendsViewModel viewModel = this.viewModel;
        // Both listeners stay null when the model is null. The buttons then get null listeners,
        // which removes any earlier handler.
        RefreshClickListener viewModelRefreshAndroidViewViewOnClickListener = null;
        CloseClickListener viewModelCloseAndroidViewViewOnClickListener = null;
        if ((dirtyFlags & 0x3l) != 0) {
                if (viewModel != null) {
                    // reuse the cached listeners or create them
                    RefreshClickListener viewModelRefreshAndroidViewViewOnClickListener1 = mRefreshListener;
                    // One listener instance is kept per binding and reused on each pass; bind only
                    // swaps the model it forwards to.
                    viewModelRefreshAndroidViewViewOnClickListener = (viewModelRefreshAndroidViewViewOnClickListener1 == null) ? (mRefreshListener = new RefreshClickListener()) : viewModelRefreshAndroidViewViewOnClickListener1;
                    viewModelRefreshAndroidViewViewOnClickListener = viewModelRefreshAndroidViewViewOnClickListener.bind(viewModel);
                    CloseClickListener viewModelCloseAndroidViewViewOnClickListener1 = mCloseListener;
                    viewModelCloseAndroidViewViewOnClickListener = (viewModelCloseAndroidViewViewOnClickListener1 == null) ? (mCloseListener = new CloseClickListener()) : viewModelCloseAndroidViewViewOnClickListener1;
                    viewModelCloseAndroidViewViewOnClickListener = viewModelCloseAndroidViewViewOnClickListener.bind(viewModel);
                }
        }
        // The listeners are applied under the same 0x3 mask that built them, so the buttons never
        // keep a handler for an older model.
        if ((dirtyFlags & 0x3l) != 0) {
            // The back button forwards clicks to showAddDialog, and the search button forwards
            // them to showOtherDialog.
            this.backButton.setOnClickListener(viewModelRefreshAndroidViewViewOnClickListener);
            this.searchButton.setOnClickListener(viewModelCloseAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class RefreshClickListener implements View.OnClickListener{
        private FindingFriendsViewModel viewModel;
        /**
         * A null model yields null, so the button gets no listener rather than one whose onClick
         * would dereference null.
         */
        public RefreshClickListener bind(FindingFriendsViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // This listener is attached only when bind returned it, which happens only with a
            // non-null model.
            this.viewModel.showAddDialog(arg0);
        }
    }
    public static class CloseClickListener implements View.OnClickListener{
        private FindingFriendsViewModel viewModel;
        public CloseClickListener bind(FindingFriendsViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Like RefreshClickListener, this is attached only after a bind with a non-null model.
            this.viewModel.showOtherDialog(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1l): viewModel
        flag 1 (0x2l): null
    flag mapping end*/
}
