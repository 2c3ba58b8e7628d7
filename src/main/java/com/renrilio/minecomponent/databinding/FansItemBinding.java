/*
 * Binds one fan list row to a UserHomeItemViewModel: it shows avatar, badge text, nickname and fan
 * count, installs a click listener that forwards to the model's onUserDetailClick, and recolors or
 * hides parts of the row from four ObservableField<Boolean> flags. setCheckableViewModel registers
 * the model as observed field 3, and executeBindings registers darkMode, highlighted, zoneTalent
 * and followed as fields 0, 1, 2 and 4. Each change sets one bit in dirtyFlags and requests a
 * rebind; executeBindings then recomputes only the value groups whose mask contains a set bit. Bit
 * 0x20 from invalidateAll and bit 0x8 for a new model fall in every group mask, so either one
 * redoes the whole row.
 */
package com.renrilio.minecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.common.component.basiclib.widget.circleimage.NiceImageView;
import com.renrilio.goskibase.viewmodel.UserHomeItemViewModel;
import com.renrilio.goskibase.widget.checkbox.CheckableButton;
import com.renrilio.minecomponent.BR;
import com.renrilio.minecomponent.R;

public class FansItemBinding extends CheckableItemBindingBase  {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Only the care button is found by id, at slot 9 of the ten-slot array; mapBindings locates
     * slots 0 to 8 without an id entry.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.care_button, 9);
    }
    // views
    private final LinearLayout rootLayout;
    private final NiceImageView avatarImage;
    private final LinearLayout itemLayout;
    private final TextView fansText;
    private final TextView nameText;
    
    /**
     * Created lazily in executeBindings and reused on later passes, always pointing at the latest
     * model.
     */
    private ViewModelClickListener viewModelClickListener;
    /**
     * Starts at -1 so the binding reads as pending; the constructor's invalidateAll then replaces
     * it with 0x20.
     */
    private long dirtyFlags = -1L;

    public FansItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDES, VIEWS_WITH_IDS));
    }
    private FansItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the base constructor in its parameter order: care button 9, title text 1,
        // content frame 2, subtitle text 6, image view 4; the 5 reserves observed-field slots 0 to
        // 4 for updateRegistration.
        super(bindingComponent, root, 5
            , (CheckableButton) bindings[9]
            , (TextView) bindings[1]
            , (FrameLayout) bindings[2]
            , (TextView) bindings[6]
            , (ImageView) bindings[4]
            );
        // Each view's binding tag is cleared once mapBindings has used it to find the view.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarImage = (NiceImageView) bindings[3];
        this.avatarImage.setTag(null);
        this.itemLayout = (LinearLayout) bindings[5];
        this.itemLayout.setTag(null);
        this.fansText = (TextView) bindings[7];
        this.fansText.setTag(null);
        this.nameText = (TextView) bindings[8];
        this.nameText.setTag(null);
        // The inherited views are untagged here as well, since the base constructor only stores
        // them.
        this.titleText.setTag(null);
        this.contentFrame.setTag(null);
        this.subtitleText.setTag(null);
        this.imageView.setTag(null);
        // Tagging the root lets the binding be found again from its root view; invalidateAll then
        // schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that every writer of dirtyFlags holds, so a bit set from
        // another thread is seen.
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
                // 0x20 is the invalidate-all bit and sits in every group mask (0x29, 0x28, 0x2b,
                // 0x2c, 0x38), so the next pass recomputes all bound values.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 darkMode, 1 highlighted, 2
        // zoneTalent, 3 the view model, 4 followed; each handler turns its slot into one dirty
        // bit.
        switch (localFieldId) {
            case 0 :
                return onDarkModeChanged((ObservableField<Boolean>)object, fieldId);
            case 1 :
                return onHighlightedChanged((ObservableField<Boolean>)object, fieldId);
            case 2 :
                return onZoneTalentChanged((ObservableField<Boolean>)object, fieldId);
            case 3 :
                return onViewModelChanged((UserHomeItemViewModel) object, fieldId);
            case 4 :
                return onFollowedChanged((ObservableField<Boolean>)object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(UserHomeItemViewModel ViewModel, int fieldId) {
        // Only a whole-object change (BR._all) marks the model dirty; a notification for a single
        // property id returns false and causes no rebind.
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onFollowedChanged(ObservableField<Boolean> Flag, int fieldId) {
        switch (fieldId) {
            // Bit 0x10 appears only in mask 0x38, so a followed change redoes just the title text
            // visibility.
            case BR._all: {
                synchronized (this) {
                        dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onHighlightedChanged(ObservableField<Boolean> Flag, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                        // Bit 0x2 appears only in mask 0x2b, so a highlight change recomputes only
                        // the subtitle color.
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onZoneTalentChanged(ObservableField<Boolean> Flag, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                        // Bit 0x4 appears only in mask 0x2c, so a zone talent change re-evaluates
                        // only the image view visibility.
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onDarkModeChanged(ObservableField<Boolean> Flag, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                        // Bit 0x1 appears in masks 0x29 and 0x2b, so a dark mode change recolors
                        // the fan text, the name text and the subtitle.
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the checkableViewModel id is handled; any other id leaves the binding unchanged and
        // returns false.
        if (BR.checkableViewModel == variableId) {
            setCheckableViewModel((UserHomeItemViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setCheckableViewModel(@Nullable UserHomeItemViewModel CheckableViewModel) {
        // Registering in slot 3 moves the observer from any previous model to this one; passing
        // null leaves slot 3 unobserved.
        updateRegistration(3, CheckableViewModel);
        this.userHomeItemViewModel = CheckableViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        // notifyPropertyChanged informs observers of this binding that the variable changed, and
        // requestRebind schedules executeBindings.
        notifyPropertyChanged(BR.checkableViewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a notification arriving mid-pass sets
        // bits for another pass instead of being wiped by this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UserHomeItemViewModel CheckableViewModel = this.userHomeItemViewModel;
        ObservableField<Boolean> viewModelDarkMode = null;
        Boolean viewModelDarkModeGet = null;
        int fansTextColor = 0;
        int nameTextColor = 0;
        ViewModelClickListener viewModelOnUserDetailClick = null;
        String viewModelGetAvatar = null;
        String viewModelGetFirstBadgeDesc = null;
        String viewModelGetName = null;
        String fansCountText = null;
        boolean viewModelHighlightedGet = false;
        int followedVisibility = 0;
        int zoneTalentVisibility = 0;
        int subtitleBaseColor = 0;
        int subtitleTextColor = 0;

        // 0x3f is the union of the six source bits 0x1 through 0x20.
        if ((dirtyFlags & 0x3fL) != 0) {

            // Mask 0x29 fires on a dark mode change, a new model or invalidateAll; a null model or
            // null field reads as false through safeUnbox.
            if ((dirtyFlags & 0x29L) != 0) {
                // read viewModel.darkMode.get()
                if (CheckableViewModel != null) {
                    viewModelDarkMode = CheckableViewModel.darkMode;
                }
                // Registering darkMode in slot 0, even when null, keeps the observer on the
                // current model's field.
                updateRegistration(0, viewModelDarkMode);
                if (viewModelDarkMode != null) {
                    viewModelDarkModeGet = viewModelDarkMode.get();
                }
                boolean darkMode = safeUnbox(viewModelDarkModeGet);
                if((dirtyFlags & 0x29L) != 0) {
                    if(darkMode) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x4000L) != 0) {
                    if(darkMode) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // Example: darkMode true gives the grey hint color to both fan and name text,
                // false gives the inactive color.
                fansTextColor = (darkMode) ? getColorFromResource(fansText, R.color.common_colorGreyHint) : getColorFromResource(fansText, R.color.common_color_inact);
                nameTextColor = getColorFromResource(nameText, (darkMode) ? R.color.common_colorGreyHint : R.color.common_color_inact);
            }
            if ((dirtyFlags & 0x28L) != 0) {
                // Mask 0x28 (new model or invalidateAll) reloads the plain getters and the
                // listener, because they refresh only when the model is replaced or reports a
                // whole-object change.
                String viewModelGetFansText = null;
                if (CheckableViewModel != null) {
                    viewModelGetFirstBadgeDesc = CheckableViewModel.getFirstBadgeDesc();
                    // one click listener instance is reused for this binding
                    if (viewModelClickListener == null) {
                        viewModelClickListener = new ViewModelClickListener();
                    }
                    // withViewModel points the shared listener at this model and returns it, so
                    // one object serves both click targets.
                    viewModelOnUserDetailClick = viewModelClickListener.withViewModel(CheckableViewModel);
                    viewModelGetAvatar = CheckableViewModel.getAvatar();
                    viewModelGetFansText = CheckableViewModel.getFansText();
                    viewModelGetName = CheckableViewModel.getNickName();
                }
                // The fan count string is formatted even when the model is null, then with a null
                // argument.
                fansCountText = fansText.getResources().getString(R.string.common_fans_count, viewModelGetFansText);
            }
            if ((dirtyFlags & 0x2bL) != 0) {
                // read viewModel.highlighted.get()
                ObservableField<Boolean> viewModelHighlighted = null;
                if (CheckableViewModel != null) {
                    viewModelHighlighted = CheckableViewModel.highlighted;
                }
                updateRegistration(1, viewModelHighlighted);
                // The highlight value lives outside this block because the subtitle color at the
                // end of the method needs it.
                viewModelHighlightedGet = safeUnbox(viewModelHighlighted != null ? viewModelHighlighted.get() : null);
                // A false highlight sets bit 0x4000, which selects the dark-mode-based subtitle
                // color further down.
                if((dirtyFlags & 0x2bL) != 0) {
                    if(viewModelHighlightedGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            }
            if ((dirtyFlags & 0x2cL) != 0) {
                // read viewModel.zoneTalent.get()
                ObservableField<Boolean> viewModelZoneTalent = null;
                if (CheckableViewModel != null) {
                    viewModelZoneTalent = CheckableViewModel.zoneTalent;
                }
                updateRegistration(2, viewModelZoneTalent);
                boolean zoneTalent = safeUnbox(viewModelZoneTalent != null ? viewModelZoneTalent.get() : null);
                if((dirtyFlags & 0x2cL) != 0) {
                    if(zoneTalent) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // Example: zoneTalent true shows the image view; false or null hides it with GONE,
                // freeing its space.
                zoneTalentVisibility = (zoneTalent) ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                // read viewModel.followed.get()
                ObservableField<Boolean> viewModelFollowed = null;
                if (CheckableViewModel != null) {
                    viewModelFollowed = CheckableViewModel.followed;
                }
                updateRegistration(4, viewModelFollowed);
                boolean followed = safeUnbox(viewModelFollowed != null ? viewModelFollowed.get() : null);
                if((dirtyFlags & 0x38L) != 0) {
                    if(followed) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                // Example: followed true shows the title text, false or null removes it with GONE.
                followedVisibility = (followed) ? View.VISIBLE : View.GONE;
            }
        }
        // when not highlighted, the subtitle color follows the dark mode flag
        if ((dirtyFlags & 0x4000L) != 0) {
            if (CheckableViewModel != null) {
                viewModelDarkMode = CheckableViewModel.darkMode;
            }
            updateRegistration(0, viewModelDarkMode);
            // darkMode is read again because mask 0x29 may have been clear, as on a highlight-only
            // change, and the base color must still match the current mode.
            boolean darkMode = safeUnbox(viewModelDarkMode != null ? viewModelDarkMode.get() : viewModelDarkModeGet);
            if((dirtyFlags & 0x29L) != 0) {
                if(darkMode) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x4000L) != 0) {
                if(darkMode) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // Example: not highlighted with dark mode on gives white, with dark mode off gives
            // black.
            subtitleBaseColor = getColorFromResource(subtitleText, (darkMode) ? R.color.common_colorWhite : R.color.black);
        }
        if ((dirtyFlags & 0x2bL) != 0) {
            // Example: highlighted true gives orange whatever the mode; false uses the base color
            // computed just above, which is why that block runs first.
            subtitleTextColor = (viewModelHighlightedGet) ? getColorFromResource(subtitleText, R.color.common_colorOrange) : subtitleBaseColor;
        }

        if ((dirtyFlags & 0x28L) != 0) {
            // Writes share mask 0x28 with their reads; the same listener goes to the row layout
            // and the content frame, and a null model leaves it null, clearing both.
            com.renrilio.goskibase.utils.ImageViewUtils.setImageUrl(this.avatarImage, viewModelGetAvatar);
            this.itemLayout.setOnClickListener(viewModelOnUserDetailClick);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fansText, fansCountText);
            // The name text receives the first badge description and the subtitle text the
            // nickname.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelGetFirstBadgeDesc);
            this.contentFrame.setOnClickListener(viewModelOnUserDetailClick);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelGetName);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            this.fansText.setTextColor(fansTextColor);
            this.nameText.setTextColor(nameTextColor);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The followed flag controls the inherited title text's visibility.
            this.titleText.setVisibility(followedVisibility);
        }
        if ((dirtyFlags & 0x2bL) != 0) {
            this.subtitleText.setTextColor(subtitleTextColor);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            this.imageView.setVisibility(zoneTalentVisibility);
        }
    }
    // Listener Stub Implementations
    public static class ViewModelClickListener implements android.view.View.OnClickListener{
        private UserHomeItemViewModel value;
        public ViewModelClickListener withViewModel(UserHomeItemViewModel value) {
            this.value = value;
            // A null model yields a null listener, so the caller's setOnClickListener removes
            // click handling rather than installing a handler with no model.
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to whichever model the latest withViewModel call stored.
            this.value.onUserDetailClick(arg0);
        }
    }

}
