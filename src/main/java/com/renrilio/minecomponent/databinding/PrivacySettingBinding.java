/*
 * Abstract data-binding base for a privacy-settings layout. It passes the binding component, root
 * view and observed-field count to ViewDataBinding, and exposes the toolbar and two switch views
 * as public final fields. A subclass implements setPrivacySettingViewModel, which decides how the
 * given model is stored and bound to those views.
 */
package com.renrilio.minecomponent.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.renrilio.goskibase.viewmodel.PrivacySettingViewModel;
import com.renrilio.goskibase.widget.setting.SwitchView;

public abstract class PrivacySettingBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final SwitchView firstSwitch;
    public final SwitchView secondSwitch;

    protected PrivacySettingBinding(Object bindingComponent, View view, int localFieldCount, Toolbar toolbar, SwitchView firstSwitch, SwitchView secondSwitch) {
        super(bindingComponent, view, localFieldCount);
        this.toolbar = toolbar;
        this.firstSwitch = firstSwitch;
        this.secondSwitch = secondSwitch;
    }

    public abstract void setPrivacySettingViewModel(PrivacySettingViewModel viewModel);
}
