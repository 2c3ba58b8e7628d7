/*
 * Keeps the views of a track record screen in step with a TrajectoryViewModel. It shows or hides
 * views from the model's boolean fields, fills three text views from its string fields, colours
 * four status dots from an integer field and sends clicks to the model's handler methods. Each
 * observable field, the model variable and a full rebind own one bit in mDirtyFlags. setViewModel,
 * invalidateAll and the field-change callbacks set bits under the object lock and ask for a
 * rebind. executeBindings later takes and clears the bits in one step, registers each observable
 * it reads and writes only the views whose bits were set.
 */
package com.renrilio.trackscomponent.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renrilio.trackscomponent.BR;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.viewmodel.TrajectoryViewModel;

/**
 * Holds the mapped views of one inflated layout, 45 slots in all. Views shared with
 * TrajectoryBinding go to the base class and the rest are kept in final fields here. All view
 * updates happen in executeBindings, which runs after a rebind has been requested; setters and
 * callbacks only mark bits.
 */
public class TrackRecordBinding extends TrajectoryBinding {

    /**
     * No included layouts, so mapBindings builds no nested bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. The 11 views listed here take slots 34 to 44
     * and are found by id. Slots 0 to 33 are found by mapBindings from the layout itself.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Key is the view id and value is the array slot. A slot here must not clash with one the
        // constructors read for another view.
        sViewsWithIds.put(R.id.fl_record_distance_layout, 34);
        sViewsWithIds.put(R.id.record_distance_layout, 35);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 36);
        sViewsWithIds.put(R.id.tracks_bg, 37);
        sViewsWithIds.put(R.id.gps_text, 38);
        sViewsWithIds.put(R.id.fl_record, 39);
        sViewsWithIds.put(R.id.iv_group_icon, 40);
        sViewsWithIds.put(R.id.tv_group_tips, 41);
        sViewsWithIds.put(R.id.calendarView, 42);
        sViewsWithIds.put(R.id.record_online_ski_match, 43);
        sViewsWithIds.put(R.id.recommend_teaching_series, 44);
    }
    /**
     * One bit per source of change. 0x1 to 0x1000 belong to observable slots 0 to 12 (bit = 1 <<
     * slot), 0x2000 to the view model variable and 0x4000 to a full rebind. It is read and written
     * only inside synchronized(this).
     */
    private long mDirtyFlags;
    /**
     * Each listener field starts null and is filled on the first bind with a non-null model. Later
     * rebinds reuse the same instance and only point it at the current model.
     */
    private MoreClickListener mMoreClickListener;
    private CalendarClickListener mCalendarClickListener;
    private StopClickListener mStopClickListener;
    private CloseClickListener mCloseClickListener;
    private BackClickListener mBackClickListener;
    private PublishClickListener mPublishClickListener;
    private FilterClickListener mFilterClickListener;
    private TagClickListener mTagClickListener;
    private SearchClickListener mSearchClickListener;
    private PauseClickListener mPauseClickListener;
    private ShareClickListener mShareClickListener;
    private GuideClickListener mGuideClickListener;
    private ReturnClickListener mReturnClickListener;
    private SyncClickListener mSyncClickListener;
    private RecordClickListener mRecordClickListener;
    private DistanceClickListener mDistanceClickListener;
    private ToggleClickListener mToggleClickListener;
    /**
     * Views that have no field in TrajectoryBinding are kept here. The private constructor takes
     * them from fixed slots of the bindings array.
     */
    private final LinearLayout mRootLayout;
    private final ImageView mIvStatusFirst;
    private final ImageView mIvStatusSecond;
    private final ImageView mIvStatusThird;
    private final ImageView mIvStatusFourth;
    private final ImageButton mBtnRecordSwitch;
    private final FrameLayout mFlRecordDistance;
    private final TextView mTvSyncTag;
    private final TextView mTvGuide;
    private final ImageView mIvCloseIcon;
    private final TextView mTvPublish;
    private final ImageView mIvMore;
    private final TextView mTvPause;

