/*
 * Binds a CircleManagerViewModel's two ObservableField<Boolean> values to the switch row:
 * pushEnabled decides whether the row is shown, and muteEnabled sets its switch state. Changes
 * arrive through setViewModel or through the field listeners. Each of these ORs one bit into
 * dirtyFlags and requests a rebind. executeBindings then takes and clears those bits and re-reads
 * only the fields whose masks intersect them. Bit 1 is pushEnabled, bit 2 is muteEnabled, bit 4 is
 * a new view model and bit 8 is a full invalidation. The toolbar and settingItem are exposed but
 * not bound here.
 */
package com.renrilio.sharecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.renrilio.goskibase.widget.setting.CustomSettingItemView;
import com.renrilio.sharecomponent.BR;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.viewmodel.CircleManagerViewModel;

public class CircleManagerSettingsBinding extends CircleManagerBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    // bit flags of the bindings that still have to be re-evaluated
    private long dirtyFlags;
    private final LinearLayout rootLayout;

    public CircleManagerSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects four views: slot 0 is the LinearLayout root, slot 1 is cast to the
        // switch row, and slots 2 and 3 come from the id table in the static block.
        this(bindingComponent,  root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private CircleManagerSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 2 reserves listener slot 0 for pushEnabled and slot 1 for muteEnabled,
        // matching the cases in onFieldChange.
        super(bindingComponent, root,  2, (Toolbar)bindings[2], (CustomSettingItemView)bindings[1], (CustomSettingItemView)bindings[3]);
        this.dirtyFlags = -1L;
        this.rootLayout = ((LinearLayout)bindings[0] );
        this.rootLayout.setTag(null);
        this.switchItem.setTag(null);
        setRootTag( root);
        // The -1 start value is replaced here by bit 8, which lies in both mask 13 and mask 14, so
        // the first pass sets both visibility and switch state.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeSwitchField((ObservableField)object, fieldId);
            case 1:
                return this.onChangeSettingField((ObservableField)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeSwitchField(ObservableField<Boolean> switchField, int fieldId) {
        // Only a BR._all notification, which ObservableField.set sends, marks the field dirty; any
        // other property id returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeSettingField(ObservableField<Boolean> settingField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.circleManagerViewModel == variableId) {
            this.setViewModel((CircleManagerViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(CircleManagerViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 4 is in both masks, so a new view model re-reads both fields and moves both
            // listener slots onto its fields.
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(BR.circleManagerViewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        CircleManagerViewModel viewModel;
        int viewModelPushEnabledViewVISIBLEViewGONE;
        boolean viewModelMuteEnabledBoolean;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a change that lands during this
            // pass sets a fresh bit, which leaves work pending instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        viewModel = this.viewModel;
        viewModelPushEnabledViewVISIBLEViewGONE = 0;
        viewModelMuteEnabledBoolean = false;
        if ((15L & dirtyFlags) != 0L) {
            // Mask 13 covers bits 1, 4 and 8: a pushEnabled change, a new view model, or
            // invalidateAll.
            long temp = dirtyFlags & 13L;
            boolean pushEnabled;
            if (temp != 0L) {
                ObservableField<Boolean> pushEnabledField = null;
                if (viewModel != null) {
                    pushEnabledField = viewModel.pushEnabled;
                }

                // Registering on each evaluation points listener slot 0 at the current view
                // model's field, or drops it when there is no field.
                this.updateRegistration(0, pushEnabledField);
                // safeUnbox turns a null field or a null value into false, so a missing view model
                // hides the row.
                pushEnabled = safeUnbox(pushEnabledField != null ? pushEnabledField.get() : null);
                if (temp != 0L) {
                    dirtyFlags |= pushEnabled ? 32L : 16L;
                }

                // Example: pushEnabled true gives 0 (View.VISIBLE); false or null gives 8
                // (View.GONE).
                viewModelPushEnabledViewVISIBLEViewGONE = pushEnabled ? 0 : 8;
            }

            // Mask 14 covers bits 2, 4 and 8; a muteEnabled change on its own sets only bit 2, so
            // the pushEnabled block above is skipped.
            if ((dirtyFlags & 14L) != 0L) {
                ObservableField<Boolean> muteEnabled = null;
                if (viewModel != null) {
                    muteEnabled = viewModel.muteEnabled;
                }

                this.updateRegistration(1, muteEnabled);
                pushEnabled = safeUnbox(muteEnabled != null ? muteEnabled.get() : null);
                viewModelMuteEnabledBoolean = pushEnabled;
            }
        }

        if ((dirtyFlags & 13L) != 0L) {
            this.switchItem.setVisibility(viewModelPushEnabledViewVISIBLEViewGONE);
        }

        if ((dirtyFlags & 14L) != 0L) {
            this.switchItem.setSwitchStatus(viewModelMuteEnabledBoolean);
        }

    }

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // These two ids place the toolbar at slot 2 and settingItem at slot 3 of the bindings
        // array. includes is null because no included layouts are bound.
        viewsWithIds.put(R.id.common_toolbar, 2);
        viewsWithIds.put(R.id.set_prohibit, 3);
    }
}
