/*
 * Binds one recommended-user item model to a card, where each of nine observable fields of the
 * model drives one view: the check button, four image views, the overlay's visibility, the name
 * text or the caption text. A change callback from a field, or a new model, sets bits in
 * dirtyFlags and schedules a rebind. Later, executeBindings takes and clears those bits, rereads
 * only the fields whose bits are set and pushes each value to its view. Slot numbers 0 to 8 tie
 * together the updateRegistration calls, the onFieldChange cases and the flag bits, so changing
 * one of them means changing all three.
 */
package com.renrilio.minecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.common.component.basiclib.widget.circleimage.NiceImageView;
import com.renrilio.goskibase.utils.ImageViewUtils;
import com.renrilio.goskibase.widget.checkbox.CheckableButton;
import com.renrilio.minecomponent.BR;
import com.renrilio.minecomponent.viewmodel.RecomUserItemViewModel;

public class CheckableUserItemBinding extends UserCardBinding {
    /**
     * Both are null: the layout has no included layouts and no views matched only by id, so
     * mapBindings finds the views through their binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // pending update bits, one per observed field plus 0x40 for the item model; -1 until the first bind
    private long dirtyFlags = -1L;
    private final FrameLayout rootLayout;
    private final ImageView overlayImage;
    private final TextView captionText;

    public CheckableUserItemBinding(DataBindingComponent component, View view) {
        // Here 9 is the length of the view array that mapBindings fills; the private constructor
        // reads indices 0 through 8 from it.
        this(component, view, ViewDataBinding.mapBindings(component, view, 9, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 6. Only a whole-object notification (BR._all) marks the model dirty; a notification for
     * a single property of the model returns false and causes no rebind.
     */
    private boolean onItemModelChanged(RecomUserItemViewModel item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1, item.firstImage. ObservableField.set reports BR._all, so every set lands here; bit 2
     * later selects the avatar image view.
     */
    private boolean onAvatarUrlChanged(ObservableField<String> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3, item.type; bit 8 leads to checkButton.setChecked.
     */
    private boolean onCheckStateChanged(ObservableField<Integer> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 0, item.zoneTalent; bit 1 leads to the overlay image's visibility.
     */
    private boolean onVisibleChanged(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 5, item.desc; bit 0x20 leads to captionText.
     */
    private boolean onCaptionChanged(ObservableField<String> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 8, item.secondImage; bit 0x100 leads to the badge view.
     */
    private boolean onBadgeUrlChanged(ObservableField<String> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2, item.thirdImage; bit 4 leads to icon1.
     */
    private boolean onCoverUrlChanged(ObservableField<String> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 7, item.avatar; bit 0x80 leads to icon2.
     */
    private boolean onBackgroundUrlChanged(ObservableField<String> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 4, item.username; bit 0x10 leads to nameText.
     */
    private boolean onNameChanged(ObservableField<String> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 512L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object value, int index) {
        switch (fieldId) {
            case 0:
                return onVisibleChanged((ObservableField) value, index);
            case 1:
                return onAvatarUrlChanged((ObservableField) value, index);
            case 2:
                return onCoverUrlChanged((ObservableField) value, index);
            case 3:
                return onCheckStateChanged((ObservableField) value, index);
            case 4:
                return onNameChanged((ObservableField) value, index);
            case 5:
                return onCaptionChanged((ObservableField) value, index);
            case 6:
                return onItemModelChanged((RecomUserItemViewModel) value, index);
            case 7:
                return onBackgroundUrlChanged((ObservableField) value, index);
            case 8:
                return onBadgeUrlChanged((ObservableField) value, index);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled;
        if (BR.recomUserItemViewModel == variableId) {
            setViewModel((RecomUserItemViewModel) value);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setViewModel(RecomUserItemViewModel item) {
        updateRegistration(6, item);
        mViewModel = item;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.recomUserItemViewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            // Copy and clear the flags under the lock, so a change arriving mid-bind sets fresh
            // bits and triggers another pass instead of being wiped.
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Read once, so every field below comes from the same model even if setViewModel runs
        // meanwhile.
        RecomUserItemViewModel item = mViewModel;
        int visibility;
        String username;
        String avatarUrl;
        String secondImageUrl;
        String desc;
        String firstImageUrl;
        int typeValue;
        String thirdImageUrl;
        // 0x3ff covers all ten flag bits. Each field below is tested with its own bit OR 0x40
        // (model replaced) OR 0x200 (invalidateAll). For example, a lone desc change sets 0x20,
        // which only 0x260 matches, so only captionText is rewritten.
        if ((0x3ffL & dirty) != 0L) {
            // Mask 0x241 means zoneTalent, the model or a full refresh is dirty.
            long visibilityBits = dirty & 0x241L;
            if (visibilityBits != 0L) {
                ObservableField<Boolean> zoneTalentField;
                if (item != null) {
                    zoneTalentField = item.zoneTalent;
                } else {
                    zoneTalentField = null;
                }
                // Re-registering on each pass makes slot 0 follow whichever field object the
                // current model holds, or leaves it with nothing when the model is null.
                updateRegistration(0, zoneTalentField);
                // safeUnbox turns a null field or a null value into false, which hides the
                // overlay.
                boolean checked = ViewDataBinding.safeUnbox(zoneTalentField != null ? zoneTalentField.get() : null);
                if (visibilityBits != 0L) {
                    dirty |= checked ? 2048L : 1024L;
                }
                // 8 is View.GONE and 0 is View.VISIBLE. For example, setting zoneTalent to true
                // yields dirty 0x1 and visibility 0, and no mask except 0x241 matches, so only
                // overlayImage is updated.
                if (!checked) {
                    visibility = 8;
                } else {
                    visibility = 0;
                }
            } else {
                visibility = 0;
            }
            if ((dirty & 0x242L) != 0L) {
                ObservableField<String> firstImageField;
                if (item != null) {
                    firstImageField = item.firstImage;
                } else {
                    firstImageField = null;
                }
                updateRegistration(1, firstImageField);
                if (firstImageField != null) {
                    firstImageUrl = firstImageField.get();
                } else {
                    firstImageUrl = null;
                }
            } else {
                firstImageUrl = null;
            }
            if ((dirty & 0x244L) != 0L) {
                ObservableField<String> thirdImageField;
                if (item != null) {
                    thirdImageField = item.thirdImage;
                } else {
                    thirdImageField = null;
                }
                updateRegistration(2, thirdImageField);
                if (thirdImageField != null) {
                    thirdImageUrl = thirdImageField.get();
                } else {
                    thirdImageUrl = null;
                }
            } else {
                thirdImageUrl = null;
            }
            if ((dirty & 0x248L) != 0L) {
                ObservableField<Integer> typeField;
                if (item != null) {
                    typeField = item.type;
                } else {
                    typeField = null;
                }
                updateRegistration(3, typeField);
                // A missing type field or a null value gives 0, which is then passed to
                // setChecked.
                typeValue = ViewDataBinding.safeUnbox(typeField != null ? typeField.get() : null);
            } else {
                typeValue = 0;
            }
            if ((dirty & 0x250L) != 0L) {
                ObservableField<String> usernameField;
                if (item != null) {
                    usernameField = item.username;
                } else {
                    usernameField = null;
                }
                updateRegistration(4, usernameField);
                if (usernameField != null) {
                    username = usernameField.get();
                } else {
                    username = null;
                }
            } else {
                username = null;
            }
            if ((dirty & 0x260L) != 0L) {
                ObservableField<String> descField;
                if (item != null) {
                    descField = item.desc;
                } else {
                    descField = null;
                }
                updateRegistration(5, descField);
                if (descField != null) {
                    desc = descField.get();
                } else {
                    desc = null;
                }
            } else {
                desc = null;
            }
            if ((dirty & 0x2c0L) != 0L) {
                ObservableField<String> avatarField;
                if (item != null) {
                    avatarField = item.avatar;
                } else {
                    avatarField = null;
                }
                updateRegistration(7, avatarField);
                if (avatarField != null) {
                    avatarUrl = avatarField.get();
                } else {
                    avatarUrl = null;
                }
            } else {
                avatarUrl = null;
            }
            if ((dirty & 0x340L) != 0L) {
                ObservableField<String> secondImageField;
                if (item != null) {
                    secondImageField = item.secondImage;
                } else {
                    secondImageField = null;
                }
                updateRegistration(8, secondImageField);
                if (secondImageField != null) {
                    secondImageUrl = secondImageField.get();
                } else {
                    secondImageUrl = null;
                }
            } else {
                secondImageUrl = null;
            }
        } else {
            desc = null;
            visibility = 0;
            secondImageUrl = null;
            thirdImageUrl = null;
            username = null;
            firstImageUrl = null;
            typeValue = 0;
            avatarUrl = null;
        }
        // Writes use the same masks as the reads above, so a view is touched only when its own
        // field, the model or a full refresh is dirty.
        if ((dirty & 0x248L) != 0L) {
            checkButton.setChecked(typeValue);
        }
        if ((dirty & 0x242L) != 0L) {
            // item.firstImage feeds the avatar view; a null URL is still passed on to
            // ImageViewUtils.
            ImageViewUtils.setImageUrl(avatar, firstImageUrl);
        }
        if ((dirty & 0x241L) != 0L) {
            overlayImage.setVisibility(visibility);
        }
        if ((dirty & 0x260L) != 0L) {
            TextViewBindingAdapter.setText(captionText, desc);
        }
        if ((0x250L & dirty) != 0L) {
            TextViewBindingAdapter.setText(nameText, username);
        }
        if ((0x340L & dirty) != 0L) {
            ImageViewUtils.setImageUrl(this.badge, secondImageUrl);
        }
        if ((dirty & 0x244L) != 0L) {
            ImageViewUtils.setImageUrl(icon1, thirdImageUrl);
        }
        if ((dirty & 0x2c0L) != 0L) {
            // item.avatar feeds icon2, not the avatar view.
            ImageViewUtils.setImageUrl(icon2, avatarUrl);
        }
    }

    /**
     * bindings holds the nine mapped views: index 0 is the root FrameLayout, 2 the overlay and 4
     * the caption, and the rest go to the superclass. The 9 passed to super is the number of
     * observable slots, 0 to 8.
     */
    private CheckableUserItemBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 9, (CheckableButton) bindings[5], (NiceImageView) bindings[6], (TextView) bindings[3], (NiceImageView) bindings[7],
                (NiceImageView) bindings[8], (NiceImageView) bindings[1]);
        // Clearing the tags removes the binding markers that mapBindings used to locate each view.
        checkButton.setTag(null);
        avatar.setTag(null);
        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
        overlayImage = (ImageView) bindings[2];
        overlayImage.setTag(null);
        captionText = (TextView) bindings[4];
        captionText.setTag(null);
        nameText.setTag(null);
        badge.setTag(null);
        icon1.setTag(null);
        icon2.setTag(null);
        // setRootTag links this binding to the root view; invalidateAll then schedules the first
        // full bind with bit 0x200.
        setRootTag(view);
        invalidateAll();
    }
}
