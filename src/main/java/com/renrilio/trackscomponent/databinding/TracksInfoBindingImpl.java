/*
 * Shows six strings from a SkiDetailViewModel in text views and keeps them current as the model's
 * ObservableField values change. Each field, and the model itself, holds an observer slot; a
 * change report sets that slot's dirty bit and requests a rebind. executeBindings snapshots the
 * bits, re-reads and re-registers only the fields whose masks match, then writes only the matching
 * text views. Setting a new model sets bit 3, which every mask includes, so all fields are
 * registered again against the new model.
 */
package com.renrilio.trackscomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renrilio.trackscomponent.BR;
import com.renrilio.trackscomponent.viewmodel.SkiDetailViewModel;

/**
 * Binds six text views to the SkiDetailViewModel string fields. Bits 0, 1, 2, 4, 5 and 6 are the
 * fields, bit 3 (0x08) the view model and bit 7 (0x80) a full rebind.
 */
public class TracksInfoBindingImpl extends TracksInfoBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdsMap = null;

    private final LinearLayout rootLayout;
    /**
     * This is only touched inside synchronized blocks. executeBindings works on a copy, so the
     * lock is not held while views change.
     */
    private long dirtyFlags;


    public TracksInfoBindingImpl(DataBindingComponent component, View view) {
        // There are seven slots: 0 is the LinearLayout root and 1 to 6 are the text views. No ids
        // are mapped, so all of them are found by binding tags.
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, includes, viewIdsMap));
    }

    private TracksInfoBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Seven observed slots: six fields plus the view model itself in slot 3.
        super(component, view, 7
                , (TextView) bindings[6]
                , (TextView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        // All bits are set first, and invalidateAll below then replaces them with 128.
        this.dirtyFlags = -1L;
        this.valueOne.setTag(null);
        this.valueTwo.setTag(null);
        this.valueThree.setTag(null);
        this.valueFour.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.valueFive.setTag(null);
        this.valueSix.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Slot 3 is the view model. Any change reported as BR._all sets bit 3, which every mask
     * includes, so all six texts are refreshed.
     */
    private boolean onViewModelChanged(SkiDetailViewModel viewModel, int fieldId) {
        // Only the whole-object notification counts. A change for one named property of the model
        // returns false and does not cause a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0 is duration. Its bit 0x01 matches only the 0x89 mask, so only valueOne is rewritten.
     */
    private boolean onChangeDuration(ObservableField<String> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 is name. Its bit 0x20 matches the 0xa8 mask and rewrites valueTwo.
     */
    private boolean onChangeName(ObservableField<String> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 is date. Its bit 0x10 matches 0x98 and rewrites valueThree.
     */
    private boolean onChangeDate(ObservableField<String> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 is location. Its bit 0x04 matches 0x8c and rewrites valueFour.
     */
    private boolean onChangeLocation(ObservableField<String> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 is count. Its bit 0x02 matches 0x8a and rewrites valueFive.
     */
    private boolean onChangeCount(ObservableField<String> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6 is distance. Its bit 0x40 matches 0xc8 and rewrites valueSix.
     */
    private boolean onChangeDistance(ObservableField<String> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This is nonzero from construction until the first executeBindings pass, and again
            // after any observed change.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 7 is part of every mask below, so this forces all six texts to be set.
            dirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot number passed to updateRegistration. An unknown id
        // reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeDuration((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeCount((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeLocation((ObservableField<String>) object, fieldId);
            case 3:
                return onViewModelChanged((SkiDetailViewModel) object, fieldId);
            case 4:
                return onChangeDate((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeName((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeDistance((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Any other variable id returns false. A value of the wrong type throws ClassCastException
        // on the cast.
        if (BR.skiDetailViewModel == variableId) {
            setViewModel((SkiDetailViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(SkiDetailViewModel viewModel) {
        // Unlike TracksSetBindingImpl, the view model itself is observed here, so notifying all
        // properties on it rebinds every field.
        updateRegistration(3, viewModel);
        // Registration happens before the model is stored, so slot 3 follows the new model; a null
        // model unregisters slot 3.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        // This tells observers of this binding that its skiDetailViewModel property changed. The
        // texts change only when the requested rebind runs.
        notifyPropertyChanged(BR.skiDetailViewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The model is read once after the flags are cleared, so every field in this pass comes
        // from the same model.
        SkiDetailViewModel viewModel = this.viewModel;

        String durationValue = null;
        String countValue = null;
        String locationValue = null;
        String dateValue = null;
        String nameValue = null;
        String distanceValue = null;
        ObservableField<String> duration = null;
        ObservableField<String> count = null;
        ObservableField<String> location = null;
        ObservableField<String> date = null;
        ObservableField<String> name = null;
        ObservableField<String> distance = null;

        // Each field mask is 0x88 plus its own bit. For example, duration uses 0x89 = 0x80 | 0x08
        // | 0x01.
        if ((flags & 0xffL) != 0) {
            if ((flags & 0x89L) != 0) {
                if (viewModel != null) {
                    duration = viewModel.duration;
                }
                // Registering the current field, or null, moves the slot 0 observer off the
                // previous model's field, so old fields stop causing rebinds.
                updateRegistration(0, duration);
                // A null field or a null view model leaves the text null. The setText adapter then
                // receives null.
                durationValue = duration != null ? duration.get() : null;
            }
            // Example: a count change leaves flags at 0x02. 0x02 & 0x8a is nonzero while 0x02 &
            // 0x89 is zero, so only count is read.
            if ((flags & 0x8aL) != 0) {
                if (viewModel != null) {
                    count = viewModel.count;
                }
                updateRegistration(1, count);
                countValue = count != null ? count.get() : null;
            }
            if ((flags & 0x8cL) != 0) {
                if (viewModel != null) {
                    location = viewModel.location;
                }
                updateRegistration(2, location);
                locationValue = location != null ? location.get() : null;
            }
            if ((flags & 0x98L) != 0) {
                if (viewModel != null) {
                    date = viewModel.date;
                }
                updateRegistration(4, date);
                dateValue = date != null ? date.get() : null;
            }
            if ((flags & 0xa8L) != 0) {
                if (viewModel != null) {
                    name = viewModel.name;
                }
                updateRegistration(5, name);
                nameValue = name != null ? name.get() : null;
            }
            if ((flags & 0xc8L) != 0) {
                if (viewModel != null) {
                    distance = viewModel.distance;
                }
                updateRegistration(6, distance);
                distanceValue = distance != null ? distance.get() : null;
            }
        }

        // The write order differs from the bit order: valueOne gets duration, valueTwo name,
        // valueThree date, valueFour location, valueFive count and valueSix distance. Each guard
        // reuses its read mask, so a value that was not read never overwrites a view.
        if ((flags & 0x89L) != 0) {
            TextViewBindingAdapter.setText(this.valueOne, durationValue);
        }
        if ((flags & 0xa8L) != 0) {
            TextViewBindingAdapter.setText(this.valueTwo, nameValue);
        }
        if ((flags & 0x98L) != 0) {
            TextViewBindingAdapter.setText(this.valueThree, dateValue);
        }
        if ((flags & 0x8cL) != 0) {
            TextViewBindingAdapter.setText(this.valueFour, locationValue);
        }
        if ((flags & 0x8aL) != 0) {
            TextViewBindingAdapter.setText(this.valueFive, countValue);
        }
        if ((flags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.valueSix, distanceValue);
        }
    }
}
