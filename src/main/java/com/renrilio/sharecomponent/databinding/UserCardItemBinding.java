/*
 * Fills a user card row from a UserCollectionItemViewModel: five ObservableField<String> values
 * become text or image URLs, and one ObservableField<Boolean> controls an icon's visibility.
 * setViewModel registers the view model in listener slot 0, and executeBindings registers each
 * field it reads in slots 1 to 6. Every change reaches onFieldChange, which ORs one bit into
 * dirtyFlags: 1 for the view model, 2 for hasVideo, 4 for username, 8 for avatar, 16 for title, 32
 * for image, 64 for msg, and 128 for invalidateAll. executeBindings snapshots and clears the bits,
 * then refreshes only the views whose mask intersects them.
 */
package com.renrilio.sharecomponent.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.common.component.basiclib.widget.circleimage.NiceImageView;
import com.renrilio.goskibase.utils.ImageViewUtils;
import com.renrilio.sharecomponent.BR;
import com.renrilio.sharecomponent.viewmodel.UserCollectionItemViewModel;

public class UserCardItemBinding extends ContentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // bit flags of the bindings that still have to be re-evaluated
    private long dirtyFlags;
    private final LinearLayout rootLayout;
    private final TextView subtitleText;
    private final NiceImageView avatarImage;
    private final ImageView arrowImage;
    private final TextView contentText;
    private final NiceImageView thumbImage;
    private final TextView actionText;

    public UserCardItemBinding(DataBindingComponent dataBindingComponent, View root) {
        // mapBindings collects seven views, with slot 0 being the root LinearLayout.
        this(dataBindingComponent,  root, mapBindings(dataBindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private UserCardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 7 matches listener slots 0 to 6 handled in onFieldChange.
        super(bindingComponent, root,  7
         );
        // Starts fully dirty; invalidateAll at the end narrows this to bit 128, which is in every
        // mask, so the first pass fills every view.
        this.dirtyFlags = -1L;
        this.rootLayout = ((LinearLayout) bindings[0] );
        this.rootLayout.setTag(null);
        this.subtitleText = ((TextView) bindings[1] );
        this.subtitleText.setTag(null);
        this.avatarImage = ((NiceImageView) bindings[2] );
        this.avatarImage.setTag(null);
        this.arrowImage = ((ImageView) bindings[3] );
        this.arrowImage.setTag(null);
        this.contentText = ((TextView) bindings[4] );
        this.contentText.setTag(null);
        this.thumbImage = ((NiceImageView) bindings[5] );
        this.thumbImage.setTag(null);
        this.actionText = ((TextView) bindings[6] );
        this.actionText.setTag(null);
        setRootTag( root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit reports pending work, including one set by a change while a pass
            // was running.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 128 is part of all six masks, 131 through 193, so a full invalidation re-reads
            // every field.
            this.dirtyFlags = 128L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                // Slot 0 is the view model object itself, registered in setViewModel; slots 1 to 6
                // are its fields, registered in executeBindings.
                return this.onChangeViewModel((UserCollectionItemViewModel)object, fieldId);
            case 1:
                return this.onChangeVisibleField((ObservableField)object, fieldId);
            case 2:
                return this.onChangeContentField((ObservableField)object, fieldId);
            case 3:
                return this.onChangeAvatarField((ObservableField)object, fieldId);
            case 4:
                return this.onChangeNameField((ObservableField)object, fieldId);
            case 5:
                return this.onChangeTitleField((ObservableField)object, fieldId);
            case 6:
                return this.onChangeSubtitleField((ObservableField)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(UserCollectionItemViewModel viewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 1 appears in every mask, so a whole-view-model change re-reads all six
                // fields and re-registers their listeners.
                this.dirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeVisibleField(ObservableField<Boolean> visibleField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Slot 1 holds hasVideo, so bit 2 only re-evaluates mask 131, which is the
                // arrowImage visibility.
                this.dirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeContentField(ObservableField<String> contentField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Slot 2 holds username, so bit 4 only refreshes actionText.
                this.dirtyFlags |= 4L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeAvatarField(ObservableField<String> avatarField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Slot 3 holds avatar, so bit 8 only refreshes thumbImage.
                this.dirtyFlags |= 8L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeNameField(ObservableField<String> nameField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Slot 4 holds title, so bit 16 refreshes both the text and the visibility of
                // subtitleText.
                this.dirtyFlags |= 16L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeTitleField(ObservableField<String> titleField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Slot 5 holds image, so bit 32 only refreshes avatarImage.
                this.dirtyFlags |= 32L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeSubtitleField(ObservableField<String> subtitleField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Slot 6 holds msg, so bit 64 only refreshes contentText.
                this.dirtyFlags |= 64L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and stores nothing.
        if (BR.viewModel == variableId) {
            this.setViewModel((UserCollectionItemViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(UserCollectionItemViewModel viewModel) {
        // Registering first moves listener slot 0 off the old view model, or drops it when null,
        // before the new one is stored and every mask is triggered through bit 1.
        this.updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        UserCollectionItemViewModel viewModel;
        int viewModelHasVideoViewVISIBLEViewGONE;
        boolean viewModelHasVideoBoolean;
        String viewModelUsernameGet;
        String viewModelAvatarGet;
        String viewModelTitleGet;
        int viewModelTitleIsEmptyViewGONEViewVISIBLE;
        String viewModelImageGet;
        String viewModelMsgGet;
        synchronized(this) {
            // Clearing the flags under the lock means bits set during this pass survive for the
            // next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        viewModel = this.mViewModel;
        viewModelHasVideoViewVISIBLEViewGONE = 0;
        viewModelTitleIsEmptyViewGONEViewVISIBLE = 0;
        viewModelUsernameGet = null;
        viewModelImageGet = null;
        viewModelAvatarGet = null;
        viewModelTitleGet = null;
        viewModelMsgGet = null;
        if ((255L & dirtyFlags) != 0L) {
            // Mask 131 covers bits 1, 2 and 128.
            long temp = dirtyFlags & 131L;
            ObservableField<Boolean> hasVideo = null;
            if (temp != 0L) {
                if (viewModel != null) {
                    hasVideo = viewModel.hasVideo;
                }

                this.updateRegistration(1, hasVideo);
                // safeUnbox maps a null field or value to false, so the icon is hidden when there
                // is no view model.
                viewModelHasVideoBoolean = safeUnbox(hasVideo != null ? hasVideo.get() : null);
                if (temp != 0L) {
                    dirtyFlags |= viewModelHasVideoBoolean ? 2048L : 1024L;
                }

                // Example: hasVideo true gives 0 (View.VISIBLE); false or null gives 8
                // (View.GONE).
                viewModelHasVideoViewVISIBLEViewGONE = viewModelHasVideoBoolean ? 0 : 8;
            }

            ObservableField<String> username;
            // Mask 133 covers bits 1, 4 and 128. The username local is reused below to hold
            // avatar, title, image and msg in turn.
            if ((dirtyFlags & 133L) != 0L) {
                username = null;
                if (viewModel != null) {
                    username = viewModel.username;
                }

                this.updateRegistration(2, username);
                if (username != null) {
                    viewModelUsernameGet = username.get();
                }
            }

            // Mask 137 is 1 + 8 + 128; this avatar value is later shown in thumbImage.
            if ((dirtyFlags & 137L) != 0L) {
                username = null;
                if (viewModel != null) {
                    username = viewModel.avatar;
                }

                this.updateRegistration(3, username);
                if (username != null) {
                    viewModelAvatarGet = username.get();
                }
            }

            boolean empty;
            // Mask 145 is 1 + 16 + 128.
            if ((dirtyFlags & 145L) != 0L) {
                username = null;
                if (viewModel != null) {
                    username = viewModel.title;
                }

                this.updateRegistration(4, username);
                if (username != null) {
                    viewModelTitleGet = username.get();
                }

                // TextUtils.isEmpty is true for null or zero-length text, so a missing title hides
                // subtitleText with 8 (View.GONE).
                empty = TextUtils.isEmpty(viewModelTitleGet);
                if ((dirtyFlags & 145L) != 0L) {
                    dirtyFlags |= empty ? 512L : 256L;
                }

                viewModelTitleIsEmptyViewGONEViewVISIBLE = empty ? 8 : 0;
            }

            // Mask 161 is 1 + 32 + 128; this image value is later shown in avatarImage.
            if ((dirtyFlags & 161L) != 0L) {
                username = null;
                if (viewModel != null) {
                    username = viewModel.image;
                }

                this.updateRegistration(5, username);
                if (username != null) {
                    viewModelImageGet = username.get();
                }
            }

            // Mask 193 is 1 + 64 + 128.
            if ((dirtyFlags & 193L) != 0L) {
                username = null;
                if (viewModel != null) {
                    username = viewModel.msg;
                }

                this.updateRegistration(6, username);
                if (username != null) {
                    viewModelMsgGet = username.get();
                }
            }
        }

        // Each write uses the same mask as the read that produced its value, so an untouched view
        // keeps its last content instead of the null or 0 defaults set above.
        if ((dirtyFlags & 145L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelTitleGet);
            this.subtitleText.setVisibility(viewModelTitleIsEmptyViewGONEViewVISIBLE);
        }

        if ((dirtyFlags & 161L) != 0L) {
            // ImageViewUtils.setImageUrl receives the URL string exactly as read, null included.
            ImageViewUtils.setImageUrl(this.avatarImage, viewModelImageGet);
        }

        if ((dirtyFlags & 131L) != 0L) {
            this.arrowImage.setVisibility(viewModelHasVideoViewVISIBLEViewGONE);
        }

        if ((dirtyFlags & 193L) != 0L) {
            TextViewBindingAdapter.setText(this.contentText, viewModelMsgGet);
        }

        // thumbImage is filled from avatar, while avatarImage above is filled from image.
        if ((dirtyFlags & 137L) != 0L) {
            ImageViewUtils.setImageUrl(this.thumbImage, viewModelAvatarGet);
        }

        if ((dirtyFlags & 133L) != 0L) {
            TextViewBindingAdapter.setText(this.actionText, viewModelUsernameGet);
        }

    }

    static {
        // Both tables are null: no included layouts are bound and no view is looked up by id, so
        // every slot in the bindings array comes from a view tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
}