    /**
     * Finds all 45 views of the inflated root in one pass and hands the array to the private
     * constructor. The count must cover every slot index used there and in sViewsWithIds.
     */
    public TrackRecordBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }

    /**
     * Passes 13 as the number of observable slots, which must match the cases of onFieldChange.
     * The base-class views follow in that constructor's parameter order, each cast from its slot.
     */
    private TrackRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 13
                , (com.renrilio.goskibase.widget.calendarview.CalendarLayout) bindings[27]
                , (com.renrilio.goskibase.widget.calendarview.CalendarView) bindings[42]
                , (android.widget.FrameLayout) bindings[39]
                , (android.widget.FrameLayout) bindings[34]
                , (android.widget.FrameLayout) bindings[22]
                , (android.widget.TextView) bindings[38]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[40]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[31]
                , (androidx.recyclerview.widget.RecyclerView) bindings[44]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
                , (android.widget.FrameLayout) bindings[30]
                , (android.widget.TextView) bindings[28]
                , (androidx.recyclerview.widget.RecyclerView) bindings[43]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.FrameLayout) bindings[33]
                , (com.common.component.basiclib.widget.listrefresh.RecyclerRefreshLayout) bindings[36]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[37]
                , (android.widget.ImageButton) bindings[18]
                , (android.widget.ImageButton) bindings[19]
                , (android.widget.TextView) bindings[41]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[9]
                );
        // Any nonzero value means work is pending. invalidateAll at the end of this constructor
        // replaces it with the single full-rebind bit.
        this.mDirtyFlags = -1L;
        // Each mapped view's tag is reset to null once the view is found. The same is done for the
        // base-class views here and the local ones below.
        this.hiddenTipsView.setTag(null);
        this.listEmptyTipsView.setTag(null);
        this.maxSpeedTextView.setTag(null);
        this.maxSpeedView.setTag(null);
        this.marketText.setTag(null);
        // Slot 0 is the layout's root LinearLayout.
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mIvStatusFirst = (android.widget.ImageView) bindings[12];
        this.mIvStatusFirst.setTag(null);
        this.mIvStatusSecond = (android.widget.ImageView) bindings[13];
        this.mIvStatusSecond.setTag(null);
        this.mIvStatusThird = (android.widget.ImageView) bindings[14];
        this.mIvStatusThird.setTag(null);
        this.mIvStatusFourth = (android.widget.ImageView) bindings[15];
        this.mIvStatusFourth.setTag(null);
        this.mBtnRecordSwitch = (android.widget.ImageButton) bindings[17];
        this.mBtnRecordSwitch.setTag(null);
        this.mFlRecordDistance = (android.widget.FrameLayout) bindings[21];
        this.mFlRecordDistance.setTag(null);
        this.mTvSyncTag = (android.widget.TextView) bindings[23];
        this.mTvSyncTag.setTag(null);
        this.mTvGuide = (android.widget.TextView) bindings[24];
        this.mTvGuide.setTag(null);
        this.mIvCloseIcon = (android.widget.ImageView) bindings[3];
        this.mIvCloseIcon.setTag(null);
        this.mTvPublish = (android.widget.TextView) bindings[32];
        this.mTvPublish.setTag(null);
        this.mIvMore = (android.widget.ImageView) bindings[4];
        this.mIvMore.setTag(null);
        this.mTvPause = (android.widget.TextView) bindings[7];
        this.mTvPause.setTag(null);
        this.rideUploadText.setTag(null);
        this.circleTrackIcon.setTag(null);
        this.downloadTrackIcon.setTag(null);
        this.circleTrackIcon2.setTag(null);
        this.trackButton.setTag(null);
        this.theEnd.setTag(null);
        this.uploadTracksButton.setTag(null);
        this.circleMarketLayout.setTag(null);
        this.distanceText.setTag(null);
        this.guideText.setTag(null);
        this.calendarLayout.setTag(null);
        this.downloadText.setTag(null);
        this.locationSetView.setTag(null);
        this.downloadMarketLayout.setTag(null);
        this.distanceTextView.setTag(null);
        this.headerTopLayout.setTag(null);
        // Stores this binding in the root view's tag so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // Asks for the first full bind. Until it runs, every view keeps the state the layout gave
        // it.
        invalidateAll();
    }

    /**
     * Overwrites all pending bits with 0x4000. Every compute and apply block of executeBindings
     * includes that bit, so the next pass recomputes every value, registers every field again and
     * rewires every click listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set, including right after construction. There are no
     * included bindings whose state would also need checking.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only the viewModel variable. Any other id returns false and leaves the binding
     * unchanged. A non-null object of another type passed for viewModel fails the cast in the call
     * below.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.renrilio.trackscomponent.viewmodel.TrajectoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model with no null or equality check and sets bit 0x2000, which every block in
     * executeBindings includes. It then tells observers of this binding and asks for a rebind.
     * With a null model, each boolean reads as false, every click handler is removed and the
     * status dots show the pattern for a count of 0.
     */
    @Override
    public void setViewModel(com.renrilio.trackscomponent.viewmodel.TrajectoryViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Called when an observable registered through updateRegistration notifies. localFieldId is
     * the slot it was registered under, and the case picks the handler that sets that slot's bit.
     * A true result asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is registered with viewModel.showPopup, which owns bit 0x1.
            case 0 :
                return onVisibleChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            // Slot 1 is registered with viewModel.maxSpeedText, which owns bit 0x2.
            case 1 :
                return onSubtitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            // Slot 2 is registered with viewModel.distanceText, which owns bit 0x4.
            case 2 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            // Slot 3 is registered with viewModel.hasMatch, which owns bit 0x8.
            case 3 :
                return onPausedChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            // Slot 4 is registered with viewModel.isTracking, which owns bit 0x10.
            case 4 :
                return onLocatingChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            // Slot 5 is registered with viewModel.isSkiing, which owns bit 0x20.
            case 5 :
                return onRecordingChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            // Slot 6 is registered with viewModel.showGpsSettingTips, which owns bit 0x40.
            case 6 :
                return onStoppedChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            // Slot 7 is registered with viewModel.hasTeachSeries, which owns bit 0x80.
            case 7 :
                return onSavedChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            // Slot 8 is registered with viewModel.showGroupTips, which owns bit 0x100.
            case 8 :
                return onUploadingChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            // Slot 9 is registered with viewModel.pageType, which owns bit 0x200.
            case 9 :
                return onCountChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            // Slot 10 is registered with viewModel.trackStatusText, which owns bit 0x400.
            case 10 :
                return onPhotoUrlChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            // Slot 11 is registered with viewModel.hasTrackRecord in executeBindings.
            case 11 :
                return onSyncingChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            // Slot 12 is registered with viewModel.isSharing in executeBindings.
            case 12 :
                return onSpeedChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        // An unknown slot marks nothing and asks for no rebind.
        return false;
    }
    /**
     * Marks bit 0x1 only for a whole-object notification (BR._all), which is what ObservableField
     * sends when its value is set. Any other field id is ignored and returns false, so no rebind
     * is requested.
     */
    private boolean onVisibleChanged(androidx.databinding.ObservableField<java.lang.Boolean> viewModelVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x2 for the slot 1 field, maxSpeedText, whose value becomes the text of theEnd.
     */
    private boolean onSubtitleChanged(androidx.databinding.ObservableField<java.lang.String> viewModelSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x4 for the slot 2 field, distanceText, whose value becomes the text of
     * downloadText.
     */
    private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> viewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x8 for the slot 3 field, hasMatch.
     */
    private boolean onPausedChanged(androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsTagVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x10 for the slot 4 field, isTracking.
     */
    private boolean onLocatingChanged(androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsStopped, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x20 for the slot 5 field, isSkiing.
     */
    private boolean onRecordingChanged(androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsRecording, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x40 for the slot 6 field, showGpsSettingTips.
     */
    private boolean onStoppedChanged(androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsGpsTipVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x80 for the slot 7 field, hasTeachSeries.
     */
    private boolean onSavedChanged(androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsTeachVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x200 for the slot 9 field, pageType, which drives the four status dots.
     */
    private boolean onCountChanged(androidx.databinding.ObservableField<java.lang.Integer> viewModelCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x100 for the slot 8 field, showGroupTips.
     */
    private boolean onUploadingChanged(androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsGroupTipsVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x400 for the slot 10 field, trackStatusText.
     */
    private boolean onPhotoUrlChanged(androidx.databinding.ObservableField<java.lang.String> viewModelStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x800 for the slot 11 field, which drives the opposite visibilities of
     * locationSetView and the search layout views.
     */
    private boolean onSyncingChanged(androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsSaved, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x1000 for the slot 12 field, which drives marketText's visibility.
     */
    private boolean onSpeedChanged(androidx.databinding.ObservableField<java.lang.Boolean> flag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. First it computes values for each dirty bit and registers the fields it
     * reads. Then it writes those values to views, each write gated by the same mask as its
     * compute block. A view is written only when the value feeding it was recomputed in this pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step. A change that arrives during the pass
        // sets a fresh bit and brings another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass works with one model even if setViewModel runs meanwhile.
        TrajectoryViewModel viewModel = this.mViewModel;
        // These defaults are never written to a view when their compute block is skipped, because
        // the matching apply block tests the same mask.
        int trackRecordLayoutVisibility = 0;
        int returnButtonVisibility = 0;
        int gpsTipLayoutVisibility = 0;
        int mTvGuideVisibility = 0;
        int searchViewVisibility = 0;
        int filterButtonVisibility = 0;
        int tagButtonVisibility = 0;
        int teachVisibility = 0;
        int teachLayoutVisibility = 0;
        int searchLayoutVisibility = 0;
        String subtitleValue = null;
        String titleValue = null;
        String statusValue = null;
        Drawable statusFirstDrawable = null;
        Drawable statusSecondDrawable = null;
        Drawable statusThirdDrawable = null;
        Drawable statusFourthDrawable = null;
        MoreClickListener moreClickListener = null;
        CalendarClickListener calendarClickListener = null;
        StopClickListener stopClickListener = null;
        CloseClickListener closeClickListener = null;
        BackClickListener backClickListener = null;
        PublishClickListener publishClickListener = null;
        FilterClickListener filterClickListener = null;
        TagClickListener tagClickListener = null;
        SearchClickListener searchClickListener = null;
        PauseClickListener pauseClickListener = null;
        ShareClickListener shareClickListener = null;
        GuideClickListener guideClickListener = null;
        ReturnClickListener returnClickListener = null;
        SyncClickListener syncClickListener = null;
        RecordClickListener recordClickListener = null;
        DistanceClickListener distanceClickListener = null;
        ToggleClickListener toggleClickListener = null;

        // 0x7fff covers all fifteen defined bits. Each inner block tests its field bit plus
        // 0x6000, so a new model or a full rebind recomputes everything.
        if ((dirtyFlags & 0x7fffL) != 0) {


            if ((dirtyFlags & 0x6001L) != 0) {
                    // Stays null when there is no model, and the registration below then drops the
                    // slot.
                    ObservableField<Boolean> viewModelVisible = null;

                    if (viewModel != null) {
                        // read viewModel.showPopup
                        viewModelVisible = viewModel.showPopup;
                    }
                    // Registers slot 0 with the current field. When the field or the model is
                    // null, the slot is unregistered, so later set calls on the old field no
                    // longer reach onFieldChange.
                    updateRegistration(0, viewModelVisible);

                    // safeUnbox turns a null field or a null value into false, which gives GONE.
                    boolean visibleValue = ViewDataBinding.safeUnbox(viewModelVisible != null ? viewModelVisible.get() : null);
                if((dirtyFlags & 0x6001L) != 0) {
                    if(visibleValue) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read viewModel.showPopup ? View.VISIBLE : View.GONE
                    trackRecordLayoutVisibility = ((visibleValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x6002L) != 0) {
                    ObservableField<String> viewModelSubtitle = null;

                    if (viewModel != null) {
                        // read viewModel.maxSpeedText
                        viewModelSubtitle = viewModel.maxSpeedText;
                    }
                    // Slot 1 follows the current maxSpeedText field. A null field is unregistered
                    // in the same way as slot 0.
                    updateRegistration(1, viewModelSubtitle);

                    // With no field, subtitleValue stays null and theEnd gets null text in the
                    // apply phase.
                    if (viewModelSubtitle != null) {
                        // read viewModel.maxSpeedText.get()
                        subtitleValue = viewModelSubtitle.get();
                    }
            }
            // Runs on a model change or a full rebind. When the model is null every listener local
            // stays null, and the apply block below removes the click handler from each wired
            // view.
            if ((dirtyFlags & 0x6000L) != 0 && viewModel != null) {
                    // bind the click handlers to the current view model
                    moreClickListener = (mMoreClickListener == null ? (mMoreClickListener = new MoreClickListener()) : mMoreClickListener).setValue(viewModel);
                    calendarClickListener = (mCalendarClickListener == null ? (mCalendarClickListener = new CalendarClickListener()) : mCalendarClickListener).setValue(viewModel);
                    stopClickListener = (mStopClickListener == null ? (mStopClickListener = new StopClickListener()) : mStopClickListener).setValue(viewModel);
                    closeClickListener = (mCloseClickListener == null ? (mCloseClickListener = new CloseClickListener()) : mCloseClickListener).setValue(viewModel);
                    backClickListener = (mBackClickListener == null ? (mBackClickListener = new BackClickListener()) : mBackClickListener).setValue(viewModel);
                    publishClickListener = (mPublishClickListener == null ? (mPublishClickListener = new PublishClickListener()) : mPublishClickListener).setValue(viewModel);
                    filterClickListener = (mFilterClickListener == null ? (mFilterClickListener = new FilterClickListener()) : mFilterClickListener).setValue(viewModel);
                    tagClickListener = (mTagClickListener == null ? (mTagClickListener = new TagClickListener()) : mTagClickListener).setValue(viewModel);
                    searchClickListener = (mSearchClickListener == null ? (mSearchClickListener = new SearchClickListener()) : mSearchClickListener).setValue(viewModel);
                    pauseClickListener = (mPauseClickListener == null ? (mPauseClickListener = new PauseClickListener()) : mPauseClickListener).setValue(viewModel);
                    shareClickListener = (mShareClickListener == null ? (mShareClickListener = new ShareClickListener()) : mShareClickListener).setValue(viewModel);
                    guideClickListener = (mGuideClickListener == null ? (mGuideClickListener = new GuideClickListener()) : mGuideClickListener).setValue(viewModel);
                    returnClickListener = (mReturnClickListener == null ? (mReturnClickListener = new ReturnClickListener()) : mReturnClickListener).setValue(viewModel);
                    syncClickListener = (mSyncClickListener == null ? (mSyncClickListener = new SyncClickListener()) : mSyncClickListener).setValue(viewModel);
                    recordClickListener = (mRecordClickListener == null ? (mRecordClickListener = new RecordClickListener()) : mRecordClickListener).setValue(viewModel);
                    distanceClickListener = (mDistanceClickListener == null ? (mDistanceClickListener = new DistanceClickListener()) : mDistanceClickListener).setValue(viewModel);
                    toggleClickListener = (mToggleClickListener == null ? (mToggleClickListener = new ToggleClickListener()) : mToggleClickListener).setValue(viewModel);
            }
            if ((dirtyFlags & 0x6004L) != 0) {
                    ObservableField<String> viewModelTitle = null;

                    if (viewModel != null) {
                        // read viewModel.distanceText
                        viewModelTitle = viewModel.distanceText;
                    }
                    // Slot 2 follows the current distanceText field.
                    updateRegistration(2, viewModelTitle);

                    // read String.valueOf(viewModel.distanceText.get())
                    titleValue = java.lang.String.valueOf(viewModelTitle != null ? viewModelTitle.get() : null);
            }
            if ((dirtyFlags & 0x6008L) != 0) {
                    ObservableField<Boolean> viewModelIsTagVisible = null;

                    if (viewModel != null) {
                        // read viewModel.hasMatch
                        viewModelIsTagVisible = viewModel.hasMatch;
                    }
                    // Slot 3 follows the current hasMatch field.
                    updateRegistration(3, viewModelIsTagVisible);

                    // A null field or value gives false. The resulting visibility is applied to
                    // both maxSpeedView and the record switch button.
                    boolean isTagVisibleValue = ViewDataBinding.safeUnbox(viewModelIsTagVisible != null ? viewModelIsTagVisible.get() : null);
                if((dirtyFlags & 0x6008L) != 0) {
                    if(isTagVisibleValue) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read viewModel.hasMatch ? View.VISIBLE : View.GONE
                    tagButtonVisibility = ((isTagVisibleValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x6010L) != 0) {
                    ObservableField<Boolean> viewModelIsStopped = null;

                    if (viewModel != null) {
                        // read viewModel.isTracking
                        viewModelIsStopped = viewModel.isTracking;
                    }
                    // Slot 4 follows the current isTracking field.
                    updateRegistration(4, viewModelIsStopped);

                    // true gives VISIBLE and false or null gives GONE, applied to circleTrackIcon2
                    // and distanceText.
                    boolean isStoppedValue = ViewDataBinding.safeUnbox(viewModelIsStopped != null ? viewModelIsStopped.get() : null);
                if((dirtyFlags & 0x6010L) != 0) {
                    if(isStoppedValue) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read viewModel.isTracking ? View.VISIBLE : View.GONE
                    teachLayoutVisibility = ((isStoppedValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x6020L) != 0) {
                    ObservableField<Boolean> viewModelIsRecording = null;

                    if (viewModel != null) {
                        // read viewModel.isSkiing
                        viewModelIsRecording = viewModel.isSkiing;
                    }
                    // Slot 5 follows the current isSkiing field.
                    updateRegistration(5, viewModelIsRecording);

                    // The result sets only maxSpeedTextView's visibility.
                    boolean isRecordingValue = ViewDataBinding.safeUnbox(viewModelIsRecording != null ? viewModelIsRecording.get() : null);
                if((dirtyFlags & 0x6020L) != 0) {
                    if(isRecordingValue) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read viewModel.isSkiing ? View.VISIBLE : View.GONE
                    returnButtonVisibility = ((isRecordingValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x6040L) != 0) {
                    ObservableField<Boolean> viewModelIsGpsTipVisible = null;

                    if (viewModel != null) {
                        // read viewModel.showGpsSettingTips
                        viewModelIsGpsTipVisible = viewModel.showGpsSettingTips;
                    }
                    // Slot 6 follows the current showGpsSettingTips field.
                    updateRegistration(6, viewModelIsGpsTipVisible);

                    // The result sets headerTopLayout's visibility.
                    boolean isGpsTipVisibleValue = ViewDataBinding.safeUnbox(viewModelIsGpsTipVisible != null ? viewModelIsGpsTipVisible.get() : null);
                if((dirtyFlags & 0x6040L) != 0) {
                    if(isGpsTipVisibleValue) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }


                    // read viewModel.showGpsSettingTips ? View.VISIBLE : View.GONE
                    gpsTipLayoutVisibility = ((isGpsTipVisibleValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x6080L) != 0) {
                    ObservableField<Boolean> viewModelIsTeachVisible = null;

                    if (viewModel != null) {
                        // read viewModel.hasTeachSeries
                        viewModelIsTeachVisible = viewModel.hasTeachSeries;
                    }
                    // Slot 7 follows the current hasTeachSeries field.
                    updateRegistration(7, viewModelIsTeachVisible);

                    // One value controls four views: mTvPublish, circleTrackIcon,
                    // downloadTrackIcon and circleMarketLayout.
                    boolean isTeachVisibleValue = ViewDataBinding.safeUnbox(viewModelIsTeachVisible != null ? viewModelIsTeachVisible.get() : null);
                if((dirtyFlags & 0x6080L) != 0) {
                    if(isTeachVisibleValue) {
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                    }
                }


                    // read viewModel.hasTeachSeries ? View.VISIBLE : View.GONE
                    teachVisibility = ((isTeachVisibleValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x6100L) != 0) {
                    ObservableField<Boolean> viewModelIsGroupTipsVisible = null;

                    if (viewModel != null) {
                        // read viewModel.showGroupTips
                        viewModelIsGroupTipsVisible = viewModel.showGroupTips;
                    }
                    // Slot 8 follows the current showGroupTips field.
                    updateRegistration(8, viewModelIsGroupTipsVisible);

                    // The result sets only mTvGuide's visibility.
                    boolean isGroupTipsVisibleValue = ViewDataBinding.safeUnbox(viewModelIsGroupTipsVisible != null ? viewModelIsGroupTipsVisible.get() : null);
                if((dirtyFlags & 0x6100L) != 0) {
                    if(isGroupTipsVisibleValue) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }


                    // read viewModel.showGroupTips ? View.VISIBLE : View.GONE
                    mTvGuideVisibility = ((isGroupTipsVisibleValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x6200L) != 0) {
                    ObservableField<Integer> viewModelCount = null;

                    if (viewModel != null) {
                        // read viewModel.pageType
                        viewModelCount = viewModel.pageType;
                    }
                    // Slot 9 follows the current pageType field.
                    updateRegistration(9, viewModelCount);

                    // A null field or value unboxes to 0. For example, 15 is not -1, is above -1
                    // and above 10 but not above 20, so the dots read blue, red, red, grey. -1
                    // gives red, grey, grey, grey. 0 gives blue, red, grey, grey. 25 gives blue,
                    // red, red, red.
                    int countValue = ViewDataBinding.safeUnbox(viewModelCount != null ? viewModelCount.get() : null);
                    boolean countIsNone = countValue == -1;
                    boolean countAboveTen = countValue > 10;
                    boolean countAboveNone = countValue > -1;
                    boolean countAboveTwenty = countValue > 20;
                if((dirtyFlags & 0x6200L) != 0) {
                    if(countIsNone) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }
                if((dirtyFlags & 0x6200L) != 0) {
                    if(countAboveTen) {
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000L;
                    }
                }
                if((dirtyFlags & 0x6200L) != 0) {
                    if(countAboveNone) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }
                if((dirtyFlags & 0x6200L) != 0) {
                    if(countAboveTwenty) {
                            dirtyFlags |= 0x40000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000000L;
                    }
                }


                    // the first indicator is red when there is no count, blue otherwise; the others turn red by level
                    statusFirstDrawable = ((countIsNone) ? (AppCompatResources.getDrawable(mIvStatusFirst.getContext(), R.drawable.tracks_circle_corner_red_6_bg)) : (AppCompatResources.getDrawable(mIvStatusFirst.getContext(), R.drawable.tracks_circle_corner_blue_6_bg)));
                    // Each dot loads its drawable through AppCompatResources using its own view's
                    // context.
                    statusThirdDrawable = AppCompatResources.getDrawable(mIvStatusThird.getContext(), countAboveTen ? R.drawable.tracks_circle_corner_red_6_bg : R.drawable.tracks_circle_corner_grey_6_bg);
                    statusSecondDrawable = AppCompatResources.getDrawable(mIvStatusSecond.getContext(), countAboveNone ? R.drawable.tracks_circle_corner_red_6_bg : R.drawable.tracks_circle_corner_grey_6_bg);
                    statusFourthDrawable = AppCompatResources.getDrawable(mIvStatusFourth.getContext(), countAboveTwenty ? R.drawable.tracks_circle_corner_red_6_bg : R.drawable.tracks_circle_corner_grey_6_bg);
            }
            if ((dirtyFlags & 0x6400L) != 0) {
                    ObservableField<String> viewModelStatus = null;

                    if (viewModel != null) {
                        // read viewModel.trackStatusText
                        viewModelStatus = viewModel.trackStatusText;
                    }
                    // Slot 10 follows the current trackStatusText field.
                    updateRegistration(10, viewModelStatus);

                    // With no field, statusValue stays null and distanceTextView gets null text.
                    if (viewModelStatus != null) {
                        // read viewModel.trackStatusText.get()
                        statusValue = viewModelStatus.get();
                    }
            }
            if ((dirtyFlags & 0x6800L) != 0) {
                    ObservableField<Boolean> viewModelIsSaved = null;

                    if (viewModel != null) {
                        // read viewModel.hasTrackRecord
                        viewModelIsSaved = viewModel.hasTrackRecord;
                    }
                    // Slot 11 follows the current hasTrackRecord field.
                    updateRegistration(11, viewModelIsSaved);

                    // One value drives opposite visibilities. When true, locationSetView is GONE
                    // while downloadMarketLayout and distanceTextView are VISIBLE. When false or
                    // null, it is the other way round.
                    boolean isSavedValue = ViewDataBinding.safeUnbox(viewModelIsSaved != null ? viewModelIsSaved.get() : null);
                if((dirtyFlags & 0x6800L) != 0) {
                    if(isSavedValue) {
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x20000000L;
                    }
                }


                    // read viewModel.hasTrackRecord ? View.GONE : View.VISIBLE
                    searchViewVisibility = ((isSavedValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.hasTrackRecord ? View.VISIBLE : View.GONE
                    searchLayoutVisibility = ((isSavedValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x7000 is the slot 12 bit 0x1000 plus the model and full-rebind bits.
            if ((dirtyFlags & 0x7000L) != 0) {
                    ObservableField<Boolean> viewModelIsSynced = null;

                    if (viewModel != null) {
                        // read viewModel.isSharing
                        viewModelIsSynced = viewModel.isSharing;
                    }
                    // Slot 12 follows the current isSharing field.
                    updateRegistration(12, viewModelIsSynced);

                    // The result sets only marketText's visibility.
                    boolean isSyncedValue = ViewDataBinding.safeUnbox(viewModelIsSynced != null ? viewModelIsSynced.get() : null);
                if((dirtyFlags & 0x7000L) != 0) {
                    if(isSyncedValue) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }


                    // read viewModel.isSharing ? View.VISIBLE : View.GONE
                    filterButtonVisibility = ((isSyncedValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // Apply phase. Each block repeats the mask of the compute block that produced its values.
        if ((dirtyFlags & 0x6001L) != 0) {

            // showPopup shows or hides hiddenTipsView and rideUploadText together.
            this.hiddenTipsView.setVisibility(trackRecordLayoutVisibility);
            this.rideUploadText.setVisibility(trackRecordLayoutVisibility);
        }
        if ((dirtyFlags & 0x6000L) != 0) {

            // Some listeners serve several views. calendarClickListener goes to theEnd and
            // uploadTracksButton. pauseClickListener goes to mTvPause, calendarLayout and
            // downloadText. searchClickListener goes to locationSetView and downloadMarketLayout.
            // A null listener here removes the view's handler.
            this.listEmptyTipsView.setOnClickListener(backClickListener);
            this.maxSpeedTextView.setOnClickListener(returnClickListener);
            this.maxSpeedView.setOnClickListener(tagClickListener);
            this.marketText.setOnClickListener(filterClickListener);
            this.mBtnRecordSwitch.setOnClickListener(toggleClickListener);
            this.mFlRecordDistance.setOnClickListener(recordClickListener);
            this.mTvSyncTag.setOnClickListener(syncClickListener);
            this.mTvGuide.setOnClickListener(guideClickListener);
            this.mIvCloseIcon.setOnClickListener(closeClickListener);
            this.mTvPublish.setOnClickListener(publishClickListener);
            this.mIvMore.setOnClickListener(moreClickListener);
            this.mTvPause.setOnClickListener(pauseClickListener);
            this.trackButton.setOnClickListener(distanceClickListener);
            this.theEnd.setOnClickListener(calendarClickListener);
            this.uploadTracksButton.setOnClickListener(calendarClickListener);
            this.distanceText.setOnClickListener(shareClickListener);
            this.guideText.setOnClickListener(stopClickListener);
            this.calendarLayout.setOnClickListener(pauseClickListener);
            this.downloadText.setOnClickListener(pauseClickListener);
            this.locationSetView.setOnClickListener(searchClickListener);
            this.downloadMarketLayout.setOnClickListener(searchClickListener);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            // isSkiing controls maxSpeedTextView.
            this.maxSpeedTextView.setVisibility(returnButtonVisibility);
        }
        if ((dirtyFlags & 0x6008L) != 0) {

            // hasMatch shows or hides maxSpeedView and mBtnRecordSwitch together.
            this.maxSpeedView.setVisibility(tagButtonVisibility);
            this.mBtnRecordSwitch.setVisibility(tagButtonVisibility);
        }
        if ((dirtyFlags & 0x7000L) != 0) {

            // isSharing controls marketText.
            this.marketText.setVisibility(filterButtonVisibility);
        }
        if ((dirtyFlags & 0x6200L) != 0) {

            // All four dots are written together whenever pageType, the model or a full rebind is
            // dirty.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mIvStatusFirst, statusFirstDrawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mIvStatusSecond, statusSecondDrawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mIvStatusThird, statusThirdDrawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mIvStatusFourth, statusFourthDrawable);
        }
        if ((dirtyFlags & 0x6100L) != 0) {

            // showGroupTips controls mTvGuide.
            this.mTvGuide.setVisibility(mTvGuideVisibility);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

            // hasTeachSeries controls these four views with one value.
            this.mTvPublish.setVisibility(teachVisibility);
            this.circleTrackIcon.setVisibility(teachVisibility);
            this.downloadTrackIcon.setVisibility(teachVisibility);
            this.circleMarketLayout.setVisibility(teachVisibility);
        }
        if ((dirtyFlags & 0x6010L) != 0) {

            // isTracking controls circleTrackIcon2 and distanceText.
            this.circleTrackIcon2.setVisibility(teachLayoutVisibility);
            this.distanceText.setVisibility(teachLayoutVisibility);
        }
        if ((dirtyFlags & 0x6002L) != 0) {

            // maxSpeedText becomes the text of theEnd. The adapter leaves the view alone when the
            // text is unchanged.
            TextViewBindingAdapter.setText(this.theEnd, subtitleValue);
        }
        if ((dirtyFlags & 0x6004L) != 0) {

            // distanceText, possibly the text null, goes to downloadText.
            TextViewBindingAdapter.setText(this.downloadText, titleValue);
        }
        if ((dirtyFlags & 0x6800L) != 0) {

            // locationSetView takes the inverse of the visibility given to the two views after it.
            this.locationSetView.setVisibility(searchViewVisibility);
            this.downloadMarketLayout.setVisibility(searchLayoutVisibility);
            this.distanceTextView.setVisibility(searchLayoutVisibility);
        }
        if ((dirtyFlags & 0x6400L) != 0) {

            // trackStatusText becomes the text of distanceTextView, the same view whose visibility
            // hasTrackRecord sets above.
            TextViewBindingAdapter.setText(this.distanceTextView, statusValue);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

            // showGpsSettingTips controls headerTopLayout.
            this.headerTopLayout.setVisibility(gpsTipLayoutVisibility);
        }
    }

    // Listener Stub Implementations
    public static class CloseClickListener implements android.view.View.OnClickListener{
        /**
         * The model to call. It is replaced on each rebind with a non-null model and kept
         * unchanged when the model becomes null.
         */
        private com.renrilio.trackscomponent.viewmodel.TrajectoryViewModel value;
        /**
         * Returns null for a null model, so the caller hands null to setOnClickListener and no
         * handler stays attached to a missing model.
         */
        public CloseClickListener setValue(com.renrilio.trackscomponent.viewmodel.TrajectoryViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Attached to mIvCloseIcon. It forwards the clicked view to onGpsTipCloseClick and relies
         * on value being non-null, which the binding ensures by attaching only after setValue with
         * a model.
         */
        @Override
        public void onClick(android.view.View p1) {
            value.onGpsTipCloseClick(p1);
        }
    }
    public static class PublishClickListener implements android.view.View.OnClickListener{
        private com.renrilio.trackscomponent.viewmodel.TrajectoryViewModel value;
        /**
         * Same contract as CloseClickListener.setValue: it keeps the model and returns itself, or
         * null when the model is null.
         */
        public PublishClickListener setValue(com.renrilio.trackscomponent.viewmodel.TrajectoryViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Attached to mTvPublish and forwards to onRecommendTechClick.
         */
        @Override
        public void onClick(android.view.View p1) {
            value.onRecommendTechClick(p1);
        }
    }
    public static class GuideClickListener implements android.view.View.OnClickListener{
        private com.renrilio.trackscomponent.viewmodel.TrajectoryViewModel value;
        /**
         * Returns null for a null model, so no handler is attached.
         */
        public GuideClickListener setValue(com.renrilio.trackscomponent.viewmodel.TrajectoryViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Attached to mTvGuide and forwards to onGroupTipsClose.
         */
        @Override
        public void onClick(android.view.View p1) {
            value.onGroupTipsClose(p1);
        }
    }
    public static class FilterClickListener implements android.view.View.OnClickListener{
        private com.renrilio.trackscomponent.viewmodel.TrajectoryViewModel value;
        /**
         * Returns itself only when given a non-null model.
         */
        public FilterClickListener setValue(com.renrilio.trackscomponent.viewmodel.TrajectoryViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Attached to marketText and forwards to onDetailClick.
         */
        @Override
        public void onClick(android.view.View p1) {
            value.onDetailClick(p1);
        }
    }
    public static class SearchClickListener implements android.view.View.OnClickListener{
        private com.renrilio.trackscomponent.viewmodel.TrajectoryViewModel value;
        /**
         * Returns null for a null model, leaving both target views without a handler.
         */
        public SearchClickListener setValue(com.renrilio.trackscomponent.viewmodel.TrajectoryViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Shared by locationSetView and downloadMarketLayout. Only one of the two is visible at a
         * time, and either forwards to onWeatherClick.
         */
        @Override
        public void onClick(android.view.View p1) {
            value.onWeatherClick(p1);
        }
    }
    public static class DistanceClickListener implements android.view.View.OnClickListener{
        private com.renrilio.trackscomponent.viewmodel.TrajectoryViewModel value;
        /**
         * Returns itself only when given a non-null model.
         */
        public DistanceClickListener setValue(com.renrilio.trackscomponent.viewmodel.TrajectoryViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Attached to trackButton and forwards to onActivityListClick.
         */
        @Override
        public void onClick(android.view.View p1) {
            value.onActivityListClick(p1);
        }
    }
    public static class ShareClickListener implements android.view.View.OnClickListener{
        private com.renrilio.trackscomponent.viewmodel.TrajectoryViewModel value;
        /**
         * Returns null for a null model, so no handler is attached.
         */
        public ShareClickListener setValue(com.renrilio.trackscomponent.viewmodel.TrajectoryViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Attached to distanceText and forwards to onGroupCreateClick.
         */
        @Override
        public void onClick(android.view.View p1) {
            value.onGroupCreateClick(p1);
        }
    }
    public static class PauseClickListener implements android.view.View.OnClickListener{
        private com.renrilio.trackscomponent.viewmodel.TrajectoryViewModel value;
        /**
         * Returns itself only when given a non-null model, so the three views that share it all
         * lose their handler together when the model is null.
         */
        public PauseClickListener setValue(com.renrilio.trackscomponent.viewmodel.TrajectoryViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Shared by mTvPause, calendarLayout and downloadText. Each forwards to
         * onTrackSettingClick.
         */
        @Override
        public void onClick(android.view.View p1) {
            value.onTrackSettingClick(p1);
        }
    }
    public static class ToggleClickListener implements android.view.View.OnClickListener{
        private com.renrilio.trackscomponent.viewmodel.TrajectoryViewModel value;
        /**
         * Returns null for a null model, so no handler is attached.
         */
        public ToggleClickListener setValue(com.renrilio.trackscomponent.viewmodel.TrajectoryViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Attached to mBtnRecordSwitch and forwards to onTipDismiss.
         */
        @Override
        public void onClick(android.view.View p1) {
            value.onTipDismiss(p1);
        }
    }
    public static class CalendarClickListener implements android.view.View.OnClickListener{
        private com.renrilio.trackscomponent.viewmodel.TrajectoryViewModel value;
        /**
         * Returns itself only when given a non-null model.
         */
        public CalendarClickListener setValue(com.renrilio.trackscomponent.viewmodel.TrajectoryViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Shared by theEnd and uploadTracksButton. Both forward to onRefreshClick.
         */
        @Override
        public void onClick(android.view.View p1) {
            value.onRefreshClick(p1);
        }
    }
    public static class RecordClickListener implements android.view.View.OnClickListener{
        private com.renrilio.trackscomponent.viewmodel.TrajectoryViewModel value;
        /**
         * Returns null for a null model, so no handler is attached.
         */
        public RecordClickListener setValue(com.renrilio.trackscomponent.viewmodel.TrajectoryViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Attached to mFlRecordDistance and forwards to onSpeedShareClick.
         */
        @Override
        public void onClick(android.view.View p1) {
            value.onSpeedShareClick(p1);
        }
    }
    public static class SyncClickListener implements android.view.View.OnClickListener{
        private com.renrilio.trackscomponent.viewmodel.TrajectoryViewModel value;
        /**
         * Returns itself only when given a non-null model.
         */
        public SyncClickListener setValue(com.renrilio.trackscomponent.viewmodel.TrajectoryViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Attached to mTvSyncTag and forwards to onSmartDeviceClick.
         */
        @Override
        public void onClick(android.view.View p1) {
            value.onSmartDeviceClick(p1);
        }
    }
    public static class BackClickListener implements android.view.View.OnClickListener{
        private com.renrilio.trackscomponent.viewmodel.TrajectoryViewModel value;
        /**
         * Returns null for a null model, so no handler is attached.
         */
        public BackClickListener setValue(com.renrilio.trackscomponent.viewmodel.TrajectoryViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Attached to listEmptyTipsView and forwards to onHelpClick.
         */
        @Override
        public void onClick(android.view.View p1) {
            value.onHelpClick(p1);
        }
    }
    public static class ReturnClickListener implements android.view.View.OnClickListener{
        private com.renrilio.trackscomponent.viewmodel.TrajectoryViewModel value;
        /**
         * Returns itself only when given a non-null model.
         */
        public ReturnClickListener setValue(com.renrilio.trackscomponent.viewmodel.TrajectoryViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Attached to maxSpeedTextView and forwards to onShareUrlClick.
         */
        @Override
        public void onClick(android.view.View p1) {
            value.onShareUrlClick(p1);
        }
    }
    public static class StopClickListener implements android.view.View.OnClickListener{
        private com.renrilio.trackscomponent.viewmodel.TrajectoryViewModel value;
        /**
         * Returns null for a null model, so no handler is attached.
         */
        public StopClickListener setValue(com.renrilio.trackscomponent.viewmodel.TrajectoryViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Attached to guideText and forwards to onWeatherPageClick.
         */
        @Override
        public void onClick(android.view.View p1) {
            value.onWeatherPageClick(p1);
        }
    }
    public static class MoreClickListener implements android.view.View.OnClickListener{
        private com.renrilio.trackscomponent.viewmodel.TrajectoryViewModel value;
        /**
         * Returns itself only when given a non-null model.
         */
        public MoreClickListener setValue(com.renrilio.trackscomponent.viewmodel.TrajectoryViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Attached to mIvMore and forwards to onShareClick.
         */
        @Override
        public void onClick(android.view.View p1) {
            value.onShareClick(p1);
        }
    }
    public static class TagClickListener implements android.view.View.OnClickListener{
        private com.renrilio.trackscomponent.viewmodel.TrajectoryViewModel value;
        /**
         * Returns null for a null model, so no handler is attached.
         */
        public TagClickListener setValue(com.renrilio.trackscomponent.viewmodel.TrajectoryViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Attached to maxSpeedView and forwards to onInviteClick. That view shares its visibility
         * with the record switch button.
         */
        @Override
        public void onClick(android.view.View p1) {
            value.onInviteClick(p1);
        }
    }
}
