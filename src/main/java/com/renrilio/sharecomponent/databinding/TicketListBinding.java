/*
 * Binds a list layout made of a root LinearLayout, a clickable TextView and a RecyclerView found
 * by id, and routes the TextView's click to the view model's onShowAllClick. setViewModel
 * registers the model as observed slot 0, stores it, sets bit 0x1 and requests a rebind.
 * executeBindings later takes and clears the dirty flags under the instance lock and, if bit 0x1
 * or 0x2 is set, reattaches the click listener. One TicketClickListener is created lazily and
 * reused, holding the current model.
 */
package com.renrilio.sharecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrilio.sharecomponent.BR;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.viewmodel.CampListViewModel;

public class TicketListBinding extends ListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The RecyclerView is looked up by id into slot 2, while slots 0 and 1 come from tags on
        // the root and the TextView, which is why mapBindings is asked for 3 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ticket_list, 2);
    }
    // views
    private final LinearLayout rootLayout;
    private final TextView clickTextView;
    // listeners
    private TicketClickListener clickListener;

    public TicketListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TicketListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only one observable slot is reserved, and setViewModel uses it as slot 0.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[2]
                );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.clickTextView = (TextView) bindings[1];
        this.clickTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeViewModelFlag(CampListViewModel ViewModelFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFlag((CampListViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.campListViewModel == variableId) {
            setViewModel((CampListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(CampListViewModel ViewModel) {
        // Registering in slot 0 replaces any earlier model's registration, so field changes on the
        // new model reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.campListViewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CampListViewModel viewModel = this.viewModel;
        TicketClickListener viewModelOnShowAllClickAndroidViewViewNull = null;

        // Mask 0x3 covers both the view model bit 0x1 and the invalidateAll bit 0x2; after
        // construction the flags are 0x2, so the first pass still runs and sets a null listener
        // while no model is set.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read (viewModel::onShowAllClick)
                    viewModelOnShowAllClickAndroidViewViewNull = (((clickListener == null) ? (clickListener = new TicketClickListener()) : clickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.clickTextView.setOnClickListener(viewModelOnShowAllClickAndroidViewViewNull);
        }
    }
    // Listener Stub Implementations
    public static class TicketClickListener implements View.OnClickListener{
        private CampListViewModel value;
        public TicketClickListener setValue(CampListViewModel value) {
            this.value = value;
            // Returning null for a null model lets executeBindings clear the click listener
            // instead of installing one whose onClick would call through a null value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onShowAllClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
