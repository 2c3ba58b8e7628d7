/*
 * Keeps the tracks result views in step with a TracksResultViewModel by listening to its
 * observable fields and rewriting only the views that depend on a changed field. A field change,
 * setViewModel or invalidateAll sets bits in dirtyFlags under the object's lock and asks the base
 * class to rebind. executeBindings later takes and clears those bits, reads the matching fields,
 * re-registers their listeners, and calls only the view setters whose masks overlap the bits it
 * took. Click listeners are small reusable objects kept in fields across passes, each forwarding
 * to one view model method.
 */
package com.renrilio.trackscomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.common.component.basiclib.widget.circleimage.NiceImageView;
import com.renrilio.goskibase.utils.ImageViewUtils;
import com.renrilio.trackscomponent.BR;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.viewmodel.TracksResultViewModel;
import com.mapbox.mapboxsdk.maps.MapView;

/**
 * Binds the tracks result layout to a TracksResultViewModel. Each observable field read by the
 * layout owns one dirty bit, and executeBindings re-applies only the views whose bits are set.
 */
public class TracksVideosBindingImpl extends TracksVideosBinding   {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no included bindings
     * to create.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with no binding expression but with an id, mapped to their slot in the bindings
        // array. Slots 13 to 22 follow the slots 0 to 12 that belong to tagged views.
        sViewsWithIds = new SparseIntArray();
        // These slot numbers are read back in the private constructor; for example slot 13
        // (tracks_map) becomes mapView and slot 21 (fl_container) becomes mapContainer.
        sViewsWithIds.put(R.id.tracks_map, 13);
        sViewsWithIds.put(R.id.top_view, 14);
        sViewsWithIds.put(R.id.toolbar, 15);
        sViewsWithIds.put(R.id.iv_run_count, 16);
        sViewsWithIds.put(R.id.iv_distance, 17);
        sViewsWithIds.put(R.id.iv_speed, 18);
        sViewsWithIds.put(R.id.iv_time, 19);
        sViewsWithIds.put(R.id.iv_cal, 20);
        sViewsWithIds.put(R.id.fl_container, 21);
        sViewsWithIds.put(R.id.lottie_layer_name, 22);
    }
    // views
    private final RelativeLayout rootLayout;
    /**
     * Slot 12; its click goes to onViewClick and its visibility follows showDetail.
     */
    private final Button actionButton;
    /**
     * Slot 4; shows the view model's skiCount.
     */
    private final TextView firstText;
    /**
     * Slot 5; shows caloriesText.
     */
    private final TextView secondText;
    // click listeners, created once and reused
    private CancelClickListener cancelListener;
    private AboutClickListener aboutListener;
    private BackClickListener backListener;
    /**
     * Starts with every bit set so that the first executeBindings pass applies every expression.
     * Bits 0x1 to 0x200 belong to local fields 0 to 9, 0x400 to the view model, and 0x800 to
     * invalidateAll. 0x1000 and 0x2000 record the visibility branch.
     */
    private long dirtyFlags = -1L;
    /**
     * mapBindings walks the inflated tree once and puts each tagged view, and each view listed in
     * sViewsWithIds, into its slot of the returned array.
     */
    public TracksVideosBindingImpl(DataBindingComponent component, View view) {
        // 23 is the total number of slots (0 to 22), so it must grow if a view is added to the id
        // table above.
        this(component, view, ViewDataBinding.mapBindings(component, view, 23, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type the superclass expects and passes it in the superclass's
     * parameter order, so slot 2 becomes avatarImage and slot 1 becomes backImage. Changing a slot
     * number here changes which view a field points to.
     */
    private TracksVideosBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable fields this binding registers. It must match the highest
        // localFieldId handled in onFieldChange plus one.
        super(bindingComponent, root, 10
                , (NiceImageView) bindings[2]
                , (ImageView) bindings[1]
                , (FrameLayout) bindings[21]
                , (ImageView) bindings[20]
                , (ImageView) bindings[17]
                , (ImageView) bindings[11]
                , (ImageView) bindings[16]
                , (ImageView) bindings[18]
                , (ImageView) bindings[19]
                , (LottieAnimationView) bindings[22]
                , (RelativeLayout) bindings[15]
                , (View) bindings[14]
                , (MapView) bindings[13]
                , (TextView) bindings[10]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[3]
        );
        // Clears the tags that mapBindings used to locate these views, so the views no longer
        // carry binding tags.
        this.avatarImage.setTag(null);
        this.backImage.setTag(null);
        this.endIcon.setTag(null);
        // Slot 0 is the layout root.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionButton = (Button) bindings[12];
        this.actionButton.setTag(null);
        this.firstText = (TextView) bindings[4];
        this.firstText.setTag(null);
        this.secondText = (TextView) bindings[5];
        this.secondText.setTag(null);
        this.distanceText.setTag(null);
        this.durationText.setTag(null);
        this.speedText.setTag(null);
        this.timeText.setTag(null);
        this.titleText.setTag(null);
        this.viewMapsTavel.setTag(null);
        // The root tag is set last, after every view has been pulled out of the bindings array.
        setRootTag(root);
        // Schedules the first full pass, so every view gets its value even before any observable
        // fires.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that the change callbacks and setViewModel use when
        // they write them.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x800 alone is enough, because every mask in executeBindings includes it. That bit
            // forces a full rebind without touching the per-field bits.
            dirtyFlags = 2048;
        }
        // This only schedules a pass; bits set by several calls before the pass runs are handled
        // together by one executeBindings.
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. Slot n sets
        // dirty bit 1 << n. An id outside 0 to 9 is ignored and reported as unchanged.
        switch (localFieldId) {
            case 0:
                // The cast matches what executeBindings registered in slot 0, the skiCount field;
                // every other case pairs with its slot in the same way.
                return onChangeModelName((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeModelSubtitle((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeModelValue((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeModelUnit((ObservableField<String>) object, fieldId);
            case 4:
                // Slot 4 holds the only Boolean field, showDetail, which drives visibility rather
                // than text.
                return onChangeModelVisible((ObservableField<Boolean>) object, fieldId);
            case 5:
                return onChangeModelLabel((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeModelHint((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeModelNote((ObservableField<String>) object, fieldId);
            case 8:
                return onChangeModelExtra((ObservableField<String>) object, fieldId);
            case 9:
                return onChangeModelFooter((ObservableField<String>) object, fieldId);
            default:
                return false;
        }
    }
    private boolean onChangeModelName(ObservableField<String> object, int fieldId) {
        // Only a whole-field change (BR._all) marks the bit. Any other fieldId returns false, so
        // no rebind is scheduled.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            // Returning true makes the base class schedule a rebind for this change.
            return true;
        }
        return false;
    }
    /**
     * Slot 1, distanceText, bit 0x2; follows the same rule as onChangeModelName.
     */
    private boolean onChangeModelSubtitle(ObservableField<String> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, locationText, bit 0x4.
     */
    private boolean onChangeModelValue(ObservableField<String> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, avatarUrl, bit 0x8.
     */
    private boolean onChangeModelUnit(ObservableField<String> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, showDetail, bit 0x10; this bit drives the visibility of three views.
     */
    private boolean onChangeModelVisible(ObservableField<Boolean> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, maxSpeedText, bit 0x20.
     */
    private boolean onChangeModelLabel(ObservableField<String> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, caloriesText, bit 0x40.
     */
    private boolean onChangeModelHint(ObservableField<String> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, effectiveTimeText, bit 0x80.
     */
    private boolean onChangeModelNote(ObservableField<String> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, dateText, bit 0x100.
     */
    private boolean onChangeModelExtra(ObservableField<String> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, title, bit 0x200.
     */
    private boolean onChangeModelFooter(ObservableField<String> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false, so a caller can tell that the
        // variable is not declared in this layout.
        if (BR.viewModel == variableId) {
            // The cast throws ClassCastException for an object of another type; null passes
            // through to setViewModel.
            setViewModel((TracksResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public void setViewModel(TracksResultViewModel viewModel) {
        // Stored outside the lock; executeBindings copies it into a local, so each pass uses a
        // single model even if this runs again.
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x400 is part of every mask, so a new view model re-reads every observable and
            // re-registers every listener.
            dirtyFlags |= 0x400L;
        }
        // Lets callbacks registered on this binding for BR.viewModel learn of the new model.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once, so every field below comes from the same model during this pass.
        com.renrilio.trackscomponent.viewmodel.TracksResultViewModel viewModel = this.mViewModel;
        // The locals start as null, and controlsVisibility starts at 0, which is View.VISIBLE. A
        // local is used only by the setter whose mask equals the branch that fills it, so a
        // default reaches a view only when the model or field is null.
        java.lang.String firstTextValue = null;
        java.lang.String distanceValue = null;
        java.lang.String statusValue = null;
        java.lang.String avatarUrlValue = null;
        int controlsVisibility = 0;
        java.lang.String speedValue = null;
        java.lang.String secondTextValue = null;
        java.lang.String durationValue = null;
        java.lang.String timeValue = null;
        java.lang.String titleValue = null;
        CancelClickListener viewModelCancelListener = null;
        AboutClickListener viewModelAboutListener = null;
        BackClickListener viewModelBackListener = null;
        // 0xfff covers all field, view model and invalidate bits. If none is set, no value is
        // read, and the setters below are also skipped because their masks fall inside 0xfff.
        if ((dirtyFlags & 0xfffL) != 0) {
            // Each mask is 0xc00 (view model or invalidateAll) plus that field's own bit. For
            // example, 0xc01 = 0x800 | 0x400 | 0x1.
            if ((dirtyFlags & 0xc01L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> modelFirstText = null;
                if (viewModel != null) {
                    // read viewModel.skiCount
                    modelFirstText = viewModel.skiCount;
                }
                // Registration happens even when the field is null. This drops the listener on the
                // previous view model's field, so an old model cannot trigger rebinds.
                updateRegistration(0, modelFirstText);
                // A non-null field can still hold null; firstTextValue then stays null and the
                // text setter receives null.
                if (modelFirstText != null) {
                    // read viewModel.skiCount.get()
                    firstTextValue = modelFirstText.get();
                }
            }
            // Runs for bit 0x2, set when distanceText changes, or for a new model or
            // invalidateAll.
            if ((dirtyFlags & 0xc02L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> modelDistance = null;
                if (viewModel != null) {
                    // read viewModel.distanceText
                    modelDistance = viewModel.distanceText;
                }
                // Slot 1 must match case 1 in onFieldChange, whose handler sets bit 0x2, the bit
                // this branch tests.
                updateRegistration(1, modelDistance);
                if (modelDistance != null) {
                    // read viewModel.distanceText.get()
                    distanceValue = modelDistance.get();
                }
            }
            // Bit 0x4 belongs to locationText, whose value goes to viewMapsTavel.
            if ((dirtyFlags & 0xc04L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> modelStatus = null;
                if (viewModel != null) {
                    // read viewModel.locationText
                    modelStatus = viewModel.locationText;
                }
                updateRegistration(2, modelStatus);
                if (modelStatus != null) {
                    // read viewModel.locationText.get()
                    statusValue = modelStatus.get();
                }
            }
            // Listeners depend only on the view model, so they are refreshed only on 0xc00. With a
            // null view model the locals stay null and the click handlers are cleared.
            if ((dirtyFlags & 0xc00L) != 0 && viewModel != null) {
                // read viewModel::onFinishClick
                CancelClickListener cancel = this.cancelListener;
                // Created lazily on the first pass that has a model, then kept for later passes.
                if (cancel == null) {
                    cancel = new CancelClickListener();
                    this.cancelListener = cancel;
                }
                // setModel returns the same object for a non-null model, so this local becomes the
                // listener installed below.
                viewModelCancelListener = cancel.setModel(viewModel);
                // read viewModel::onViewClick
                AboutClickListener about = this.aboutListener;
                // Uses the same lazy reuse as the cancel listener; this one ends up on
                // actionButton.
                if (about == null) {
                    about = new AboutClickListener();
                    this.aboutListener = about;
                }
                viewModelAboutListener = about.setModel(viewModel);
                // read viewModel::back
                BackClickListener back = this.backListener;
                if (back == null) {
                    back = new BackClickListener();
                    this.backListener = back;
                }
                // This listener goes to backImage, while the cancel listener goes to endIcon.
                viewModelBackListener = back.setModel(viewModel);
            }
            // Bit 0x8 belongs to avatarUrl, which feeds the avatar image.
            if ((dirtyFlags & 0xc08L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> modelAvatarUrl = null;
                if (viewModel != null) {
                    // read viewModel.avatarUrl
                    modelAvatarUrl = viewModel.avatarUrl;
                }
                updateRegistration(3, modelAvatarUrl);
                if (modelAvatarUrl != null) {
                    // read viewModel.avatarUrl.get()
                    avatarUrlValue = modelAvatarUrl.get();
                }
            }
            // Example: showDetail holding true gives hideControls true, so the three controls get
            // View.GONE; false, null or no model gives View.VISIBLE.
            if ((dirtyFlags & 0xc10L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> modelHideControls = null;
                if (viewModel != null) {
                    // read viewModel.showDetail
                    modelHideControls = viewModel.showDetail;
                }
                // Registered before the read, so a later set on showDetail sets bit 0x10 and
                // reruns only this branch and the visibility setters.
                updateRegistration(4, modelHideControls);
                // A null field or a null value unboxes to false, so the controls stay visible.
                boolean hideControls = ViewDataBinding.safeUnbox(modelHideControls != null ? modelHideControls.get() : null);
                if ((dirtyFlags & 0xc10L) != 0) {
                    // record which visibility branch was taken
                    dirtyFlags |= hideControls ? 0x2000L : 0x1000L;
                }
                controlsVisibility = hideControls ? View.GONE : View.VISIBLE;
            }
            // Bit 0x20 belongs to maxSpeedText, shown in speedText.
            if ((dirtyFlags & 0xc20L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> modelSpeed = null;
                if (viewModel != null) {
                    // read viewModel.maxSpeedText
                    modelSpeed = viewModel.maxSpeedText;
                }
                // Slot 5 pairs with bit 0x20 in onChangeModelLabel, so a change reruns only this
                // read and the speedText setter.
                updateRegistration(5, modelSpeed);
                if (modelSpeed != null) {
                    // read viewModel.maxSpeedText.get()
                    speedValue = modelSpeed.get();
                }
            }
            // Bit 0x40 belongs to caloriesText, shown in secondText.
            if ((dirtyFlags & 0xc40L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> modelSecondText = null;
                if (viewModel != null) {
                    // read viewModel.caloriesText
                    modelSecondText = viewModel.caloriesText;
                }
                updateRegistration(6, modelSecondText);
                if (modelSecondText != null) {
                    // read viewModel.caloriesText.get()
                    secondTextValue = modelSecondText.get();
                }
            }
            // Bit 0x80 belongs to effectiveTimeText, shown in durationText.
            if ((dirtyFlags & 0xc80L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> modelDuration = null;
                if (viewModel != null) {
                    // read viewModel.effectiveTimeText
                    modelDuration = viewModel.effectiveTimeText;
                }
                updateRegistration(7, modelDuration);
                if (modelDuration != null) {
                    // read viewModel.effectiveTimeText.get()
                    durationValue = modelDuration.get();
                }
            }
            // 0xd00 = 0xc00 | 0x100, the bit for local field 8.
            if ((dirtyFlags & 0xd00L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> modelTime = null;
                if (viewModel != null) {
                    // read viewModel.dateText
                    modelTime = viewModel.dateText;
                }
                // Slot 8 and bit 0x100 belong to dateText, which ends up in timeText.
                updateRegistration(8, modelTime);
                if (modelTime != null) {
                    // read viewModel.dateText.get()
                    timeValue = modelTime.get();
                }
            }
            // 0xe00 = 0xc00 | 0x200, the bit for local field 9.
            if ((dirtyFlags & 0xe00L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> modelTitle = null;
                if (viewModel != null) {
                    // read viewModel.title
                    modelTitle = viewModel.title;
                }
                // Slot 9 and bit 0x200 belong to title, which goes to titleText.
                updateRegistration(9, modelTitle);
                if (modelTitle != null) {
                    // read viewModel.title.get()
                    titleValue = modelTitle.get();
                }
            }
        }
        // The setters run after all reads, and each one uses the same mask as the read that filled
        // its value, so no setter sees a value left at its default by a skipped read.
        if ((dirtyFlags & 0xc08L) != 0) {
            // avatarUrlValue is null when there is no model, no field or no value.
            ImageViewUtils.setImageUrl(this.avatarImage, avatarUrlValue);
        }
        // A null listener is passed when there is no view model, which removes the click handler
        // from the view.
        if ((dirtyFlags & 0xc00L) != 0) {
            // Example: after setViewModel(null), bit 0x400 selects this block with all three
            // locals null, so all three views lose their click handlers.
            this.backImage.setOnClickListener(viewModelBackListener);
            this.endIcon.setOnClickListener(viewModelCancelListener);
            this.actionButton.setOnClickListener(viewModelAboutListener);
        }
        // The back image, end icon and action button always share one visibility value.
        if ((dirtyFlags & 0xc10L) != 0) {
            // Example: a showDetail change sets only 0x10, so this block runs while the click
            // listeners above and the text setters below are skipped.
            this.backImage.setVisibility(controlsVisibility);
            this.endIcon.setVisibility(controlsVisibility);
            this.actionButton.setVisibility(controlsVisibility);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current text, so repeated full passes do not reset it.
            TextViewBindingAdapter.setText(this.firstText, firstTextValue);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            TextViewBindingAdapter.setText(this.secondText, secondTextValue);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            // distanceText gets viewModel.distanceText; the pairs for the other text views are set
            // out in the read branches above.
            TextViewBindingAdapter.setText(this.distanceText, distanceValue);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            // durationText shows effectiveTimeText.
            TextViewBindingAdapter.setText(this.durationText, durationValue);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            // speedText shows maxSpeedText.
            TextViewBindingAdapter.setText(this.speedText, speedValue);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            // timeText shows dateText.
            TextViewBindingAdapter.setText(this.timeText, timeValue);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleValue);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            // viewMapsTavel shows locationText, which is read under slot 2.
            TextViewBindingAdapter.setText(this.viewMapsTavel, statusValue);
        }
    }
    // Listener Stub Implementations
    public static class AboutClickListener implements View.OnClickListener{
        /**
         * Set by setModel on each pass that has a view model; onClick forwards to it.
         */
        private TracksResultViewModel model;
        /**
         * Returns null for a null model, so the caller installs no listener instead of one with
         * nothing to call.
         */
        public AboutClickListener setModel(TracksResultViewModel model) {
            this.model = model;
            return model == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // executeBindings calls setModel only with a non-null model, so a listener it installs
            // always has a model here.
            this.model.onViewClick(arg0);
        }
    }
    public static class BackClickListener implements View.OnClickListener{
        private TracksResultViewModel model;
        /**
         * Same contract as AboutClickListener.setModel: a null model gives a null listener.
         */
        public BackClickListener setModel(TracksResultViewModel model) {
            this.model = model;
            return model == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Installed on the back image; forwards the click to back.
            this.model.back(arg0);
        }
    }
    public static class CancelClickListener implements View.OnClickListener{
        private TracksResultViewModel model;
        /**
         * Same contract as AboutClickListener.setModel.
         */
        public CancelClickListener setModel(TracksResultViewModel model) {
            this.model = model;
            return model == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Installed on the end icon; forwards the click to onFinishClick.
            this.model.onFinishClick(arg0);
        }
    }
}
