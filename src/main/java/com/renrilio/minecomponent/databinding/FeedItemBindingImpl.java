/*
 * Fills a feed item row from an NtcCommentItemViewModel: avatar image, message, a share hint,
 * username, date and a video icon. The view model object itself is observed in slot 0, so both
 * setUserCardViewModel and a whole-object change set bit 0x1, while invalidateAll sets 0x2. When
 * either bit is set, executeBindings reads every value and writes all six views. The share hint is
 * the @-mention string for @-mention items; otherwise it is a reply or comment string chosen by
 * isReply.
 */
package com.renrilio.minecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrilio.minecomponent.BR;
import com.renrilio.minecomponent.R;

public class FeedItemBindingImpl extends FeedItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The card and content image are found by id in slots 7 and 8; slots 0 to 6 are the bound
        // views.
        sViewsWithIds.put(R.id.layout_card, 7);
        sViewsWithIds.put(R.id.img_content, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView contentText;
    @NonNull
    private final android.widget.TextView shareHintText;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView timeText;
    @NonNull
    private final android.widget.ImageView iconView;

    public FeedItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FeedItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, holding the view model itself. The avatar comes from
        // slot 1, the content image from slot 8 and the card from slot 7.
        super(bindingComponent, root, 1
            , (com.common.component.basiclib.widget.circleimage.NiceImageView) bindings[1]
            , (com.common.component.basiclib.widget.circleimage.NiceImageView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[7]
            );
        this.avatarImage.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentText = (android.widget.TextView) bindings[2];
        this.contentText.setTag(null);
        this.shareHintText = (android.widget.TextView) bindings[3];
        this.shareHintText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[4];
        this.titleText.setTag(null);
        this.timeText = (android.widget.TextView) bindings[5];
        this.timeText.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[6];
        this.iconView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x2 lies in the 0x3 mask, so the first pass fills every view.
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.renrilio.minecomponent.viewmodel.NtcCommentItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.renrilio.minecomponent.viewmodel.NtcCommentItemViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.userCardViewModel == variableId) {
                setUserCardViewModel((com.renrilio.minecomponent.viewmodel.NtcCommentItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserCardViewModel(@Nullable com.renrilio.minecomponent.viewmodel.NtcCommentItemViewModel UserCardViewModel) {
        updateRegistration(0, UserCardViewModel);
        this.cardViewModel = UserCardViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.userCardViewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so changes made during the pass cause another
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renrilio.minecomponent.viewmodel.NtcCommentItemViewModel cardViewModel = this.cardViewModel;
        java.lang.String cardViewModelAvatar = null;
        java.lang.String cardViewModelContentSubDetailInfo = null;
        boolean cardViewModelIsAt = false;
        java.lang.String cardViewModelContentDetailInfo = null;
        java.lang.String cardViewModelUsername = null;
        boolean cardViewModelIsReply = false;
        int iconViewVisibleVsGone = 0;
        boolean cardViewModelIsVideo = false;

        // 0x3 covers both bits, so any change re-reads all values; there is no finer split by
        // property.
        if ((dirtyFlags & 0x3L) != 0) {



                // The getters feed these locals as follows: avatar goes to the avatar image, date
                // to timeText, username to titleText and msg to contentText.
                if (cardViewModel != null) {
                    // read cardViewModel.avatar
                    cardViewModelAvatar = cardViewModel.getAvatar();
                    // read cardViewModel.date
                    cardViewModelContentSubDetailInfo = cardViewModel.getDate();
                    // read cardViewModel.isAt
                    cardViewModelIsAt = cardViewModel.isAt();
                    // read cardViewModel.username
                    cardViewModelContentDetailInfo = cardViewModel.getUsername();
                    // read cardViewModel.isVideo
                    cardViewModelIsVideo = cardViewModel.isVideo();
                    // read cardViewModel.msg
                    cardViewModelUsername = cardViewModel.getMsg();
                }
            // Bit 0x10 (not an @-mention) is added only to the local copy, so it steers the hint
            // choice below within this pass and never reaches mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                if(cardViewModelIsAt) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(cardViewModelIsVideo) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read cardViewModel.isVideo ? 0 : 8
                iconViewVisibleVsGone = (cardViewModelIsVideo) ? 0 : 8;
        }

        // Holds the reply-or-comment hint, which stays null for @-mention items where it is not
        // used.
        java.lang.String shareHintTextAndroidStringCommonReplyYourShareShareHintTextResourc = null;

        // 0x10 is set above when the item is not an @-mention
        if ((dirtyFlags & 0x10L) != 0) {



                // isReply is read only for items that are not @-mentions.
                if (cardViewModel != null) {
                    // read cardViewModel.isReply
                    cardViewModelIsReply = cardViewModel.isReply();
                }
            if((dirtyFlags & 0x10L) != 0) {
                if(cardViewModelIsReply) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read cardViewModel.isReply ? @string/common_reply_your_share : @string/common_comment_your_share
                shareHintTextAndroidStringCommonReplyYourShareShareHintTextResourc = (cardViewModelIsReply) ? shareHintText.getResources().getString(R.string.common_reply_your_share) : shareHintText.getResources().getString(R.string.common_comment_your_share);
        }
        // Holds the @-mention hint, which is loaded only when isAt is true.
        java.lang.String shareHintTextAndroidStringCommonAtInShare = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (cardViewModelIsAt) {
                // read @string/common_at_in_share
                shareHintTextAndroidStringCommonAtInShare = shareHintText.getResources().getString(R.string.common_at_in_share);
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            com.renrilio.goskibase.utils.ImageViewUtils.setImageUrl(this.avatarImage, cardViewModelAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, cardViewModelUsername);
            // For example, isAt false with isReply true gives common_reply_your_share, while isAt
            // true gives common_at_in_share whatever isReply is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareHintText, cardViewModelIsAt ? shareHintTextAndroidStringCommonAtInShare : shareHintTextAndroidStringCommonReplyYourShareShareHintTextResourc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, cardViewModelContentDetailInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, cardViewModelContentSubDetailInfo);
            // 0 and 8 are View.VISIBLE and View.GONE, so the video icon shows only for video
            // items.
            this.iconView.setVisibility(iconViewVisibleVsGone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
