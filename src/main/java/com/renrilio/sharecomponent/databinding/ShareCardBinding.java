/*
 * Binds a share card layout to a ShareItemViewModel. The model's share data goes to the header,
 * content, comment and footer views, and its ski record summary goes to a tracks view whose
 * container is hidden when that summary is null. setViewModel registers the model as observable
 * slot 0, so a whole-object change sets bit 0x1 and schedules a rebind. executeBindings copies and
 * clears the dirty bits under the lock, reads both values once when 0x1 or the full-refresh bit
 * 0x8 is set, and then writes the views. The header's show-more flag is written only on a full
 * refresh.
 */
package com.renrilio.sharecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrilio.goskibase.basebean.share.ShareDat;
import com.renrilio.goskibase.basebean.tracks.SkiRecordSummaryBean;
import com.renrilio.goskibase.widget.tracks.TracksDataView;
import com.renrilio.sharecomponent.BR;
import com.renrilio.sharecomponent.viewmodel.ShareItemViewModel;
import com.renrilio.sharecomponent.widget.cardview.CardContentView;
import com.renrilio.sharecomponent.widget.cardview.CardFooterView;
import com.renrilio.sharecomponent.widget.cardview.CardHeaderView;
import com.renrilio.sharecomponent.widget.cardview.SkiFieldCommentView;

public class ShareCardBinding extends CardBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final RelativeLayout mRootLayout;
    @NonNull
    private final TracksDataView mTracksView;
    /**
     * -1 sets every bit, so hasPendingBindings is true until the first executeBindings pass clears
     * the flags.
     */
    private long mDirtyFlags = -1;

    public ShareCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root, 1 the container, 2 the tracks view and 3 to 6 the card
        // views. The null tables mean every slot is found by its binding tag rather than by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ShareCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observable local field, slot 0 for the view model. Each array index
        // is cast to the view type expected at that position in the base class.
        super(bindingComponent, root, 1
                , (CardContentView) bindings[3]
                , (SkiFieldCommentView) bindings[6]
                , (CardFooterView) bindings[4]
                , (CardHeaderView) bindings[5]
                , (FrameLayout) bindings[1]
        );
        // The tags only marked these views for mapBindings, so each one is cleared once its view
        // has been located.
        this.contentView.setTag(null);
        this.commentView.setTag(null);
        this.footerView.setTag(null);
        this.headerView.setTag(null);
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTracksView = (TracksDataView) bindings[2];
        this.mTracksView.setTag(null);
        this.containerLayout.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x8, so the first pass writes every view, including the header's
        // show-more flag.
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
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registration made, in setViewModel, so every other id falls
                // through to false.
                return onShareItemChanged((ShareItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onShareItemChanged(ShareItemViewModel ShareItem, int fieldId) {
        // Only a whole-object notification (BR._all) dirties the card. A change reported under a
        // single property id returns false and schedules no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void setViewModel(@Nullable ShareItemViewModel viewModel) {
        // Registering before storing moves the change listener from the previous model to the new
        // one; a null model only removes the old listener.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setPosition(int position) {
    }

    public void setPosition2(int position2) {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Three variable ids are accepted. The position values are cast from Object to int, so a
        // null or a non-Integer value throws instead of being ignored.
        if (BR.position2 == variableId) {
            setPosition2((int) variable);
        }
        else if (BR.position == variableId) {
            setPosition((int) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ShareItemViewModel) variable);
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
        com.renrilio.goskibase.basebean.share.ShareDat viewModelGetShareData = null;
        int viewModelGetSkiRecordSummaryNullViewGONEViewVISIBLE = 0;
        com.renrilio.sharecomponent.viewmodel.ShareItemViewModel viewModel = this.viewModel;
        com.renrilio.goskibase.basebean.tracks.SkiRecordSummaryBean viewModelGetSkiRecordSummary = null;
        // 0x9 combines the view-model bit 0x1 and the full-refresh bit 0x8; either one causes both
        // values to be read again.
        if ((dirtyFlags & 0x9L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getShareData()
                    viewModelGetShareData = viewModel.getShareDat();
                    // read viewModel.getSkiRecordSummary()
                    viewModelGetSkiRecordSummary = viewModel.getSkiRecordSummary();
                }


                // read viewModel.getSkiRecordSummary() == null
                boolean viewModelGetSkiRecordSummaryNull = viewModelGetSkiRecordSummary == null;
                // The 0x10 and 0x20 bits record which branch was taken, but only in the local
                // copy; no later check in this method tests them.
                if((dirtyFlags & 0x9L) != 0) {
                    if(viewModelGetSkiRecordSummaryNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read viewModel.getSkiRecordSummary() == null ? View.GONE : View.VISIBLE
                viewModelGetSkiRecordSummaryNullViewGONEViewVISIBLE = viewModelGetSkiRecordSummaryNull ?
                        View.GONE : View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {
            // With a null model, all four card views receive null share data, the tracks view
            // receives a null summary, and the container becomes GONE; a non-null summary makes it
            // VISIBLE.
            this.contentView.setCurrentShareInfo(viewModelGetShareData);
            this.commentView.setSkiFieldComment(viewModelGetShareData);
            this.footerView.setShareData(viewModelGetShareData);
            this.headerView.setShareData(viewModelGetShareData);
            this.mTracksView.setTracksData(viewModelGetSkiRecordSummary);
            this.containerLayout.setVisibility(viewModelGetSkiRecordSummaryNullViewGONEViewVISIBLE);
        }
        // Only a full refresh (0x8) writes the header flag, so a new view model on its own (0x1)
        // leaves that flag unchanged.
        if ((dirtyFlags & 0x8L) != 0) {
            this.headerView.setShowMoreActivityTv(true);
        }
    }
    // Listener Stub Implementations
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.getSkiRecordSummary() != null
        flag 5 (0x20L): viewModel.getSkiRecordSummary() == null
    flag mapping end*/
}
