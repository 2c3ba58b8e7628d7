/*
 * Keeps the history screen's views in step with a TracksHistoryActivityViewModel: the header year
 * text, whether the content or the empty top view shows, the title and subtitle colors, and three
 * click listeners. Changes become bits in a long of dirty flags, set either by setViewModel or,
 * through onFieldChange, by the view model's three ObservableFields, which executeBindings
 * registers under local ids 0 to 2. executeBindings takes and clears the bits under the object
 * lock. It then recomputes and applies only the groups whose mask overlaps the taken bits. The
 * three nested listener classes are created once, kept in fields and pointed at the current view
 * model on each rebind.
 */
package com.renrilio.trackscomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager.widget.ViewPager;

import com.common.component.basiclib.widget.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.renrilio.goskibase.widget.spiderweb.CircularLayout;
import com.renrilio.goskibase.widget.spiderweb.SpiderWebScoreView;
import com.renrilio.trackscomponent.BR;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.viewmodel.TracksHistoryActivityViewModel;

/**
 * Binds the history screen to a TracksHistoryActivityViewModel. Dirty bits 1, 2 and 4 track title,
 * hasData and toolbarCollapsed, bit 8 the view model and bit 16 a full rebind.
 */
public class TracksHistoryBindingImpl extends TracksHistoryBinding {

    /**
     * No included layouts are mapped, so mapBindings fills the array from the view tree alone.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Gives the id-only views fixed slots 8 to 14 in the bindings array; slots 0 to 7 are not in
     * this map and are the views whose tags the constructor clears.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.empty_layout, 8);
        viewsWithIds.put(R.id.top_view, 9);
        viewsWithIds.put(R.id.common_toolbar, 10);
        viewsWithIds.put(R.id.ski_track_chart, 11);
        viewsWithIds.put(R.id.spiderWeb_ski_tracks, 12);
        viewsWithIds.put(R.id.layout_circular, 13);
        viewsWithIds.put(R.id.shareHomeTab, 14);
    }

    /**
     * The field names do not match the listener types. mShareListener holds the rank listener and
     * mRankListener holds the share listener.
     */
    private RankClickListener mShareListener;
    /**
     * Kept across rebinds, like the two fields around it, so the same listener object stays on its
     * view while the view model changes.
     */
    private HistoryClickListener mHistoryListener;
    private ShareClickListener mRankListener;
    /**
     * Read and written under synchronized (this) everywhere except the constructor.
     */
    private long dirtyFlags;
    /**
     * Views reached only through this class: the root, the text whose color follows
     * toolbarCollapsed, and the subtitle that gets both a color and the rank listener.
     */
    private final LinearLayout rootLayout;
    private final TextView titleText;
    private final TextView subtitleText;

