/*
 * Binds a two-kind picker layout to a ChoiceBoardKindsViewModel. Each kind has a clickable frame,
 * an icon and a check box, and the confirm button is enabled when at least one kind is checked.
 * setViewModel, invalidateAll and changes to registered observable fields set bits in dirtyFlags
 * and request a rebind. executeBindings then takes and clears those bits under the lock, reads
 * only the view-model fields they reach, and pushes icons, check states, click listeners and the
 * button state to the views. The three nested listeners each hold the view model and forward a
 * click to one of its methods.
 */
package com.renrilio.logincomponent.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.renrilio.goskibase.utils.ImageViewUtils;
import com.renrilio.logincomponent.BR;
import com.renrilio.logincomponent.R;
import com.renrilio.logincomponent.viewmodel.ChoiceBoardKindsViewModel;

public class ChoiceBoardKindsBinding extends ChoiceBoardBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression, each mapped to its slot in the bindings
        // array. The toolbar lands in slot 9 and the top view in slot 8, and the constructor
        // passes both to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
    }

    /**
     * Despite its name, this listener forwards clicks to onSkiToggle and is attached to the
     * second kind's layout and check box.
     */
    public static class BoardBackClickListener implements android.view.View.OnClickListener {
        private ChoiceBoardKindsViewModel value;
        public BoardBackClickListener setValue(ChoiceBoardKindsViewModel value) {
            this.value = value;
            // Returns null instead of the listener for a null model. executeBindings passes the
            // result straight to setOnClickListener, so the views end up with no click handler
            // when there is no model.
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is not checked here, because the views only receive this listener after
            // setValue returned it for a non-null model.
            value.onSkiToggle(arg0);
        }
    }
    /**
     * Despite its name, this listener forwards clicks to onSnowboardToggle and is attached to the
     * first kind's layout and check box.
     */
    public static class BoardConfirmClickListener implements android.view.View.OnClickListener {
        private ChoiceBoardKindsViewModel value;
        public BoardConfirmClickListener setValue(ChoiceBoardKindsViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onSnowboardToggle(arg0);
        }
    }
    /**
     * Attached to the confirm button; forwards clicks to onConfirmClick.
     */
    public static class BoardSelectClickListener implements android.view.View.OnClickListener {
        private ChoiceBoardKindsViewModel value;
        public BoardSelectClickListener setValue(ChoiceBoardKindsViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onConfirmClick(arg0);
        }
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    /**
     * Views of the first kind, fed from the view model's snowboard fields.
     */
    private final android.widget.FrameLayout kindOneLayout;
    private final android.widget.ImageView kindOneIcon;
    private final android.widget.CheckBox kindOneCheckBox;
    /**
     * Views of the second kind, fed from the view model's ski fields.
     */
    private final android.widget.FrameLayout kindTwoLayout;
    private final android.widget.ImageView kindTwoIcon;
    private final android.widget.CheckBox kindTwoCheckBox;
    // variables
    private BoardConfirmClickListener boardConfirmListenerCache;
    /**
     * Each listener is created on first need and reused across rebinds; each rebind only swaps the
     * model it holds.
     */
    private BoardSelectClickListener boardSelectListenerCache;
    private BoardBackClickListener boardBackListenerCache;

    // dirty flag
    private  long dirtyFlags = -1L;
    public ChoiceBoardKindsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills a 10-slot array of views, which the private
        // constructor casts to their types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ChoiceBoardKindsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is how many observable fields this binding may register, ids 0 to 3 in
        // executeBindings. Slot 7 is the confirm button, slot 9 the toolbar and slot 8 the top
        // view.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[7]
            , (android.widget.FrameLayout) bindings[9]
            , (android.view.View) bindings[8]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.kindOneLayout = (android.widget.FrameLayout) bindings[1];
        this.kindOneLayout.setTag(null);
        this.kindOneIcon = (android.widget.ImageView) bindings[2];
        this.kindOneIcon.setTag(null);
        this.kindOneCheckBox = (android.widget.CheckBox) bindings[3];
        this.kindOneCheckBox.setTag(null);
        this.kindTwoLayout = (android.widget.FrameLayout) bindings[4];
        this.kindTwoLayout.setTag(null);
        this.kindTwoIcon = (android.widget.ImageView) bindings[5];
        this.kindTwoIcon.setTag(null);
        this.kindTwoCheckBox = (android.widget.CheckBox) bindings[6];
        this.kindTwoCheckBox.setTag(null);
        this.confirmButton.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x20 alone matches every mask in executeBindings
                // (0x30, 0x31, 0x32, 0x34, 0x38, 0x3a), so one rebind refreshes every view.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from the initial -1 until executeBindings clears the field, and again whenever
            // a new bit is set.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((ChoiceBoardKindsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ChoiceBoardKindsViewModel ViewModel) {
        // Update For ViewModel Variable
        this.viewModel = ViewModel;
        // Update ViewModel Flag
        synchronized(this) {
            // Bit 0x10 is part of every mask in executeBindings, so a new model rebinds listeners,
            // icons, check states and the button.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Update For Invalidate
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration: 0 snowboardImage, 1
        // snowboardSelected, 2 skiImage, 3 skiSelected. The handler for each id sets the bit of
        // the same position: 0x1, 0x2, 0x4 or 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelKindTwoCount((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelKindTwoSelected((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelKindOneCount((ObservableField<Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelKindOneSelected((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelKindOneSelected(ObservableField<Boolean> ViewModelKindOneSelected, int fieldId) {
        // Only a whole-field change (BR._all) counts; other property ids are ignored and return false
        // so no rebind is scheduled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelKindTwoSelected(ObservableField<Boolean> ViewModelKindTwoSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelKindOneCount(ObservableField<Integer> ViewModelKindOneCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelKindTwoCount(ObservableField<Integer> ViewModelKindTwoCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits used here: 0x1 snowboardImage, 0x2 snowboardSelected, 0x4 skiImage, 0x8
        // skiSelected, 0x10 new model, 0x20 invalidateAll. 0x80 and 0x40 are added only to this
        // local copy, to record whether the first kind is checked or unchecked.
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits and triggers another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once. A null model leaves the listeners null, the icons 0 and the check states
        // false.
        ChoiceBoardKindsViewModel viewModel = this.viewModel;
        java.lang.Boolean viewModelSecondKindCheckedGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelSecondKindChecked = null;
        int viewModelFirstKindIconGet;
        boolean viewModelFirstKindCheckedGet;
        int viewModelSecondKindIconGet;
        boolean viewModelSecondKindCheckedValue;
        BoardConfirmClickListener viewModelConfirmViewModelKindOnetViewModel;
        BoardBackClickListener viewModelBackKindsViewModel;
        BoardSelectClickListener viewModelSelectKindsViewModel;

        // 0x3f covers all six source bits; with none of them set, every value takes the defaults
        // in the else branch.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Listeners depend only on the model, so a change to a single field skips rebuilding
            // them.
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                viewModelConfirmViewModelKindOnetViewModel = (((boardConfirmListenerCache == null) ? (boardConfirmListenerCache = new BoardConfirmClickListener()) : boardConfirmListenerCache).setValue(viewModel));
                viewModelSelectKindsViewModel = (((boardSelectListenerCache == null) ? (boardSelectListenerCache = new BoardSelectClickListener()) : boardSelectListenerCache).setValue(viewModel));
                viewModelBackKindsViewModel = (((boardBackListenerCache == null) ? (boardBackListenerCache = new BoardBackClickListener()) : boardBackListenerCache).setValue(viewModel));
            }
            else {
                viewModelConfirmViewModelKindOnetViewModel = null;
                viewModelSelectKindsViewModel = null;
                viewModelBackKindsViewModel = null;
            }
            if ((dirtyFlags & 0x31L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> viewModelFirstKindIcon = ((viewModel != null) ? viewModel.snowboardImage : null);
                // Starts observing this field under id 0, replacing any earlier registration, so
                // its later changes reach onFieldChange; with null, nothing is observed under that
                // id.
                updateRegistration(0, viewModelFirstKindIcon);
                // safeUnbox turns a missing field or a null Integer into 0.
                viewModelFirstKindIconGet = ViewDataBinding.safeUnbox((viewModelFirstKindIcon != null) ? viewModelFirstKindIcon.get() : null);
            }
            else {
                viewModelFirstKindIconGet = 0;
            }
            // Read when either kind's check state, the model or everything changed, because both
            // the first check box and the button state need this value.
            if ((dirtyFlags & 0x3aL) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelFirstKindChecked = ((viewModel != null) ? viewModel.snowboardSelected : null);
                updateRegistration(1, viewModelFirstKindChecked);
                viewModelFirstKindCheckedGet = ViewDataBinding.safeUnbox((viewModelFirstKindChecked != null) ? viewModelFirstKindChecked.get() : null);
                // Example: snowboardSelected becomes false, so bit 0x2 is set and this adds 0x40.
                // That makes the block after this chain read skiSelected for the button.
                if (viewModelFirstKindCheckedGet) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            else {
                viewModelFirstKindCheckedGet = false;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> viewModelSecondKindIcon = ((viewModel != null) ? viewModel.skiImage : null);
                updateRegistration(2, viewModelSecondKindIcon);
                viewModelSecondKindIconGet = ViewDataBinding.safeUnbox((viewModelSecondKindIcon != null) ? viewModelSecondKindIcon.get() : null);
            }
            else {
                viewModelSecondKindIconGet = 0;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                viewModelSecondKindChecked = ((viewModel != null) ? viewModel.skiSelected : null);
                updateRegistration(3, viewModelSecondKindChecked);
                if (viewModelSecondKindChecked != null) {
                    // Kept boxed so the read under 0x40 below can fall back to this value when the
                    // field is null.
                    viewModelSecondKindCheckedGet = viewModelSecondKindChecked.get();
                }
                viewModelSecondKindCheckedValue = ViewDataBinding.safeUnbox(viewModelSecondKindCheckedGet);
            }
            else {
                viewModelSecondKindCheckedValue = false;
                viewModelSecondKindCheckedGet = null;
            }
        }
        else {
            viewModelSecondKindCheckedGet = null;
            viewModelConfirmViewModelKindOnetViewModel = null;
            viewModelSelectKindsViewModel = null;
            viewModelBackKindsViewModel = null;
            viewModelFirstKindIconGet = 0;
            viewModelSecondKindIconGet = 0;
            viewModelSecondKindCheckedValue = false;
            viewModelFirstKindCheckedGet = false;
        }
        // the second kind is read for the button state only while the first kind is unchecked
        if ((dirtyFlags & 0x40L) != 0) {
            if (viewModel != null) {
                viewModelSecondKindChecked = viewModel.skiSelected;
            }
            // Registers skiSelected under id 3 even when only the first kind changed, so a later
            // change to the second kind still reaches onFieldChange.
            updateRegistration(3, viewModelSecondKindChecked);
            // Example: snowboardSelected false and skiSelected true gives true here, and
            // anyKindChecked becomes true.
            viewModelSecondKindCheckedValue = ViewDataBinding.safeUnbox((viewModelSecondKindChecked != null) ? viewModelSecondKindChecked.get() : viewModelSecondKindCheckedGet);
        }
        // A checked first kind gives true at once; otherwise the second kind's value decides.
        // Outside mask 0x3a the value is not used.
        boolean anyKindChecked = ((dirtyFlags & 0x3aL) != 0) ? ViewDataBinding.safeUnbox(Boolean.valueOf(viewModelFirstKindCheckedGet ? true : viewModelSecondKindCheckedValue)) : false;
        if ((dirtyFlags & 0x30L) != 0) {
            // A null listener removes the click handler, which is what happens when the model is
            // null.
            this.kindOneLayout.setOnClickListener(viewModelConfirmViewModelKindOnetViewModel);
            this.kindOneCheckBox.setOnClickListener(viewModelConfirmViewModelKindOnetViewModel);
            // Second kind views get the listener that calls onSkiToggle.
            this.kindTwoLayout.setOnClickListener((viewModelBackKindsViewModel));
            this.kindTwoCheckBox.setOnClickListener((viewModelBackKindsViewModel));
            this.confirmButton.setOnClickListener((viewModelSelectKindsViewModel));
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Receives 0 when the model or its image field is null.
            ImageViewUtils.setImageRes(this.kindOneIcon, viewModelFirstKindIconGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Pushed only under 0x32, that is, when the first kind's check state, the model or
            // everything changed.
            CompoundButtonBindingAdapter.setChecked(this.kindOneCheckBox, viewModelFirstKindCheckedGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            ImageViewUtils.setImageRes(this.kindTwoIcon,
                viewModelSecondKindIconGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Under 0x38 this is skiSelected unboxed, false when the field or the model is null.
            CompoundButtonBindingAdapter.setChecked(this.kindTwoCheckBox, viewModelSecondKindCheckedValue);
        }
        if ((dirtyFlags & 0x3aL) != 0) {
            // Example: both kinds unchecked gives false, which disables the confirm button.
            this.confirmButton.setEnabled(anyKindChecked);
        }
    }
}
