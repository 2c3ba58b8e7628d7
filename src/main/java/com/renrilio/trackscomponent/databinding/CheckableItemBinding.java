/*
 * Declares the view references and the view-model slot for a checkable item layout: a checkable
 * button, a label layout with title and subtitle text, and an icon inside a frame. A concrete
 * subclass passes the views it finds in the layout to the constructor. It then implements
 * setViewModel to store a UserHomeItemViewModel in viewModel and bind it to these views.
 */
package com.renrilio.trackscomponent.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrilio.goskibase.viewmodel.UserHomeItemViewModel;

public abstract class CheckableItemBinding extends ViewDataBinding {
    public final com.renrilio.goskibase.widget.checkbox.CheckableButton checkButton;
    public final android.widget.LinearLayout labelLayout;
    public final android.widget.TextView titleText;
    public final android.widget.FrameLayout iconFrame;
    public final android.widget.TextView subtitleText;
    public final android.widget.ImageView iconImage;
    /**
     * Holds null until a subclass's setViewModel stores a model.
     */
    protected UserHomeItemViewModel viewModel;

    protected CheckableItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.renrilio.goskibase.widget.checkbox.CheckableButton checkButton
        , android.widget.LinearLayout labelLayout
        , android.widget.TextView titleText
        , android.widget.FrameLayout iconFrame
        , android.widget.TextView subtitleText
        , android.widget.ImageView iconImage
    ) {
        // _localFieldCount tells ViewDataBinding how many observable fields the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.checkButton = checkButton;
        this.labelLayout = labelLayout;
        this.titleText = titleText;
        this.iconFrame = iconFrame;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
    }
    public abstract void setViewModel(@Nullable UserHomeItemViewModel UserHomeItemViewModel);

}
