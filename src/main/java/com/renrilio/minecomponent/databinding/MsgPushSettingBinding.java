/*
 * Binds the push settings screen: the constructor fills an eight-slot view array from the layout,
 * hands the toolbar and six setting rows to the base class, and marks the binding dirty. It
 * registers no observed fields and binds no model data: setViewModel stores nothing and
 * executeBindings only clears the pending flags.
 */
package com.renrilio.minecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrilio.goskibase.viewmodel.MsgPushSettingViewModel;
import com.renrilio.goskibase.widget.setting.CustomSettingItemView;
import com.renrilio.minecomponent.BR;
import com.renrilio.minecomponent.R;

public class MsgPushSettingBinding extends MsgPushSettingBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        // Slots 1 to 7 come from these ids; slot 0, the root layout, is located by mapBindings
        // without an id entry.
        VIEWS_WITH_IDS.put(R.id.common_toolbar, 1);
        VIEWS_WITH_IDS.put(R.id.setting_newfans, 2);
        VIEWS_WITH_IDS.put(R.id.setting_liked, 3);
        VIEWS_WITH_IDS.put(R.id.setting_sys_ntc, 4);
        VIEWS_WITH_IDS.put(R.id.setting_reply_ntc, 5);
        VIEWS_WITH_IDS.put(R.id.setting_at_ntc, 6);
        VIEWS_WITH_IDS.put(R.id.setting_club_ntc, 7);
    }
    // views
    private final LinearLayout rootLayout;
    
    private long dirtyFlags = -1L;

    public MsgPushSettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS));
    }
    private MsgPushSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the base constructor: at 6, club 7, liked 3, new fans 2,
        // reply 5, system 4; the 0 reserves no observed-field slots.
        super(bindingComponent, root, 0
            , (Toolbar) bindings[1]
            , (CustomSettingItemView) bindings[6]
            , (CustomSettingItemView) bindings[7]
            , (CustomSettingItemView) bindings[3]
            , (CustomSettingItemView) bindings[2]
            , (CustomSettingItemView) bindings[5]
            , (CustomSettingItemView) bindings[4]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x2 is the only flag written here; any nonzero value keeps
                // hasPendingBindings true until executeBindings clears it.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        // The switch is empty because no fields are registered, so every change report returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The msgPushSettingViewModel id is reported as handled even though the setter keeps
        // nothing; any other id returns false.
        if (BR.msgPushSettingViewModel == variableId) {
            setViewModel((MsgPushSettingViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MsgPushSettingViewModel MsgPushSettingViewModel) {
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

}
