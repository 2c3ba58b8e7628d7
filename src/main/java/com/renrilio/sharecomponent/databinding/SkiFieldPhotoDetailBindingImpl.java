/*
 * Binds an EveryDayPhotoDetailViewModel to the photo detail views by tracking nine ObservableField
 * slots in one dirty-bit word. The field callbacks, setViewModel and invalidateAll only set bits
 * under the object lock and schedule a rebind. executeBindings later takes the bits, re-registers
 * the fields whose bits are set, reads their values and writes only the matching views. For
 * example, after setViewModel the word is 0x200, which every mask matches, so all nine fields are
 * read; a later set on favorite yields 0x80, and only favoriteCheckBox is written. The select
 * check box is two-way: mCheckedChangeListener pushes user changes back into checked.
 */
package com.renrilio.sharecomponent.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.common.component.basiclib.widget.circleimage.NiceImageView;
import com.renrilio.goskibase.utils.ImageViewUtils;
import com.renrilio.sharecomponent.BR;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.viewmodel.EveryDayPhotoDetailViewModel;

/**
 * Data binding class for the daily photo detail screen. It tracks pending work in one long of
 * dirty bits. Bits 0x1 to 0x100 belong to the nine observed fields, 0x200 to the view model and
 * 0x400 to a full invalidation.
 */
public class SkiFieldPhotoDetailBindingImpl extends SkiFieldPhotoDetailBinding {

