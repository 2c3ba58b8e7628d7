/*
 * Declares the abstract data-binding base for a checkable item. It holds a check box, its
 * container frame and a status image taken from the inflated layout. A concrete subclass supplies
 * those views through the constructor and implements setViewModel to attach a UserItemViewModel.
 */
package com.renrilio.trackscomponent.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.renrilio.trackscomponent.viewmodel.UserItemViewModel;

public abstract class CheckItemBaseBinding extends ViewDataBinding {

    public final CheckBox checkBox;
    public final FrameLayout checkContainer;
    public final ImageView statusImage;
    protected UserItemViewModel viewModel;

    protected CheckItemBaseBinding(Object bindingComponent, View root, int localFieldCount
        , CheckBox checkBox
        , FrameLayout checkContainer
        , ImageView statusImage
        ) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.checkContainer = checkContainer;
        this.statusImage = statusImage;
    }

    public abstract void setViewModel(UserItemViewModel viewModel);

}
