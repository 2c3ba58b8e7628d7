/*
 * Data binding for a video share item: it maps the item's views into slots, hands them to the
 * superclass, and keeps one ShareItemViewModel whose avatar URL, comment count and likes count it
 * writes into the avatar image and two text views. setViewModel registers the model for change
 * callbacks and sets dirty bit 0x1, invalidateAll sets bit 0x2, and each requests a rebind.
 * executeBindings then takes and clears the bits under the lock and, when either is set, reads the
 * three values and pushes them to the views; a whole-object notification from the model sets bit
 * 0x1 again through onChangeViewModel.
 */
package com.renrilio.sharecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.common.component.basiclib.widget.circleimage.NiceImageView;
import com.renrilio.goskibase.utils.ImageViewUtils;
import com.renrilio.goskibase.widget.videoplayer.GsyFullScreenVideo;
import com.renrilio.sharecomponent.BR;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.viewmodel.ShareItemViewModel;

/**
 * Binding for a video item layout: the avatar, the comment count and the like count follow the
 * bound ShareItemViewModel, and the other views are only looked up by id.
 */
public class VideoItemBindingImpl extends VideoItemBinding{

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The number for each id is its slot in the array built by mapBindings, and the
        // constructor reads the views back from those same slots, so both places must change
        // together.
        sViewsWithIds.put(R.id.mp_video, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.layout_avatar, 6);
        sViewsWithIds.put(R.id.care_button, 7);
        sViewsWithIds.put(R.id.image_like, 8);
        sViewsWithIds.put(R.id.image_cmt, 9);
        sViewsWithIds.put(R.id.image_share, 10);
        sViewsWithIds.put(R.id.text_share, 11);
        sViewsWithIds.put(R.id.image_chg_orientation, 12);
        sViewsWithIds.put(R.id.layout_slide_see_more, 13);
        sViewsWithIds.put(R.id.img_slide_see_more, 14);
    }

    /**
     * The root ConstraintLayout, kept only so its tag can be cleared.
     */
    private final ConstraintLayout mRootLayout;
    /**
     * Slot 3 view that executeBindings fills with the comment count; the same view is also passed
     * to the superclass.
     */
    private final TextView mCommentsCountText;

    /**
     * Starts with every bit set, so hasPendingBindings is true from construction; invalidateAll in
     * the constructor then narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public VideoItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The array has 15 slots because the highest index used, by the views mapped here and the
        // bound views at 1 to 3, is 14.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 15, sIncludes, sViewsWithIds));
    }

    private VideoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 1 is the count of observable fields this binding can register, and only slot
        // 0, the view model itself, is used.
        super(bindingComponent, root, 1
                , (ImageButton) bindings[7]
                , (ImageView) bindings[12]
                , (ImageView) bindings[9]
                , (ImageView) bindings[8]
                , (ImageView) bindings[10]
                , (NiceImageView) bindings[1]
                , (ImageView) bindings[14]
                , (FrameLayout) bindings[6]
                , (LinearLayout) bindings[13]
                , (GsyFullScreenVideo) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[11]
                , (TextView) bindings[5]
                );
        // The bound views have their tags cleared so that a later lookup by tag no longer finds
        // them.
        this.avatar.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mCommentsCountText = (TextView) bindings[3];
        this.mCommentsCountText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        // This marks everything dirty so that the first executeBindings fills every bound view
        // even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means "rebind all"; bit 0x1 is used for a view model change, so the mask
                // 0x3 in executeBindings covers both cases.
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings rather than running it, so several invalidations
        // before the next frame merge into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after any
            // setViewModel or model change notification.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the shareItemViewModel id is accepted; any other id returns false without touching
        // the binding, and a value of another type fails the cast.
        if (BR.shareItemViewModel == variableId) {
            setViewModel((com.renrilio.sharecomponent.viewmodel.ShareItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(com.renrilio.sharecomponent.viewmodel.ShareItemViewModel ViewModel) {
        // Removes the listener from any previously bound model and, when the new one is non-null,
        // listens to it in local field slot 0; its callbacks arrive in onFieldChange with
        // localFieldId 0.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // This sets the view model bit with an OR so that a pending full rebind is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the shareItemViewModel variable changed.
        notifyPropertyChanged(BR.shareItemViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field, so every other id falls through to false.
                return onChangeViewModel((ShareItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ShareItemViewModel ViewModel, int fieldId) {
        // Only a whole-object notification marks the view model dirty, and changes to single
        // properties are ignored here.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true makes the base class request a rebind for the new dirty bit.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared in one locked step, so a change that comes in during
            // binding sets fresh bits and causes another pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLikesCount = null;
        java.lang.String viewModelAvatarUrl = null;
        // Copied to a local once, so all three reads in this pass come from the same model even if
        // setViewModel runs meanwhile.
        com.renrilio.sharecomponent.viewmodel.ShareItemViewModel viewModel = this.viewModel;
        java.lang.String viewModelCommentsCount = null;

        // Example: after only setViewModel the flags are 0x1, and 0x1 & 0x3 is 1, so the values
        // are read; after only invalidateAll they are 0x2, which passes as well; with 0 nothing is
        // read or written.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model all three strings stay null, so the views are cleared
                // rather than left holding old data.
                if (viewModel != null) {
                    // read viewModel.likesCount
                    viewModelLikesCount = viewModel.getLikesCount();
                    // read viewModel.avatarUrl
                    viewModelAvatarUrl = viewModel.getAvatarUrl();
                    // read viewModel.commentsCount
                    viewModelCommentsCount = viewModel.getCommentsCount();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ImageViewUtils.setImageUrl(this.avatar, viewModelAvatarUrl);
            // The comment count is shown in the bound view at slot 3 and the like count in
            // timeText, whatever that field name suggests.
            TextViewBindingAdapter.setText(this.mCommentsCountText, viewModelCommentsCount);
            TextViewBindingAdapter.setText(this.timeText, viewModelLikesCount);
        }
    }
}
