/*
 * Concrete binding that feeds a ski record summary from an ArticleTracksItemViewModel into a
 * TracksDataView. The view model is observed in slot 0 and its tracksHistory ObservableField in
 * slot 1; whole-object changes to either, plus setViewModel and invalidateAll, set bits in
 * mDirtyFlags. executeBindings then reads tracksHistory, re-registers it and passes its current
 * value, possibly null, to setTracksData. The model is stored in the inherited viewModel field.
 */
package com.renrilio.mediacomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.renrilio.goskibase.widget.tracks.TracksDataView;
import com.renrilio.mediacomponent.BR;

public class TracksSummaryBinding extends ItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bits: 0x1 view model set or changed, 0x2 summary field changed, 0x4 full invalidation; -1
     * forces the first pass.
     */
    private long mDirtyFlags = -1;
    private final android.widget.FrameLayout rootLayout;
    private final TracksDataView tracksView;


    public TracksSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: the root FrameLayout at 0 and the TracksDataView at 1, both found by binding
        // tags since no ids are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2,
                sIncludes, sViewsWithIds));
    }
    private TracksSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the view model and 1 for its tracksHistory field.
        super(bindingComponent, root, 2
        );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tracksView = (TracksDataView) bindings[1];
        this.tracksView.setTag(null);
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
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.tracksViewModel == variableId) {
            setViewModel((com.renrilio.mediacomponent.viewmodel.ArticleTracksItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.renrilio.mediacomponent.viewmodel.ArticleTracksItemViewModel viewModel) {
        // Registers slot 0 on the new model before storing it, replacing observation of any
        // earlier model.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.tracksViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.renrilio.mediacomponent.viewmodel.ArticleTracksItemViewModel) object, fieldId);
            case 1 :
                return onChangeSummary((ObservableField<com.renrilio.goskibase.basebean.tracks.SkiRecordSummaryBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.renrilio.mediacomponent.viewmodel.ArticleTracksItemViewModel viewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Triggered when the summary field's value is set; bit 0x2 makes the next pass push the new
     * summary.
     */
    private boolean onChangeSummary(ObservableField<com.renrilio.goskibase.basebean.tracks.SkiRecordSummaryBean> summary, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renrilio.mediacomponent.viewmodel.ArticleTracksItemViewModel viewModel = this.viewModel;
        com.renrilio.goskibase.basebean.tracks.SkiRecordSummaryBean summaryGetValue = null;
        androidx.databinding.ObservableField<com.renrilio.goskibase.basebean.tracks.SkiRecordSummaryBean> summary = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.tracksHistory
                    summary = viewModel.tracksHistory;
                }
                // Slot 1 follows the current tracksHistory object; with a null model it is
                // cleared, so an old model's summary no longer causes rebinds.
                updateRegistration(1, summary);


                if (summary != null) {
                    // read viewModel.tracksHistory.get()
                    summaryGetValue = summary.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: setting a new summary notifies slot 1, sets bit 0x2, and this call receives
            // summary.get(); with no model it receives null.
            this.tracksView.setTracksData(summaryGetValue);
        }
    }
}
