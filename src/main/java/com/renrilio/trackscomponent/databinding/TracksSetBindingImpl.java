/*
 * Keeps the tracks settings screen in step with a TracksSetViewModel: six observable Boolean
 * fields drive three radio buttons, the switch view and the setting items, and four reusable click
 * listeners forward taps on the title and item rows to the model's onClickModeN methods. A field
 * change enters through onFieldChange and sets one dirty bit, while setViewModel and invalidateAll
 * set bits that cover every view; each path leads to a rebind. executeBindings takes the bits,
 * re-reads and re-registers only the fields whose masks match, and then writes to the views.
 * dirtyFlags is the only shared state, and after construction it is touched only under the
 * object's lock.
 */
package com.renrilio.trackscomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.renrilio.goskibase.widget.setting.CustomSettingItemView;
import com.renrilio.goskibase.widget.setting.SwitchView;
import com.renrilio.trackscomponent.BR;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.viewmodel.TracksSetViewModel;

/**
 * Binds the tracks settings layout to a TracksSetViewModel. Dirty bits 0 to 5 track the six
 * observed Boolean fields, bit 6 (0x40) the view model itself and bit 7 (0x80) a full rebind, so
 * every mask used below is 0xc0 plus one field bit.
 */
public class TracksSetBindingImpl extends TracksSetBinding {

    /**
     * This layout has no included layouts, so null is passed to mapBindings for them.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Gives the views that have ids but no binding expression the slots 12 to 16 in the bindings
     * array, after the expression-bound views in 0 to 11.
     */
    private static final SparseIntArray viewIdsMap;

