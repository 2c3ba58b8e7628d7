/*
 * Binds one colour filter row: a LinearLayout root whose background follows the model's checked
 * flag, and a TextView showing its name. setViewModel registers the model as observed field 0 and
 * marks it dirty. Each executeBindings pass then re-registers the name and checked fields as
 * fields 1 and 2, reads them, and writes only the views whose masks are dirty. onFieldChange
 * routes each later change to its own bit, so a name or checked update refreshes only its own
 * view.
 */
package com.renrilio.sharecomponent.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.renrilio.sharecomponent.BR;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.viewmodel.ColorFilterViewModel;

/**
 * Data binding class for one color filter item. Bit 0x1 is the view model, 0x2 is name, 0x4 is
 * checked and 0x8 is a full invalidation.
 */
public class ColorFilterItemBindingImpl extends ColorFilterItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The colour image has an id but no expression, so it takes slot 2 and reaches the
        // superclass as imageView.
        sViewsWithIds.put(R.id.color, 2);
    }

    private final LinearLayout mColorLayout;
    private final TextView mNameText;
    /**
     * Starts at -1, but invalidateAll in the constructor replaces it with 0x8 before any pass
     * runs.
     */
    private long mDirtyFlags = -1L;

    public ColorFilterItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root layout, 1 is the name text and 2 is the id-only color image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ColorFilterItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 declares three observed fields, matching the three cases in onFieldChange.
        super(bindingComponent, root, 3
                , (android.widget.ImageView) bindings[2]
        );
        this.mColorLayout = (android.widget.LinearLayout) bindings[0];
        // The tags of the two bound views are cleared once captured, and setRootTag stores the
        // binding on the root.
        this.mColorLayout.setTag(null);
        this.mNameText = (android.widget.TextView) bindings[1];
        this.mNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the invalidation bit is set. Masks 0xb and 0xd both contain 0x8, so it
            // refreshes the name and the background.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field ids come from updateRegistration: 0 from setViewModel, and 1 and 2 from
        // executeBindings. An unknown id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.renrilio.sharecomponent.viewmodel.ColorFilterViewModel) object, fieldId);
            case 1 :
                return onChangeName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeSelected((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(com.renrilio.sharecomponent.viewmodel.ColorFilterViewModel viewModel, int fieldId) {
        // Only a whole-object notification marks the model dirty. Property-specific ids on the
        // model return false and are ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeName(androidx.databinding.ObservableField<java.lang.String> viewModelName, int fieldId) {
        // ObservableField.set reports BR._all, so a new name sets 0x2 and returns true, which asks
        // for a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSelected(androidx.databinding.ObservableField<java.lang.Boolean> viewModelSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only colorViewModel is accepted. The value is cast before use, so any other type throws
        // ClassCastException.
        if (BR.colorViewModel == variableId) {
            setViewModel((com.renrilio.sharecomponent.viewmodel.ColorFilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(com.renrilio.sharecomponent.viewmodel.ColorFilterViewModel viewModel) {
        // Unlike the photo detail binding, the view model is registered in slot 0 itself, so a
        // BR._all change on it triggers a full field refresh through bit 0x1.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            // OR keeps any name or checked bits that are already pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.colorViewModel);
        // requestRebind schedules the pass that ends in executeBindings.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives during the pass
        // sets bits for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNameJavaLangObjectNullViewModelNameGet;
        android.graphics.drawable.Drawable viewModelSelectedJavaLangObjectNullViewModelSelectedGetViewDrawableR_drawableColorBgSelected1AndroidViewViewCommon_round_corner_blue_grey = null;
        // The model is read once into a local, so the whole pass uses one reference even if
        // setViewModel runs meanwhile.
        ColorFilterViewModel viewModel = mViewModel;

        // 0xb is view model, name and invalidate. 0xd is view model, checked and invalidate. Each
        // field is recomputed only when its own bits are dirty.
        if ((dirtyFlags & 0xfL) != 0) {
            // Example: with only 0x2 set, 0x2 & 0xb is nonzero and 0x2 & 0xd is zero. The name is
            // re-read and set, and the background is left alone.
            if ((dirtyFlags & 0xbL) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
                if (viewModel != null) {
                    viewModelName = viewModel.name;
                }
                // Re-registering on each pass moves the listener to the current model's field, or
                // removes it when the model is null.
                updateRegistration(1, viewModelName);
                // A null field gives a null name, so the text view is cleared.
                viewModelNameJavaLangObjectNullViewModelNameGet = ((viewModelName) != (null) ? viewModelName.get() : (null));
            } else {
                viewModelNameJavaLangObjectNullViewModelNameGet = null;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableField<Boolean> viewModelSelected = null;
                if (viewModel != null) {
                    viewModelSelected = viewModel.checked;
                }
                updateRegistration(2, viewModelSelected);
                // safeUnbox maps a null field or a null value to false.
                boolean viewModelSelectedJavaLangObjectNullViewModelSelectedGetBoolean = ViewDataBinding.safeUnbox(viewModelSelected != null ? viewModelSelected.get() : null);

                if ((dirtyFlags & 0xdL) != 0) {
                    if(viewModelSelectedJavaLangObjectNullViewModelSelectedGetBoolean) {
                            // 0x20 and 0x10 are set only on the local copy, after the shared flags
                            // were cleared.
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // Selected items get the blue-grey rounded background. Unselected or null-checked
                // items get the grey one, and the drawable is reloaded on each pass.
                viewModelSelectedJavaLangObjectNullViewModelSelectedGetViewDrawableR_drawableColorBgSelected1AndroidViewViewCommon_round_corner_blue_grey = ((viewModelSelectedJavaLangObjectNullViewModelSelectedGetBoolean) ? (AppCompatResources.getDrawable(mColorLayout.getContext(), R.drawable.common_round_corner_blue_grey)) : (AppCompatResources.getDrawable(mColorLayout.getContext(), R.drawable.common_round_corner_grey_17_bg)));
            }
        } else {
            viewModelNameJavaLangObjectNullViewModelNameGet = null;
        }

        // The background local stays null when 0xd is clear. It is applied only under that same
        // mask, so a null background is never written by accident.
        if ((dirtyFlags & 0xdL) != 0) {
                // setBackground replaces the root layout's whole background drawable.
                ViewBindingAdapter.setBackground(this.mColorLayout, viewModelSelectedJavaLangObjectNullViewModelSelectedGetViewDrawableR_drawableColorBgSelected1AndroidViewViewCommon_round_corner_blue_grey);
        }
        if ((dirtyFlags & 0xbL) != 0) {
                // With a name of Red the text becomes Red; with a null model or name it becomes
                // null.
                TextViewBindingAdapter.setText(this.mNameText, viewModelNameJavaLangObjectNullViewModelNameGet);
        }
    }
}
