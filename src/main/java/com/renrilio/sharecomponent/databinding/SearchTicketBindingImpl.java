/*
 * Shows either a search history panel or a result container, driven by one observable Boolean on
 * the view model. Three things set a bit in mDirtyFlags under the object lock and request a
 * rebind: setting the view model, invalidating, or a change to that Boolean. executeBindings then
 * takes and clears the bits, re-registers the observed field in slot 0, and writes the two
 * visibilities. The two views always receive opposite values, so exactly one of them is shown
 * after each rebind.
 */
package com.renrilio.sharecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.renrilio.goskibase.widget.searchview.CommonSearchLayout;
import com.renrilio.goskibase.widget.text.AutoLinearLayout;
import com.renrilio.sharecomponent.BR;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.viewmodel.SearchTicketViewModel;

/**
 * Binds the search screen: a single observable flag on the view model decides whether the history
 * layout or the result container is visible.
 */
public class SearchTicketBindingImpl extends SearchTicketBinding {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The values are slots in the bindings array, so 3 to 6 must stay below the count of 7
        // passed to mapBindings; slots 0 to 2 are tagged views.
        sViewsWithIds.put(R.id.top_view, 3);
        sViewsWithIds.put(R.id.common_toolbar, 4);
        sViewsWithIds.put(R.id.search_layout, 5);
        sViewsWithIds.put(R.id.search_history_layout, 6);
    }
    // views
    private final LinearLayout rootLayout;
    /**
     * Taken from slot 1 of the bindings array; this view's visibility follows the flag directly,
     * while resultContainer gets the inverse.
     */
    private final LinearLayout historyLayout;

    public SearchTicketBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 7 is the size of the bindings array; it must cover every index read in the private
        // constructor, the highest being 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SearchTicketBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 holds the visible flag registered
        // in executeBindings.
        super(bindingComponent, root, 1
                , (Toolbar) bindings[4]
                , (FrameLayout) bindings[2]
                , (AutoLinearLayout) bindings[6]
                , (CommonSearchLayout) bindings[5]
                , (View) bindings[3]
                );
        // Clears the tag each bound view carried so mapBindings could find it; the tag is not
        // needed once the array is filled.
        this.resultContainer.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.historyLayout = (LinearLayout) bindings[1];
        this.historyLayout.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets only the invalidate-all bit, which is enough because executeBindings tests every
        // bit in 0x7.
        invalidateAll();
    }

    /**
     * Only a whole-object change (BR._all) marks bit 0x1; any other field id is ignored and
     * reports no change.
     */
    private boolean onChangeHistoryFlag(ObservableField<Boolean> HistoryFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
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
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the pending bits instead of merging with them; 0x4 lies inside the
                // 0x7 mask, so a full rebind still follows.
                mDirtyFlags = 0x4L;
        }
        // Schedules a pass that will call executeBindings; the flag write above happens first, so
        // that pass sees it.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists here, matching the count of 1 given to the super constructor;
        // any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeHistoryFlag((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other variable id is refused with false and leaves the binding untouched.
        if (BR.searchTicketViewModel == variableId) {
            setViewModel((SearchTicketViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(SearchTicketViewModel ViewModel) {
        // The field is stored before the dirty bit is set, so the rebind that follows reads the
        // new view model.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property callbacks registered on this binding under the view model's id before
        // the rebind is queued.
        notifyPropertyChanged(BR.searchTicketViewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change arriving during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int resultContainerVisibility = 0;
        SearchTicketViewModel viewModel = this.viewModel;
        Boolean viewModelVisibleGet = null;
        ObservableField<Boolean> viewModelVisible = null;
        int historyLayoutVisibility = 0;


        // Bits 0x1 (flag changed), 0x2 (view model replaced) and 0x4 (invalidate all) each cause
        // the visibility to be recomputed.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.visible
                    viewModelVisible = viewModel.visible;
                }
                // Registering null drops the listener on the old field, so an earlier view model
                // can no longer mark this binding dirty.
                updateRegistration(0, viewModelVisible);


                // A view model whose visible field is null is handled like a missing view model,
                // and the value stays null.
                if (viewModelVisible != null) {
                    // read viewModel.visible.get()
                    viewModelVisibleGet = viewModelVisible.get();
                }


                // read safeUnbox(viewModel.visible.get())
                viewModelVisibleGet = ViewDataBinding.safeUnbox(viewModelVisibleGet);
            // These extra bits are set only on the local copy and are never read afterwards.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelVisibleGet) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // the history layout is shown while the flag is set, the result container otherwise
                resultContainerVisibility = ((viewModelVisibleGet) ? (View.GONE) : (View.VISIBLE));
                historyLayoutVisibility = ((viewModelVisibleGet) ? (View.VISIBLE) : (View.GONE));
        }
        // Same mask as above, so the views are written only in a pass that also computed their
        // values; with no bits set nothing is touched.
        if ((dirtyFlags & 0x7L) != 0) {

            this.resultContainer.setVisibility(resultContainerVisibility);
            this.historyLayout.setVisibility(historyLayoutVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
