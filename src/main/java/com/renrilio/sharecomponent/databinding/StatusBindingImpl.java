/*
 * Binds a ColorFilterViewModel to a selectable row: highlighted hides or shows the ImageView, name
 * sets the title text, and checked picks both the row background and the title's text color. The
 * view model and its three fields are each observed in their own slot. Each has a dirty bit:
 * highlighted 0x1, view model 0x2, name 0x4, checked 0x8, and 0x10 for a full invalidation.
 * executeBindings reads and applies only the groups whose mask overlaps the set bits.
 */
package com.renrilio.sharecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.renrilio.sharecomponent.BR;
import com.renrilio.sharecomponent.viewmodel.ColorFilterViewModel;

public class StatusBindingImpl extends StatusBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final TextView titleText;

    // State
    private long dirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is 0x10, which is part of each of the 0x13, 0x16 and 0x1a masks, so all three
            // groups are applied on the next pass.
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is highlighted, 1 the view model, 2 name and 3 checked, matching the
        // updateRegistration calls in setViewModel and executeBindings; any other slot returns
        // false.
        switch (localFieldId) {
            case 0 : {
                return onChangeExpandedField((ObservableField<Boolean>) object, fieldId);
            }
            case 1 : {
                return onChangeViewModel((ColorFilterViewModel) object, fieldId);
            }
            case 2 : {
                return onChangeTextField((ObservableField<String>) object, fieldId);
            }
            case 3 : {
                return onChangeVisibleField((ObservableField<Boolean>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModel(ColorFilterViewModel ViewModel, int fieldId) {
        // Only a BR._all notification sets 0x2, which is in every mask, so the whole row is
        // refreshed.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTextField(ObservableField<String> Field, int fieldId) {
        // Sets the name bit 0x4, which only the 0x16 mask includes; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVisibleField(ObservableField<Boolean> Field, int fieldId) {
        // Sets the checked bit 0x8, which only the 0x1a mask includes.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeExpandedField(ObservableField<Boolean> Field, int fieldId) {
        // Sets the highlighted bit 0x1, which only the 0x13 mask includes.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean __result = true;
        // Any id other than BR.colorFilterViewModel is refused with false.
        if (BR.colorFilterViewModel == variableId) {
            setViewModel((com.renrilio.sharecomponent.viewmodel.ColorFilterViewModel) variable);
        }
        else {
            __result = false;
        }
        return __result;
    }

    @Override
    public void setViewModel(@Nullable com.renrilio.sharecomponent.viewmodel.ColorFilterViewModel ViewModel) {
        // Slot 1 is used so that notifications from the view model object itself reach
        // onChangeViewModel and mark 0x2.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x2 is in all three masks, so a new view model causes every field to be read again.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.colorFilterViewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and zeroing under the lock keeps changes made during the pass for the next
            // one.
            this.dirtyFlags = 0;
        }

        // localize variables
        androidx.databinding.ObservableField<Boolean> Highlighted = null;
        androidx.databinding.ObservableField<String> Name = null;
        androidx.databinding.ObservableField<Boolean> Checked = null;
        android.graphics.drawable.Drawable viewModelCheckedGetR1DrawableCommonRoundCornerGrey17BgR1DrawableCommonRoundCornerBlueGrey = null;
        boolean ViewModelCheckedGetBoolean0AndroidKotlinUnitImpl = false;
        boolean ViewModelHighlightedGetBoolean0AndroidKotlinUnitImpl = false;
        java.lang.String ViewModelNameGet = null;
        com.renrilio.sharecomponent.viewmodel.ColorFilterViewModel ViewModel = viewModel;
        int viewModelCheckedGetR1ColorCommonColorGreyTextR1ColorCommon040 = 0;
        java.lang.Boolean ViewModelCheckedGet = null;
        int Visibility = 0;
        java.lang.Boolean ViewModelHighlightedGet = null;

        // 0x1f covers the five flag bits; with none set, nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x13 = 0x10 | 0x2 | 0x1, so highlighted is read on a full invalidation, a view model
            // change or its own change.
            if ((dirtyFlags & 0x13L) != 0) {
                // read viewModel.highlighted
                Highlighted = (ViewModel != null) ? ViewModel.highlighted : null;
                updateRegistration(0, Highlighted);
                // read viewModel.highlighted.get()
                ViewModelHighlightedGet = (Highlighted != null) ? Highlighted.get() : null;
                // read safeUnbox(viewModel.highlighted.get())
                ViewModelHighlightedGetBoolean0AndroidKotlinUnitImpl = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelHighlightedGet);
                if((dirtyFlags & 0x13L) != 0) {
                    if(ViewModelHighlightedGetBoolean0AndroidKotlinUnitImpl) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }


                // read safeUnbox(viewModel.highlighted.get()) ? View.GONE : View.VISIBLE
                Visibility = ViewModelHighlightedGetBoolean0AndroidKotlinUnitImpl ? android.view.View.GONE : android.view.View.VISIBLE;
            }

            // 0x16 = 0x10 | 0x4 | 0x2, so name is read on its own change or on either shared bit.
            if ((dirtyFlags & 0x16L) != 0) {
                // read viewModel.name
                Name = (ViewModel != null) ? ViewModel.name : null;
                updateRegistration(2, Name);
                // read viewModel.name.get()
                ViewModelNameGet = (Name != null) ? Name.get() : null;
            }
            // 0x1a = 0x10 | 0x8 | 0x2; safeUnbox turns a null model, field or value into false,
            // which selects the grey background and grey text color.
            if ((dirtyFlags & 0x1aL) != 0) {
                // read viewModel.checked
                Checked = (ViewModel != null) ? ViewModel.checked : null;
                updateRegistration(3, Checked);
                // read viewModel.checked.get()
                ViewModelCheckedGet = (Checked != null) ? Checked.get() : null;
                // read safeUnbox(viewModel.checked.get())
                ViewModelCheckedGetBoolean0AndroidKotlinUnitImpl = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelCheckedGet);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(ViewModelCheckedGetBoolean0AndroidKotlinUnitImpl) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                    }
                }

                // read safeUnbox(viewModel.checked.get()) ? R.drawable.common_round_corner_blue_grey : R.drawable.common_round_corner_grey_17_bg
                viewModelCheckedGetR1DrawableCommonRoundCornerGrey17BgR1DrawableCommonRoundCornerBlueGrey = ViewModelCheckedGetBoolean0AndroidKotlinUnitImpl ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.container.getContext(), com.renrilio.sharecomponent.R.drawable.common_round_corner_blue_grey) : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.container.getContext(), com.renrilio.sharecomponent.R.drawable.common_round_corner_grey_17_bg);
                // read safeUnbox(viewModel.checked.get()) ? @color/common_color_064BBB : @color/common_colorGreyText
                viewModelCheckedGetR1ColorCommonColorGreyTextR1ColorCommon040 = ViewModelCheckedGetBoolean0AndroidKotlinUnitImpl ? androidx.databinding.ViewDataBinding.getColorFromResource(this.titleText, com.renrilio.sharecomponent.R.color.common_color_064BBB) : androidx.databinding.ViewDataBinding.getColorFromResource(this.titleText, com.renrilio.sharecomponent.R.color.common_colorGreyText);
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // Visibility is GONE when highlighted is true and VISIBLE when it is false or null.
            this.imageView.setVisibility(Visibility);
        }
        // Background and text color are applied together because both come from the one checked
        // read: true gives common_round_corner_blue_grey and common_color_064BBB, while false
        // gives common_round_corner_grey_17_bg and common_colorGreyText.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.container, viewModelCheckedGetR1DrawableCommonRoundCornerGrey17BgR1DrawableCommonRoundCornerBlueGrey);
            this.titleText.setTextColor(viewModelCheckedGetR1ColorCommonColorGreyTextR1ColorCommon040);
        }
        // Kept separate from the color step, so a name change alone (flags 0x4) sets only the
        // text.
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, ViewModelNameGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.highlighted
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.name
        flag 3 (0x8L): viewModel.checked
        flag 4 (0x10L): null
    flag mapping end*/
    public StatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 views: container at index 0, imageView at index 1, titleText at index 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private StatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observable slots: one for the view model and one for each of its three fields.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[1]
        );
        this.imageView.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        // Called last, after every view field is assigned, because the pass it requests writes to
        // all three views.
        invalidateAll();
    }

}
