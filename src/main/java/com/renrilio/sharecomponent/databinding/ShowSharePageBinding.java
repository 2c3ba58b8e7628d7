/*
 * Binds a share page to a ShowShareViewModel. Share data goes to the header and comment views, a
 * parsed ski record summary goes to the tracks view, and a filter message goes to a description
 * text that is hidden when the message is empty. The buttons and the root layout get click
 * listeners that call back into the model. Only the model's visible field is observed, as slot 0
 * (bit 0x1), and it controls the avatar's visibility. setViewModel stores the model without
 * registering it and marks 0x2, while invalidateAll marks 0x4. The six listener objects are
 * created once, kept in fields and reused on each pass with the current model.
 */
package com.renrilio.sharecomponent.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.common.component.basiclib.widget.circleimage.NiceImageView;
import com.renrilio.goskibase.basebean.share.ShareDat;
import com.renrilio.goskibase.basebean.tracks.SkiRecordSummaryBean;
import com.renrilio.goskibase.widget.tracks.TracksDataView;
import com.renrilio.sharecomponent.BR;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.viewmodel.ShowShareViewModel;
import com.renrilio.sharecomponent.widget.cardview.CardHeaderView;
import com.renrilio.sharecomponent.widget.cardview.SkiFieldCommentView;

public class ShowSharePageBinding extends ShowShareBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bottom, 12);
        sViewsWithIds.put(R.id.save_view, 13);
        sViewsWithIds.put(R.id.qcode_img, 14);
    }
    // views
    @NonNull
    private final RelativeLayout mRootLayout;
    @NonNull
    private final TextView mCopyButton;
    @NonNull
    private final TextView mDescriptionText;
    @NonNull
    private final TextView mWeiboButton;
    @NonNull
    private final TextView mQzoneButton;
    @NonNull
    private final TextView mWechatButton;
    @NonNull
    private final TextView mSaveButton;
    @NonNull
    private final TextView mMoreButton;
    @NonNull
    private final TracksDataView mTracksView;
    // variables
    private MoreClickListener mMoreListener;
    /**
     * Like mMoreListener above, each listener field is created lazily in executeBindings; setValue
     * then points it at the current model.
     */
    private SaveClickListener mSaveListener;
    private CopyClickListener mCopyListener;
    private CloseClickListener mCloseListener;
    private ToggleClickListener mToggleListener;
    private ShareClickListener mShareListener;
    /**
     * -1 keeps hasPendingBindings true until the first pass clears the flags.
     */
    private long mDirtyFlags = -1;

    public ShowSharePageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: 0 is the root, 1 to 6 the buttons, 7 the avatar, 8 the tracks view, 9 the
        // comment, 10 the header, 11 the description text, and 12 to 14 are filled through the id
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ShowSharePageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observable local field, slot 0, for the visible field. Slots 12 to 14
        // are found by id, so their tags are not cleared below.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[12]
                , (SkiFieldCommentView) bindings[9]
                , (NiceImageView) bindings[7]
                , (CardHeaderView) bindings[10]
                , (ImageView) bindings[14]
                , (LinearLayout) bindings[13]
        );
        this.commentView.setTag(null);
        this.avatarView.setTag(null);
        this.headerView.setTag(null);
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mCopyButton = (TextView) bindings[1];
        this.mCopyButton.setTag(null);
        this.mDescriptionText = (TextView) bindings[11];
        this.mDescriptionText.setTag(null);
        this.mWeiboButton = (TextView) bindings[2];
        this.mWeiboButton.setTag(null);
        this.mQzoneButton = (TextView) bindings[3];
        this.mQzoneButton.setTag(null);
        this.mWechatButton = (TextView) bindings[4];
        this.mWechatButton.setTag(null);
        this.mSaveButton = (TextView) bindings[5];
        this.mSaveButton.setTag(null);
        this.mMoreButton = (TextView) bindings[6];
        this.mMoreButton.setTag(null);
        this.mTracksView = (TracksDataView) bindings[8];
        this.mTracksView.setTag(null);
        setRootTag(root);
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
            // 0x4 falls inside the 0x6 and 0x7 masks and also triggers the header flag write that
            // only this bit controls.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the visible field registered in executeBindings; the model itself
                // is never registered.
                return onShareStateChanged((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onShareStateChanged(ObservableField<Boolean> ShareState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void setViewModel(@Nullable ShowShareViewModel viewModel) {
        // Not registered as an observable, so a change inside the model reaches the views only
        // through its visible field or through another setViewModel call.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ShowShareViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShowShareViewModel viewModel = this.viewModel;
        int viewModelShareUnlockViewVISIBLEViewGONE = 0;
        ShareClickListener viewModelOnCloseClickListener = null;
        int viewModelFilterMessageViewGONEViewVISIBLE = 0;
        SkiRecordSummaryBean viewModelParseSkiRecordSummary = null;
        CopyClickListener viewModelOnMomentsClickListener = null;
        ShareDat viewModelShareData = null;
        MoreClickListener viewModelOnSaveClickListener = null;
        String viewModelFilterMessage = null;
        SaveClickListener viewModelOnWechatClickListener = null;
        ToggleClickListener viewModelOnWeiboClickListener = null;
        CloseClickListener viewModelOnQqClickListener = null;
        ObservableField<Boolean> viewModelShareUnlock = null;
        Boolean viewModelShareUnlockGet = null;

        // 0x7 covers visible (0x1), the view model (0x2) and a full refresh (0x4).
        if ((dirtyFlags & 0x7L) != 0) {
            // A change to visible alone (0x1) skips this block, so the share data, summary,
            // message and listeners keep their last values.
            if ((dirtyFlags & 0x6L) != 0) {
                // With a null model every listener variable stays null, so the buttons and the
                // root lose their click listeners and the share views receive null data.
                if (viewModel != null) {
                    // click listeners are created once and re-bound to the current view model
                    viewModelOnSaveClickListener = (((mMoreListener == null) ? (mMoreListener = new MoreClickListener()) : mMoreListener).setValue(viewModel));
                    viewModelOnWechatClickListener = (((mSaveListener == null) ? (mSaveListener = new SaveClickListener()) : mSaveListener).setValue(viewModel));
                    viewModelOnMomentsClickListener = (((mCopyListener == null) ? (mCopyListener = new CopyClickListener()) : mCopyListener).setValue(viewModel));
                    viewModelOnQqClickListener = (((mCloseListener == null) ? (mCloseListener = new CloseClickListener()) : mCloseListener).setValue(viewModel));
                    // Read once per pass and shared by both the comment view and the header view.
                    viewModelShareData = viewModel.getShareData();
                    viewModelOnWeiboClickListener = (((mToggleListener == null) ? (mToggleListener = new ToggleClickListener()) : mToggleListener).setValue(viewModel));
                    viewModelParseSkiRecordSummary = viewModel.parseSkiRecordSummary();
                    viewModelFilterMessage = viewModel.getFilterMessage();
                    viewModelOnCloseClickListener = (((mShareListener == null) ? (mShareListener = new ShareClickListener()) : mShareListener).setValue(viewModel));
                }

                // read android.text.TextUtils.isEmpty(viewModel.filterMessage)
                boolean textUtilsIsEmptyViewModelFilterMessage = TextUtils.isEmpty(viewModelFilterMessage);
                // TextUtils.isEmpty is true for both null and "". Example: a null model leaves the
                // message null, so the description is GONE; the message "x" makes it VISIBLE.
                if ((dirtyFlags & 0x6L) != 0) {
                    if (textUtilsIsEmptyViewModelFilterMessage) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // read android.text.TextUtils.isEmpty(viewModel.filterMessage) ? android.view.View.GONE : android.view.View.VISIBLE
                viewModelFilterMessageViewGONEViewVISIBLE = textUtilsIsEmptyViewModelFilterMessage ?
                        View.GONE : View.VISIBLE;
            }

            // Read on any 0x7 pass, so a change to visible alone still updates the avatar.
            if (viewModel != null) {
                // read viewModel.visible
                viewModelShareUnlock = viewModel.visible;
            }
            // Re-registering follows the current visible field; a null field unregisters slot 0.
            updateRegistration(0, viewModelShareUnlock);

            // A null field or value becomes false through safeUnbox, which hides the avatar.
            if (viewModelShareUnlock != null) {
                // read viewModel.shareUnlock.get()
                viewModelShareUnlockGet = viewModelShareUnlock.get();
            }

            // read android.databinding.ViewDataBinding.safeUnbox(viewModel.shareUnlock.get())
            boolean safeUnboxViewModelShareUnlockGet = ViewDataBinding.safeUnbox(viewModelShareUnlockGet);
            // The 0x8 and 0x10 bits only record the branch in the local copy; no later check reads
            // them.
            if ((dirtyFlags & 0x7L) != 0) {
                if (safeUnboxViewModelShareUnlockGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // read android.databinding.ViewDataBinding.safeUnbox(viewModel.shareUnlock.get()) ? android.view.View.VISIBLE : android.view.View.GONE
            viewModelShareUnlockViewVISIBLEViewGONE = safeUnboxViewModelShareUnlockGet ?
                    View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            this.commentView.setSkiFieldComment(viewModelShareData);
            this.headerView.setShareData(viewModelShareData);
            // The root and the more button (two lines below the save button) both receive the
            // ShareClickListener, whose onClick calls onCloseClick.
            this.mRootLayout.setOnClickListener(viewModelOnCloseClickListener);
            // The copy button receives the CopyClickListener, which calls onMomentsClick.
            this.mCopyButton.setOnClickListener(viewModelOnMomentsClickListener);
            TextViewBindingAdapter.setText(this.mDescriptionText, viewModelFilterMessage);
            this.mDescriptionText.setVisibility(viewModelFilterMessageViewGONEViewVISIBLE);
            // Weibo button → ToggleClickListener → onWeiboClick. Qzone button → CloseClickListener
            // → onQqClick.
            this.mWeiboButton.setOnClickListener(viewModelOnWeiboClickListener);
            this.mQzoneButton.setOnClickListener(viewModelOnQqClickListener);
            // WeChat button → SaveClickListener → onWechatClick. Save button → MoreClickListener →
            // onSaveClick.
            this.mWechatButton.setOnClickListener(viewModelOnWechatClickListener);
            this.mSaveButton.setOnClickListener(viewModelOnSaveClickListener);
            this.mMoreButton.setOnClickListener(viewModelOnCloseClickListener);
            this.mTracksView.setTracksData(viewModelParseSkiRecordSummary);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.avatarView.setVisibility(viewModelShareUnlockViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Written only on a full refresh; the page sets the header's show-more flag to false.
            this.headerView.setShowMoreActivityTv(false);
        }
    }
    // Listener Stub Implementations
    public static class CopyClickListener implements android.view.View.OnClickListener{
        private ShowShareViewModel model;
        public CopyClickListener setValue(ShowShareViewModel model) {
            this.model = model;
            // Returning null for a null model makes the binding clear the view's listener; the
            // other five listener classes follow the same rule.
            return model == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Reached only through a listener that setValue returned non-null, so the model is set
            // when a click arrives.
            this.model.onMomentsClick(arg0);
        }
    }
    public static class SaveClickListener implements android.view.View.OnClickListener{
        private ShowShareViewModel model;
        public SaveClickListener setValue(ShowShareViewModel model) {
            this.model = model;
            return model == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            this.model.onWechatClick(arg0);
        }
    }
    public static class ShareClickListener implements android.view.View.OnClickListener{
        private ShowShareViewModel model;
        public ShareClickListener setValue(ShowShareViewModel model) {
            this.model = model;
            return model == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            this.model.onCloseClick(arg0);
        }
    }
    public static class ToggleClickListener implements android.view.View.OnClickListener{
        private ShowShareViewModel model;
        public ToggleClickListener setValue(ShowShareViewModel model) {
            this.model = model;
            return model == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            this.model.onWeiboClick(arg0);
        }
    }
    public static class CloseClickListener implements android.view.View.OnClickListener{
        private ShowShareViewModel model;
        public CloseClickListener setValue(ShowShareViewModel model) {
            this.model = model;
            return model == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            this.model.onQqClick(arg0);
        }
    }
    public static class MoreClickListener implements android.view.View.OnClickListener{
        private ShowShareViewModel model;
        public MoreClickListener setValue(ShowShareViewModel model) {
            this.model = model;
            return model == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            this.model.onSaveClick(arg0);
        }
    }
}
