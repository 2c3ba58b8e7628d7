/*
 * Binds a SkiFieldPhotoItemViewModel to two text views and a divider inside a photo item, and
 * writes the model's dayText into the title view inherited from ItemTitleBinding. setModel and
 * five observer slots (the model and its selected, dayText, photoCountText and monthText fields)
 * each set one dirty bit and request a rebind; executeBindings snapshots and clears those bits
 * under the object lock, then re-reads and re-applies only the views whose mask includes a set
 * bit. invalidateAll sets a bit present in every mask, so it refreshes all four views.
 */
package com.renrilio.sharecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renrilio.sharecomponent.BR;
import com.renrilio.sharecomponent.R;

public class PhotosBinding extends ItemTitleBinding   {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only photos_layout is found by id, into slot 5, which becomes the FrameLayout handed to
        // the parent; slots 0 to 4 are found without it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.photos_layout, 5);
    }
    // views
    @NonNull
    private final LinearLayout photosLayout;
    @NonNull
    private final TextView title;
    @NonNull
    private final android.view.View divider;
    @NonNull
    private final TextView subtitle;
    /**
     * Bits: 0x1 selected, 0x2 dayText, 0x4 model, 0x8 photoCountText, 0x10 monthText, 0x20
     * invalidate all. Starting at -1L sets every bit, so the first executeBindings applies
     * everything.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setModel((com.renrilio.sharecomponent.viewmodel.SkiFieldPhotoItemViewModel) variable);
        }
        else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // localize variables for thread safety.
        com.renrilio.sharecomponent.viewmodel.SkiFieldPhotoItemViewModel viewModel = mModel;
        int dividerVisibility = 0;
        String titleText;
        String descText;
        String subtitleText;
        // 0x3f is the union of all six bits; if none is set the texts default to null, but no
        // setter below runs either.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Mask 0x25 = 0x20 | 0x4 | 0x1: the divider is refreshed on invalidateAll, a new
            // model, or a change in selected.
            if ((dirtyFlags & 0x25L) != 0) {
                // read viewModel.visible
                ObservableField<Boolean> visible = null;
                if (viewModel != null) {
                    visible = viewModel.selected;
                }
                // Registers slot 0 on the selected field so its changes reach onFieldChange case
                // 0; with a null model null is registered, which drops any earlier observer in
                // that slot.
                updateRegistration(0, visible);

                // safeUnbox turns a null Boolean into false, so a missing model or an unset
                // selected value hides the divider: selected null gives false and the divider
                // becomes GONE, while true keeps dividerVisibility at 0 (View.VISIBLE).
                boolean visibleGet = ViewDataBinding.safeUnbox(visible != null ? visible.get() : null);
                if ((dirtyFlags & 0x25L) != 0) {
                    dirtyFlags |= visibleGet ? 0x80L : 0x40L;
                }
                if (!visibleGet) {
                    dividerVisibility = View.GONE;
                }
            }
            // Mask 0x26 adds bit 0x2, the dayText slot, to the model and invalidate bits; the text
            // read here goes to the parent's title view.
            if ((dirtyFlags & 0x26L) != 0) {
                // read viewModel.title
                ObservableField<String> title = null;
                if (viewModel != null) {
                    title = viewModel.dayText;
                }
                updateRegistration(1, title);

                if (title != null) {
                    titleText = title.get();
                } else {
                    titleText = null;
                }
            } else {
                titleText = null;
            }
            // Mask 0x2c tracks photoCountText (0x8); its text goes to the local subtitle view.
            if ((dirtyFlags & 0x2cL) != 0) {
                // read viewModel.desc
                ObservableField<String> desc = null;
                if (viewModel != null) {
                    desc = viewModel.photoCountText;
                }
                updateRegistration(3, desc);

                if (desc != null) {
                    descText = desc.get();
                } else {
                    descText = null;
                }
            } else {
                descText = null;
            }
            // Mask 0x34 tracks monthText (0x10); its text goes to the local title view. For
            // example, a change only to monthText sets 0x10, which passes 0x3f and 0x34 but none
            // of 0x25, 0x26 or 0x2c, so only this view is updated.
            if ((dirtyFlags & 0x34L) != 0) {
                // read viewModel.subtitle
                ObservableField<String> subtitle = null;
                if (viewModel != null) {
                    subtitle = viewModel.monthText;
                }
                updateRegistration(4, subtitle);

                if (subtitle != null) {
                    subtitleText = subtitle.get();
                } else {
                    subtitleText = null;
                }
            } else {
                subtitleText = null;
            }
        } else {
            titleText = null;
            descText = null;
            subtitleText = null;
        }
        // Each setter is guarded by the same mask as its read, so a view is written only when its
        // value was recomputed.
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.title, subtitleText);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            this.divider.setVisibility(dividerVisibility);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            TextViewBindingAdapter.setText(this.subtitle, descText);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            TextViewBindingAdapter.setText(super.title, titleText);
        }
    }

    public PhotosBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PhotosBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 5 gives the observer slots 0 to 4 used by updateRegistration;
        // bindings[3] and bindings[5] become the parent's title and frame.
        super(bindingComponent, root, 5
            , (TextView) bindings[3]
            , (FrameLayout) bindings[5]
            );
        this.photosLayout = (LinearLayout) bindings[0];
        this.photosLayout.setTag(null);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        this.divider = (android.view.View) bindings[2];
        this.divider.setTag(null);
        this.subtitle = (TextView) bindings[4];
        this.subtitle.setTag(null);
        super.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void setModel(@Nullable com.renrilio.sharecomponent.viewmodel.SkiFieldPhotoItemViewModel ViewModel) {
        // Observing the model itself in slot 2 means a whole-object change notification marks bit
        // 0x4, which every mask includes, and so refreshes all four views.
        updateRegistration(2, ViewModel);
        this.mModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Slot numbers match the first argument of each updateRegistration call; an unknown slot
     * returns false and no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModel((com.renrilio.sharecomponent.viewmodel.SkiFieldPhotoItemViewModel) object, fieldId);
            case 3 :
                return onChangeViewModelDesc((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.renrilio.sharecomponent.viewmodel.SkiFieldPhotoItemViewModel ViewModel, int fieldId) {
        // Only a fieldId equal to BR._all marks bit 0x4 and returns true, which tells the base
        // class to rebind; any other fieldId returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x1, read by the divider mask 0x25; other field ids return false.
     */
    private boolean onChangeViewModelVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDesc(androidx.databinding.ObservableField<java.lang.String> ViewModelDesc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(androidx.databinding.ObservableField<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
}
