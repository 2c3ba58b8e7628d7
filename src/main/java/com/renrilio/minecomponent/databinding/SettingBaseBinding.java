/*
 * Abstract data-binding base for a settings screen that exposes a toolbar and seven
 * CustomSettingItemView entries as public final fields. It declares setViewModel for subclasses
 * and keeps the nullable SettingViewModel they store.
 */
package com.renrilio.minecomponent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.renrilio.goskibase.viewmodel.SettingViewModel;
import com.renrilio.goskibase.widget.setting.CustomSettingItemView;

public abstract class SettingBaseBinding extends ViewDataBinding {
    @NonNull
    public final CustomSettingItemView clearMemoryCache;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final CustomSettingItemView aboutRenrilio;
    @NonNull
    public final CustomSettingItemView accountSafety;
    @NonNull
    public final CustomSettingItemView editProfile;
    @NonNull
    public final CustomSettingItemView msgPush;
    @NonNull
    public final CustomSettingItemView privacy;
    @NonNull
    public final CustomSettingItemView wifiAutoPlay;
    /**
     * Fields are assigned by parameter position, so a subclass must pass each item view in this
     * order, which differs from the order of their slots in SettingBinding's bindings array.
     */
    protected SettingBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomSettingItemView clearMemoryCache, Toolbar toolbar, CustomSettingItemView aboutRenrilio
        , CustomSettingItemView accountSafety, CustomSettingItemView editProfile
        , CustomSettingItemView msgPush, CustomSettingItemView privacy, CustomSettingItemView wifiAutoPlay
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearMemoryCache = clearMemoryCache;
        this.toolbar = toolbar;
        this.aboutRenrilio = aboutRenrilio;
        this.accountSafety = accountSafety;
        this.editProfile = editProfile;
        this.msgPush = msgPush;
        this.privacy = privacy;
        this.wifiAutoPlay = wifiAutoPlay;
    }
    public abstract void setViewModel(@Nullable SettingViewModel viewModel);

    /**
     * Starts null and stays null until a subclass's setViewModel stores a model; SettingBinding
     * treats null as no model and clears its click listener.
     */
    @Nullable
    protected SettingViewModel viewModel;
}
