/*
 * Fills an account card from an NtcCommentDisplayViewModel: the constructor captures eight views,
 * setViewModel or a whole-object change notification marks the card dirty, and executeBindings
 * later copies six strings into the views. A long of dirty bits is the only state shared between
 * callers and the rebind, and it is read and written under a lock on this binding. Bit 0x1 means
 * the view model was replaced or announced a change, and bit 0x2 means a full refresh. Either bit
 * redraws everything, because this card has no per-field updates. Optional texts and the cover
 * image are hidden when their string is null or empty.
 */
package com.renrilio.minecomponent.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.common.component.basiclib.widget.circleimage.NiceImageView;
import com.renrilio.goskibase.utils.ImageViewUtils;
import com.renrilio.minecomponent.BR;
import com.renrilio.minecomponent.R;
import com.renrilio.minecomponent.viewmodel.NtcCommentDisplayViewModel;

public class AccountCardBindingImpl extends AvatarCardBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id rather than by binding tag; R.id.layout_card goes into slot 7 of the array
     * that mapBindings builds.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_card, 7);
    }
    private final LinearLayout rootLayout;
    private final TextView nameText;
    private final TextView titleText;
    private final TextView subtitleText;
    private final NiceImageView avatarImage;
    private final TextView actionText;
    /**
     * Pending-change bits; -1 marks everything dirty until the constructor's invalidateAll narrows
     * it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public AccountCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The slot count of 8 covers the root at slot 0, the tagged views at slots 1 through 6 and
        // the card at slot 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AccountCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes one observed local field (the view model, id 0), the image at slot 1 and the card
        // at slot 7 to the base binding.
        super(bindingComponent, root, 1 , (NiceImageView) bindings[1]
            , (CardView) bindings[7]
            );
        // A tag only serves mapBindings to find its view, so each tag is cleared once the view is
        // captured.
        this.avatar.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[4];
        this.subtitleText.setTag(null);
        this.avatarImage = (NiceImageView) bindings[5];
        this.avatarImage.setTag(null);
        this.actionText = (TextView) bindings[6];
        this.actionText.setTag(null);
        // Stores this binding on the root view so the binding can be found from the view later.
        setRootTag(root);
        // Sets the full-refresh bit and schedules the first executeBindings, so the views are
        // filled even before any view model is set: all texts are null and the optional views are
        // GONE.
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
            mDirtyFlags = 0x2L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the view model registered in setViewModel; any other id returns false
        // and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((NtcCommentDisplayViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(NtcCommentDisplayViewModel ViewModel, int fieldId) {
        // Only a whole-object notification (BR._all) marks the card dirty. A single-property
        // notification returns false, so the views keep their old values until the next full
        // change or setViewModel.
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; returning false tells the caller that the variable does
        // not belong to this layout.
        switch (variableId) {
            case BR.viewModel :
                setViewModel((NtcCommentDisplayViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(NtcCommentDisplayViewModel ViewModel) {
        // Moves the change listener from the previous view model to this one, or just drops it for
        // null, so that notifyChange on the new model reaches onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change that arrives while the views
        // are being written sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String viewModelAvatar = null;
        java.lang.String viewModelName = null;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelSubtitle = null;
        java.lang.String viewModelActionText = null;
        java.lang.String viewModelImage = null;
        NtcCommentDisplayViewModel viewModel = this.viewModel;
        int titleVisibility = 0;
        int subtitleVisibility = 0;
        int actionTextVisibility = 0;
        int imageVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null view model every string stays null, so the name and avatar are bound
                // to null, and the title, subtitle, action text and cover image all become GONE.
                if (viewModel != null) {
                    viewModelAvatar = viewModel.getAvatar2();
                    viewModelTitle = viewModel.getTitle();
                    // The pairing of getter to view is fixed here: getUsername2 feeds the name,
                    // getMessage2 the subtitle, getDate2 the action text and getCoverUrl the
                    // second image.
                    viewModelName = viewModel.getUsername2();
                    viewModelSubtitle = viewModel.getMessage2();
                    viewModelActionText = viewModel.getDate2();
                    viewModelImage = viewModel.getCoverUrl();
                }

                // TextUtils.isEmpty treats null and "" alike: a title of "Hi" gives VISIBLE, while
                // null or "" gives GONE.
                boolean titleEmpty = TextUtils.isEmpty(viewModelTitle);
                boolean subtitleEmpty = TextUtils.isEmpty(viewModelSubtitle);
                boolean actionTextEmpty = TextUtils.isEmpty(viewModelActionText);
                boolean imageEmpty = TextUtils.isEmpty(viewModelImage);
                if((dirtyFlags & 0x3L) != 0) {
                    if(titleEmpty) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(subtitleEmpty) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                titleVisibility = titleEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                subtitleVisibility = subtitleEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                if((dirtyFlags & 0x3L) != 0) {
                    if(actionTextEmpty) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(imageEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                actionTextVisibility = actionTextEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                imageVisibility = imageEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // The same 0x3 mask guards the writes, so every view is rewritten on any pass that saw a
        // model change or a full refresh.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageViewUtils.setImageUrl(this.avatar, viewModelAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
            this.titleText.setVisibility(titleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitle);
            this.subtitleText.setVisibility(subtitleVisibility);
            // Visibility is set before the URL is handed to ImageViewUtils, so an empty URL still
            // reaches setImageUrl, but the view is already GONE.
            this.avatarImage.setVisibility(imageVisibility);
            ImageViewUtils.setImageUrl(this.avatarImage, viewModelImage);
            this.actionText.setVisibility(actionTextVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionText, viewModelActionText);
        }
    }
}
