/*
 * Binds a privacy settings layout of a toolbar and two switch views under a root LinearLayout,
 * with a PrivacySettingViewModel variable that sets no view. invalidateAll marks bit 0x2 and
 * requests a pass, and executeBindings only clears the bits.
 */
package com.renrilio.minecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrilio.minecomponent.BR;
import com.renrilio.minecomponent.R;

public class PrivacySettingBindingImpl extends PrivacySettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The toolbar and both switches are looked up by id in slots 1 to 3 and handed to the
        // parent constructor; the root in slot 0 is the only bound view.
        sViewsWithIds.put(R.id.common_toolbar, 1);
        sViewsWithIds.put(R.id.switch_contact, 2);
        sViewsWithIds.put(R.id.switch_weibo, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public PrivacySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PrivacySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no local field slots, so nothing inside the view model is observed.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.renrilio.goskibase.widget.setting.SwitchView) bindings[2]
            , (com.renrilio.goskibase.widget.setting.SwitchView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.privacySettingViewModel == variableId) {
                setPrivacySettingViewModel((com.renrilio.goskibase.viewmodel.PrivacySettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPrivacySettingViewModel(@Nullable com.renrilio.goskibase.viewmodel.PrivacySettingViewModel PrivacySettingViewModel) {
        // the layout binds nothing from the view model
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
