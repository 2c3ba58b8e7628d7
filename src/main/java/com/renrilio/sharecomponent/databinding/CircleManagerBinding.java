/*
 * Base type for a binding that exposes a toolbar and two CustomSettingItemView rows as public
 * final views and holds a protected CircleManagerViewModel. Subclasses hand in views they have
 * already located and implement setViewModel, which is where the view model is stored and a rebind
 * is requested.
 */
package com.renrilio.sharecomponent.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.renrilio.goskibase.widget.setting.CustomSettingItemView;
import com.renrilio.sharecomponent.viewmodel.CircleManagerViewModel;

public abstract class CircleManagerBinding extends ViewDataBinding {

    protected CircleManagerViewModel viewModel;
    public final Toolbar toolbar;
    public final CustomSettingItemView switchItem;
    public final CustomSettingItemView settingItem;


    protected CircleManagerBinding(Object bindingComponent, View root, int localFieldCount, Toolbar toolbar, CustomSettingItemView switchItem, CustomSettingItemView settingItem) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.switchItem = switchItem;
        this.settingItem = settingItem;
    }



    public abstract void setViewModel(CircleManagerViewModel vm);
}
