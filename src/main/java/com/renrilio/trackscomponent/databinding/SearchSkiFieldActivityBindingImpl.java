/*
 * Keeps the quick-search screen's close icon, title, result list and empty text in step with three
 * ObservableField<Boolean> values on a QuickSearchTicketViewModel. setViewModel, invalidateAll and
 * the field callbacks only set bits in dirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits, re-registers the fields it reads, and touches only the views whose
 * mask overlaps the bits it took. onFieldChange is reached through the registrations made in
 * executeBindings, so a field is only watched after the first binding pass. The close icon's click
 * listener is cached in mOpenListener and retargeted whenever the view model changes.
 */
package com.renrilio.trackscomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrilio.goskibase.widget.searchview.CommonSearchLayout;
import com.renrilio.trackscomponent.BR;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.viewmodel.QuickSearchTicketViewModel;

/**
 * Binds the quick-search layout to a QuickSearchTicketViewModel. Dirty bits 1, 2 and 4 track
 * showNoResult, hasResults and hasHistory, bit 8 the view model itself and bit 16 a full rebind.
 */
public class SearchSkiFieldActivityBindingImpl extends SearchSkiFieldActivityBinding {

    /**
     * There are no included layouts. viewsWithIds gives fixed slots to the four views that have
     * ids but no expressions.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // The slot numbers 5 to 8 index the bindings array built by mapBindings, so they must stay
        // below the count of 9 passed there.
        viewsWithIds.put(R.id.top_view, 5);
        viewsWithIds.put(R.id.common_toolbar, 6);
        viewsWithIds.put(R.id.search_layout, 7);
        viewsWithIds.put(R.id.content_layout, 8);
    }

    /**
     * Created on the first pass that has a non-null view model and reused after that.
     */
    private QuickSearchClickListener mOpenListener;
    /**
     * The field callbacks, setViewModel and invalidateAll write it under synchronized (this), and
     * executeBindings takes and clears it under the same lock.
     */
    private long dirtyFlags;
    private final LinearLayout rootLayout;
    private final TextView titleText;

