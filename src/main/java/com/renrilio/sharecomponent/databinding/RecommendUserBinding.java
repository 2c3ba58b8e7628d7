/*
 * Concrete binding for a titled recommended-user list. It passes a title text view and a
 * RecyclerView up to RecyclerTextBinding and tracks pending work in a dirty-flag word. It reserves
 * one observable slot, whose full-change callbacks raise flag 0x1. executeBindings writes no view
 * values and only clears the flags.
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
import com.renrilio.sharecomponent.viewmodel.RecomUserListViewModel;

public class RecommendUserBinding extends RecyclerTextBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The title and the list are found by id in slots 1 and 2; the root LinearLayout takes
        // slot 0 through its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recommend_title, 1);
        sViewsWithIds.put(R.id.recommend_user_list, 2);
    }
    // views
    private final LinearLayout mRootLayout;

    // Methods
    public RecommendUserBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RecommendUserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves observable slot 0, which onFieldChange routes to
        // onChangeViewModel.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (RecyclerView) bindings[2]
            );
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the 'everything' flag from the mapping at the end of the class.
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
        // Only recomUserListViewModel is accepted; any other id returns false.
        if (BR.recomUserListViewModel == variableId) {
            setViewModel((RecomUserListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(RecomUserListViewModel ViewModel) {
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only case; any other slot id returns false, which tells the framework
        // nothing became dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((RecomUserListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(RecomUserListViewModel ViewModel, int fieldId) {
        // Only the whole-object notification, BR._all, marks flag 0x1 and returns true. Changes to
        // individual properties are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The lock pairs with the flag writes in invalidateAll and onChangeViewModel, so
        // hasPendingBindings sees a consistent value.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1l): viewModel
        flag 1 (0x2l): null
    flag mapping end*/
}
