/*
 * Binds a video or image cover item to an ArticleViewModel. The model's content field sets the
 * title text and hides the title when empty, and the model's video path decides whether the video
 * player or the avatar image is shown. Both content (slot 0) and the model itself (slot 1) are
 * observed: a content change marks 0x1, a whole-model notification or new model marks 0x2, and
 * invalidateAll marks 0x4. executeBindings applies the title on any of these, but re-reads the
 * video and image paths only under 0x2 or 0x4.
 */
package com.renrilio.mediacomponent.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.common.component.basiclib.widget.circleimage.NiceImageView;
import com.renrilio.goskibase.utils.ImageViewUtils;
import com.renrilio.goskibase.widget.videoplayer.GsyCoverVideo;
import com.renrilio.mediacomponent.BR;
import com.renrilio.mediacomponent.viewmodel.ArticleViewModel;

public class VideoCoverBindingImpl extends VideoItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no id-only views; all four bound views are found by binding tags, with slot 0
        // as the root.
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout rootLayout;
    private final TextView titleView;

    // control flags
    private long mDirtyFlags = -1L;
    public VideoCoverBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }
    private VideoCoverBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // There are two local slots: 0 for the content field and 1 for the view model itself.
        super(bindingComponent, view, 2
            , (NiceImageView) bindings[1]
            , (GsyCoverVideo) bindings[2]
            );
        // Clears the tags on all four views now that mapBindings has found them.
        this.mAvatar.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.mVideoPlayer.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4L;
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
        switch(localFieldId) {
            // Slot 0 is the content field read from the model, whatever the handler's name.
            case 0 :
                return onChangeViewModelName((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModel((ArticleViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelName(ObservableField<String> ViewModelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Reacts only to BR._all, so a notification carrying one property's id returns false and
     * schedules nothing.
     */
    private boolean onChangeViewModel(ArticleViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.articleViewModel == variableId) {
            setViewModel((ArticleViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ArticleViewModel ViewModel) {
        // Registers the model at slot 1, moving the listener off any previous model so its
        // whole-object notifications reach onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.articleViewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ArticleViewModel viewModel = mViewModel;
        String viewModelVideoUrl = null;
        String viewModelImageUrl = null;
        // Zero is View.VISIBLE; the avatar stays shown unless a video path is present.
        int avatarVisibility = 0;
        String viewModelNameGet;
        int titleVisibility;
        int videoPlayerVisibility;

        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<String> viewModelName = viewModel != null ? viewModel.content : null;
            // Re-registering on each pass keeps slot 0 on the current model's field; a null model
            // registers null and drops the old listener.
            updateRegistration(0, viewModelName);
            viewModelNameGet = viewModelName != null ? viewModelName.get() : null;
            // isEmpty is true for both null and zero-length text, so a missing model or missing
            // content hides the title.
            boolean textUtilsIsEmptyVmName = TextUtils.isEmpty(viewModelNameGet);
            if ((dirtyFlags & 0x7L) != 0) {
                if (textUtilsIsEmptyVmName) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            titleVisibility = textUtilsIsEmptyVmName ? View.GONE : View.VISIBLE;
            // The path getters are plain calls, not observed, so they are re-read only when the
            // model is replaced, notifies as a whole, or everything is invalidated.
            if ((dirtyFlags & 0x6L) != 0) {
                String imageUrl;
                if (viewModel != null) {
                    viewModelVideoUrl = viewModel.getVideoPath();
                    imageUrl = viewModel.getImagePath();
                }
                else {
                    // With no model both paths stay null, so the player is GONE and the avatar is
                    // VISIBLE with a null image URL.
                    imageUrl = null;
                }
                boolean textUtilsIsEmptyVmVideoUrl = TextUtils.isEmpty(viewModelVideoUrl);
                if ((dirtyFlags & 0x6L) != 0) {
                    if (textUtilsIsEmptyVmVideoUrl) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }
                // Example: a non-empty video path gives the player VISIBLE and the avatar GONE; an
                // empty or null path gives the reverse.
                videoPlayerVisibility = textUtilsIsEmptyVmVideoUrl ? View.GONE : View.VISIBLE;
                // the avatar image is shown only when there is no video
                if (!textUtilsIsEmptyVmVideoUrl) {
                    avatarVisibility = View.GONE;
                }
                viewModelImageUrl = imageUrl;
            }
            else {
                // This value is never applied, because the step that uses it is guarded by 0x6,
                // which is clear here.
                videoPlayerVisibility = 0;
            }
        }
        else {
            viewModelNameGet = null;
            titleVisibility = 0;
            videoPlayerVisibility = 0;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mAvatar.setVisibility(avatarVisibility);
            // The image path is passed on every 0x6 pass, including when the avatar has just been
            // hidden.
            ImageViewUtils.setImageUrl(this.mAvatar, viewModelImageUrl);
            this.mVideoPlayer.setVisibility(videoPlayerVisibility);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.titleView.setVisibility(titleVisibility);
            // Sets the content text, which is null when there is no model or no content.
            TextViewBindingAdapter.setText(this.titleView, viewModelNameGet);
        }
    }
}
