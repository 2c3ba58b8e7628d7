/*
 * Keeps the views of a photo or video item in step with an ArticleViewModel. Setting the model, or
 * a change to its emptyContentFlag observable, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * whose inputs are marked dirty. The model sits in listener slot 1 and its emptyContentFlag in
 * slot 0, the two slots declared by the constructor, and onFieldChange maps each slot back to its
 * dirty bit.
 */
package com.renrilio.mediacomponent.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.common.component.basiclib.widget.circleimage.NiceImageView;
import com.renrilio.mediacomponent.BR;
import com.renrilio.mediacomponent.R;

public class PublishPhotoItemBindingImpl extends PhotoItemBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two view ids to their indexes in the bindings array that mapBindings fills, so the
     * constructor can pick them out as bindings[6] and bindings[7].
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.opreta_layout, 6);
        sViewsWithIds.put(R.id.delete_button, 7);
    }
    // views
    private final RelativeLayout rootLayout;
    private final NiceImageView avatarImage;
    private final android.widget.TextView titleText;

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside the lock means a change arriving while the views
        // are being updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelContentOrTipString = null;
        ObservableField<java.lang.Boolean> viewModelEmptyContentFlag = null;
        int colorGreyHintAndroidColorColorGreyHintMColorBlackDrakAndroidColorColorBlackDrak = 0;
        java.lang.String viewModelImagePath = null;
        java.lang.String viewModelVideoTimes = null;
        java.lang.String viewModelVideoPath = null;
        com.renrilio.mediacomponent.viewmodel.ArticleViewModel viewModel = mViewModel;
        boolean viewModelEmptyContentFlagGet = false;
        int viewModelVideoViewVISIBLEViewVISIBLEViewGONE = 0;
        int viewModelVideoViewGONEViewGONEViewVISIBLE = 0;
        boolean viewModelVideoIsEmpty = false;
        java.lang.Boolean viewModelEmptyContentFlagBoolean = null;

        // Bit 0x1 marks the emptyContentFlag field, 0x2 the view model and 0x4 a full
        // invalidation. The mask 0x7 matches any of them, so the text color is recomputed on every
        // change, while 0x6 limits the path, image and text reads to model or full refreshes. For
        // example, with only 0x1 set, 0x6 is zero and the views in the later 0x6 block keep their
        // old values.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {

                // A null model leaves all four strings null, so the later setters receive nulls
                // and the video path counts as empty.
                if (viewModel != null) {
                    // read viewModel.videoTimes
                    viewModelVideoTimes = viewModel.getVideoTimes();
                    // read viewModel.contentOrTip
                    viewModelContentOrTipString = viewModel.getContentOrTip();
                    // read viewModel.imagePath
                    viewModelImagePath = viewModel.getImagePath();
                    // read viewModel.videoPath
                    viewModelVideoPath = viewModel.getVideoPath();
                }

                // TextUtils.isEmpty treats null and "" alike, so a model with no video path yields
                // true, which shows mAvatarImage and hides mIconView below.
                viewModelVideoIsEmpty = TextUtils.isEmpty(viewModelVideoPath);

                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelVideoIsEmpty) {
                            // These higher bits only record which branch was chosen; the view
                            // updates below test only the low three bits.
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }

                // read TextUtils.isEmpty(viewModel.videoPath) ? View.VISIBLE : View.GONE
                viewModelVideoViewVISIBLEViewVISIBLEViewGONE = ((viewModelVideoIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read TextUtils.isEmpty(viewModel.videoPath) ? View.GONE : View.VISIBLE
                viewModelVideoViewGONEViewGONEViewVISIBLE = ((viewModelVideoIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            if (viewModel != null) {
                // read viewModel.emptyContentFlag
                viewModelEmptyContentFlag = viewModel.emptyContentFlag;
            }
            // Re-registering slot 0 on every pass keeps the listener on whichever ObservableField
            // the current model holds, so a later set on it reaches onChangeViewModelVisible.
            updateRegistration(0, viewModelEmptyContentFlag);

            if (viewModelEmptyContentFlag != null) {
                // read viewModel.emptyContentFlag.get()
                viewModelEmptyContentFlagBoolean = viewModelEmptyContentFlag.get();
            }


            // read ViewDataBinding.safeUnbox(viewModel.emptyContentFlag.get())
            viewModelEmptyContentFlagGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmptyContentFlagBoolean);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelEmptyContentFlagGet) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

            // read ViewDataBinding.safeUnbox(viewModel.emptyContentFlag.get()) ? @color/common_colorGreyHint : @color/common_colorBlackDrak
            colorGreyHintAndroidColorColorGreyHintMColorBlackDrakAndroidColorColorBlackDrak = ((viewModelEmptyContentFlagGet) ? (androidx.databinding.ViewDataBinding.getColorFromResource(mNameText, R.color.common_colorGreyHint)) : (androidx.databinding.ViewDataBinding.getColorFromResource(mNameText, R.color.common_colorBlackDrak)));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The two visibility values are complementary, so for a given video path exactly one
            // of mAvatarImage and mIconView is shown.
            this.mAvatarImage.setVisibility(viewModelVideoViewVISIBLEViewVISIBLEViewGONE);
            com.renrilio.goskibase.utils.ImageViewUtils.setImageUrl(this.avatarImage, viewModelImagePath);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelVideoTimes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mNameText, viewModelContentOrTipString);
            this.mIconView.setVisibility(viewModelVideoViewGONEViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mNameText.setTextColor(colorGreyHintAndroidColorColorGreyHintMColorBlackDrakAndroidColorColorBlackDrak);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PublishPhotoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the eight views of the inflated layout into an array that the
        // private constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PublishPhotoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 as the local field count, one slot each for emptyContentFlag and the model,
        // along with the inherited views taken from the bindings array by index.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[7]
            , (com.common.component.basiclib.widget.circleimage.NiceImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[2]
            );
        this.mAvatarImage.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarImage = (com.common.component.basiclib.widget.circleimage.NiceImageView) bindings[3];
        this.avatarImage.setTag(null);
        this.titleText = (android.widget.TextView) bindings[4];
        this.titleText.setTag(null);
        this.mNameText.setTag(null);
        this.mIconView.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills every view even before a
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already passes both the 0x6 and the
                // 0x7 tests in executeBindings.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns false for any other variable id, so the caller can tell that the variable does
        // not belong to this layout; a value of the wrong type makes the cast throw.
        if (BR.viewModel == variableId) {
            setViewModel((com.renrilio.mediacomponent.viewmodel.ArticleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.renrilio.mediacomponent.viewmodel.ArticleViewModel ViewModel) {
        // Registers the new model in slot 1 before storing it, so later whole-object change
        // notifications from it mark bit 0x2.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding hear about the new model first; the rebind then runs
        // executeBindings with 0x2 set, which refreshes every view.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 for emptyContentFlag, 1 for the
        // model; any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVisible(((ObservableField<java.lang.Boolean>) object), fieldId);
            case 1 :
                return onChangeViewModel(((com.renrilio.mediacomponent.viewmodel.ArticleViewModel) object), fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVisible(ObservableField<java.lang.Boolean> ViewModelVisible, int fieldId) {
        // Only a whole-object notification, which ObservableField sends on set, marks the field
        // dirty; other field ids return false and request no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.renrilio.mediacomponent.viewmodel.ArticleViewModel ViewModel, int fieldId) {
        // Property-specific changes on the model are ignored; only a whole-object change sets 0x2
        // and refreshes the path, image and text views.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
