/*
 * Captures a header layout's list, title text and choice text by id and passes them to
 * ListHeaderBinding. It declares one observable slot, for a FeedItemViewModel, but the shown
 * setViewModel has an empty body and executeBindings writes nothing. The dirty flags therefore
 * only record whether a pass is pending.
 */
package com.renrilio.sharecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrilio.sharecomponent.BR;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.viewmodel.FeedItemViewModel;

public class TeachSeriesBindingImpl extends ListHeaderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id maps to the index the constructor casts: list 1, title 2, select choice 3. Index
        // 0 is the root layout.
        sViewsWithIds.put(R.id.teach_series_list, 1);
        sViewsWithIds.put(R.id.tv_tech_card_title, 2);
        sViewsWithIds.put(R.id.select_choice, 3);
    }
    // views
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public TeachSeriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four views: the root plus the three id-mapped ones.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TeachSeriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, handled as case 0 in onFieldChange. Views are passed in superclass
        // order: choice 3, list 1, title 2.
        super(bindingComponent, root, 1
            , (TextView) bindings[3]
            , (RecyclerView) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 only keeps hasPendingBindings true until executeBindings clears it.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The feedItemViewModel id is accepted and reported as set; any other id returns false.
        if (BR.feedItemViewModel == variableId) {
            setViewModel((FeedItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(FeedItemViewModel ViewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((FeedItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(FeedItemViewModel ViewModel, int fieldId) {
        // Only _all notifications mark bit 0x1; other property ids return false.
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
        synchronized(this) {
            // Zeroing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
}
