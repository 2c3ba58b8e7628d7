/*
 * Abstract base for the skill level screen binding. It holds final references to the confirm
 * button, the skill level list, the title and subtitle text views, the toolbar frame and the top
 * view, plus the protected ChoiceSkillLevelViewModel that a subclass reads when binding.
 */
package com.renrilio.logincomponent.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renrilio.logincomponent.viewmodel.ChoiceSkillLevelViewModel;

public abstract class ChoiceSkillLevelBinding extends ViewDataBinding {

    public final android.widget.Button confirmButton;
    public final androidx.recyclerview.widget.RecyclerView skillLevelList;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.widget.FrameLayout toolbarLayout;
    public final android.view.View topView;
    protected ChoiceSkillLevelViewModel viewModel;

    protected ChoiceSkillLevelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button confirmButton
        , androidx.recyclerview.widget.RecyclerView skillLevelList
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.FrameLayout toolbarLayout
        , android.view.View topView
        ) {
        // _localFieldCount is how many observable fields the subclass may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.skillLevelList = skillLevelList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.toolbarLayout = toolbarLayout;
        this.topView = topView;
    }

    /**
     * Implementations store the model and request a rebind.
     */
    public abstract void setViewModel(com.renrilio.logincomponent.viewmodel.ChoiceSkillLevelViewModel ViewModel);

}
