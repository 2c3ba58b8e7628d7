/*
 * Binds one PostMoneyHistoryViewModel to a row of three TextViews: date into labelText, price into
 * valueText, and a retry action view. The action view is hidden when paySuccess is true, and its
 * clicks go to the model's onRetryClick. Setters and change callbacks set bits in mDirtyFlags.
 * executeBindings clears them and recomputes only the outputs whose mask intersects them. Bits:
 * 0x1 date, 0x2 paySuccess, 0x4 model, 0x8 price, 0x10 full invalidate.
 */
package com.renrilio.sharecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public class TagItemBindingImpl extends TagItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, the four views are taken by position: root 0, label 1, value 2, action 3.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rootLayout;
    private final TextView valueText;
    private final TextView actionView;
    private final TextView labelText;
    // variables
    private ItemClickListener clickListener;

    /**
     * -1 sets every bit until the constructor's invalidateAll narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public TagItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four views in the layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TagItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots: date field 0, paySuccess field 1, view model 2, price field 3.
        super(bindingComponent, root, 4
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelText = (TextView) bindings[1];
        this.labelText.setTag(null);
        this.valueText = (TextView) bindings[2];
        this.valueText.setTag(null);
        this.actionView = (TextView) bindings[3];
        this.actionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 falls in every output mask (0x15, 0x16, 0x1c, 0x14), so a full invalidate
                // rebinds the text, visibility and click listener.
                mDirtyFlags = 0x10L;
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
        // Only the postMoneyHistoryViewModel id is accepted; any other id returns false.
        if (com.renrilio.sharecomponent.BR.postMoneyHistoryViewModel == variableId) {
            setViewModel((com.renrilio.sharecomponent.viewmodel.PostMoneyHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.renrilio.sharecomponent.viewmodel.PostMoneyHistoryViewModel ViewModel) {
        // Slot 2 watches the model; its notifications reach onViewModelChanged.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in every mask, so a new model refreshes all outputs.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.renrilio.sharecomponent.BR.postMoneyHistoryViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number passed to updateRegistration picks the handler; unknown slots return
        // false.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onCheckedChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onViewModelChanged((com.renrilio.sharecomponent.viewmodel.PostMoneyHistoryViewModel) object, fieldId);
            case 3 :
                return onValueChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> viewModelTitle, int fieldId) {
        // Each handler marks its bit only for _all notifications; other property ids return false.
        if (fieldId == com.renrilio.sharecomponent.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onCheckedChanged(androidx.databinding.ObservableField<java.lang.Boolean> viewModelChecked, int fieldId) {
        if (fieldId == com.renrilio.sharecomponent.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChanged(com.renrilio.sharecomponent.viewmodel.PostMoneyHistoryViewModel ViewModel, int fieldId) {
        if (fieldId == com.renrilio.sharecomponent.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onValueChanged(androidx.databinding.ObservableField<java.lang.String> viewModelValue, int fieldId) {
        if (fieldId == com.renrilio.sharecomponent.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and zeroed under the lock, so changes made during the pass set fresh
        // bits and schedule another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelValueGet = null;
        com.renrilio.sharecomponent.viewmodel.PostMoneyHistoryViewModel viewModel = this.viewModel;
        java.lang.String viewModelTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelChecked = null;
        ItemClickListener viewModelActionLegacyAndroidViewViewOnClickListenerNullViewModelActionLegacy = null;
        boolean viewModelCheckedGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelValue = null;
        int viewModelCheckedGetActionLegacyViewVISIBLEViewVISIBLEGONE1 = 0;

        // 0x1f covers all five bits.
        if ((dirtyFlags & 0x1fL) != 0) {

                // 0x15 = 0x1 (date) | 0x4 (model) | 0x10 (invalidate).
                if ((dirtyFlags & 0x15L) != 0) {

                        if (viewModel != null) {
                            // labelText shows the model's date field.
                            viewModelTitle = viewModel.date;
                        }
                        // Moves the slot 0 listener to the current date field, or drops it when
                        // that field is null.
                        updateRegistration(0, viewModelTitle);

                        if (viewModelTitle != null) {
                            viewModelTitleGet = viewModelTitle.get();
                        }
                }
                // 0x16 = 0x2 (paySuccess) | 0x4 (model) | 0x10 (invalidate).
                if ((dirtyFlags & 0x16L) != 0) {

                        if (viewModel != null) {
                            viewModelChecked = viewModel.paySuccess;
                        }
                        updateRegistration(1, viewModelChecked);

                        if (viewModelChecked != null) {
                            // safeUnbox maps a null Boolean to false.
                            viewModelCheckedGet = safeUnbox(viewModelChecked.get());
                        }
                    if ((dirtyFlags & 0x16L) != 0) {
                        if (viewModelCheckedGet) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }

                        // true gives GONE; false or a missing field gives VISIBLE. For example,
                        // with no model the value unboxes to false and the action view shows.
                        viewModelCheckedGetActionLegacyViewVISIBLEViewVISIBLEGONE1 = ((viewModelCheckedGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                // 0x1c = 0x4 (model) | 0x8 (price) | 0x10 (invalidate).
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            viewModelValue = viewModel.price;
                        }
                        updateRegistration(3, viewModelValue);

                        if (viewModelValue != null) {
                            viewModelValueGet = viewModelValue.get();
                        }
                }
                // 0x14 = model or full invalidate only; field changes do not rewire the click
                // listener.
                if ((dirtyFlags & 0x14L) != 0) {

                        if (viewModel != null) {
                            // the click listener is created once and reused for later view models
                            if (clickListener == null) {
                                clickListener = new ItemClickListener();
                            }
                            // The model is non-null here, so withViewModel returns the listener.
                            // When the model is null the local stays null, and
                            // setOnClickListener(null) below detaches the click.
                            viewModelActionLegacyAndroidViewViewOnClickListenerNullViewModelActionLegacy = clickListener.withViewModel(viewModel);
                        }
                }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Set before the visibility, under the same 0x14 bits that picked the listener.
            this.actionView.setOnClickListener(viewModelActionLegacyAndroidViewViewOnClickListenerNullViewModelActionLegacy);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            this.actionView.setVisibility(viewModelCheckedGetActionLegacyViewVISIBLEViewVISIBLEGONE1);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // valueText shows the model's price field, or null when it is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, viewModelValueGet);
        }
    }

    /**
     * Holds the current model and forwards clicks to its onRetryClick. One instance is kept per
     * binding.
     */
    public static class ItemClickListener implements android.view.View.OnClickListener{
        private com.renrilio.sharecomponent.viewmodel.PostMoneyHistoryViewModel value;

            @Override
            public void onClick(android.view.View view) {
                // Attached only when withViewModel was given a non-null model.
                this.value.onRetryClick(view);
            }

            /**
             * Returns null for a null model so that callers can pass the result straight to
             * setOnClickListener and clear the handler.
             */
            public ItemClickListener withViewModel(com.renrilio.sharecomponent.viewmodel.PostMoneyHistoryViewModel value) {
                this.value = value;
                return value == null ? null : this;
            }
    }

}