    public TracksHistoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 15 is the size of the bindings array and must be larger than the highest slot (14) put
        // in viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includes, viewsWithIds));
    }

    private TracksHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, and each cast must match the view type the layout holds at that slot
        // or construction throws ClassCastException. The 3 is the number of observable slots,
        // matching the local field ids 0 to 2 handled in onFieldChange.
        super(bindingComponent, root, 3, (Toolbar) bindings[10], (RelativeLayout) bindings[5], (View) bindings[8], (CircularLayout) bindings[13], (TextView) bindings[6], (SlidingTabLayout) bindings[14], (ViewPager) bindings[7], (ImageView) bindings[2], (FrameLayout) bindings[11], (SpiderWebScoreView) bindings[12], (AppBarLayout) bindings[4], (View) bindings[9]);
        // Every bit is set, so the binding reports pending work until it first executes.
        this.dirtyFlags = -1;
        // Clearing the tags drops the binding markers mapBindings used to find these views.
        this.mHeaderLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.mTitleText.setTag(null);
        this.mViewPager.setTag(null);
        this.mAvatar.setTag(null);
        this.mAppBar.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Sets bit 16 and schedules the first executeBindings, which then fills every view group.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the all-ones value from the constructor, means a pass
            // is still due.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 is inside every mask executeBindings tests (25, 24, 26, 28), so this one bit
            // recomputes all groups. It replaces any bits already pending instead of adding to
            // them.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false so the caller knows this layout has no such variable; under
        // historyViewModel the cast below throws if the object is not a view model.
        if (BR.historyViewModel != variableId) {
            return false;
        }
        setViewModel((TracksHistoryActivityViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(TracksHistoryActivityViewModel viewModel) {
        // The field is written before the lock is taken; executeBindings reads it once at the
        // start of its pass.
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 8 lies in every mask, so a new view model re-registers all three fields,
            // rebuilds the listeners and reapplies text, colors and visibility.
            this.dirtyFlags |= 8;
        }
        // Tells observers of this binding that the variable changed; requestRebind then schedules
        // the pass.
        notifyPropertyChanged(BR.historyViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids match the updateRegistration calls in executeBindings: 0 is yearText, 1
        // hasData, 2 toolbarCollapsed. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0:
                return onViewModelTitleChanged((ObservableField) object, fieldId);
            case 1:
                return onViewModelHasDataChanged((ObservableField) object, fieldId);
            case 2:
                return onViewModelTitleSelectedChanged((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onViewModelTitleChanged(ObservableField<String> modelField, int fieldId) {
        // ObservableField reports its own changes with BR._all, so any other id is ignored and
        // returns false.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            // Bit 1 falls only in mask 25, so a year text change updates just the header text.
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onViewModelHasDataChanged(ObservableField<Boolean> modelField, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            // Bit 2 falls only in mask 26, so only the three visibilities are reapplied.
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onViewModelTitleSelectedChanged(ObservableField<Boolean> modelField, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            // Bit 4 falls only in mask 28, so only the two text colors are recomputed.
            this.dirtyFlags |= 4;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags2 = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock lets changes that arrive during binding
            // schedule another pass.
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once so the whole pass works on one view model even if setViewModel runs meanwhile.
        TracksHistoryActivityViewModel viewModel = this.mViewModel;
        int topViewVisibility;
        int subtitleTextColor;
        int titleTextColor;
        String viewModelTitleValue;
        HistoryClickListener viewModelOnHistoryClick;
        int contentVisibility;
        RankClickListener viewModelOnRankClick;
        ShareClickListener viewModelOnShareClick;
        // 31 covers bits 1 through 16; with none of them set, nothing is computed and every setter
        // block below is skipped.
        if ((31 & dirtyFlags2) != 0) {
            // 25 is 1|8|16. A null view model or a null title gives null text.
            if ((25 & dirtyFlags2) != 0) {
                ObservableField<String> viewModelTitle = viewModel != null ? viewModel.yearText : null;
                // Passing a null field drops slot 0's old registration, so a replaced view model's
                // title no longer triggers this binding.
                updateRegistration(0, viewModelTitle);
                viewModelTitleValue = viewModelTitle != null ? viewModelTitle.get() : null;
            } else {
                viewModelTitleValue = null;
            }
            // 24 is 8|16. All three listeners are rebuilt together, and all become null without a
            // view model.
            if ((24 & dirtyFlags2) != 0 && viewModel != null) {
                RankClickListener mShareListenerNew = this.mShareListener;
                if (mShareListenerNew == null) {
                    mShareListenerNew = new RankClickListener();
                    this.mShareListener = mShareListenerNew;
                }
                // The view model is non-null here, so each setViewModel call returns the cached
                // listener now pointed at it.
                viewModelOnRankClick = mShareListenerNew.setViewModel(viewModel);
                HistoryClickListener mHistoryListenerNew = this.mHistoryListener;
                if (mHistoryListenerNew == null) {
                    HistoryClickListener mHistoryListenerNew2 = new HistoryClickListener();
                    this.mHistoryListener = mHistoryListenerNew2;
                    mHistoryListenerNew = mHistoryListenerNew2;
                }
                viewModelOnHistoryClick = mHistoryListenerNew.setViewModel(viewModel);
                ShareClickListener mRankListenerNew = this.mRankListener;
                if (mRankListenerNew == null) {
                    ShareClickListener mRankListenerNew2 = new ShareClickListener();
                    this.mRankListener = mRankListenerNew2;
                    mRankListenerNew = mRankListenerNew2;
                }
                viewModelOnShareClick = mRankListenerNew.setViewModel(viewModel);
            } else {
                viewModelOnRankClick = null;
                viewModelOnHistoryClick = null;
                viewModelOnShareClick = null;
            }
            if ((26 & dirtyFlags2) != 0) {
                ObservableField<Boolean> viewModelHasData = viewModel != null ? viewModel.hasData : null;
                updateRegistration(1, viewModelHasData);
                // safeUnbox turns a null Boolean into false.
                boolean hasData = ViewDataBinding.safeUnbox(viewModelHasData != null ? viewModelHasData.get() : null);
                if ((26 & dirtyFlags2) != 0) {
                    // These extra bits only record the chosen branch and are not read afterwards.
                    dirtyFlags2 |= hasData ? 64 | 4096 : 32 | 2048;
                }
                // hasData switches between two states. Header, pager and content are VISIBLE (0)
                // while the top view is GONE (8), and with no data the reverse. Null counts as no
                // data.
                contentVisibility = hasData ? 0 : 8;
                topViewVisibility = hasData ? 8 : 0;
            } else {
                topViewVisibility = 0;
                contentVisibility = 0;
            }
            // 28 is 4|8|16: colors follow toolbarCollapsed, a new view model or a full rebind.
            if ((28 & dirtyFlags2) != 0) {
                ObservableField<Boolean> viewModelTitleSelected = viewModel != null ? viewModel.toolbarCollapsed : null;
                updateRegistration(2, viewModelTitleSelected);
                boolean titleSelected = ViewDataBinding.safeUnbox(viewModelTitleSelected != null ? viewModelTitleSelected.get() : null);
                if ((28 & dirtyFlags2) != 0) {
                    dirtyFlags2 |= titleSelected ? 256 | 1024 : 128 | 512;
                }
                // The two texts are colored by the titleSelected value. When it is false, both are
                // white.
                subtitleTextColor = ViewDataBinding.getColorFromResource(this.subtitleText, titleSelected ? R.color.common_color_inact : R.color.common_colorWhite);
                titleTextColor = ViewDataBinding.getColorFromResource(this.titleText, titleSelected ? R.color.common_color_black : R.color.common_colorWhite);
            } else {
                titleTextColor = 0;
                subtitleTextColor = 0;
            }
        } else {
            // These defaults are never applied: every setter block below needs a bit that this
            // branch has just shown is absent.
            titleTextColor = 0;
            viewModelOnHistoryClick = null;
            viewModelOnShareClick = null;
            subtitleTextColor = 0;
            viewModelTitleValue = null;
            contentVisibility = 0;
            viewModelOnRankClick = null;
            topViewVisibility = 0;
        }
        if ((26 & dirtyFlags2) != 0) {
            // Header and pager share contentVisibility and the top view takes the opposite, so
            // either the content or the empty view shows, never both.
            this.mHeaderLayout.setVisibility(contentVisibility);
            this.mTopView.setVisibility(topViewVisibility);
            this.mViewPager.setVisibility(contentVisibility);
        }
        if ((28 & dirtyFlags2) != 0) {
            // titleText (slot 1) gets this color, while mTitleText (slot 6) is a different view
            // that gets the year text and the history listener.
            this.titleText.setTextColor(titleTextColor);
            this.subtitleText.setTextColor(subtitleTextColor);
        }
        if ((24 & dirtyFlags2) != 0) {
            // The subtitle opens rank, the title text opens history, and the avatar opens share.
            this.subtitleText.setOnClickListener(viewModelOnRankClick);
            this.mTitleText.setOnClickListener(viewModelOnHistoryClick);
            this.mAvatar.setOnClickListener(viewModelOnShareClick);
        }
        if ((25 & dirtyFlags2) != 0) {
            // The value is null when there is no view model or no yearText field.
            TextViewBindingAdapter.setText(this.mTitleText, viewModelTitleValue);
        }
    }

    public static class ShareClickListener implements View.OnClickListener {
        private TracksHistoryActivityViewModel viewModel;

        public ShareClickListener setViewModel(TracksHistoryActivityViewModel viewModel2) {
            this.viewModel = viewModel2;
            // A null view model yields a null listener, so the click is removed rather than left
            // to throw.
            return viewModel2 == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // viewModel is not null here in the flow above: executeBindings calls setViewModel
            // only with a non-null model and, with none, clears the view's listener instead.
            this.viewModel.onShareClick(arg0);
        }
    }

    public static class HistoryClickListener implements View.OnClickListener {
        private TracksHistoryActivityViewModel viewModel;

        public HistoryClickListener setViewModel(TracksHistoryActivityViewModel viewModel2) {
            this.viewModel = viewModel2;
            return viewModel2 == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // A history click goes to the view model's emitView.
            this.viewModel.emitView(arg0);
        }
    }

    public static class RankClickListener implements View.OnClickListener {
        private TracksHistoryActivityViewModel viewModel;

        public RankClickListener setViewModel(TracksHistoryActivityViewModel viewModel2) {
            this.viewModel = viewModel2;
            return viewModel2 == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // A rank click goes to the view model's onHelpClick.
            this.viewModel.onHelpClick(arg0);
        }
    }
}
