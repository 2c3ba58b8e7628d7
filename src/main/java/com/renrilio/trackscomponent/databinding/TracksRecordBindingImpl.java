/*
 * Drives the tracks recording screen from a TracksRecordViewModel. Eleven observable fields feed
 * item views, texts, icon drawables and visibilities, and ten listener objects forward clicks to
 * model methods. A field change sets its own dirty bit through onFieldChange, a new model sets
 * 0x800 and invalidateAll sets 0x1000; each then requests a rebind. executeBindings snapshots and
 * clears the bits, reads and re-registers only the fields whose masks match, and derives the
 * dependent values. It then writes each view under the same mask it was read with. The listeners
 * are cached per binding and re-pointed at each new model through attach.
 */
package com.renrilio.trackscomponent.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.renrilio.goskibase.widget.slidetoact.SlideToActView;
import com.renrilio.goskibase.widget.tracks.CircularProgressButton;
import com.renrilio.trackscomponent.BR;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.model.TracksSummaryItemData;
import com.renrilio.trackscomponent.viewmodel.TracksRecordViewModel;
import com.renrilio.trackscomponent.widget.TracksSummaryItemView;

public class TracksRecordBindingImpl extends TracksRecordBinding
{

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Twelve views are located by id rather than by binding tag, and they take slots 22 to 33 of
     * the 34 passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Each private view is assigned once in the constructor from its mapped slot and is only read
     * afterwards.
     */
    private final ImageView mIconView;
    private final RelativeLayout mBottomLayout;
    private final FrameLayout mCenterLayout;
    /**
     * This is only read or written while synchronized on this. Bits 0 to 10 are the observed
     * fields, 0x800 is the model and 0x1000 a full refresh. After construction, the bits above
     * 0x1000 are only set on the local copy in executeBindings, never here.
     */
    private long mDirtyFlags;
    private final TextView mGpsDetailText;
    private final ImageButton mBackButton;
    private final ImageButton mLockButton;
    private final View mTracksBgView;
    private final FrameLayout mSummaryLayout;
    private final ImageView mLeftIcon;
    private final ImageView mRightIcon;
    private final TextView mCountText;
    private final TextView mSubtitleText;
    // Click listeners are created once and re-attached to each new view model
    private BackClickListener mBackListener;
    private PauseClickListener mPauseListener;
    private RefreshClickListener mRefreshListener;
    private ReplayClickListener mReplayListener;
    private DetailClickListener mDetailListener;
    private SummaryClickListener mSummaryListener;
    private GpsClickListener mGpsListener;
    private ToggleClickListener mToggleListener;
    private ShowClickListener mShowListener;
    private LockClickListener mLockListener;

