/*
 * Abstract base for the choice group screen binding. It holds final references to the list, the
 * confirm button, two text views, the toolbar frame, the top view and a linear layout, plus the
 * protected ChoiceGroupViewModel that a subclass pushes into these views. Subclasses pass the
 * views in through the constructor and implement setViewModel.
 */
package com.renrilio.logincomponent.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renrilio.logincomponent.viewmodel.ChoiceGroupViewModel;

public abstract class ChoiceGroupBinding extends ViewDataBinding {

    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.Button confirmButton;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.widget.FrameLayout toolbarLayout;
    public final android.view.View topView;
    public final android.widget.LinearLayout choiceGroupLayout;
    protected ChoiceGroupViewModel viewModel;

    protected ChoiceGroupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.Button confirmButton
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.FrameLayout toolbarLayout
        , android.view.View topView
        , android.widget.LinearLayout choiceGroupLayout
        ) {
        // _localFieldCount tells ViewDataBinding how many observable fields the subclass may
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.confirmButton = confirmButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.toolbarLayout = toolbarLayout;
        this.topView = topView;
        this.choiceGroupLayout = choiceGroupLayout;
    }

    /**
     * Implementations store the model and request a rebind.
     */
    public abstract void setViewModel(com.renrilio.logincomponent.viewmodel.ChoiceGroupViewModel ViewModel);

}
