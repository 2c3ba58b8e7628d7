/*
 * Binds a StatsItemViewModel to two text views with a dirty-bit scheme. Setters and
 * observable-field callbacks set bits under a lock and ask for a rebind, and executeBindings later
 * reads and clears the bits and refreshes only the affected texts. Bit 1 comes from local field
 * slot 0, bit 2 from slot 1, bit 4 from the view model and bit 8 from invalidateAll.
 */
package com.renrilio.trackscomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renrilio.trackscomponent.BR;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.viewmodel.StatsItemViewModel;

public class TracksSpeedBinding extends FrameContainerBinding {

    /**
     * There are no included layouts, so mapBindings only fills the slots found in this layout.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Slot 3 is the view with id speed_line, which the private constructor passes to the base
        // class.
        viewsWithIds.put(R.id.speed_line, 3);
    }

    private long dirtyFlags;
    private final TextView nameText;
    private final TextView valueText;

    public TracksSpeedBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a four-slot array that the private constructor unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private TracksSpeedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3, (FrameLayout) bindings[0], (FrameLayout) bindings[3]);
        // The -1 value is replaced at once by invalidateAll, which leaves only bit 8 set, so the
        // first pass refreshes both texts.
        this.dirtyFlags = -1;
        this.nameText = (TextView) bindings[1];
        // The binding tags on these views are cleared after lookup.
        this.nameText.setTag(null);
        this.valueText = (TextView) bindings[2];
        this.valueText.setTag(null);
        this.mTopContainer.setTag(null);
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
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.statsItemViewModel != variableId) {
            return false;
        }
        setViewModel((StatsItemViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(StatsItemViewModel viewModel) {
        // Registering the model as local field 2 routes its change callbacks to
        // onModelFieldChanged.
        updateRegistration(2, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        // Setting bit 4 makes the next pass recompute both texts, because masks 13 and 14 both
        // include 4.
        notifyPropertyChanged(BR.statsItemViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onNameFieldChanged((ObservableField) object, fieldId);
            case 1:
                return onValueFieldChanged((ObservableField) object, fieldId);
            case 2:
                return onModelFieldChanged((StatsItemViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onNameFieldChanged(ObservableField<String> modelField, int fieldId) {
        // Only whole-object changes (BR._all) are marked; any other property id is ignored and
        // reported as unhandled.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Local field slot 1 holds the getCount field, so bit 2 triggers only the nameText refresh.
     */
    private boolean onValueFieldChanged(ObservableField<String> modelField, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onModelFieldChanged(StatsItemViewModel modelField, int fieldId) {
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
        long dirtyFlags2 = 0;
        synchronized (this) {
            // The bits are copied and reset under the lock, so a change that arrives during this
            // pass sets fresh bits for the next one.
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        StatsItemViewModel viewModel = this.mViewModel;
        String valueTextViewModelValueGet = null;
        String nameTextViewModelNameGet = null;
        // 15 covers all four bits; 13 is 8|4|1, which feeds valueText, and 14 is 8|4|2, which
        // feeds nameText. If only bit 2 is set, then 14&2 is nonzero and 13&2 is zero, so only
        // nameText is written.
        if ((15 & dirtyFlags2) != 0) {
            if ((13 & dirtyFlags2) != 0) {
                // With no view model, the field is null and the text is set to null.
                ObservableField<String> valueTextViewModelValue = viewModel != null ? viewModel.getFirstText() : null;
                // Re-registering in slot 0 moves the listener to whichever field the model returns
                // now.
                updateRegistration(0, valueTextViewModelValue);
                if (valueTextViewModelValue != null) {
                    valueTextViewModelValueGet = valueTextViewModelValue.get();
                }
            }
            if ((14 & dirtyFlags2) != 0) {
                ObservableField<String> nameTextViewModelName = viewModel != null ? viewModel.getCount() : null;
                updateRegistration(1, nameTextViewModelName);
                if (nameTextViewModelName != null) {
                    nameTextViewModelNameGet = nameTextViewModelName.get();
                }
            }
        }
        if ((14 & dirtyFlags2) != 0) {
            TextViewBindingAdapter.setText(this.nameText, nameTextViewModelNameGet);
        }
        if ((dirtyFlags2 & 13) != 0) {
            TextViewBindingAdapter.setText(this.valueText, valueTextViewModelValueGet);
        }
    }
}