    static
    {
        // Example: the view with id tracks_bg lands in slot 22, which the constructor passes to
        // the base class as an ImageView.
        sViewsWithIds.put(R.id.tracks_bg, 22);
        sViewsWithIds.put(R.id.top_view, 23);
        sViewsWithIds.put(R.id.toolbar, 24);
        sViewsWithIds.put(R.id.gps_layout, 25);
        sViewsWithIds.put(R.id.gps_detail_layout, 26);
        sViewsWithIds.put(R.id.summary_layout, 27);
        sViewsWithIds.put(R.id.left_view, 28);
        sViewsWithIds.put(R.id.center_view, 29);
        sViewsWithIds.put(R.id.right_view, 30);
        sViewsWithIds.put(R.id.circular_button_layout, 31);
        sViewsWithIds.put(R.id.circular_button, 32);
        sViewsWithIds.put(R.id.slide_lock, 33);
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Bit 0x1000 marks a full refresh. Every per-field mask in executeBindings includes
            // 0x1000, so all bindings run, including the one-time setShowData calls.
            mDirtyFlags = 0x1000L;
        }
        // This only schedules executeBindings. hasPendingBindings reports true until that pass
        // clears the flags.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            // This is nonzero once invalidateAll, setViewModel or a field change has set a bit. It
            // is zero again after executeBindings takes its snapshot.
            if (mDirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Local field id 10 maps to dirty bit 1024 (0x400). Only BR._all marks the field dirty; any
     * other property id is ignored and returns false.
     */
    private boolean onChangeLocked(ObservableField<Boolean> field, int fieldId)
    {
        if (fieldId == BR._all)
        {
            synchronized (this)
            {
                mDirtyFlags |= 1024L;
            }
            return true;
        } else
        return false;
    }

    /**
     * Local id 6 is thirdItem. Bit 64 selects mask 0x1840, so only the summary data of speedView
     * is rewritten.
     */
    private boolean onChangeLapData(ObservableField<TracksSummaryItemData> field, int fieldId)
    {
        if (fieldId == BR._all)
        {
            synchronized (this)
            {
                mDirtyFlags |= 64L;
            }
            return true;
        } else
        return false;
    }

    /**
     * Local id 4 is gpsStatusText. Bit 16 selects mask 0x1810, which rewrites mCountText.
     */
    private boolean onChangeSubtitle(ObservableField<String> field, int fieldId)
    {
        if (fieldId == BR._all)
        {
            synchronized (this)
            {
                mDirtyFlags |= 16L;
            }
            return true;
        } else
        return false;
    }

    /**
     * Local id 7 is gpsReady. Bit 128 selects mask 0x1880, which sets the visibility of the tracks
     * background.
     */
    private boolean onChangeShowGps(ObservableField<Boolean> field, int fieldId)
    {
        if (fieldId == BR._all)
        {
            synchronized (this)
            {
                mDirtyFlags |= 128L;
            }
            return true;
        } else
        return false;
    }

    /**
     * Local id 3 is heightText. Bit 8 selects mask 0x1808, which rewrites mSubtitleText.
     */
    private boolean onChangeText(ObservableField<String> field, int fieldId)
    {
        if (fieldId == BR._all)
        {
            synchronized (this)
            {
                mDirtyFlags |= 8L;
            }
            return true;
        } else
        return false;
    }

    /**
     * Local id 9 is gpsCount. Bit 512 selects mask 0x1a00, which recomputes both icon drawables.
     */
    private boolean onChangeCount(ObservableField<Integer> field, int fieldId)
    {
        if (fieldId == BR._all)
        {
            synchronized (this)
            {
                mDirtyFlags |= 512L;
            }
            return true;
        } else
        return false;
    }

    /**
     * Local id 2 is secondItem. Bit 4 selects mask 0x1804, which rewrites the data of summaryView.
     */
    private boolean onChangeSummaryData(ObservableField<TracksSummaryItemData> field, int fieldId)
    {
        if (fieldId == BR._all)
        {
            synchronized (this)
            {
                mDirtyFlags |= 4L;
            }
            return true;
        } else
        return false;
    }

    /**
     * Local id 5 is skiStatusText. Bit 32 selects mask 0x1820, which rewrites mGpsDetailText.
     */
    private boolean onChangeTitle(ObservableField<String> field, int fieldId)
    {
        if (fieldId == BR._all)
        {
            synchronized (this)
            {
                mDirtyFlags |= 32L;
            }
            return true;
        } else
        return false;
    }

    /**
     * Local id 8 is fourthItem. Bit 256 selects mask 0x1900, which rewrites timeText and
     * pauseText.
     */
    private boolean onChangeDetailData(ObservableField<TracksSummaryItemData> field, int fieldId)
    {
        if (fieldId == BR._all)
        {
            synchronized (this)
            {
                mDirtyFlags |= 256L;
            }
            return true;
        } else
        return false;
    }

    /**
     * Local id 1 is isLocating. Bit 2 selects mask 0x1802, which swaps the visibility of the
     * bottom and summary layouts.
     */
    private boolean onChangeRecording(ObservableField<Boolean> field, int fieldId)
    {
        if (fieldId == BR._all)
        {
            synchronized (this)
            {
                mDirtyFlags |= 2L;
            }
            return true;
        } else
        return false;
    }

    /**
     * Local id 0 is firstItem. Bit 1 selects mask 0x1801, which rewrites the data of durationView.
     */
    private boolean onChangeStatus(ObservableField<TracksSummaryItemData> field, int fieldId)
    {
        if (fieldId == BR._all)
        {
            synchronized (this)
            {
                mDirtyFlags |= 1L;
            }
            return true;
        } else
        return false;
    }

    /**
     * Inflates the layout and maps its 34 tagged views; 11 is the number of observable fields this
     * binding tracks, matching local field ids 0 to 10 in onFieldChange.
     */
    public TracksRecordBindingImpl(DataBindingComponent bindingComponent, View view)
    {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 34, sIncludes, sViewsWithIds));
    }

    private TracksRecordBindingImpl(DataBindingComponent bindingComponent, View view, Object aobj[])
    {
        // Base-class views are passed in the base constructor's parameter order, not in slot
        // order: slot 12 first and slot 10 last, with slot 0, the root RelativeLayout, in the
        // middle. Each cast must match the view at that slot, or a ClassCastException is thrown.
        super(bindingComponent, view, 11, (TracksSummaryItemView)aobj[12], (View)aobj[29], (CircularProgressButton)aobj[32], (FrameLayout)aobj[31], (LinearLayout)aobj[26], (RelativeLayout)aobj[25], (TracksSummaryItemView)aobj[11], (View)aobj[28], (TextView)aobj[5], (LinearLayout)aobj[4], (TextView)aobj[6], (FrameLayout)aobj[16], (RelativeLayout)aobj[0], (TracksSummaryItemView)aobj[13], (View)aobj[30], (SlideToActView)aobj[33], (ImageButton)aobj[19], (LinearLayout)aobj[27], (RelativeLayout)aobj[24], (View)aobj[23], (ImageView)aobj[22], (ImageView)aobj[10]);
        // All bits set so the first executeBindings call refreshes every view; invalidateAll below
        // then narrows the flags to 0x1000.
        mDirtyFlags = -1L;
        // Tags are cleared once the views are mapped so later lookups do not treat them as binding
        // placeholders.
        summaryView.setTag(null);
        durationView.setTag(null);
        timeText.setTag(null);
        pauseLayout.setTag(null);
        pauseText.setTag(null);
        // The tagged slots not given to the base class are kept privately. For example, slot 1 is
        // the icon that receives PauseClickListener, and slot 9 is the text that shows
        // gpsStatusText.
        mIconView = (ImageView)aobj[1];
        mIconView.setTag(null);
        mBottomLayout = (RelativeLayout)aobj[14];
        mBottomLayout.setTag(null);
        mBackButton = (ImageButton)aobj[15];
        mBackButton.setTag(null);
        mLockButton = (ImageButton)aobj[17];
        mLockButton.setTag(null);
        mCenterLayout = (FrameLayout)aobj[18];
        mCenterLayout.setTag(null);
        mGpsDetailText = (TextView)aobj[2];
        mGpsDetailText.setTag(null);
        mTracksBgView = (View)aobj[20];
        mTracksBgView.setTag(null);
        mSummaryLayout = (FrameLayout)aobj[21];
        mSummaryLayout.setTag(null);
        mSubtitleText = (TextView)aobj[3];
        mSubtitleText.setTag(null);
        mLeftIcon = (ImageView)aobj[7];
        mLeftIcon.setTag(null);
        mRightIcon = (ImageView)aobj[8];
        mRightIcon.setTag(null);
        mCountText = (TextView)aobj[9];
        mCountText.setTag(null);
        helpButton.setTag(null);
        chartContainer.setTag(null);
        speedView.setTag(null);
        stopIcon.setTag(null);
        pauseIcon.setTag(null);
        // The root view is tagged with this binding so the binding can be found again from the
        // inflated view.
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Dispatches by local field id, which is the index passed to updateRegistration in
     * executeBindings. Field id n sets dirty bit 1 << n; for example count is id 9, giving bit
     * 512. An unknown id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId)
    {
        switch (localFieldId)
        {
        case 0:
            return onChangeStatus((ObservableField)obj, fieldId);

        case 1:
            return onChangeRecording((ObservableField)obj, fieldId);

        case 2:
            return onChangeSummaryData((ObservableField)obj, fieldId);

        case 3:
            return onChangeText((ObservableField)obj, fieldId);

        case 4:
            return onChangeSubtitle((ObservableField)obj, fieldId);

        case 5:
            return onChangeTitle((ObservableField)obj, fieldId);

        case 6:
            return onChangeLapData((ObservableField)obj, fieldId);

        case 7:
            return onChangeShowGps((ObservableField)obj, fieldId);

        case 8:
            return onChangeDetailData((ObservableField)obj, fieldId);

        case 9:
            return onChangeCount((ObservableField)obj, fieldId);

        case 10:
            return onChangeLocked((ObservableField)obj, fieldId);
        }
        // There is no case for ids 11 and up, which matches the 11 observed fields passed to the
        // base constructor.
        return false;
    }

    /**
     * Bit 2048 (0x800) marks a new view model. Every field mask includes it, so every field is
     * registered again and re-read from the new model. Changing the model while keeping the
     * rebuild order intact depends on this.
     */
    @Override
    public void setViewModel(TracksRecordViewModel tracksrecordviewmodel)
    {
        // The model is stored without updateRegistration. Only its fields are observed, and
        // executeBindings registers them.
        viewModel = tracksrecordviewmodel;
        synchronized (this)
        {
            mDirtyFlags |= 2048L;
        }
        // This notifies observers of this binding's tracksRecordViewModel property. The views
        // change only when the requested rebind runs.
        notifyPropertyChanged(BR.tracksRecordViewModel);
        super.requestRebind();
    }

    /**
     * Returns true only for the tracksRecordViewModel variable id, so callers can tell when a
     * variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        boolean flag = true;
        if (BR.tracksRecordViewModel == variableId)
        {
            // A value that is not a TracksRecordViewModel throws ClassCastException on this cast
            // instead of returning false.
            setViewModel((TracksRecordViewModel)variable);
        } else
        {
            flag = false;
        }
        return flag;
    }

    /**
     * Flags are copied and cleared under the lock, so a change that arrives during binding sets
     * new bits and schedules another pass instead of being lost. Each value is read only when its
     * bit, the model bit 0x800 or the full-refresh bit 0x1000 is set.
     */
    @Override
    protected void executeBindings()
    {
        long dirtyFlags;
        synchronized (this)
        {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The model is read once after the snapshot, so every field and listener in this pass
        // comes from one model.
        TracksRecordViewModel model = viewModel;
        TracksSummaryItemData statusData = null;
        TracksSummaryItemData summaryData = null;
        TracksSummaryItemData lapData = null;
        BackClickListener backListener = null;
        PauseClickListener pauseListener = null;
        RefreshClickListener refreshListener = null;
        ReplayClickListener replayListener = null;
        DetailClickListener detailListener = null;
        SummaryClickListener summaryListener = null;
        GpsClickListener gpsListener = null;
        ToggleClickListener toggleListener = null;
        ShowClickListener showListener = null;
        LockClickListener lockListener = null;
        String textValue = null;
        String subtitleValue = null;
        String titleValue = null;
        String detailTitle = null;
        String detailText = null;
        Drawable leftIconBackground = null;
        Drawable rightIconBackground = null;
        // The default of 0 (VISIBLE) never reaches a view unread, because each visibility is
        // written only under the mask that also computed it.
        int bottomVisibility = 0;
        int summaryLayoutVisibility = 0;
        int tracksBgVisibility = 0;
        int lockedVisibility = 0;
        int centerVisibility = 0;
        // 0x1fff covers bits 0 to 12: the eleven fields plus the model and full-refresh bits. Bits
        // above this are only set inside this method, to record which branch of a condition was
        // taken.
        if ((dirtyFlags & 0x1fffL) != 0L)
        {
            // Example: a firstItem change alone leaves 0x1. 0x1 & 0x1801 is nonzero but 0x1 &
            // 0x1802 is zero, so isLocating is not read again.
            if ((dirtyFlags & 0x1801L) != 0L)
            {
                ObservableField<TracksSummaryItemData> statusField;
                // A null model still registers a null field. This detaches the listener from the
                // previous model's field, and the value stays null.
                if (model != null)
                {
                    statusField = model.firstItem;
                } else
                {
                    statusField = null;
                }
                updateRegistration(0, statusField);
                if (statusField != null)
                {
                    // The item value may itself be null, and durationView then receives null.
                    statusData = statusField.get();
                }
            }
            // Listeners depend only on the model, so they are rebuilt only when the model or
            // full-refresh bit is set. With a null model every listener stays null, so the views
            // lose their click handlers.
            if ((dirtyFlags & 0x1800L) != 0L && model != null)
            {
                // Listeners are created lazily, so a binding that never gets a non-null model
                // allocates none of them.
                if (mBackListener == null)
                {
                    mBackListener = new BackClickListener();
                }
                // attach returns null for a null model. The same instance is reused, so its target
                // changes to the new model.
                backListener = mBackListener.attach(model);
                if (mPauseListener == null)
                {
                    mPauseListener = new PauseClickListener();
                }
                pauseListener = mPauseListener.attach(model);
                if (mRefreshListener == null)
                {
                    mRefreshListener = new RefreshClickListener();
                }
                refreshListener = mRefreshListener.attach(model);
                if (mReplayListener == null)
                {
                    mReplayListener = new ReplayClickListener();
                }
                replayListener = mReplayListener.attach(model);
                if (mDetailListener == null)
                {
                    mDetailListener = new DetailClickListener();
                }
                detailListener = mDetailListener.attach(model);
                if (mSummaryListener == null)
                {
                    mSummaryListener = new SummaryClickListener();
                }
                summaryListener = mSummaryListener.attach(model);
                if (mGpsListener == null)
                {
                    mGpsListener = new GpsClickListener();
                }
                gpsListener = mGpsListener.attach(model);
                if (mToggleListener == null)
                {
                    mToggleListener = new ToggleClickListener();
                }
                toggleListener = mToggleListener.attach(model);
                if (mShowListener == null)
                {
                    mShowListener = new ShowClickListener();
                }
                showListener = mShowListener.attach(model);
                if (mLockListener == null)
                {
                    mLockListener = new LockClickListener();
                }
                lockListener = mLockListener.attach(model);
            }
            // Mask 0x1802 is the isLocating bit plus the model and full-refresh bits. The same
            // mask later guards the two layout visibility writes, so both come from this read.
            long recordingDirty = dirtyFlags & 0x1802L;
            if (recordingDirty != 0L)
            {
                ObservableField<Boolean> recordingField;
                if (model != null)
                {
                    recordingField = model.isLocating;
                } else
                {
                    recordingField = null;
                }
                updateRegistration(1, recordingField);
                // safeUnbox turns a missing or null Boolean into false. A null model therefore
                // counts as not recording.
                boolean recording = ViewDataBinding.safeUnbox(recordingField != null ? recordingField.get() : null);
                if (recordingDirty != 0L)
                {
                    if (recording)
                    {
                        dirtyFlags = dirtyFlags | 0x10000L | 0x1000000L;
                    } else
                    {
                        dirtyFlags = dirtyFlags | 0x8000L | 0x800000L;
                    }
                }
                // 8 is View.GONE and 0 is View.VISIBLE. While recording, the bottom layout is
                // hidden and the summary layout is shown; when not recording it is the reverse.
                bottomVisibility = recording ? 8 : 0;
                summaryLayoutVisibility = recording ? 0 : 8;
            }
            // secondItem feeds summaryView. A null model or field leaves summaryData null, and
            // that null is still passed to setSummaryData.
            if ((dirtyFlags & 0x1804L) != 0L)
            {
                ObservableField<TracksSummaryItemData> summaryField;
                if (model != null)
                {
                    summaryField = model.secondItem;
                } else
                {
                    summaryField = null;
                }
                updateRegistration(2, summaryField);
                if (summaryField != null)
                {
                    summaryData = summaryField.get();
                }
            }
            // slot 3 is registered again on each model change, so only the current model's
            // heightText stays observed.
            if ((dirtyFlags & 0x1808L) != 0L)
            {
                ObservableField<String> textField;
                if (model != null)
                {
                    textField = model.heightText;
                } else
                {
                    textField = null;
                }
                updateRegistration(3, textField);
                if (textField != null)
                {
                    textValue = textField.get();
                }
            }
            if ((dirtyFlags & 0x1810L) != 0L)
            {
                ObservableField<String> subtitleField;
                if (model != null)
                {
                    subtitleField = model.gpsStatusText;
                } else
                {
                    subtitleField = null;
                }
                updateRegistration(4, subtitleField);
                if (subtitleField != null)
                {
                    subtitleValue = subtitleField.get();
                }
            }
            if ((dirtyFlags & 0x1820L) != 0L)
            {
                ObservableField<String> titleField;
                if (model != null)
                {
                    titleField = model.skiStatusText;
                } else
                {
                    titleField = null;
                }
                updateRegistration(5, titleField);
                if (titleField != null)
                {
                    titleValue = titleField.get();
                }
            }
            // thirdItem feeds speedView, the same view that receives ShowClickListener.
            if ((dirtyFlags & 0x1840L) != 0L)
            {
                ObservableField<TracksSummaryItemData> lapField;
                if (model != null)
                {
                    lapField = model.thirdItem;
                } else
                {
                    lapField = null;
                }
                updateRegistration(6, lapField);
                if (lapField != null)
                {
                    lapData = lapField.get();
                }
            }
            // Mask 0x1880 guards both this read and the background visibility write. Example:
            // gpsReady true makes the background VISIBLE (0).
            long showGpsDirty = dirtyFlags & 0x1880L;
            if (showGpsDirty != 0L)
            {
                ObservableField<Boolean> showGpsField;
                if (model != null)
                {
                    showGpsField = model.gpsReady;
                } else
                {
                    showGpsField = null;
                }
                updateRegistration(7, showGpsField);
                // A null showGps value counts as false, so the tracks background is GONE.
                boolean showGps = ViewDataBinding.safeUnbox(showGpsField != null ? showGpsField.get() : null);
                if (showGpsDirty != 0L)
                {
                    dirtyFlags |= showGps ? 0x4000000L : 0x2000000L;
                }
                tracksBgVisibility = showGps ? 0 : 8;
            }
            // fourthItem is split into two strings: getData goes to timeText and getTitle goes to
            // pauseText.
            if ((dirtyFlags & 0x1900L) != 0L)
            {
                ObservableField<TracksSummaryItemData> detailField;
                if (model != null)
                {
                    detailField = model.fourthItem;
                } else
                {
                    detailField = null;
                }
                updateRegistration(8, detailField);
                TracksSummaryItemData detailData;
                if (detailField != null)
                {
                    detailData = detailField.get();
                } else
                {
                    detailData = null;
                }
                // With no detail data, both texts are bound as null.
                if (detailData != null)
                {
                    detailTitle = detailData.getTitle();
                    detailText = detailData.getData();
                }
            }
            // Mask 0x1a00 is the gpsCount bit 0x200 plus the model and full-refresh bits. Both
            // drawables are looked up again whenever any of these is set.
            long countDirty = dirtyFlags & 0x1a00L;
            if (countDirty != 0L)
            {
                ObservableField<Integer> countField;
                if (model != null)
                {
                    countField = model.gpsCount;
                } else
                {
                    countField = null;
                }
                updateRegistration(9, countField);
                // A null count unboxes to 0, so both icons get the grey background.
                int count = ViewDataBinding.safeUnbox(countField != null ? countField.get() : null);
                // With count 2, only the left icon turns blue; with 3 or more, both do. Example:
                // count 1 gives grey for both icons.
                boolean moreThanTwo = count > 2;
                boolean moreThanOne = count > 1;
                if (countDirty != 0L)
                {
                    dirtyFlags |= moreThanTwo ? 0x400000L : 0x200000L;
                }
                if ((dirtyFlags & 0x1a00L) != 0L)
                {
                    dirtyFlags |= moreThanOne ? 0x4000L : 0x2000L;
                }
                // Each drawable is loaded from its own view's context so theme attributes resolve
                // for that view.
                Context rightContext = mRightIcon.getContext();
                int rightBackgroundId;
                if (moreThanTwo)
                {
                    rightBackgroundId = R.drawable.tracks_circle_corner_blue_6_bg;
                } else
                {
                    rightBackgroundId = R.drawable.tracks_circle_corner_grey_6_bg;
                }
                rightIconBackground = AppCompatResources.getDrawable(rightContext, rightBackgroundId);
                Context leftContext = mLeftIcon.getContext();
                int leftBackgroundId;
                if (moreThanOne)
                {
                    leftBackgroundId = R.drawable.tracks_circle_corner_blue_6_bg;
                } else
                {
                    leftBackgroundId = R.drawable.tracks_circle_corner_grey_6_bg;
                }
                leftIconBackground = AppCompatResources.getDrawable(leftContext, leftBackgroundId);
            }
            // Mask 0x1c00 is the stopConfirmVisible bit 0x400 plus the model and full-refresh
            // bits.
            long lockedDirty = dirtyFlags & 0x1c00L;
            if (lockedDirty != 0L)
            {
                ObservableField<Boolean> lockedField;
                if (model != null)
                {
                    lockedField = model.stopConfirmVisible;
                } else
                {
                    lockedField = null;
                }
                // stopConfirmVisible is the value this binding treats as locked. Its slot is 10,
                // the highest observed id.
                updateRegistration(10, lockedField);
                // A null locked value counts as unlocked.
                boolean locked = ViewDataBinding.safeUnbox(lockedField != null ? lockedField.get() : null);
                if (lockedDirty != 0L)
                {
                    if (locked)
                    {
                        dirtyFlags = dirtyFlags | 0x40000L | 0x100000L;
                    } else
                    {
                        dirtyFlags = dirtyFlags | 0x20000L | 0x80000L;
                    }
                }
                // 4 is View.INVISIBLE, which keeps the layout space; the views are not removed.
                // When locked, the back, lock and GPS buttons are shown and the center layout is
                // hidden; when unlocked it is the reverse.
                lockedVisibility = locked ? 0 : 4;
                centerVisibility = locked ? 4 : 0;
            }
        }
        // Listener and setShowData bindings depend only on the model or full-refresh bits, so
        // field changes alone never reset them.
        if ((dirtyFlags & 0x1800L) != 0L)
        {
            // Click mapping: summaryView calls openPageCode1003, durationView openPageCode1002,
            // pauseLayout openPageCode1001 and speedView openPageCode1004. mIconView calls
            // onHelpClicked, mBackButton back, mLockButton onStopClicked, helpButton
            // onPauseClicked, stopIcon onStartClicked and pauseIcon onConfirmClicked.
            summaryView.setOnClickListener(summaryListener);
            durationView.setOnClickListener(toggleListener);
            pauseLayout.setOnClickListener(detailListener);
            mIconView.setOnClickListener(pauseListener);
            mBackButton.setOnClickListener(backListener);
            mLockButton.setOnClickListener(refreshListener);
            helpButton.setOnClickListener(gpsListener);
            speedView.setOnClickListener(showListener);
            stopIcon.setOnClickListener(replayListener);
            pauseIcon.setOnClickListener(lockListener);
        }
        // setShowData(true) only runs on a full refresh. A new view model (0x800 alone) does not
        // call it again.
        if ((dirtyFlags & 0x1000L) != 0L)
        {
            // setShowData(true) runs on the three TracksSummaryItemView instances before their
            // data is set below in the same pass.
            summaryView.setShowData(true);
            durationView.setShowData(true);
            speedView.setShowData(true);
        }
        // Each view write is guarded by the same mask used when its value was read. Otherwise a
        // still-null local would overwrite a view whose field did not change.
        if ((dirtyFlags & 0x1804L) != 0L)
        {
            // summaryView receives the value of secondItem. The 0x1804 guard means a firstItem
            // change alone does not reset it to null.
            summaryView.setSummaryData(summaryData);
        }
        if ((dirtyFlags & 0x1801L) != 0L)
        {
            // durationView receives the value of firstItem, which may be null.
            durationView.setSummaryData(statusData);
        }
        if ((dirtyFlags & 0x1900L) != 0L)
        {
            // timeText receives getData and pauseText receives getTitle.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(timeText, detailText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(pauseText, detailTitle);
        }
        if ((dirtyFlags & 0x1802L) != 0L)
        {
            mBottomLayout.setVisibility(bottomVisibility);
            mSummaryLayout.setVisibility(summaryLayoutVisibility);
        }
        if ((dirtyFlags & 0x1c00L) != 0L)
        {
            // helpButton, which comes from the base class, follows the same locked visibility as
            // the back and lock buttons.
            mBackButton.setVisibility(lockedVisibility);
            mLockButton.setVisibility(lockedVisibility);
            mCenterLayout.setVisibility(centerVisibility);
            helpButton.setVisibility(lockedVisibility);
        }
        if ((dirtyFlags & 0x1820L) != 0L)
        {
            // The title field is shown in mGpsDetailText and the text field in mSubtitleText; the
            // names do not match the targets.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mGpsDetailText, titleValue);
        }
        if ((dirtyFlags & 0x1880L) != 0L)
        {
            mTracksBgView.setVisibility(tracksBgVisibility);
        }
        if ((dirtyFlags & 0x1808L) != 0L)
        {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mSubtitleText, textValue);
        }
        if ((dirtyFlags & 0x1a00L) != 0L)
        {
            // Despite the local names, these drawables are applied as image content with
            // setImageDrawable, not as backgrounds.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(mLeftIcon, leftIconBackground);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(mRightIcon, rightIconBackground);
        }
        if ((dirtyFlags & 0x1810L) != 0L)
        {
            // The subtitle field is written to mCountText, not mSubtitleText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mCountText, subtitleValue);
        }
        if ((dirtyFlags & 0x1840L) != 0L)
        {
            speedView.setSummaryData(lapData);
        }
    }

    /**
     * Each listener class forwards a click to one view-model method, and the method names differ
     * from the class names. onClick assumes attach was given a non-null model. When the model is
     * null, the binding sets a null listener instead, so onClick is not reached.
     */
    public static class PauseClickListener
        implements android.view.View.OnClickListener
    {

        private TracksRecordViewModel viewModel;

        /**
         * This listener is set on mIconView and forwards to onHelpClicked, so the class name does
         * not describe the action.
         */
        @Override
        public void onClick(View view)
        {
            viewModel.onHelpClicked(view);
        }

        /**
         * The stored model is overwritten on every pass, so a reused instance always targets the
         * model from the latest attach.
         */
        public PauseClickListener attach(TracksRecordViewModel tracksrecordviewmodel)
        {
            viewModel = tracksrecordviewmodel;
            return tracksrecordviewmodel == null ? null : this;
        }

        public PauseClickListener()
        {
        }
    }


    /**
     * Set on mLockButton; clicks call onStopClicked.
     */
    public static class RefreshClickListener
        implements android.view.View.OnClickListener
    {

        private TracksRecordViewModel viewModel;

        @Override
        public void onClick(View view)
        {
            viewModel.onStopClicked(view);
        }

        public RefreshClickListener attach(TracksRecordViewModel tracksrecordviewmodel)
        {
            viewModel = tracksrecordviewmodel;
            return tracksrecordviewmodel == null ? null : this;
        }

        public RefreshClickListener()
        {
        }
    }


    /**
     * Set on mBackButton; clicks call back.
     */
    public static class BackClickListener
        implements android.view.View.OnClickListener
    {

        private TracksRecordViewModel viewModel;

        @Override
        public void onClick(View view)
        {
            viewModel.back(view);
        }

        public BackClickListener attach(TracksRecordViewModel tracksrecordviewmodel)
        {
            viewModel = tracksrecordviewmodel;
            return tracksrecordviewmodel == null ? null : this;
        }

        public BackClickListener()
        {
        }
    }


    /**
     * Set on durationView; clicks call openPageCode1002.
     */
    public static class ToggleClickListener
        implements android.view.View.OnClickListener
    {

        private TracksRecordViewModel viewModel;

        @Override
        public void onClick(View view)
        {
            viewModel.openPageCode1002(view);
        }

        public ToggleClickListener attach(TracksRecordViewModel tracksrecordviewmodel)
        {
            viewModel = tracksrecordviewmodel;
            return tracksrecordviewmodel == null ? null : this;
        }

        public ToggleClickListener()
        {
        }
    }


    /**
     * Set on pauseIcon; clicks call onConfirmClicked.
     */
    public static class LockClickListener
        implements android.view.View.OnClickListener
    {

        private TracksRecordViewModel viewModel;

        @Override
        public void onClick(View view)
        {
            viewModel.onConfirmClicked(view);
        }

        public LockClickListener attach(TracksRecordViewModel tracksrecordviewmodel)
        {
            viewModel = tracksrecordviewmodel;
            return tracksrecordviewmodel == null ? null : this;
        }

        public LockClickListener()
        {
        }
    }


    /**
     * Set on speedView; clicks call openPageCode1004.
     */
    public static class ShowClickListener
        implements android.view.View.OnClickListener
    {

        private TracksRecordViewModel viewModel;

        @Override
        public void onClick(View view)
        {
            viewModel.openPageCode1004(view);
        }

        public ShowClickListener attach(TracksRecordViewModel tracksrecordviewmodel)
        {
            viewModel = tracksrecordviewmodel;
            return tracksrecordviewmodel == null ? null : this;
        }

        public ShowClickListener()
        {
        }
    }


    /**
     * Set on helpButton; clicks call onPauseClicked.
     */
    public static class GpsClickListener
        implements android.view.View.OnClickListener
    {

        private TracksRecordViewModel viewModel;

        @Override
        public void onClick(View view)
        {
            viewModel.onPauseClicked(view);
        }

        public GpsClickListener attach(TracksRecordViewModel tracksrecordviewmodel)
        {
            viewModel = tracksrecordviewmodel;
            return tracksrecordviewmodel == null ? null : this;
        }

        public GpsClickListener()
        {
        }
    }


    /**
     * Set on stopIcon; clicks call onStartClicked.
     */
    public static class ReplayClickListener
        implements android.view.View.OnClickListener
    {

        private TracksRecordViewModel viewModel;

        @Override
        public void onClick(View view)
        {
            viewModel.onStartClicked(view);
        }

        public ReplayClickListener attach(TracksRecordViewModel tracksrecordviewmodel)
        {
            viewModel = tracksrecordviewmodel;
            return tracksrecordviewmodel == null ? null : this;
        }

        public ReplayClickListener()
        {
        }
    }


    /**
     * Set on summaryView; clicks call openPageCode1003.
     */
    public static class SummaryClickListener
        implements android.view.View.OnClickListener
    {

        private TracksRecordViewModel viewModel;

        @Override
        public void onClick(View view)
        {
            viewModel.openPageCode1003(view);
        }

        public SummaryClickListener attach(TracksRecordViewModel tracksrecordviewmodel)
        {
            viewModel = tracksrecordviewmodel;
            return tracksrecordviewmodel == null ? null : this;
        }

        public SummaryClickListener()
        {
        }
    }


    /**
     * Set on pauseLayout; clicks call openPageCode1001.
     */
    public static class DetailClickListener
        implements android.view.View.OnClickListener
    {

        private TracksRecordViewModel viewModel;

        @Override
        public void onClick(View view)
        {
            viewModel.openPageCode1001(view);
        }

        public DetailClickListener attach(TracksRecordViewModel tracksrecordviewmodel)
        {
            viewModel = tracksrecordviewmodel;
            return tracksrecordviewmodel == null ? null : this;
        }

        public DetailClickListener()
        {
        }
    }

}
