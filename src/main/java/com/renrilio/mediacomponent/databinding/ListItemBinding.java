/*
 * Binds a UserSortViewModel to a list row. The model's checked flag drives the badge's visibility,
 * and its nickName, avatar, sortLetter and selfDesc fields fill three TextViews and an avatar
 * image. The model and each of its five observable fields hold their own local slot and dirty bit.
 * A whole-field change notification calls a handler that ORs in that field's bit, and the binding
 * then rebinds. executeBindings re-registers and reads only the fields whose masks are hit and
 * touches only the views those masks select, so a change in one field updates one view.
 */
package com.renrilio.mediacomponent.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.common.component.basiclib.widget.circleimage.NiceImageView;
import com.renrilio.goskibase.utils.ImageViewUtils;
import com.renrilio.mediacomponent.BR;
import com.renrilio.mediacomponent.R;
import com.renrilio.mediacomponent.viewmodel.UserSortViewModel;

public class ListItemBinding extends AbstractUserInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // item_content fills slot 6, the last of the seven slots; the other views come from layout
        // tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_content, 6);
    }
    
    private final LinearLayout mRootLayout;

    /**
     * Bits: 1 checked (slot 0), 2 model (slot 1), 4 nickName (slot 2), 8 avatar (slot 3), 16
     * sortLetter (slot 4), 32 selfDesc (slot 5), 64 full rebind. Starting at -1 sets all of them.
     */
    private long mDirtyFlags = -1L;

    public ListItemBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at 0, five bound views, and item_content at 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    /**
     * Only BR._all, the id a whole-object notification carries, counts. Any other property id
     * returns false and leaves the row as it is.
     */
    private boolean onViewModelChanged(UserSortViewModel viewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Called for slot 0, where executeBindings registers viewModel.checked. Bit 1 falls within the
     * badge mask 67.
     */
    private boolean onVisibleChanged(ObservableField<Boolean> viewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Called for slot 4, the sortLetter field. Bit 16 falls within mask 82, which updates
     * timeText.
     */
    private boolean onTitleChanged(ObservableField<String> viewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    /**
     * Called for slot 3, the avatar field. Bit 8 falls within mask 74, which reloads the avatar
     * image.
     */
    private boolean onSubtitleChanged(ObservableField<String> viewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Called for slot 5, the selfDesc field. Bit 32 falls within mask 98, which sets nameText.
     */
    private boolean onDescriptionChanged(ObservableField<String> viewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    /**
     * Called for slot 2, the nickName field. Bit 4 falls within mask 70, which sets countText.
     */
    private boolean onTimeChanged(ObservableField<String> viewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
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
            // Bit 64 is part of every mask (67, 70, 74, 82, 98), so it alone re-registers all five
            // fields and refreshes every view.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls: 1 in setViewModel, and 0 and 2 to 5
        // in executeBindings.
        switch (localFieldId) {
            case 0: {
                return onVisibleChanged((ObservableField<Boolean>) object, fieldId);
            }
            case 1: {
                return onViewModelChanged((UserSortViewModel) object, fieldId);
            }
            case 2: {
                return onTimeChanged((ObservableField<String>) object, fieldId);
            }
            case 3: {
                return onSubtitleChanged((ObservableField<String>) object, fieldId);
            }
            case 4: {
                return onTitleChanged((ObservableField<String>) object, fieldId);
            }
            case 5: {
                return onDescriptionChanged((ObservableField<String>) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        boolean variableSet = true;
        if (BR.userSortViewModel == variableId) {
            this.setViewModel((UserSortViewModel) obj);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(UserSortViewModel viewModel) {
        // Registers the model itself as slot 1. A whole-model notification therefore sets bit 2,
        // which every mask includes, so all fields are re-read.
        this.updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.userSortViewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        UserSortViewModel viewModel = this.viewModel;
        String nickName;
        String sortLetter;
        String selfDesc;
        int sortLetterVisibility;
        int badgeVisibility;
        String avatarUrl;
        // 127 is the OR of all seven bits. When none is set, every view update below is skipped
        // and the defaults in the final else go unused.
        if ((dirtyFlags & 127L) != 0L) {
            sortLetterVisibility = 8;
            // 67 is the full-rebind bit 64 ORed with model bit 2 and checked bit 1.
            long checkedDirty = dirtyFlags & 67L;
            if (checkedDirty != 0L) {
                ObservableField<Boolean> checkedField;
                if (viewModel != null) {
                    checkedField = viewModel.checked;
                } else {
                    checkedField = null;
                }

                // Runs on every pass through this branch, so a new model's checked field replaces
                // the old one in slot 0, and a null field unregisters it.
                this.updateRegistration(0, checkedField);
                // safeUnbox turns a null field or a null value into false, which hides the badge.
                boolean checked = ViewDataBinding.safeUnbox(checkedField != null ? checkedField.get() : null);
                if (checkedDirty != 0L) {
                    if (checked) {
                        dirtyFlags |= 256L;
                    } else {
                        dirtyFlags |= 128L;
                    }
                }

                // 0 is View.VISIBLE and 8 is View.GONE, so checked true shows the badge and false
                // removes it.
                if (checked) {
                    badgeVisibility = 0;
                } else {
                    badgeVisibility = 8;
                }
            } else {
                badgeVisibility = 0;
            }

            // 70 = 64 | 2 | nickName bit 4. For example, a change in avatar alone (bit 8) gives 8
            // & 70 = 0, so nickName is neither re-read nor re-registered.
            if ((dirtyFlags & 70L) != 0L) {
                ObservableField<String> nickNameField;
                if (viewModel != null) {
                    nickNameField = viewModel.nickName;
                } else {
                    nickNameField = null;
                }

                this.updateRegistration(2, nickNameField);
                if (nickNameField != null) {
                    nickName = nickNameField.get();
                } else {
                    nickName = null;
                }
            } else {
                nickName = null;
            }

            // 74 = 64 | 2 | avatar bit 8.
            if ((dirtyFlags & 74L) != 0L) {
                ObservableField<String> avatarField;
                if (viewModel != null) {
                    avatarField = viewModel.avatar;
                } else {
                    avatarField = null;
                }

                this.updateRegistration(3, avatarField);
                if (avatarField != null) {
                    avatarUrl = avatarField.get();
                } else {
                    avatarUrl = null;
                }
            } else {
                avatarUrl = null;
            }

            // 82 = 64 | 2 | sortLetter bit 16.
            long sortLetterDirty = dirtyFlags & 82L;
            if (sortLetterDirty != 0L) {
                ObservableField<String> sortLetterField;
                if (viewModel != null) {
                    sortLetterField = viewModel.sortLetter;
                } else {
                    sortLetterField = null;
                }

                this.updateRegistration(4, sortLetterField);
                if (sortLetterField != null) {
                    sortLetter = sortLetterField.get();
                } else {
                    sortLetter = null;
                }

                // TextUtils.isEmpty is true for null as well as zero-length text, so a missing
                // field or missing value both count as empty.
                boolean empty = TextUtils.isEmpty(sortLetter);
                if (sortLetterDirty != 0L) {
                    if (empty) {
                        dirtyFlags |= 1024L;
                    } else {
                        dirtyFlags |= 512L;
                    }
                }

                // The sort letter stays hidden when there is none
                if (!empty) {
                    sortLetterVisibility = 0;
                }
            } else {
                sortLetter = null;
                sortLetterVisibility = 0;
            }

            // 98 = 64 | 2 | selfDesc bit 32.
            if ((dirtyFlags & 98L) != 0L) {
                ObservableField<String> selfDescField;
                if (viewModel != null) {
                    selfDescField = viewModel.selfDesc;
                } else {
                    selfDescField = null;
                }

                this.updateRegistration(5, selfDescField);
                if (selfDescField != null) {
                    selfDesc = selfDescField.get();
                } else {
                    selfDesc = null;
                }
            } else {
                selfDesc = null;
            }
        } else {
            sortLetterVisibility = 0;
            avatarUrl = null;
            nickName = null;
            sortLetter = null;
            badgeVisibility = 0;
            selfDesc = null;
        }

        // Each view is set only when its own mask is hit. For example, dirty flags of 16 update
        // timeText alone and leave the badge, avatar and other texts as they are.
        if ((dirtyFlags & 67L) != 0L) {
            this.badge.setVisibility(badgeVisibility);
        }

        if ((dirtyFlags & 98L) != 0L) {
            // selfDesc goes to nameText. TextViewBindingAdapter.setText leaves the view alone when
            // the new text matches the current one.
            TextViewBindingAdapter.setText(this.nameText, selfDesc);
        }

        if ((dirtyFlags & 74L) != 0L) {
            // avatarUrl is null whenever the model or its avatar field is null.
            ImageViewUtils.setImageUrl(this.avatar, avatarUrl);
        }

        if ((dirtyFlags & 82L) != 0L) {
            // Text and visibility are set together, so an empty sort letter both clears timeText
            // and hides it.
            TextViewBindingAdapter.setText(this.timeText, sortLetter);
            this.timeText.setVisibility(sortLetterVisibility);
        }

        if ((dirtyFlags & 70L) != 0L) {
            // nickName goes to countText and is null, clearing the text, when the model is null.
            TextViewBindingAdapter.setText(this.countText, nickName);
        }

    }

    private ListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 6 reserves observable slots 0 to 5, which setViewModel and
        // executeBindings use.
        super(bindingComponent, root, 6, (ImageView) bindings[5], (TextView) bindings[4], (NiceImageView) bindings[2], (RelativeLayout) bindings[6], (TextView) bindings[1], (TextView) bindings[3]);
        this.badge.setTag((Object) null);
        this.nameText.setTag((Object) null);
        this.avatar.setTag((Object) null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag((Object) null);
        this.timeText.setTag((Object) null);
        this.countText.setTag((Object) null);
        this.setRootTag(root);
        // The full-rebind bit makes the first pass register all five fields and fill every view.
        this.invalidateAll();
    }
}