    static {
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.top_view, 12);
        viewIdsMap.put(R.id.common_toolbar, 13);
        viewIdsMap.put(R.id.radio_layout, 14);
        viewIdsMap.put(R.id.item_title, 15);
        viewIdsMap.put(R.id.contact_set, 16);
    }

    /**
     * Root of the layout, taken from slot 0; it gets no binding values of its own and only has its
     * tag cleared.
     */
    private final LinearLayout rootLayout;

    /**
     * Slot 11; executeBindings gives it the Mode0 listener, so a tap calls onClickMode0.
     */
    private final TextView titleView;

    /**
     * Item rows from slots 2, 4 and 6 receive the Mode2, Mode1 and Mode3 listeners in that order,
     * which does not follow their numbering.
     */
    private final LinearLayout firstItemLayout;
    private final LinearLayout secondItemLayout;
    private final LinearLayout thirdItemLayout;
    /**
     * Created on the first pass that has a non-null view model and then reused; later passes only
     * rebind them to the current model.
     */
    private Mode1ClickListener mode1ClickListener;
    private Mode2ClickListener mode2ClickListener;
    private Mode0ClickListener mode0ClickListener;
    private Mode3ClickListener mode3ClickListener;
    /**
     * Pending-update bits; outside the constructor, every read and write of this field happens
     * inside synchronized (this).
     */
    private long dirtyFlags;


    /**
     * mapBindings walks the inflated tree and fills the slot array from layout tags and from
     * viewIdsMap, and the private constructor then casts each slot.
     */
    public TracksSetBindingImpl(DataBindingComponent component, View view) {
        // The array has 17 slots, covering indexes 0 to 16 of the mapped views.
        this(component, view, ViewDataBinding.mapBindings(component, view, 17, includes, viewIdsMap));
    }

    /**
     * Views passed to super become inherited fields; the expression-bound ones among them, such as
     * radioAll and settingTwo, have their tags cleared below.
     */
    private TracksSetBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // The 6 passed here is the number of observed fields, matching localFieldId 0 to 5 in
        // onFieldChange.
        super(component, view, 6
                , (RadioButton) bindings[3]
                , (Toolbar) bindings[13]
                , (CustomSettingItemView) bindings[16]
                , (TextView) bindings[15]
                , (CustomSettingItemView) bindings[10]
                , (RadioGroup) bindings[14]
                , (RadioButton) bindings[5]
                , (RadioButton) bindings[7]
                , (SwitchView) bindings[1]
                , (View) bindings[12]
                , (CustomSettingItemView) bindings[9]
                , (CustomSettingItemView) bindings[8]
        );
        // All bits are set until invalidateAll narrows the state to the full-rebind bit just
        // below.
        this.dirtyFlags = -1L;
        // Clearing the tags lets the framework's tag-based view mapping be dropped once the views
        // are held in fields.
        this.radioAll.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[11];
        this.titleView.setTag(null);
        this.firstItemLayout = (LinearLayout) bindings[2];
        this.firstItemLayout.setTag(null);
        this.secondItemLayout = (LinearLayout) bindings[4];
        this.secondItemLayout.setTag(null);
        this.thirdItemLayout = (LinearLayout) bindings[6];
        this.thirdItemLayout.setTag(null);
        this.settingTwo.setTag(null);
        this.radioFirst.setTag(null);
        this.radioSecond.setTag(null);
        this.switchView.setTag(null);
        this.settingThree.setTag(null);
        this.settingFour.setTag(null);
        // Stores this binding on the root view so that it can later be looked up from that view.
        setRootTag(view);
        // Called after every view field is assigned, because the pass it schedules writes to those
        // views.
        invalidateAll();
    }

    /**
     * Each onChangeFieldBitN handler sets bit N, so a change to an observed field rebinds only the
     * views that read it. A change to any single property other than BR._all is ignored and
     * returns false.
     */
    private boolean onChangeFieldBit5(ObservableField<Boolean> field, int fieldId) {
        // Bit 5 is recordEquipment, which drives settingTwo through the 0xe0 mask.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFieldBit4(ObservableField<Boolean> field, int fieldId) {
        // Bit 4 is voiceOn, which drives radioFirst through the 0xd0 mask.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFieldBit1(ObservableField<Boolean> field, int fieldId) {
        // Bit 1 is autoStart, which drives radioSecond and the switch view's visibility through
        // the 0xc2 mask.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFieldBit3(ObservableField<Boolean> field, int fieldId) {
        // Bit 3 is showLocation, which drives radioAll through the 0xc8 mask.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFieldBit0(ObservableField<Boolean> field, int fieldId) {
        // Bit 0 is showPositionEnabled, which drives the switch view's on state through the 0xc1
        // mask.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFieldBit2(ObservableField<Boolean> field, int fieldId) {
        // Bit 2 is playVoiceStatus, which drives settingThree's visibility and settingFour's
        // switch status through the 0xc4 mask.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, so this stays true from construction until the first
            // executeBindings clears the field, and again after any later change.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only bit 7 (128) is enough, because every mask in executeBindings includes
            // 0x80.
            dirtyFlags = 128L;
        }
        // Called outside the lock, which guards only dirtyFlags.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A local field id outside 0 to 5 reports no change.
        switch (localFieldId) {
            case 0:
                // The unchecked cast holds because local field N is only ever registered, in
                // executeBindings, with an ObservableField<Boolean> taken from the view model.
                return onChangeFieldBit0((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onChangeFieldBit1((ObservableField<Boolean>) object, fieldId);
            case 2:
                return onChangeFieldBit2((ObservableField<Boolean>) object, fieldId);
            case 3:
                return onChangeFieldBit3((ObservableField<Boolean>) object, fieldId);
            case 4:
                return onChangeFieldBit4((ObservableField<Boolean>) object, fieldId);
            case 5:
                return onChangeFieldBit5((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns false for any variable id other than tracksSetViewModel, so the caller can tell
        // the variable was not consumed.
        boolean variableSet = true;
        if (BR.tracksSetViewModel == variableId) {
            // A value of another type makes the cast throw ClassCastException; null is accepted,
            // and on the next pass it clears the listeners and reads every field as false.
            setViewModel((TracksSetViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(TracksSetViewModel viewModel) {
        // Written outside the lock; executeBindings copies it into a local once, so a single pass
        // always works with one model.
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 6 (0x40) is part of every field mask, so replacing the view model re-reads all
            // fields and re-attaches all click listeners.
            dirtyFlags |= 0x40L;
        }
        // Tells observers of this binding that its view model variable changed, before the rebind
        // is requested.
        notifyPropertyChanged(BR.tracksSetViewModel);
        super.requestRebind();
    }

    /**
     * Takes and clears the dirty bits under the lock, so a change arriving while views update is
     * kept for the next pass.
     */
    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TracksSetViewModel viewModel = this.viewModel;

        // Blocks skipped by their mask leave these locals at their defaults, but each view write
        // below uses the same mask as the read that feeds it, so a default is never written to a
        // view by accident.
        boolean showPositionEnabledValue = false;
        Mode3ClickListener mode3Listener = null;
        boolean autoStartValue = false;
        int autoStartVisibility = 0;
        boolean playVoiceStatusValue = false;
        int playVoiceStatusVisibility = 0;
        Mode0ClickListener mode0Listener = null;
        ObservableField<Boolean> showPositionEnabled = null;
        ObservableField<Boolean> autoStart = null;
        boolean showLocationValue = false;
        ObservableField<Boolean> voiceOn = null;
        boolean voiceOnValue = false;
        ObservableField<Boolean> playVoiceStatus = null;
        ObservableField<Boolean> showLocation = null;
        Mode2ClickListener mode2Listener = null;
        Mode1ClickListener mode1Listener = null;
        ObservableField<Boolean> recordEquipment = null;
        boolean recordEquipmentValue = false;

        // 0xff covers bits 0 to 7. For example, a change to only autoStart gives flags 0x02, which
        // passes this test and then matches only the 0xc2 block.
        if ((flags & 0xffL) != 0) {
            // For example, after setViewModel the flags are 0x40, which matches this mask and
            // every other field mask, so all six fields are re-read and re-registered.
            if ((flags & 0xc1L) != 0) {
                if (viewModel != null) {
                    showPositionEnabled = viewModel.showPositionEnabled;
                }
                // Registration runs even when the field is null, so a listener on a previous view
                // model's field is dropped.
                updateRegistration(0, showPositionEnabled);
                // safeUnbox turns a null field or a null value into false.
                showPositionEnabledValue = ViewDataBinding.safeUnbox(showPositionEnabled != null ? showPositionEnabled.get() : null);
            }
            // Only the model bit or a full rebind reaches this block; a plain field change never
            // touches the listeners.
            if ((flags & 0xc0L) != 0) {
                // One instance of each listener is kept and rebound to the current view model.
                // bind returns null for a null view model, so the views lose their click handlers.
                if (viewModel != null) {
                    mode0Listener = this.mode0ClickListener;
                    if (mode0Listener == null) {
                        mode0Listener = new Mode0ClickListener();
                        this.mode0ClickListener = mode0Listener;
                    }
                    // bind returns the same cached instance, now pointing at viewModel.
                    mode0Listener = mode0Listener.bind(viewModel);
                }
                if (viewModel != null) {
                    mode2Listener = this.mode2ClickListener;
                    if (mode2Listener == null) {
                        mode2Listener = new Mode2ClickListener();
                        this.mode2ClickListener = mode2Listener;
                    }
                    mode2Listener = mode2Listener.bind(viewModel);
                }
                if (viewModel != null) {
                    mode1Listener = this.mode1ClickListener;
                    if (mode1Listener == null) {
                        mode1Listener = new Mode1ClickListener();
                        this.mode1ClickListener = mode1Listener;
                    }
                    mode1Listener = mode1Listener.bind(viewModel);
                }
                if (viewModel != null) {
                    mode3Listener = this.mode3ClickListener;
                    if (mode3Listener == null) {
                        mode3Listener = new Mode3ClickListener();
                        this.mode3ClickListener = mode3Listener;
                    }
                    mode3Listener = mode3Listener.bind(viewModel);
                }
            }
            if ((flags & 0xc2L) != 0) {
                if (viewModel != null) {
                    autoStart = viewModel.autoStart;
                }
                updateRegistration(1, autoStart);
                autoStartValue = ViewDataBinding.safeUnbox(autoStart != null ? autoStart.get() : null);
                if ((flags & 0xc2L) != 0) {
                    // Bits 9 and 8 record which branch was taken. No mask below reads them.
                    if (autoStartValue) {
                        flags |= 512L;
                    } else {
                        flags |= 256L;
                    }
                }
                // The switch view is hidden while autoStart is true and shown otherwise.
                if (autoStartValue) {
                    // Otherwise autoStartVisibility stays 0, which is View.VISIBLE.
                    autoStartVisibility = View.GONE;
                }
            }
            if ((flags & 0xc4L) != 0) {
                if (viewModel != null) {
                    playVoiceStatus = viewModel.playVoiceStatus;
                }
                updateRegistration(2, playVoiceStatus);
                playVoiceStatusValue = ViewDataBinding.safeUnbox(playVoiceStatus != null ? playVoiceStatus.get() : null);
                if ((flags & 0xc4L) != 0) {
                    if (playVoiceStatusValue) {
                        flags |= 2048L;
                    } else {
                        flags |= 1024L;
                    }
                }
                // Unlike autoStart, settingThree is hidden when playVoiceStatus is false.
                if (!playVoiceStatusValue) {
                    playVoiceStatusVisibility = View.GONE;
                }
            }
            if ((flags & 0xc8L) != 0) {
                if (viewModel != null) {
                    showLocation = viewModel.showLocation;
                }
                updateRegistration(3, showLocation);
                showLocationValue = ViewDataBinding.safeUnbox(showLocation != null ? showLocation.get() : null);
            }
            if ((flags & 0xd0L) != 0) {
                if (viewModel != null) {
                    voiceOn = viewModel.voiceOn;
                }
                updateRegistration(4, voiceOn);
                voiceOnValue = ViewDataBinding.safeUnbox(voiceOn != null ? voiceOn.get() : null);
            }
            if ((flags & 0xe0L) != 0) {
                if (viewModel != null) {
                    recordEquipment = viewModel.recordEquipment;
                }
                updateRegistration(5, recordEquipment);
                recordEquipmentValue = ViewDataBinding.safeUnbox(recordEquipment != null ? recordEquipment.get() : null);
            }
        }

        if ((flags & 0xc8L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.radioAll, showLocationValue);
        }
        if ((flags & 0xc0L) != 0) {
            // The title and the three item rows each call a different onClickModeN on the view
            // model.
            this.titleView.setOnClickListener(mode0Listener);
            this.firstItemLayout.setOnClickListener(mode2Listener);
            this.secondItemLayout.setOnClickListener(mode1Listener);
            this.thirdItemLayout.setOnClickListener(mode3Listener);
        }
        if ((flags & 0xe0L) != 0) {
            this.settingTwo.setDefaultCheck(recordEquipmentValue);
        }
        if ((flags & 0xd0L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.radioFirst, voiceOnValue);
        }
        if ((flags & 0xc2L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.radioSecond, autoStartValue);
            // The switch view's visibility follows autoStart (0xc2), while its on state follows
            // showPositionEnabled (0xc1), so these two can update in separate passes.
            this.switchView.setVisibility(autoStartVisibility);
        }
        if ((flags & 0xc1L) != 0) {
            this.switchView.setOn(showPositionEnabledValue);
        }
        if ((flags & 0xc4L) != 0) {
            // settingThree and settingFour both follow playVoiceStatus: with it false the item is
            // GONE and the switch status is false.
            this.settingThree.setVisibility(playVoiceStatusVisibility);
            this.settingFour.setSwitchStatus(playVoiceStatusValue);
        }
    }

    /**
     * Click listeners bound to a view model. onClick assumes bind has set a non-null view model;
     * executeBindings only attaches a listener when that holds.
     */
    public static class Mode1ClickListener implements View.OnClickListener {
        /**
         * Attached to secondItemLayout; holds the view model from the latest bind call until the
         * next one replaces it.
         */
        private TracksSetViewModel bind;

        public Mode1ClickListener bind(TracksSetViewModel viewModel) {
            this.bind = viewModel;
            // Returns null for a null model, so executeBindings can pass the result straight to
            // setOnClickListener and remove the handler.
            return viewModel != null ? this : null;
        }

        @Override
        public void onClick(View arg0) {
            this.bind.onClickMode1(arg0);
        }
    }

    /**
     * Attached to firstItemLayout; forwards taps to onClickMode2.
     */
    public static class Mode2ClickListener implements View.OnClickListener {
        private TracksSetViewModel bind;

        public Mode2ClickListener bind(TracksSetViewModel viewModel) {
            this.bind = viewModel;
            return viewModel != null ? this : null;
        }

        @Override
        public void onClick(View arg0) {
            this.bind.onClickMode2(arg0);
        }
    }

    /**
     * Attached to titleView; forwards taps to onClickMode0.
     */
    public static class Mode0ClickListener implements View.OnClickListener {
        private TracksSetViewModel bind;

        public Mode0ClickListener bind(TracksSetViewModel viewModel) {
            this.bind = viewModel;
            return viewModel != null ? this : null;
        }

        @Override
        public void onClick(View arg0) {
            this.bind.onClickMode0(arg0);
        }
    }

    /**
     * Attached to thirdItemLayout; forwards taps to onClickMode3.
     */
    public static class Mode3ClickListener implements View.OnClickListener {
        private TracksSetViewModel bind;

        public Mode3ClickListener bind(TracksSetViewModel viewModel) {
            this.bind = viewModel;
            return viewModel != null ? this : null;
        }

        @Override
        public void onClick(View arg0) {
            this.bind.onClickMode3(arg0);
        }
    }
}
