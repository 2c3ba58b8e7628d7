/*
 * Abstract data-binding base for an account-security screen: it holds the toolbar, the setting
 * rows and a bindable view model, and leaves setViewModel to a concrete subclass that also runs
 * the bindings.
 */
package com.renrilio.minecomponent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.renrilio.goskibase.viewmodel.AccountSaftyViewModel;
import com.renrilio.goskibase.widget.setting.CustomSettingItemView;

public abstract class AccountSaftyBinding extends ViewDataBinding {

    @NonNull
    public final CustomSettingItemView accountSwitchItem;
    @NonNull
    public final CustomSettingItemView emailSwitchItem;
    @NonNull
    public final CustomSettingItemView phoneSwitchItem;
    @NonNull
    public final Toolbar commonToolbar;
    /**
     * Written only by a subclass's setViewModel; null is allowed and is read during that
     * subclass's bindings.
     */
    @Bindable
    protected AccountSaftyViewModel viewModel;
    @NonNull
    public final CustomSettingItemView unregisterItem;
    @NonNull
    public final CustomSettingItemView wechatSwitchItem;

    /**
     * Rows are assigned by position, not by parameter name: pwd fills accountSwitchItem, password
     * fills emailSwitchItem, wechat fills phoneSwitchItem and emailItem fills wechatSwitchItem, so
     * callers must pass views in that order.
     */
    protected AccountSaftyBinding(Object bindingComponent, View view, int localFieldCount,
                                  CustomSettingItemView pwd, CustomSettingItemView password, CustomSettingItemView wechat,
                                  CustomSettingItemView emailItem, Toolbar toolbar, CustomSettingItemView unregisterItem) {
        super(bindingComponent, view, localFieldCount);
        this.accountSwitchItem = pwd;
        this.emailSwitchItem = password;
        this.phoneSwitchItem = wechat;
        this.wechatSwitchItem = emailItem;
        this.commonToolbar = toolbar;
        this.unregisterItem = unregisterItem;
    }

    public abstract void setViewModel(@Nullable AccountSaftyViewModel viewModel);
}
