/*
 * Binds one colour item view to a BoardFilterViewModel: the view model's name field supplies the
 * item's text, and its checked field picks one of two rounded background drawables for the root
 * layout. Change callbacks and setViewModel set bits in the shared dirtyFlags mask under a lock.
 * executeBindings then takes and clears that mask and updates only the views whose bits are set.
 * The constructor maps the three views and then calls invalidateAll, so the first pass fills every
 * view.
 */
package com.renrilio.sharecomponent.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.renrilio.sharecomponent.BR;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.viewmodel.BoardFilterViewModel;

public class ColorItemBinding extends SingleImageBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps the view with id color to binding slot 2, which the private constructor hands to the
     * superclass as an ImageView.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Bit 1 marks the name field, 2 the view model, 4 the checked field and 8 a full invalidation.
     * Starting at -1 makes every bit pending before the first pass.
     */
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;

    private final TextView colorNameText;

    static {

        VIEW_IDS.put(R.id.color, 2);
    }

    public ColorItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3
                , INCLUDES, VIEW_IDS));
    }

    private boolean onBoardFilterChanged(BoardFilterViewModel viewModelBoardFilter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onEnabledChanged(ObservableField<Boolean> viewModelEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onTitleChanged(ObservableField<String> viewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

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
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls: 0 is the name field, 1 the view
        // model and 2 the checked field. Each handler marks its bit only for BR._all and returns
        // false for any other field id.
        switch (localFieldId) {
            case 0:
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onBoardFilterChanged((BoardFilterViewModel) object, fieldId);
            case 2:
                return onEnabledChanged((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id is left alone and reported as unhandled by returning false.
        boolean variableSet = true;
        if (BR.boardFilterViewModel == variableId) {
            setViewModel((BoardFilterViewModel) variable);
        } else variableSet = false;
        return variableSet;
    }

    @Override
    public void setViewModel(BoardFilterViewModel viewModel) {
        // Slot 1 now tracks the new view model, so its change callbacks arrive as case 1 of
        // onFieldChange.
        updateRegistration(1, viewModel);
        mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.boardFilterViewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The mask is copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BoardFilterViewModel viewModel = mViewModel;
        java.lang.String viewModelTitleGET = null;
        ObservableField<String> viewModelTitle = null;
        Drawable viewModelEnabledBackground = null;
        boolean viewModelEnabledGET = false;
        ObservableField<Boolean> viewModelEnabled = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xb is 1|2|8, so the text is refreshed when the name field, the view model or
            // everything changed. For example, flags 1 matches 0xb but not 0xe, so only setText
            // runs.
            if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.name;
                }
                // Registering null when there is no view model or name field still replaces
                // whatever field slot 0 tracked before.
                updateRegistration(0, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGET = viewModelTitle.get();
                }
            }
            // 0xe is 2|4|8, so the background is rebuilt when the checked field, the view model or
            // everything changed.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.enabled
                    viewModelEnabled = viewModel.checked;
                }
                updateRegistration(2, viewModelEnabled);

                // read viewModel.enabled.get()
                viewModelEnabledGET = ViewDataBinding.safeUnbox(viewModelEnabled != null ? viewModelEnabled.get() : null);

                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModelEnabledGET) {
                        dirtyFlags |= 32;
                    } else {
                        dirtyFlags |= 16;
                    }
                }

                // read viewModel.enabled.get() ? @drawable/common_round_corner_blue_grey : @drawable/common_round_corner_grey_17_bg
                viewModelEnabledBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(rootLayout.getContext(), (viewModelEnabledGET) ? (R.drawable.common_round_corner_blue_grey) : (R.drawable.common_round_corner_grey_17_bg));
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, viewModelEnabledBackground);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.colorNameText, viewModelTitleGET);
        }
    }

    private ColorItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, 0 to 2, used by updateRegistration.
        super(bindingComponent, root, 3
                , (android.widget.ImageView) bindings[2]);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.colorNameText = (android.widget.TextView) bindings[1];
        this.colorNameText.setTag(null);
        setRootTag(root);
        // Setting flag 8 makes the first executeBindings match both 0xb and 0xe, so both the text
        // and the background are set.
        invalidateAll();
    }

}
