/*
 * Binds a user info row to a RecommendCampItemViewModel; the row holds an avatar, a name, a time
 * text and a distance text. setViewModel observes the model itself. Each pass of executeBindings
 * registers four ObservableField<String> members, and a change in one of them sets only its own
 * bit, so the next pass re-reads and rewrites just that view. The model bit 0x1 and the
 * full-refresh bit 0x20 belong to every per-view mask, so a new model or invalidateAll refreshes
 * all four views. Going by the reads, the distance comes from city, the name from name, the time
 * from priceText and the avatar URL from cover.
 */
package com.renrilio.sharecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.common.component.basiclib.widget.circleimage.NiceImageView;
import com.renrilio.goskibase.utils.ImageViewUtils;
import com.renrilio.sharecomponent.BR;
import com.renrilio.sharecomponent.viewmodel.RecommendCampItemViewModel;

/**
 * Binds a user info row to a RecommendCampItemViewModel. Five observable slots are used: the view model
 * itself, plus four string fields each with its own dirty bit.
 */
public class ShareUserInfoBinding extends ContentBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mRootLayout;
    @NonNull
    private final NiceImageView mAvatarView;
    @NonNull
    private final TextView mNameView;
    @NonNull
    private final TextView mTimeView;
    @NonNull
    private final TextView mDistanceView;
    /**
     * -1 keeps hasPendingBindings true until the first pass clears the flags.
     */
    private long mDirtyFlags = -1;

    public ShareUserInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 the avatar, 2 the name, 3 the time and 4 the distance view;
        // none is looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ShareUserInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 declares five observable local fields, matching slots 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
        );
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mAvatarView = (NiceImageView) bindings[1];
        this.mAvatarView.setTag(null);
        this.mNameView = (TextView) bindings[2];
        this.mNameView.setTag(null);
        this.mTimeView = (TextView) bindings[3];
        this.mTimeView.setTag(null);
        this.mDistanceView = (TextView) bindings[4];
        this.mDistanceView.setTag(null);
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
            // 0x20 is included in 0x3f and in every per-view mask, so a full refresh rewrites all
            // four views.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These slot numbers must match the updateRegistration calls: 0 for the model
        // (setViewModel), 1 city, 2 name, 3 priceText and 4 cover.
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((RecommendCampItemViewModel) object, fieldId);
            case 1 :
                return onDistanceChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onNameChanged((ObservableField<String>) object, fieldId);
            case 3 :
                return onTimeChanged((ObservableField<String>) object, fieldId);
            case 4 :
                return onAvatarChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(RecommendCampItemViewModel viewModel, int fieldId) {
        // Only whole-object notifications (BR._all) mark a bit here; the same rule holds for the
        // four field handlers below.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 (city) sets 0x2, which only the 0x23 mask contains, so only the distance text is
     * redone.
     */
    private boolean onDistanceChanged(ObservableField<String> distanceText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 (name) sets 0x4, which only the 0x25 mask contains, so only the name text is redone.
     */
    private boolean onNameChanged(ObservableField<String> name, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 (priceText) sets 0x8, which only the 0x29 mask contains, so only the time text is
     * redone.
     */
    private boolean onTimeChanged(ObservableField<String> timeText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 (cover) sets 0x10, which only the 0x31 mask contains, so only the avatar image is
     * reloaded.
     */
    private boolean onAvatarChanged(ObservableField<String> dayTxt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void setViewModel(@Nullable RecommendCampItemViewModel viewModel) {
        // Registering first moves the listener from the previous model to the new one; a null
        // model only unregisters slot 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies under BR.itemViewModel, the same id that setVariable accepts.
        notifyPropertyChanged(BR.itemViewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.itemViewModel == variableId) {
            setViewModel((RecommendCampItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
        com.renrilio.sharecomponent.viewmodel.RecommendCampItemViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelTimeText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDistanceText = null;
        java.lang.String dayText1sViewModelName = null;
        java.lang.String dayText1sViewModelTimeText = null;
        java.lang.String dayText1sViewModelDistanceText = null;
        java.lang.String dayText1sViewModelDayTxt1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDayTxt1 = null;


        // 0x3f covers all six bits, and each inner block then tests its own mask. For example,
        // 0x23 is 0x20 | 0x2 | 0x1 for the distance text.
        if ((dirtyFlags & 0x3fL) != 0) {

                // Example: a city change alone sets 0x2. 0x2 & 0x23 is non-zero, so this block
                // runs, while 0x2 & 0x25, 0x2 & 0x29 and 0x2 & 0x31 are all zero, so the other
                // three fields are neither re-read nor re-registered.
                if ((dirtyFlags & 0x23L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.city
                            viewModelDistanceText = viewModel.city;
                        }
                        // Re-registering slot 1 follows the current city field; a null value
                        // unregisters it.
                        updateRegistration(1, viewModelDistanceText);


                        // A null model or field leaves the text null, and that null is then passed
                        // to the distance view.
                        if (viewModelDistanceText != null) {
                            // read viewModel.distanceText.get()
                            dayText1sViewModelDistanceText = viewModelDistanceText.get();
                        }
                }
                // Same pattern for name: slot 2, bit 0x4, mask 0x25.
                if ((dirtyFlags & 0x25L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.name
                            viewModelName = viewModel.name;
                        }
                        updateRegistration(2, viewModelName);


                        if (viewModelName != null) {
                            // read viewModel.name.get()
                            dayText1sViewModelName = viewModelName.get();
                        }
                }
                // Same pattern for priceText: slot 3, bit 0x8, mask 0x29, and the result goes to
                // the time view.
                if ((dirtyFlags & 0x29L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.priceText
                            viewModelTimeText = viewModel.priceText;
                        }
                        updateRegistration(3, viewModelTimeText);


                        if (viewModelTimeText != null) {
                            // read viewModel.timeText.get()
                            dayText1sViewModelTimeText = viewModelTimeText.get();
                        }
                }
                // Same pattern for cover: slot 4, bit 0x10, mask 0x31, and the result goes to the
                // avatar.
                if ((dirtyFlags & 0x31L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.cover
                            viewModelDayTxt1 = viewModel.cover;
                        }
                        updateRegistration(4, viewModelDayTxt1);


                        if (viewModelDayTxt1 != null) {
                            // read viewModel.dayTxt.get()
                            dayText1sViewModelDayTxt1 = viewModelDayTxt1.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {
            // Receives a null URL when the model or its cover field is null.
            ImageViewUtils.setImageUrl(this.mAvatarView, dayText1sViewModelDayTxt1);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // TextViewBindingAdapter.setText returns without touching the view when the new text
            // equals the current text.
            TextViewBindingAdapter.setText(this.mNameView, dayText1sViewModelName);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.mTimeView, dayText1sViewModelTimeText);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            TextViewBindingAdapter.setText(this.mDistanceView, dayText1sViewModelDistanceText);
        }
    }
    // Listener Stub Implementations
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.distanceText
        flag 2 (0x4L): viewModel.name
        flag 3 (0x8L): viewModel.timeText
        flag 4 (0x10L): viewModel.dayTxt
        flag 5 (0x20L): null
    flag mapping end*/
}