    public SearchSkiFieldActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated view tree once and returns the slot array that the
        // private constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    private SearchSkiFieldActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 4 hold views that are bound by expression, and slot 0 is the root. The value
        // 3 is the number of observable fields this binding watches, one for each localFieldId
        // case.
        super(bindingComponent, root, 3, (Toolbar) bindings[6], (FrameLayout) bindings[8], (ImageView) bindings[1], (RecyclerView) bindings[3], (CommonSearchLayout) bindings[7], (View) bindings[5], (TextView) bindings[2]);
        // Starting with every bit set makes hasPendingBindings report true until the first
        // executeBindings runs.
        this.dirtyFlags = -1;
        // Tags are cleared only on the root and the four expression views in slots 1 to 4; the
        // id-only views in slots 5 to 8 are not touched here.
        this.mCloseIcon.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[4];
        this.titleText.setTag(null);
        this.mRecyclerView.setTag(null);
        this.mEmptyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 is included in every mask in executeBindings, so a full invalidate refreshes
            // every view.
            this.dirtyFlags = 16;
        }
        // The flag is set before requestRebind so that the scheduled pass is sure to see it.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.searchViewModel is handled. A value of any other type fails at the cast below.
        if (BR.searchViewModel != variableId) {
            return false;
        }
        setViewModel((QuickSearchTicketViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(QuickSearchTicketViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 8 is also in every mask, because a new view model changes every bound field and
            // the click listener.
            this.dirtyFlags |= 8;
        }
        // notifyPropertyChanged tells observers of this binding that the variable changed, and
        // requestRebind schedules executeBindings to apply bit 8.
        notifyPropertyChanged(BR.searchViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // The localFieldId values match the updateRegistration slots 0, 1 and 2 used in
                // executeBindings.
                return onViewModelShowNoResultChanged((ObservableField) object, fieldId);
            case 1:
                return onViewModelHasResultsChanged((ObservableField) object, fieldId);
            case 2:
                return onViewModelHasHistoryChanged((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * modelField is not read here; executeBindings fetches the new value from the view model.
     */
    private boolean onViewModelShowNoResultChanged(ObservableField<Boolean> modelField, int fieldId) {
        // Only a whole-field change (BR._all) marks the binding dirty. Other property ids are
        // ignored and return false.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Example: a hasResults change sets bit 2. In executeBindings, 2 & 26 is nonzero, but 2 & 25,
     * 2 & 24 and 2 & 28 are all zero, so only the recycler view and the empty text are updated.
     */
    private boolean onViewModelHasResultsChanged(ObservableField<Boolean> modelField, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Sets bit 4, which reaches only the title text, through mask 28.
     */
    private boolean onViewModelHasHistoryChanged(ObservableField<Boolean> modelField, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // Every path gives these locals a value before they are used. The 0 defaults in the else
        // branches are never applied, because each setter below checks the same mask that skipped
        // the computation.
        int recyclerViewVisibility;
        QuickSearchClickListener viewModelOnOpenUrl;
        int titleTextVisibility;
        int closeIconVisibility;
        long dirtyFlags2 = 0;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            // The flags are copied and cleared under the lock, so a change that arrives while
            // binding sets fresh bits for the next pass and is not lost.
            this.dirtyFlags = 0;
        }
        // The model is read into a local once, so the whole pass works on a single model even if
        // setViewModel runs in the meantime.
        QuickSearchTicketViewModel viewModel = this.mViewModel;
        // 31 is bits 1 through 16. When none of them is set, no view is touched.
        if ((31 & dirtyFlags2) != 0) {
            // 25 is 1|8|16: showNoResult changed, a new view model, or a full invalidate.
            if ((25 & dirtyFlags2) != 0) {
                ObservableField<Boolean> viewModelShowNoResult = viewModel != null ? viewModel.showNoResult : null;
                // Registering slot 0 makes onFieldChange fire with localFieldId 0 when this field
                // changes. Passing null drops any earlier registration in that slot.
                updateRegistration(0, viewModelShowNoResult);
                // A null view model or a null field unboxes to false, which hides the close icon
                // (GONE, 8).
                boolean showNoResult = ViewDataBinding.safeUnbox(viewModelShowNoResult != null ? viewModelShowNoResult.get() : null);
                if ((25 & dirtyFlags2) != 0) {
                    // Bits 32 and 64 only record which branch was taken. No later check reads
                    // them.
                    dirtyFlags2 |= showNoResult ? 64 : 32;
                }
                closeIconVisibility = showNoResult ? 0 : 8;
            } else {
                closeIconVisibility = 0;
            }
            // 26 is 2|8|16: hasResults changed, a new view model, or a full invalidate.
            if ((26 & dirtyFlags2) != 0) {
                ObservableField<Boolean> viewModelHasResults = viewModel != null ? viewModel.hasResults : null;
                updateRegistration(1, viewModelHasResults);
                boolean hasResults = ViewDataBinding.safeUnbox(viewModelHasResults != null ? viewModelHasResults.get() : null);
                if ((26 & dirtyFlags2) != 0) {
                    dirtyFlags2 |= hasResults ? 1024 : 512;
                }
                recyclerViewVisibility = hasResults ? 0 : 8;
            } else {
                recyclerViewVisibility = 0;
            }
            // 24 is 8|16. With no view model the listener stays null, so the click handler is
            // cleared.
            if ((24 & dirtyFlags2) == 0 || viewModel == null) {
                // When neither bit 8 nor bit 16 is set, this null is never used, because
                // setOnClickListener below is gated by the same mask.
                viewModelOnOpenUrl = null;
            } else {
                QuickSearchClickListener mOpenListenerNew = this.mOpenListener;
                if (mOpenListenerNew == null) {
                    // One listener is created lazily and reused; only its view model is swapped.
                    QuickSearchClickListener mOpenListenerNew2 = new QuickSearchClickListener();
                    this.mOpenListener = mOpenListenerNew2;
                    mOpenListenerNew = mOpenListenerNew2;
                }
                // setViewModel returns the listener itself here, because viewModel is non-null on
                // this path.
                viewModelOnOpenUrl = mOpenListenerNew.setViewModel(viewModel);
            }
            // 28 is 4|8|16: hasHistory changed, a new view model, or a full invalidate. The title
            // is shown only when hasHistory is true.
            if ((28 & dirtyFlags2) != 0) {
                ObservableField<Boolean> viewModelHasHistory = viewModel != null ? viewModel.hasHistory : null;
                updateRegistration(2, viewModelHasHistory);
                boolean hasHistory = ViewDataBinding.safeUnbox(viewModelHasHistory != null ? viewModelHasHistory.get() : null);
                if ((28 & dirtyFlags2) != 0) {
                    dirtyFlags2 |= hasHistory ? 256 : 128;
                }
                titleTextVisibility = hasHistory ? 0 : 8;
            } else {
                titleTextVisibility = 0;
            }
        } else {
            // With none of bits 1 to 16 set, every setter mask below also misses, so these values
            // are never applied.
            titleTextVisibility = 0;
            recyclerViewVisibility = 0;
            closeIconVisibility = 0;
            viewModelOnOpenUrl = null;
        }
        if ((24 & dirtyFlags2) != 0) {
            // Passing null removes the previous listener from the close icon.
            this.mCloseIcon.setOnClickListener(viewModelOnOpenUrl);
        }
        if ((25 & dirtyFlags2) != 0) {
            this.mCloseIcon.setVisibility(closeIconVisibility);
        }
        if ((28 & dirtyFlags2) != 0) {
            this.titleText.setVisibility(titleTextVisibility);
        }
        if ((26 & dirtyFlags2) != 0) {
            this.mRecyclerView.setVisibility(recyclerViewVisibility);
            // The recycler view and the empty text share one visibility. When hasResults is false,
            // both are GONE.
            this.mEmptyText.setVisibility(recyclerViewVisibility);
        }
    }

    /**
     * Forwards close-icon clicks to the view model's onOpenUrl. One instance is shared across view
     * model changes.
     */
    public static class QuickSearchClickListener implements View.OnClickListener {
        private QuickSearchTicketViewModel viewModel;

        public QuickSearchClickListener setViewModel(QuickSearchTicketViewModel viewModel2) {
            this.viewModel = viewModel2;
            // Returning null for a null view model makes the binding clear the click listener
            // instead of setting one that would throw in onClick.
            return viewModel2 == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onOpenUrl(arg0);
        }
    }
}
