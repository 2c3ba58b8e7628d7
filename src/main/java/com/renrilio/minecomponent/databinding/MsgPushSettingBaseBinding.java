/*
 * Abstract data binding base for the push settings screen that exposes the toolbar and six
 * CustomSettingItemView rows as public fields; the constructor forwards the binding component,
 * root and observed-field count to ViewDataBinding and then stores each view, and subclasses
 * implement setViewModel for a MsgPushSettingViewModel.
 */
package com.renrilio.minecomponent.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.renrilio.goskibase.viewmodel.MsgPushSettingViewModel;
import com.renrilio.goskibase.widget.setting.CustomSettingItemView;

public abstract class MsgPushSettingBaseBinding extends ViewDataBinding {


    // views
    public final Toolbar toolbar;
    public final CustomSettingItemView atNtcSetting;
    public final CustomSettingItemView clubNtcSetting;
    public final CustomSettingItemView likedSetting;
    public final CustomSettingItemView newFansSetting;
    public final CustomSettingItemView replyNtcSetting;
    public final CustomSettingItemView sysNtcSetting;

    /**
     * After the toolbar, the six setting views follow alphabetical order of their names, so a
     * subclass must pass each cast slot in exactly this sequence.
     */
    protected MsgPushSettingBaseBinding(Object bindingComponent, View root, int localFieldCount
        , Toolbar toolbar, CustomSettingItemView atNtcSetting, CustomSettingItemView clubNtcSetting, CustomSettingItemView likedSetting, CustomSettingItemView newFansSetting, CustomSettingItemView replyNtcSetting, CustomSettingItemView sysNtcSetting) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.atNtcSetting = atNtcSetting;
        this.clubNtcSetting = clubNtcSetting;
        this.likedSetting = likedSetting;
        this.newFansSetting = newFansSetting;
        this.replyNtcSetting = replyNtcSetting;
        this.sysNtcSetting = sysNtcSetting;
    }
    /**
     * Subclasses decide what to do with the model; null is permitted by the annotation.
     */
    public abstract void setViewModel(@Nullable MsgPushSettingViewModel MsgPushSettingViewModel);

}
