/*
 * Binds the notices layout: a container and an EaseConversationList found by id, exposed through
 * ConversationListBinding. It accepts a MyNoticesViewModel through setVariable and observes no
 * fields. Its executeBindings applies no values and only clears the pending flags.
 */
package com.renrilio.minecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrilio.minecomponent.BR;
import com.renrilio.minecomponent.R;
import com.renrilio.minecomponent.viewmodel.MyNoticesViewModel;
import com.hyphenate.easeui.widget.EaseConversationList;

public class NoticesBinding extends ConversationListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout container;
    /**
     * Starts with all bits set; the constructor reduces it to bit 2 through invalidateAll, so
     * hasPendingBindings reports true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;


    public void setViewModel(MyNoticesViewModel viewModel) {
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.noticesViewModel == variableId) {
            this.setViewModel((MyNoticesViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered (count 0 in the constructor), so there is no change for
        // it to handle.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }

    }

    public NoticesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private NoticesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the conversation list mapped from R.id.list in the static block; slot 0 is the
        // container.
        super(bindingComponent, root, 0, (EaseConversationList)bindings[1]);
        this.container = (LinearLayout)bindings[0];
        this.container.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list, 1);
    }
}
