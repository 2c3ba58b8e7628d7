/*
 * Declares the settings layout's binding. Twelve views are passed positionally to the constructor
 * and kept as final fields. It also holds a protected TracksSetViewModel and an abstract
 * setViewModel for subclasses to implement.
 */
package com.renrilio.trackscomponent.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.renrilio.goskibase.widget.setting.CustomSettingItemView;
import com.renrilio.goskibase.widget.setting.SwitchView;
import com.renrilio.trackscomponent.viewmodel.TracksSetViewModel;

public abstract class TracksSetBinding extends ViewDataBinding {

    /**
     * Parameter order differs from field declaration order and repeats types (four
     * CustomSettingItemView, three RadioButton), so a swapped argument still compiles; match each
     * argument to its parameter name.
     */
    protected TracksSetBinding(Object obj, View view, int i,
                               RadioButton radioAll,
                               Toolbar toolbar,
                               CustomSettingItemView settingOne,
                               TextView titleText,
                               CustomSettingItemView settingTwo, RadioGroup radioGroup, RadioButton radioFirst, RadioButton radioSecond, SwitchView switchView, View divider, CustomSettingItemView settingThree, CustomSettingItemView settingFour) {
        super(obj, view, i);

        this.radioAll = radioAll;
        this.toolbar = toolbar;
        this.settingOne = settingOne;
        this.titleText = titleText;
        this.settingTwo = settingTwo;
        this.radioGroup = radioGroup;
        this.radioFirst = radioFirst;
        this.radioSecond = radioSecond;
        this.switchView = switchView;
        this.divider = divider;
        this.settingThree = settingThree;
        this.settingFour = settingFour;
    }

    /**
     * Not assigned in this class; only subclasses or classes in this package can set it.
     */
    protected TracksSetViewModel viewModel;

    /**
     * Abstract, so each concrete binding decides how a new view model is stored and bound.
     */
    public abstract void setViewModel(TracksSetViewModel viewModel);

    public final RadioButton radioAll;
    public final Toolbar toolbar;
    public final CustomSettingItemView settingOne;
    public final TextView titleText;
    public final CustomSettingItemView settingTwo;
    public final RadioGroup radioGroup;

    public final RadioButton radioFirst;
    public final RadioButton radioSecond;
    public final SwitchView switchView;
    public final View divider;
    public final CustomSettingItemView settingThree;
    public final CustomSettingItemView settingFour;
}
