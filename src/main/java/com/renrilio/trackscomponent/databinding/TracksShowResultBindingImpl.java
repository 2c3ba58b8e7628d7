/*
 * Connects a TracksResultViewModel to the track result layout. The constructor maps the inflated
 * view tree into a 22-slot array, casts the slots into base-class fields and private views, and
 * invalidates everything. setViewModel, or a change in one of the model's three observable
 * strings, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * those bits under the lock, re-reads and re-registers only the fields whose masks match, and
 * pushes the values into the text views. Three cached listener stubs are re-pointed at the current
 * model and forward clicks to its back, onShowTracksClick and onShareClick methods.
 */
package com.renrilio.trackscomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrilio.trackscomponent.BR;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.viewmodel.TracksResultViewModel;

/**
 * Binds the track result screen: three observable strings, three click listeners and the
 * visibility of the location text.
 */
public class TracksShowResultBindingImpl extends TracksShowResultBinding {
    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled once in the static block below. mapBindings uses it to place each view that has an id
     * at its index, so every index here must agree with the casts in the private constructor; for
     * example, 7 becomes mapView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tracks_map, 7);
        sViewsWithIds.put(R.id.tracks_share_bg, 8);
        sViewsWithIds.put(R.id.tracks_scroll, 9);
        sViewsWithIds.put(R.id.ski_trakcs_data_layout, 10);
        sViewsWithIds.put(R.id.user_avatar, 11);
        sViewsWithIds.put(R.id.ski_record_data_rv, 12);
        sViewsWithIds.put(R.id.tracks_detail_view, 13);
        sViewsWithIds.put(R.id.ski_tracks_speed_chart, 14);
        sViewsWithIds.put(R.id.speed_view_layout, 15);
        sViewsWithIds.put(R.id.ski_tracks_speed_line_chart, 16);
        sViewsWithIds.put(R.id.slope_view_layout, 17);
        sViewsWithIds.put(R.id.ski_tracks_slope_chart, 18);
        sViewsWithIds.put(R.id.ski_tracks_altitude_chart, 19);
        sViewsWithIds.put(R.id.top_view, 20);
        sViewsWithIds.put(R.id.toolbar, 21);
    }
    /**
     * Each stub is created on the first pass that has a non-null model and is reused afterwards;
     * only its model reference changes.
     */
    private ResultDetailClickListener mResultDetailClickListener;
    private ResultPageClickListener mResultPageClickListener;
    private ResultBackClickListener mResultBackClickListener;
    /**
     * Bits: 0x1 trackName, 0x2 dateText, 0x4 locationText, 0x8 view model, 0x10 invalidate all,
     * 0x20 and 0x40 the two branches of the empty-location test.
     */
    private long mDirtyFlags = -1L;
    /**
     * These expression views have no base-class field. They come from slots 0 to 4 and slot 6,
     * because slot 5 is backImage.
     */
    private final android.widget.RelativeLayout mRoot;
    private final android.widget.ImageButton mCloseButton;
    private final android.widget.TextView mTitleText;
    private final android.widget.TextView mDurationText;
    private final android.widget.TextView mDistanceText;
    private final android.widget.ImageView mShareImage;

    /**
     * Delegates to the private constructor so the view array from mapBindings exists before the
     * super constructor needs its entries.
     */
    public TracksShowResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 22 slots, indexes 0 to 21; slots 0 to 6 hold the views with expressions and the rest
        // come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast pulls one slot of the bindings array into the matching base-class parameter, and a
     * wrong index gives a ClassCastException or the wrong view. For example, slot 12 becomes
     * recordList and slot 7 becomes the MapView.
     */
    private TracksShowResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local field count: trackName, dateText and locationText each have a
        // registration slot.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.view.View) bindings[20]
            , (android.widget.LinearLayout) bindings[13]
            , (com.mapbox.mapboxsdk.maps.MapView) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            );
        // The tags on bound views are cleared once the views are found, so these views report a
        // null tag from here on.
        this.backImage.setTag(null);
        this.mRoot = (android.widget.RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mCloseButton = (android.widget.ImageButton) bindings[1];
        this.mCloseButton.setTag(null);
        this.mTitleText = (android.widget.TextView) bindings[2];
        this.mTitleText.setTag(null);
        this.mDurationText = (android.widget.TextView) bindings[3];
        this.mDurationText.setTag(null);
        this.mDistanceText = (android.widget.TextView) bindings[4];
        this.mDistanceText.setTag(null);
        this.mShareImage = (android.widget.ImageView) bindings[6];
        this.mShareImage.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // This must come after every view field is assigned, because the pass it requests writes
        // to them. It also replaces the initial -1 in mDirtyFlags with 0x10 alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone triggers every branch, since every mask below includes it.
                mDirtyFlags = 0x10L;
        }
        // requestRebind schedules executeBindings instead of running it here, so bits set by
        // several calls before that pass are handled together.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag word means at least one view is owed a refresh. executeBindings
            // resets the word to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.resultViewModel == variableId) {
            setViewModel((TracksResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TracksResultViewModel ViewModel) {
        // The field is written before the dirty bit is set, so the pass requested below sees the
        // new model.
        this.viewModel = ViewModel;
        synchronized(this) {
            // Only the view model bit is set; each observable field is looked up again and
            // re-registered in executeBindings.
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that the variable itself changed; this is separate from
        // the rebind request.
        notifyPropertyChanged(BR.resultViewModel);
        super.requestRebind();
    }

    /**
     * Called when a registered observable reports a change. Returning true tells the base class
     * that this binding is dirty, so it requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids match the updateRegistration slots used in executeBindings: 0
        // trackName, 1 dateText, 2 locationText.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTrackName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelDuration((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // An unknown slot id leaves the flags unchanged and reports no change.
        return false;
    }
    /**
     * Bit 0x1 wakes the 0x19 checks in executeBindings, so trackName is re-read and mDurationText
     * is rewritten, and nothing else is.
     */
    private boolean onChangeViewModelTrackName(androidx.databinding.ObservableField<java.lang.String> ViewModelTrackName, int fieldId) {
        // Only a whole-value change (BR._all) is handled; ObservableField reports its changes that
        // way.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 feeds the 0x1a masks, so a dateText change re-reads dateText and rewrites only
     * mTitleText.
     */
    private boolean onChangeViewModelDuration(androidx.databinding.ObservableField<java.lang.String> ViewModelDuration, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 feeds the 0x1c masks, which refresh both the text and the visibility of
     * mDistanceText.
     */
    private boolean onChangeViewModelAddress(androidx.databinding.ObservableField<java.lang.String> ViewModelAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one pass from the snapshot of dirty bits. Inside the 0x1f block it reads fields,
     * re-registers observers and computes values. It then writes views in a second set of checks
     * that use the same masks, so a value computed in the first part is used only where its mask
     * matched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The rest of the pass tests only this local copy, and the later bit writes in this method
        // change only the copy.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null, false and 0. So with a null model every text is set to null, the
        // location text is hidden and, under 0x18, the listeners are cleared.
        java.lang.String ViewModelAddressViewModelAddressGet = null;
        java.lang.String ViewModelTrackNameViewModelTrackNameGet = null;
        android.view.View.OnClickListener ViewModelResultShareClickAndroidViewViewOnClickListener = null;
        // The model is read once into a local, so the whole pass uses one instance even if
        // setViewModel runs meanwhile.
        TracksResultViewModel ViewModel = viewModel;
        java.lang.String ViewModelDurationViewModelDurationGet = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelAddress = null;
        boolean ViewModelAddressEmptyViewMo8 = false;
        TracksShowResultBindingImpl.ResultDetailClickListener ViewModelResultDetailClickAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelTrackName = null;
        com.renrilio.trackscomponent.databinding.TracksShowResultBindingImpl.ResultBackClickListener ViewModelResultBackClickAndroidViewViewOnClickListener = null;
        int ViewModelAddressEmptyViewMoViewViewVISIBLEViewViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> ViewModelDuration = null;
        TracksShowResultBindingImpl.ResultPageClickListener ViewModelResultPageClickAndroidViewViewOnClickListener = null;

        // 0x1f covers the field, view model and invalidate bits; the two branch bits only record
        // results and do not trigger work.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x19 is trackName, view model or invalidate.
            if ((dirtyFlags & 0x19L) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.title
                    ViewModelTrackName = ViewModel.title;
                }
                // Registering a null field drops the old registration, so a replaced view model
                // stops driving this view.
                updateRegistration(0, ViewModelTrackName);


                if (ViewModelTrackName != null) {
                    // read ViewModel.title.get()
                    ViewModelTrackNameViewModelTrackNameGet = ViewModelTrackName.get();
                }
            }
            // Listeners depend only on the view model (0x8) or invalidate (0x10), not on any field
            // change.
            if ((dirtyFlags & 0x18L) != 0 && ViewModel != null) {

                    // Each stub is created on first use and cached in its field. setValue then
                    // points it at the current model and returns it. For example, on the first
                    // pass with a model, mResultBackClickListener goes from null to a new stub,
                    // and later passes reuse that stub.
                    ViewModelResultBackClickAndroidViewViewOnClickListener = mResultBackClickListener;
                    if (ViewModelResultBackClickAndroidViewViewOnClickListener == null) {
                        ViewModelResultBackClickAndroidViewViewOnClickListener = new ResultBackClickListener();
                        mResultBackClickListener = ViewModelResultBackClickAndroidViewViewOnClickListener;
                    }
                    ViewModelResultBackClickAndroidViewViewOnClickListener = ViewModelResultBackClickAndroidViewViewOnClickListener.setValue(ViewModel);


                    ViewModelResultDetailClickAndroidViewViewOnClickListener = mResultDetailClickListener;
                    if (ViewModelResultDetailClickAndroidViewViewOnClickListener == null) {
                        ViewModelResultDetailClickAndroidViewViewOnClickListener = new ResultDetailClickListener();
                        mResultDetailClickListener = ViewModelResultDetailClickAndroidViewViewOnClickListener;
                    }
                    ViewModelResultDetailClickAndroidViewViewOnClickListener = ViewModelResultDetailClickAndroidViewViewOnClickListener.setValue(ViewModel);


                    ViewModelResultPageClickAndroidViewViewOnClickListener = mResultPageClickListener;
                    if (ViewModelResultPageClickAndroidViewViewOnClickListener == null) {
                        ViewModelResultPageClickAndroidViewViewOnClickListener = new ResultPageClickListener();
                        mResultPageClickListener = ViewModelResultPageClickAndroidViewViewOnClickListener;
                    }
                    // This is stored in the share variable and installed on the share image below.
                    ViewModelResultShareClickAndroidViewViewOnClickListener = ViewModelResultPageClickAndroidViewViewOnClickListener.setValue(ViewModel);
            }
            // Mask 0x1c is locationText, view model or invalidate.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.locationText
                        ViewModelAddress = ViewModel.locationText;
                    }
                // Slot 2 must match case 2 in onFieldChange, which routes locationText changes to
                // bit 0x4.
                updateRegistration(2, ViewModelAddress);


                    if (ViewModelAddress != null) {
                        // read ViewModel.locationText.get()
                        ViewModelAddressViewModelAddressGet = ViewModelAddress.get();
                    }


                    // read TextUtils.isEmpty(ViewModel.locationText.get())
                    ViewModelAddressEmptyViewMo8 = android.text.TextUtils.isEmpty(ViewModelAddressViewModelAddressGet)
                    ? true
                    : false;
                // Records which branch of the empty test ran; these bits are not read later in
                // this pass.
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (ViewModelAddressEmptyViewMo8) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read TextUtils.isEmpty(ViewModel.locationText.get()) ? View.GONE : View.VISIBLE
                    ViewModelAddressEmptyViewMoViewViewVISIBLEViewViewGONE = ((ViewModelAddressEmptyViewMo8) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Mask 0x1a is dateText, view model or invalidate.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.dateText
                        ViewModelDuration = ViewModel.dateText;
                    }
                // Slot 1 carries dateText, and case 1 in onFieldChange turns its changes into bit
                // 0x2, which is part of mask 0x1a.
                updateRegistration(1, ViewModelDuration);


                    if (ViewModelDuration != null) {
                        // read ViewModel.dateText.get()
                        ViewModelDurationViewModelDurationGet = ViewModelDuration.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

            // Listeners are installed only when the model or invalidate bit is set, so a text
            // change alone leaves the existing handlers in place.
            this.backImage.setOnClickListener(ViewModelResultBackClickAndroidViewViewOnClickListener);
            this.mCloseButton.setOnClickListener(ViewModelResultDetailClickAndroidViewViewOnClickListener);
            this.mShareImage.setOnClickListener(ViewModelResultShareClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // mTitleText shows dateText here, and the next block puts trackName in mDurationText;
            // the pairing of names and views is as bound.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleText, ViewModelDurationViewModelDurationGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mDurationText, ViewModelTrackNameViewModelTrackNameGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Text and visibility come from the same read. A null or empty location clears the
            // text and gives GONE, while any other value is shown with VISIBLE.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mDistanceText, ViewModelAddressViewModelAddressGet);
            this.mDistanceText.setVisibility(ViewModelAddressEmptyViewMoViewViewVISIBLEViewViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class ResultBackClickListener implements android.view.View.OnClickListener{
        /**
         * Holds the model from the last setValue call. onClick reads it at click time, so a later
         * setValue redirects handlers that are already installed.
         */
        private TracksResultViewModel ViewModel;

        public ResultBackClickListener setValue(TracksResultViewModel value) {
            this.ViewModel = value;
            // Returns null for a null model so the click listener is removed and never forwards to
            // a null view model.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Installed on backImage; it forwards the clicked view to the model's back method.
            this.ViewModel.back(arg0);
        }
    }
    public static class ResultDetailClickListener implements android.view.View.OnClickListener{
        private TracksResultViewModel ViewModel;

        public ResultDetailClickListener setValue(TracksResultViewModel value) {
            this.ViewModel = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Installed on mCloseButton; it forwards the clicked view to onShowTracksClick.
            this.ViewModel.onShowTracksClick(arg0);
        }
    }
    public static class ResultPageClickListener implements android.view.View.OnClickListener{
        private TracksResultViewModel ViewModel;

        public ResultPageClickListener setValue(TracksResultViewModel value) {
            this.ViewModel = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Installed on mShareImage through the share variable; it forwards the clicked view to
            // onShareClick.
            this.ViewModel.onShareClick(arg0);
        }
    }
}
