/*
 * Binds a TracksSummaryItemViewModel to a FrameLayout root that holds a selection marker View and
 * a TracksSummaryItemView. setViewModel and the change callbacks set bits in mDirtyFlags under a
 * lock and request a rebind. executeBindings later takes and clears those bits, follows
 * viewModel.summary down to its selected flag, and writes the marker's visibility and the summary
 * data into the views. Two observables are watched: the view model in local slot 0 and its summary
 * field in slot 1.
 */
package com.renrilio.trackscomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.renrilio.trackscomponent.BR;

public class TracksSummaryItemBindingImpl extends SummaryItemBaseBinding {

    /**
     * Both are null because the layout has no included layouts and no views found only by id, so
     * mapBindings locates all three views by their binding tags.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.FrameLayout mboundView0;
    private final android.view.View trackSelect;
    private final com.renrilio.trackscomponent.widget.TracksSummaryItemView trackSummary;

    public TracksSummaryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TracksSummaryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots: 0 for the view model and 1 for its summary field.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.trackSelect = (android.view.View) bindings[1];
        this.trackSelect.setTag(null);
        this.trackSummary = (com.renrilio.trackscomponent.widget.TracksSummaryItemView) bindings[2];
        this.trackSummary.setTag(null);
        setRootTag(root);
        // Marking everything dirty makes the first executeBindings fill both views even if no view
        // model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the force-all bit inside the 0x7 mask of executeBindings. It also
                // replaces mDirtyFlags' all-ones initial value, which is assigned before the
                // constructor body runs.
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
        if (BR.summaryItemViewModel == variableId) {
            setViewModel((com.renrilio.trackscomponent.viewmodel.TracksSummaryItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.renrilio.trackscomponent.viewmodel.TracksSummaryItemViewModel ViewModel) {
        // Moves the watch in slot 0 to the new view model, so changes from a previously bound one
        // no longer mark this binding dirty.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.summaryItemViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by its slot: 0 is the view model and 1 is its summary field. Unknown
        // slots return false, which means no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.renrilio.trackscomponent.viewmodel.TracksSummaryItemViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelSummary((androidx.databinding.ObservableField<com.renrilio.trackscomponent.model.TracksSummaryItemData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.renrilio.trackscomponent.viewmodel.TracksSummaryItemViewModel ViewModel, int fieldId) {
        // Only a whole-object change (BR._all) marks the view model dirty; a change reported for a
        // single property id returns false and leaves the views as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSummary(androidx.databinding.ObservableField<com.renrilio.trackscomponent.model.TracksSummaryItemData> ViewModelSummary, int fieldId) {
        // ObservableField reports a new value as BR._all, which sets bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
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
            // The snapshot and clear happen under the lock, so a change arriving during the view
            // update sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelSummarySelected = false;
        com.renrilio.trackscomponent.viewmodel.TracksSummaryItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<com.renrilio.trackscomponent.model.TracksSummaryItemData> viewModelSummary = null;
        com.renrilio.trackscomponent.model.TracksSummaryItemData viewModelSummaryGet = null;
        int viewModelSummarySelectedViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.summary
                    viewModelSummary = viewModel.summary;
                }
                // Re-registering on every pass keeps slot 1 on the current summary field; with no
                // view model this passes null and the slot watches nothing.
                updateRegistration(1, viewModelSummary);


                if (viewModelSummary != null) {
                    // read viewModel.summary.get()
                    viewModelSummaryGet = viewModelSummary.get();
                }


                // A null at any step (viewModel, summary or get()) leaves selected false, so the
                // marker is hidden and setSummaryData receives null.
                if (viewModelSummaryGet != null) {
                    // read viewModel.summary.get().selected
                    viewModelSummarySelected = viewModelSummaryGet.isSelected();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelSummarySelected) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.summary.get().selected ? View.VISIBLE : View.GONE
                viewModelSummarySelectedViewVISIBLEViewGONE = ((viewModelSummarySelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: when isSelected() returns true, trackSelect gets View.VISIBLE; when it returns
        // false, or any step is null, it gets View.GONE.
        if ((dirtyFlags & 0x7L) != 0) {

            this.trackSelect.setVisibility(viewModelSummarySelectedViewVISIBLEViewGONE);
            this.trackSummary.setSummaryData(viewModelSummaryGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.summary
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.summary.get().selected ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.summary.get().selected ? View.VISIBLE : View.GONE
    flag mapping end*/
}
