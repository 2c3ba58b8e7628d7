/*
 * Binds the skill level layout through two observable Boolean fields and two click handlers.
 * setViewModel, invalidateAll and changes to the registered fields set bits in dirtyFlags and
 * request a rebind. executeBindings takes and clears those bits under the lock and updates only
 * the views they reach. Listeners are cached objects whose held model is swapped, and the subtitle
 * string is looked up from resources each time its bits are dirty.
 */
package com.renrilio.logincomponent.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renrilio.logincomponent.BR;
import com.renrilio.logincomponent.R;
import com.renrilio.logincomponent.viewmodel.ChoiceSkillLevelViewModel;

/**
 * Binds the skill level screen: the subtitle depends on whether snowboard is selected and the
 * confirm button follows isSkillLevelVisible.
 */
public class ChoiceSkillLevelBindingImpl extends ChoiceSkillLevelBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression, each mapped to its slot in the bindings
        // array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.subtitle, 6);
        sViewsWithIds.put(R.id.ski_level, 7);
    }

    /**
     * Despite its name, this listener calls onNextClick and is attached to the confirm button.
     */
    public static class SkillLevelBackClickListener implements android.view.View.OnClickListener {
        private ChoiceSkillLevelViewModel value;
        public SkillLevelBackClickListener setValue(ChoiceSkillLevelViewModel value) {
            this.value = value;
            // Returns null for a null model, so the views lose their click handler.
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onNextClick(arg0);
        }
    }
    /**
     * Despite its name, this listener calls onConfirmClick and is attached to the skill level text
     * view.
     */
    public static class SkillLevelSelectClickListener implements android.view.View.OnClickListener {
        private ChoiceSkillLevelViewModel value;
        public SkillLevelSelectClickListener setValue(ChoiceSkillLevelViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reached only through a listener that setValue returned for a non-null model.
            value.onConfirmClick(arg0);
        }
    }
    // views
    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.TextView skillLevelTextView;
    // variables
    private SkillLevelBackClickListener skillBackListenerCache;
    /**
     * Each listener is created once on first need and reused; each rebind only swaps the model it
     * holds.
     */
    private SkillLevelSelectClickListener skillSelectListenerCache;

    // dirty flag
    private  long dirtyFlags = -1L;
    public ChoiceSkillLevelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots: 0 root, 1 skill level text view, 2 subtitle, 3 confirm button, and 4 to 7
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ChoiceSkillLevelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 is isSnowboardSelected, 1 is isSkillLevelVisible, matching the
        // updateRegistration ids below.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            , (android.view.View) bindings[4]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.skillLevelTextView = (android.widget.TextView) bindings[1];
        this.skillLevelTextView.setTag(null);
        this.confirmButton.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit and is part of every mask in executeBindings (0xc,
                // 0xd, 0xe), so the first rebind sets the listeners, the subtitle and the button
                // state.
                dirtyFlags = 0x8L;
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
        // Only the viewModel id is accepted; other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((ChoiceSkillLevelViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ChoiceSkillLevelViewModel ViewModel) {
        // Update For ViewModel Variable
        this.viewModel = ViewModel;
        // Update ViewModel Flag
        synchronized(this) {
            // Bit 0x4 marks a new model and is also part of every mask.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Update For Invalidate
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match updateRegistration: 0 sets bit 0x1 and 1 sets bit 0x2.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSkillSelected((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSkillEnabled((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSkillSelected(ObservableField<Boolean> ViewModelSkillSelected, int fieldId) {
        // Other property ids return false and schedule nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelSkillEnabled(ObservableField<Boolean> ViewModelSkillEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
                return true;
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
        com.renrilio.logincomponent.viewmodel.ChoiceSkillLevelViewModel viewModel = this.viewModel;
        com.renrilio.logincomponent.binding.ChoiceSkillLevelBindingImpl.SkillLevelBackClickListener viewModelBackViewModel;
        com.renrilio.logincomponent.binding.ChoiceSkillLevelBindingImpl.SkillLevelSelectClickListener viewModelSelectViewModel;
        boolean viewModelSkillEnabledGet;
        java.lang.String skillTitle;

        // 0xf covers all four source bits; with none set, no later mask matches and no view is
        // touched.
        if ((dirtyFlags & 0xfL) != 0) {
            // Listeners depend only on the model, so changes to the fields alone (0x1, 0x2) skip
            // this.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                viewModelBackViewModel = (((skillBackListenerCache == null) ? (skillBackListenerCache = new com.renrilio.logincomponent.binding.ChoiceSkillLevelBindingImpl.SkillLevelBackClickListener()) : skillBackListenerCache).setValue(viewModel));
                viewModelSelectViewModel = (((skillSelectListenerCache == null) ? (skillSelectListenerCache = new com.renrilio.logincomponent.binding.ChoiceSkillLevelBindingImpl.SkillLevelSelectClickListener()) : skillSelectListenerCache).setValue(viewModel));
            }
            else {
                viewModelBackViewModel = null;
                viewModelSelectViewModel = null;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelSkillSelected = ((viewModel != null) ? viewModel.isSnowboardSelected : null);
                // A null model or field leaves nothing observed under id 0, and the value reads as
                // false.
                updateRegistration(0, viewModelSkillSelected);
                boolean viewModelSkillSelectedGet = ViewDataBinding.safeUnbox((viewModelSkillSelected != null) ? viewModelSkillSelected.get() : null);
                if (viewModelSkillSelectedGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
                // Example: isSnowboardSelected true picks the snowboard skill title; false or null
                // picks the other title.
                if (viewModelSkillSelectedGet) {
                    skillTitle = this.subtitleText.getResources().getString(R.string.login_choice_user_snowboard_skill_title);
                }
                else {
                    skillTitle = this.subtitleText.getResources().getString(R.string.login_choice_user_skill_skill_title);
                }
            }
            else {
                skillTitle = null;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelSkillEnabled = ((viewModel != null) ? viewModel.isSkillLevelVisible : null);
                updateRegistration(1, viewModelSkillEnabled);
                // A missing isSkillLevelVisible field unboxes to false, leaving the confirm button
                // disabled.
                viewModelSkillEnabledGet = ViewDataBinding.safeUnbox((viewModelSkillEnabled != null) ? viewModelSkillEnabled.get() : null);
            }
            else {
                viewModelSkillEnabledGet = false;
            }
        }
        else {
            skillTitle = null;
            viewModelBackViewModel = null;
            viewModelSkillEnabledGet = false;
            viewModelSelectViewModel = null;
        }
        // Null listeners here remove the handlers when the model is null.
        if ((dirtyFlags & 0xcL) != 0) {
            this.skillLevelTextView.setOnClickListener((viewModelSelectViewModel));
            this.confirmButton.setOnClickListener((viewModelBackViewModel));
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Refreshed only under 0xe, that is, when isSkillLevelVisible, the model or everything
            // changed.
            this.confirmButton.setEnabled(viewModelSkillEnabledGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // skillTitle is non-null whenever this runs, because 0xd matching also made the block
            // above compute it.
            TextViewBindingAdapter.setText(this.subtitleText, skillTitle);
        }
    }
}
