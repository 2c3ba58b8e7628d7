/*
 * Binds one tag row to a TagSortViewModel through seven observable slots: the model itself and its
 * letters, tagName, iconRes, editing, selected and pinned fields. Each slot has its own dirty bit
 * (letters 0x1, tagName 0x2, model 0x4, iconRes 0x8, editing 0x10, selected 0x20, pinned 0x40),
 * plus a full-invalidate bit 0x80. A field change sets its bit and schedules a rebind.
 * executeBindings then recomputes only the values whose mask hits a set bit and pushes them to the
 * row's views. Replacing the model sets 0x4, which is in every mask, so all fields are re-read and
 * re-registered.
 */
package com.renrilio.mediacomponent.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.renrilio.goskibase.utils.ImageViewUtils;
import com.renrilio.mediacomponent.BR;
import com.renrilio.mediacomponent.R;
import com.renrilio.mediacomponent.viewmodel.TagSortViewModel;

public class CheckItemBindingImpl extends AbstractCheckItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, every bound view is located by its binding tag, filling bindings[0]
        // (the root) through bindings[5]: the six entries requested below.
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout mRootLayout;

    public CheckItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CheckItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots used by updateRegistration and onFieldChange, ids 0
        // to 6.
        super(bindingComponent, root, 7
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing each view's tag removes the marker the lookup used to find it.
        this.checkBox.setTag(null);
        this.image.setTag(null);
        this.rootLayout.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-invalidate bit 0x80 is set; it appears in every mask in
                // executeBindings, so the next pass refreshes all views.
                mDirtyFlags = 0x80L;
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
        // Only tagSortViewModel is accepted; other variable ids return false.
        if (BR.tagSortViewModel == variableId) {
            setViewModel((com.renrilio.mediacomponent.viewmodel.TagSortViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(com.renrilio.mediacomponent.viewmodel.TagSortViewModel ViewModel) {
        // Registers the model in slot 2 so its own notifications reach onViewModelChanged;
        // registering also moves the listener off any previous model held in that slot.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.tagSortViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 letters, 1 tagName, 2 the model,
        // 3 iconRes, 4 editing, 5 selected, 6 pinned. Unknown ids return false and cause no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onSubtitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onViewModelChanged((com.renrilio.mediacomponent.viewmodel.TagSortViewModel) object, fieldId);
            case 3 :
                return onCountChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onCheckedChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onSelectedChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onVisibleChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelLettersFieldObject, int fieldId) {
        // An ObservableField reports a new value with BR._all, so only that id marks bit 0x1 and
        // returns true to request a rebind; other ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelTagNameFieldObject, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChanged(com.renrilio.mediacomponent.viewmodel.TagSortViewModel ViewModel, int fieldId) {
        // Only a whole-model notification marks 0x4; a property-specific notification from the
        // model returns false and triggers nothing here.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onCountChanged(androidx.databinding.ObservableField<java.lang.Integer> ViewModelCountFieldObject, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onCheckedChanged(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelEditingFieldObject, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onSelectedChanged(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSelectedFieldObject, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onVisibleChanged(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelPinnedFieldObject, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears under the lock, so a field change during this pass sets new
            // bits and schedules another pass rather than being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TagSortViewModel viewModel = this.viewModel;
        String lettersText;
        int lettersVisibility;
        int iconRes;
        boolean editing;
        Drawable rootBackground;
        int subtitleTextColor;
        int titleTextColor;
        String tagNameText;
        int checkBoxVisibility;
        // Each block below recomputes one value only when its mask overlaps the snapshot. Each
        // mask combines that field's bit, the model bit 0x4 and the full bit 0x80; for example,
        // 0x85 = 0x80 | 0x4 | 0x1 for letters. Values left unread keep placeholder defaults, but
        // those defaults are never applied, because the same mask guards each setter at the end.
        if ((dirtyFlags & 0xffL) != 0) {
            int gone = 8;
            long lettersDirty = dirtyFlags & 0x85L;
            if (lettersDirty != 0) {
                ObservableField<String> lettersField;
                if (viewModel != null) {
                    lettersField = viewModel.letters;
                } else {
                    lettersField = null;
                }
                // Re-registering slot 0 moves the listener to the current model's letters field,
                // or drops it when there is no model.
                updateRegistration(0, lettersField);
                if (lettersField != null) {
                    lettersText = lettersField.get();
                } else {
                    lettersText = null;
                }
                // Null and empty both count as empty: letters of null or "" hide the title with 8
                // (View.GONE), while any non-empty text shows it with 0 (View.VISIBLE).
                boolean lettersEmpty = TextUtils.isEmpty(lettersText);
                if (lettersDirty != 0) {
                    dirtyFlags |= lettersEmpty ? 0x2000L : 0x1000L;
                }
                if (lettersEmpty) {
                    lettersVisibility = 8;
                } else {
                    lettersVisibility = 0;
                }
            } else {
                lettersText = null;
                lettersVisibility = 0;
            }
            if ((dirtyFlags & 0x86L) != 0) {
                ObservableField<String> tagNameField;
                if (viewModel != null) {
                    tagNameField = viewModel.tagName;
                } else {
                    tagNameField = null;
                }
                updateRegistration(1, tagNameField);
                if (tagNameField != null) {
                    tagNameText = tagNameField.get();
                } else {
                    tagNameText = null;
                }
            } else {
                tagNameText = null;
            }
            if ((dirtyFlags & 0x8cL) != 0) {
                ObservableField<Integer> iconResField;
                if (viewModel != null) {
                    iconResField = viewModel.iconRes;
                } else {
                    iconResField = null;
                }
                updateRegistration(3, iconResField);
                // safeUnbox turns a missing field or a null value into 0, so an unset icon passes
                // resource 0 to ImageViewUtils.setImageRes.
                iconRes = ViewDataBinding.safeUnbox(iconResField != null ? iconResField.get() : null);
            } else {
                iconRes = 0;
            }
            if ((dirtyFlags & 0x94L) != 0) {
                ObservableField<Boolean> editingField;
                if (viewModel != null) {
                    editingField = viewModel.editing;
                } else {
                    editingField = null;
                }
                updateRegistration(4, editingField);
                // A null editing value unboxes to false, leaving the check box unchecked.
                editing = ViewDataBinding.safeUnbox(editingField != null ? editingField.get() : null);
            } else {
                editing = false;
            }
            long selectedDirty = dirtyFlags & 0xa4L;
            if (selectedDirty != 0) {
                ObservableField<Boolean> selectedField;
                if (viewModel != null) {
                    selectedField = viewModel.selected;
                } else {
                    selectedField = null;
                }
                updateRegistration(5, selectedField);
                // A null selected value unboxes to false and takes the unselected branch.
                boolean selected = ViewDataBinding.safeUnbox(selectedField != null ? selectedField.get() : null);
                if (selectedDirty != 0) {
                    if (selected) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x10000L;
                    }
                }
                // Selected rows get common_bottom_divider_bg with a grey title and a dark
                // subtitle; unselected rows get common_round_corner_translet10_3_bg with white
                // text for both.
                rootBackground = AppCompatResources.getDrawable(this.rootLayout.getContext(),
                        selected ? R.drawable.common_bottom_divider_bg : R.drawable.common_round_corner_translet10_3_bg);
                subtitleTextColor = ViewDataBinding.getColorFromResource(this.subtitleText,
                        selected ? R.color.common_colorBlackDrak : R.color.common_colorWhite);
                titleTextColor = ViewDataBinding.getColorFromResource(this.titleText,
                        selected ? R.color.common_colorGreyText : R.color.common_colorWhite);
            } else {
                titleTextColor = 0;
                rootBackground = null;
                subtitleTextColor = 0;
            }
            long pinnedDirty = dirtyFlags & 0xc4L;
            if (pinnedDirty != 0) {
                ObservableField<Boolean> pinnedField;
                if (viewModel != null) {
                    pinnedField = viewModel.pinned;
                } else {
                    pinnedField = null;
                }
                updateRegistration(6, pinnedField);
                boolean pinned = ViewDataBinding.safeUnbox(pinnedField != null ? pinnedField.get() : null);
                if (pinnedDirty != 0) {
                    dirtyFlags |= pinned ? 0x8000L : 0x4000L;
                }
                // Pinned true shows the check box with 0; pinned false or null hides it with gone
                // (8).
                checkBoxVisibility = pinned ? 0 : gone;
            } else {
                checkBoxVisibility = 0;
            }
        } else {
            tagNameText = null;
            lettersText = null;
            lettersVisibility = 0;
            checkBoxVisibility = 0;
            iconRes = 0;
            titleTextColor = 0;
            rootBackground = null;
            editing = false;
            subtitleTextColor = 0;
        }
        // Views are updated only for the groups whose mask matched, using the same masks as above,
        // so a change to one field touches only its own views.
        if ((dirtyFlags & 0xc4L) != 0) {
            this.checkBox.setVisibility(checkBoxVisibility);
        }
        if ((dirtyFlags & 0x94L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, editing);
        }
        if ((dirtyFlags & 0x8cL) != 0) {
            ImageViewUtils.setImageRes(this.image, iconRes);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            ViewBindingAdapter.setBackground(this.rootLayout, rootBackground);
            this.titleText.setTextColor(titleTextColor);
            this.subtitleText.setTextColor(subtitleTextColor);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            // Text and visibility are set together, so a row whose letters become empty is hidden
            // in the same pass.
            TextViewBindingAdapter.setText(this.titleText, lettersText);
            this.titleText.setVisibility(lettersVisibility);
        }
        if ((dirtyFlags & 0x86L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, tagNameText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