    /**
     * Null because this layout has no included layouts, so mapBindings reserves no include slots.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the view ids that have no binding expression to their slots in the bindings array that
     * mapBindings fills.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 14 to 18 sit after the 14 expression views, and the total of 19 must match the
        // count passed to mapBindings in the public constructor.
        sViewsWithIds = new SparseIntArray();
        // The ids need not match the field names: slot 14 feeds photoLayout, 15 frameLayout, 16
        // containerLayout, 17 checkableButton and 18 bottomLayout in the private constructor.
        sViewsWithIds.put(R.id.detail_photo_layout, 14);
        sViewsWithIds.put(R.id.user_avatar, 15);
        sViewsWithIds.put(R.id.care_user_layout, 16);
        sViewsWithIds.put(R.id.care_button, 17);
        sViewsWithIds.put(R.id.photo_layout, 18);
    }

    /**
     * Listener instances are created once, on first bind, and rebound to each new view model
     * instead of being reallocated.
     */
    private BackClickListener mBackClickListener;
    private CalendarClickListener mCalendarClickListener;
    private PhotoClickListener mPhotoClickListener;
    private LikeClickListener mLikeClickListener;
    private CommentClickListener mCommentClickListener;
    /**
     * These views have expressions but no field in the base class, so they are kept private and
     * filled from slots 10, 2, 4, 5 and 6.
     */
    private final TextView mTitleText;
    private final NiceImageView mAvatarImage;
    private final TextView mFollowText;
    private final TextView mNameText;
    private final TextView mDescriptionText;
    // Writes the check box state back into viewModel.checked (two-way binding)
    private InverseBindingListener mCheckedChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the view first, then the model. If mViewModel or its checked field is null,
            // the new state is dropped and nothing is written back.
            boolean checked = selectCheckBox.isChecked();
            EveryDayPhotoDetailViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<Boolean> viewModelChecked = viewModel.checked;
                if (viewModelChecked != null) {
                    // This set notifies slot 0, so onChangeCheckedState marks 0x1 and the next
                    // pass writes the same value back. CompoundButtonBindingAdapter.setChecked
                    // skips the write when the box already holds that value, which ends the loop.
                    viewModelChecked.set(checked);
                }
            }
        }
    };
    /**
     * Starts as all ones, so the binding counts as pending until the first executeBindings clears
     * it.
     */
    private long mDirtyFlags = -1L;

    public SkiFieldPhotoDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Allocates 19 binding slots: 0 to 13 are views with expressions, and 14 to 18 are the
        // id-only views from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private SkiFieldPhotoDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 passed to the parent is the number of local observable field slots, matching cases
        // 0 to 8 in onFieldChange.
        super(bindingComponent, root, 9
                , (com.renrilio.goskibase.widget.checkbox.CheckableButton) bindings[17]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.CheckBox) bindings[8]
                , (com.common.component.basiclib.widget.circleimage.NiceImageView) bindings[7]
                , (android.widget.RelativeLayout) bindings[14]
                , (android.widget.CheckBox) bindings[12]
                , (android.widget.RelativeLayout) bindings[18]
                , (android.widget.LinearLayout) bindings[9]
                , (com.airbnb.lottie.LottieAnimationView) bindings[11]
                , (android.widget.ImageButton) bindings[13]
                , (com.common.component.basiclib.widget.listrefresh.RecyclerRefreshLayout) bindings[0]
                , (android.widget.FrameLayout) bindings[15]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.ImageView) bindings[3]
        );
        // Clearing the tags set by mapBindings keeps them from being left on the views after
        // binding.
        this.selectCheckBox.setTag(null);
        this.photoImage.setTag(null);
        this.favoriteCheckBox.setTag(null);
        this.mTitleText = (android.widget.TextView) bindings[10];
        this.mTitleText.setTag(null);
        this.mAvatarImage = (com.common.component.basiclib.widget.circleimage.NiceImageView) bindings[2];
        this.mAvatarImage.setTag(null);
        this.mFollowText = (android.widget.TextView) bindings[4];
        this.mFollowText.setTag(null);
        this.mNameText = (android.widget.TextView) bindings[5];
        this.mNameText.setTag(null);
        this.mDescriptionText = (android.widget.TextView) bindings[6];
        this.mDescriptionText.setTag(null);
        this.lottieView.setTag(null);
        this.tagLayout.setTag(null);
        this.moreImage.setTag(null);
        this.rootLayout.setTag(null);
        this.closeButton.setTag(null);
        this.containerLayout.setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind, so views are filled even if no view
        // model is ever set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The dirty flags are written from listener callbacks and read during binding, so every
        // access holds this lock.
        synchronized (this) {
            // True from construction until the first executeBindings, since invalidateAll leaves
            // 0x400 set, and again whenever a callback or setter adds a bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Overwriting instead of OR-ing drops any field bits already pending. That is harmless,
        // because 0x400 alone makes every field be recomputed.
        synchronized (this) {
            // This sets only the full-invalidation bit. Every mask tested in executeBindings
            // includes 0x400, so it still reaches every branch.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration. The cast for each case
        // must match the type registered in that slot.
        switch (localFieldId) {
            // Slot numbers follow the registration order in executeBindings: slot 2 holds avatar,
            // slot 6 picUrl, slot 8 nickName and so on. What matters is the bit each handler sets,
            // not its name.
            case 0 :
                return onChangeCheckedState((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeLikeState((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeFollowState((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeVisibleState((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeAvatarUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // An unknown slot returns false, so no rebind is scheduled.
        return false;
    }

    private boolean onChangeCheckedState(androidx.databinding.ObservableField<java.lang.Boolean> viewModelCheckedState, int fieldId) {
        // Only a whole-object change (BR._all) marks the field dirty. Returning false for other
        // ids means no rebind is requested.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            // A true return makes the base class schedule a rebind, so bits from several quick
            // sets are merged into one pass.
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 covers slot 1, photoDate, which drives both the title text and the lottieView
     * visibility.
     */
    private boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> viewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 covers slot 2, the avatar field, which is reloaded through mask 0x604.
     */
    private boolean onChangeName(androidx.databinding.ObservableField<java.lang.String> viewModelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 covers slot 3, sellable, which sets the select check box visibility.
     */
    private boolean onChangeLikeState(androidx.databinding.ObservableField<java.lang.Boolean> viewModelLikeState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 covers slot 4, photoSize, which is shown in mDescriptionText.
     */
    private boolean onChangeSubtitle(androidx.databinding.ObservableField<java.lang.String> viewModelSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 covers slot 5, isTalent, which shows or hides containerLayout.
     */
    private boolean onChangeFollowState(androidx.databinding.ObservableField<java.lang.Boolean> viewModelFollowState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 covers slot 6, picUrl, which is loaded into photoImage.
     */
    private boolean onChangeDescription(androidx.databinding.ObservableField<java.lang.String> viewModelDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80 covers slot 7, favorite, which sets favoriteCheckBox.
     */
    private boolean onChangeVisibleState(androidx.databinding.ObservableField<java.lang.Boolean> viewModelVisibleState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x100 covers slot 8, nickName, shown in mNameText. It is the highest field bit, so 0x7ff
     * still spans all eleven bits.
     */
    private boolean onChangeAvatarUrl(androidx.databinding.ObservableField<java.lang.String> viewModelAvatarUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any variable id other than viewModel, so callers can tell the variable
        // was not taken.
        boolean variableSet = true;
        // BR.viewModel is the only variable id this binding accepts.
        if (BR.viewModel == variableId) {
            // The cast throws ClassCastException if the value is not an
            // EveryDayPhotoDetailViewModel. A null value passes and clears the model.
            setViewModel((com.renrilio.sharecomponent.viewmodel.EveryDayPhotoDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(com.renrilio.sharecomponent.viewmodel.EveryDayPhotoDetailViewModel viewModel) {
        // The view model itself is not registered as an observable here. Only its fields are
        // watched, and they are registered during executeBindings.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        // Tells observers of this binding object that the viewModel variable changed; it does not
        // touch the views.
        notifyPropertyChanged(BR.viewModel);
        // Requests a frame-aligned rebind rather than binding at once, so several setter calls
        // share one executeBindings pass.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and zeroes them in one step under the lock. Changes that arrive during
        // binding then schedule a fresh pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so the whole pass uses one instance. A setViewModel
        // call during the pass sets 0x200 and schedules another pass.
        EveryDayPhotoDetailViewModel viewModel = mViewModel;
        BackClickListener viewModelOnLaudClick;
        CalendarClickListener viewModelJoinCalendar;
        PhotoClickListener viewModelCopyShareCode;
        LikeClickListener viewModelShareImage;
        CommentClickListener viewModelOnCameramanClick;
        boolean viewModelCheckedGet;
        boolean viewModelFollowStateGet;
        // The visibility locals hold View constants. Their fallback of 0 equals View.VISIBLE, but
        // it is used only when the matching write is skipped.
        int titleVisibility;
        int likeStateVisibility;
        int talentVisibility;
        String viewModelTitleGet;
        String viewModelAvatarGet;
        String viewModelDescriptionGet;
        String viewModelPathGet;
        String viewModelNickNameGet;

        // 0x7ff covers every field, view model and invalidation bit. If none is set, all locals
        // fall to their defaults in the else branch.
        if ((dirtyFlags & 0x7ffL) != 0) {
            // Each field mask is 0x600 plus that field's own bit. A new view model, a full
            // invalidation or a change to just that field recomputes it. For example, 0x601 is
            // used for checked.
            if ((dirtyFlags & 0x601L) != 0) {
                ObservableField<Boolean> viewModelChecked = null;
                if (viewModel != null) {
                    viewModelChecked = viewModel.checked;
                }
                // Registering null drops the listener on slot 0, so a replaced view model's field
                // stops driving this binding.
                updateRegistration(0, viewModelChecked);
                // safeUnbox turns a null Boolean into false, so an unset checked field shows as
                // unchecked.
                viewModelCheckedGet = ViewDataBinding.safeUnbox(viewModelChecked != null ? viewModelChecked.get() : null);
            } else {
                // This default false is never written, because the setChecked call below uses the
                // same 0x601 test.
                viewModelCheckedGet = false;
            }
            // Listeners are bound only when the view model changes or everything is invalidated,
            // and only for a non-null model. Otherwise they are null, and clicks are cleared once
            // 0x600 is set.
            if ((dirtyFlags & 0x600L) != 0 && viewModel != null) {
                // Each stub is created on first need and rebound to the current model. bind
                // returns the stub itself, since viewModel is non-null here.
                viewModelOnLaudClick = ((mBackClickListener == null) ? (mBackClickListener = new BackClickListener()) : mBackClickListener).bind(viewModel);
                viewModelJoinCalendar = ((mCalendarClickListener == null) ? (mCalendarClickListener = new CalendarClickListener()) : mCalendarClickListener).bind(viewModel);
                viewModelCopyShareCode = ((mPhotoClickListener == null) ? (mPhotoClickListener = new PhotoClickListener()) : mPhotoClickListener).bind(viewModel);
                viewModelShareImage = ((mLikeClickListener == null) ? (mLikeClickListener = new LikeClickListener()) : mLikeClickListener).bind(viewModel);
                viewModelOnCameramanClick = ((mCommentClickListener == null) ? (mCommentClickListener = new CommentClickListener()) : mCommentClickListener).bind(viewModel);
            } else {
                // Reached both when the model is null and when only field bits are dirty. In the
                // second case the click write below is skipped, so the attached handlers stay.
                viewModelOnLaudClick = null;
                viewModelJoinCalendar = null;
                viewModelCopyShareCode = null;
                viewModelShareImage = null;
                viewModelOnCameramanClick = null;
            }
            if ((dirtyFlags & 0x602L) != 0) {
                ObservableField<String> viewModelTitle = null;
                if (viewModel != null) {
                    viewModelTitle = viewModel.photoDate;
                }
                updateRegistration(1, viewModelTitle);
                // A null field and a null value both give a null title.
                viewModelTitleGet = ((viewModelTitle) != (null) ? viewModelTitle.get() : (null));
                // A null or empty title counts as empty, so the title layout is hidden.
                boolean titleEmpty = TextUtils.isEmpty(viewModelTitleGet);
                // This repeats the outer test, so it is always true here.
                if ((dirtyFlags & 0x602L) != 0) {
                    // These extra bits above 0x400 record which branch was taken. None of the
                    // masks tested below read them.
                    dirtyFlags |= titleEmpty ? 0x4000L : 0x2000L;
                }
                // Example: if photoDate holds an empty string, titleEmpty is true, so lottieView
                // is set to GONE while mTitleText gets the empty text.
                titleVisibility = titleEmpty ? View.GONE : View.VISIBLE;
            } else {
                viewModelTitleGet = null;
                titleVisibility = 0;
            }
            if ((dirtyFlags & 0x604L) != 0) {
                ObservableField<String> viewModelAvatarUrl = null;
                if (viewModel != null) {
                    viewModelAvatarUrl = viewModel.avatar;
                }
                // Registers slot 2 with the avatar field, which is why a set on it arrives in
                // onChangeName and marks 0x4.
                updateRegistration(2, viewModelAvatarUrl);
                // A null field yields a null URL, which is still passed to
                // ImageViewUtils.setImageUrl.
                viewModelAvatarGet = ((viewModelAvatarUrl) != (null) ? viewModelAvatarUrl.get() : (null));
            } else {
                viewModelAvatarGet = null;
            }
            if ((dirtyFlags & 0x608L) != 0) {
                ObservableField<Boolean> viewModelLikeState = null;
                if (viewModel != null) {
                    viewModelLikeState = viewModel.sellable;
                }
                // Slot 3 is the only source of bit 0x8, so the selectCheckBox visibility changes
                // only through sellable, a new model or a full invalidation.
                updateRegistration(3, viewModelLikeState);
                boolean likeStateGet = ViewDataBinding.safeUnbox(viewModelLikeState != null ? viewModelLikeState.get() : null);
                if ((dirtyFlags & 0x608L) != 0) {
                    dirtyFlags |= likeStateGet ? 0x1000L : 0x800L;
                }
                // The select check box is visible only while likeState is false or null.
                likeStateVisibility = likeStateGet ? View.GONE : View.VISIBLE;
            } else {
                likeStateVisibility = 0;
            }
            if ((dirtyFlags & 0x610L) != 0) {
                ObservableField<String> viewModelDescription = null;
                if (viewModel != null) {
                    viewModelDescription = viewModel.photoSize;
                }
                updateRegistration(4, viewModelDescription);
                // photoSize is passed to mDescriptionText as is, so a null value leaves the text
                // empty.
                viewModelDescriptionGet = ((viewModelDescription) != (null) ? viewModelDescription.get() : (null));
            } else {
                viewModelDescriptionGet = null;
            }
            if ((dirtyFlags & 0x620L) != 0) {
                ObservableField<Boolean> viewModelIsTalent = null;
                if (viewModel != null) {
                    viewModelIsTalent = viewModel.isTalent;
                }
                // Slot 5 watches isTalent, the only value that controls containerLayout
                // visibility.
                updateRegistration(5, viewModelIsTalent);
                boolean isTalentGet = ViewDataBinding.safeUnbox(viewModelIsTalent != null ? viewModelIsTalent.get() : null);
                if ((dirtyFlags & 0x620L) != 0) {
                    dirtyFlags |= isTalentGet ? 0x10000L : 0x8000L;
                }
                // The reverse of likeState: the talent view shows only when isTalent is true, so
                // null hides it.
                talentVisibility = isTalentGet ? View.VISIBLE : View.GONE;
            } else {
                talentVisibility = 0;
            }
            if ((dirtyFlags & 0x640L) != 0) {
                ObservableField<String> viewModelPath = null;
                if (viewModel != null) {
                    viewModelPath = viewModel.picUrl;
                }
                // Slot 6 watches picUrl. Its bit 0x40 arrives through onChangeDescription and
                // reloads photoImage.
                updateRegistration(6, viewModelPath);
                viewModelPathGet = ((viewModelPath) != (null) ? viewModelPath.get() : (null));
            } else {
                viewModelPathGet = null;
            }
            if ((dirtyFlags & 0x680L) != 0) {
                ObservableField<Boolean> viewModelFollowState = null;
                if (viewModel != null) {
                    viewModelFollowState = viewModel.favorite;
                }
                // Slot 7 watches favorite, whose value only sets the favorite box. Unlike
                // selectCheckBox it has no inverse listener, so taps on it are not written back
                // here.
                updateRegistration(7, viewModelFollowState);
                viewModelFollowStateGet = ViewDataBinding.safeUnbox(viewModelFollowState != null ? viewModelFollowState.get() : null);
            } else {
                viewModelFollowStateGet = false;
            }
            if ((dirtyFlags & 0x700L) != 0) {
                ObservableField<String> viewModelName = null;
                if (viewModel != null) {
                    viewModelName = viewModel.nickName;
                }
                // Slot 8 watches nickName, the last of the nine slots fixed by the count passed to
                // the parent constructor.
                updateRegistration(8, viewModelName);
                viewModelNickNameGet = ((viewModelName) != (null) ? viewModelName.get() : (null));
            } else {
                viewModelNickNameGet = null;
            }
        } else {
            // Reached only when no bit in 0x7ff is set. Every view write below is then skipped, so
            // these defaults are never shown.
            viewModelNickNameGet = null;
            viewModelOnCameramanClick = null;
            viewModelPathGet = null;
            likeStateVisibility = 0;
            viewModelOnLaudClick = null;
            viewModelCheckedGet = false;
            viewModelFollowStateGet = false;
            viewModelJoinCalendar = null;
            titleVisibility = 0;
            viewModelShareImage = null;
            viewModelCopyShareCode = null;
            viewModelTitleGet = null;
            viewModelAvatarGet = null;
            talentVisibility = 0;
            viewModelDescriptionGet = null;
        }

        // Writes go only to views whose source bit is dirty. This avoids resetting unchanged
        // views, such as moving the check box back while the user is touching it.
        if ((dirtyFlags & 0x601L) != 0) {
            // This runs before the inverse listener is attached below, so on the first full
            // invalidation this initial setChecked does not reach mCheckedChangeListener.
            CompoundButtonBindingAdapter.setChecked(this.selectCheckBox, viewModelCheckedGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            this.selectCheckBox.setVisibility(likeStateVisibility);
        }
        // The inverse listener is attached only on a full invalidation, which is at least once
        // after construction, because it never changes.
        if ((dirtyFlags & 0x400L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.selectCheckBox, null, mCheckedChangeListener);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            // Runs on every new model or full invalidation even if the URL is unchanged, so the
            // photo is requested again in those cases.
            ImageViewUtils.setImageUrl(this.photoImage, viewModelPathGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            // Written through the same adapter as selectCheckBox, so an unchanged value causes no
            // write.
            CompoundButtonBindingAdapter.setChecked(this.favoriteCheckBox, viewModelFollowStateGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            TextViewBindingAdapter.setText(this.mTitleText, viewModelTitleGet);
            // The title text and lottieView visibility share the title dirty check.
            this.lottieView.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            // The avatar is also reloaded on every new model or full invalidation.
            ImageViewUtils.setImageUrl(this.mAvatarImage, viewModelAvatarGet);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            // Handler to view: mFollowText calls onTagClick, lottieView onLaudClick, tagLayout
            // onCameramanClick, moreImage shareImage and closeButton copyShareCode. With a null
            // model all five are set to null.
            this.mFollowText.setOnClickListener(viewModelJoinCalendar);
            this.lottieView.setOnClickListener(viewModelOnLaudClick);
            this.tagLayout.setOnClickListener(viewModelOnCameramanClick);
            this.moreImage.setOnClickListener(viewModelShareImage);
            this.closeButton.setOnClickListener(viewModelCopyShareCode);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            // Only bit 0x100 among the field bits reaches this write.
            TextViewBindingAdapter.setText(this.mNameText, viewModelNickNameGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            TextViewBindingAdapter.setText(this.mDescriptionText, viewModelDescriptionGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            // Example: a first bind with no model gives isTalent false, so containerLayout is
            // GONE, while a false sellable leaves selectCheckBox VISIBLE.
            this.containerLayout.setVisibility(talentVisibility);
        }
    }
    // Listener Stub Implementations
    public static class CommentClickListener implements android.view.View.OnClickListener{
        /**
         * The stub keeps the view model bound by bind(). bind returns null for a null model, so
         * the view gets no click listener instead of one that would fail on click.
         */
        private com.renrilio.sharecomponent.viewmodel.EveryDayPhotoDetailViewModel viewModel;
        public CommentClickListener bind(com.renrilio.sharecomponent.viewmodel.EveryDayPhotoDetailViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Attached to tagLayout, and only after bind with a non-null model, since
            // executeBindings attaches the stub only then.
            this.viewModel.onCameramanClick(arg0);
        }
    }
    /**
     * A static nested class, so each stub holds only its model and not this binding; the same
     * pattern repeats for the other four stubs.
     */
    public static class LikeClickListener implements android.view.View.OnClickListener{
        private com.renrilio.sharecomponent.viewmodel.EveryDayPhotoDetailViewModel viewModel;
        public LikeClickListener bind(com.renrilio.sharecomponent.viewmodel.EveryDayPhotoDetailViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Attached to moreImage in executeBindings.
            this.viewModel.shareImage(arg0);
        }
    }
    public static class PhotoClickListener implements android.view.View.OnClickListener{
        private com.renrilio.sharecomponent.viewmodel.EveryDayPhotoDetailViewModel viewModel;
        public PhotoClickListener bind(com.renrilio.sharecomponent.viewmodel.EveryDayPhotoDetailViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Attached to closeButton in executeBindings.
            this.viewModel.copyShareCode(arg0);
        }
    }
    public static class CalendarClickListener implements android.view.View.OnClickListener{
        private com.renrilio.sharecomponent.viewmodel.EveryDayPhotoDetailViewModel viewModel;
        public CalendarClickListener bind(com.renrilio.sharecomponent.viewmodel.EveryDayPhotoDetailViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Attached to mFollowText in executeBindings.
            this.viewModel.onTagClick(arg0);
        }
    }
    public static class BackClickListener implements android.view.View.OnClickListener{
        private com.renrilio.sharecomponent.viewmodel.EveryDayPhotoDetailViewModel viewModel;
        public BackClickListener bind(com.renrilio.sharecomponent.viewmodel.EveryDayPhotoDetailViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Attached to lottieView in executeBindings.
            this.viewModel.onLaudClick(arg0);
        }
    }
}
