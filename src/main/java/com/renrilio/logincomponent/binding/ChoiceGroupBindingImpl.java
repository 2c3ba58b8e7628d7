/*
 * Binds the choice group layout to a ChoiceGroupViewModel by wiring click handlers only: the
 * confirm button calls onSaveClick and the title view calls onSkipClick. setViewModel and
 * invalidateAll set bits in dirtyFlags and request a rebind. executeBindings takes and clears
 * those bits under the lock and, when either bit is set, points two cached listeners at the
 * current model. No observable fields are registered, so onFieldChange never schedules work.
 */
package com.renrilio.logincomponent.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renrilio.logincomponent.BR;
import com.renrilio.logincomponent.R;
import com.renrilio.logincomponent.viewmodel.ChoiceGroupViewModel;

public class ChoiceGroupBindingImpl extends ChoiceGroupBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views that have an id but no binding expression, each mapped to the slot in the bindings
        // array that the constructor reads.
        sViewsWithIds.put(R.id.choice_group, 3);
        sViewsWithIds.put(R.id.toplayout, 4);
        sViewsWithIds.put(R.id.top_view, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.subtitle, 8);
    }

    /**
     * Despite its name, this listener calls onSaveClick and is attached to the confirm button.
     */
    public static class GroupBackClickListener implements android.view.View.OnClickListener {
        private ChoiceGroupViewModel value;
        public GroupBackClickListener setValue(ChoiceGroupViewModel value) {
            this.value = value;
            // Returns null for a null model, so the views end up with no click handler.
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is set only through setValue, which hands this listener out only for a
            // non-null model.
            value.onSaveClick(arg0);
        }
    }
    /**
     * Despite its name, this listener calls onSkipClick and is attached to the title view.
     */
    public static class GroupSelectClickListener implements android.view.View.OnClickListener {
        private ChoiceGroupViewModel value;
        public GroupSelectClickListener setValue(ChoiceGroupViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onSkipClick(arg0);
        }
    }
    // views
    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.TextView titleView;
    // variables
    private GroupBackClickListener groupBackListenerCache;
    /**
     * Each listener is created once on first need and reused; each rebind only replaces the model
     * it holds.
     */
    private GroupSelectClickListener groupSelectListenerCache;

    // dirty flag
    private  long dirtyFlags = -1L;
    public ChoiceGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots: 0 is the root, 1 the title view, 2 the button, and the rest come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ChoiceGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, matching the empty switch in onFieldChange.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.confirmButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit and 0x1 the new-model bit; mask 0x3 in
                // executeBindings covers both.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only groupViewModel is accepted; other ids return false.
        if (BR.groupViewModel == variableId) {
            setViewModel((ChoiceGroupViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ChoiceGroupViewModel ViewModel) {
        // Update For ViewModel Variable
        this.viewModel = ViewModel;
        // Update ViewModel Flag
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings rewire both listeners.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.groupViewModel);
        // Update For Invalidate
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every field change is ignored and returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change made during this pass
        // schedules another rebind.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.renrilio.logincomponent.binding.ChoiceGroupBindingImpl.GroupBackClickListener viewModelBackViewModel = null;
        com.renrilio.logincomponent.viewmodel.ChoiceGroupViewModel viewModel = this.viewModel;
        com.renrilio.logincomponent.binding.ChoiceGroupBindingImpl.GroupSelectClickListener viewModelSelectViewModel = null;

        // Either bit means the listeners must be rewired; with a null model both stay null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelBackViewModel = (((groupBackListenerCache == null) ? (groupBackListenerCache = new com.renrilio.logincomponent.binding.ChoiceGroupBindingImpl.GroupBackClickListener()) : groupBackListenerCache).setValue(viewModel));
                viewModelSelectViewModel = (((groupSelectListenerCache == null) ? (groupSelectListenerCache = new com.renrilio.logincomponent.binding.ChoiceGroupBindingImpl.GroupSelectClickListener()) : groupSelectListenerCache).setValue(viewModel));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Setting null clears an earlier handler, so switching to a null model disables both
            // clicks.
            this.titleView.setOnClickListener((viewModelSelectViewModel));
            this.confirmButton.setOnClickListener((viewModelBackViewModel));
        }
    }
}
