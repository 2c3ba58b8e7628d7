/*
 * Defines the view fields and the model slot shared by bindings of an item built from a
 * CheckableButton, a content FrameLayout, an ImageView and two TextViews. Subclasses pass the
 * inflated views to the constructor, which fixes them as final public fields. They also implement
 * the abstract setter that supplies a UserHomeItemViewModel.
 */
package com.renrilio.minecomponent.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrilio.goskibase.viewmodel.UserHomeItemViewModel;
import com.renrilio.goskibase.widget.checkbox.CheckableButton;

/**
 * Base binding for a list item with a checkable button.
 */
public abstract class CheckableItemBindingBase extends ViewDataBinding {

    // views
    public final CheckableButton checkButton;

    public final FrameLayout contentFrame;

    public final ImageView imageView;

    public final TextView subtitleText;

    public final TextView titleText;

    // variables
    protected UserHomeItemViewModel userHomeItemViewModel;

    /**
     * Arguments arrive in a different order from the field declarations, with the title second and
     * the image last, so subclasses must pass the views in exactly this order.
     */
    protected CheckableItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , CheckableButton checkButton
        , TextView titleText
        , FrameLayout contentFrame
        , TextView subtitleText
        , ImageView imageView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkButton = checkButton;
        this.titleText = titleText;
        this.contentFrame = contentFrame;
        this.subtitleText = subtitleText;
        this.imageView = imageView;
    }

    public abstract void setCheckableViewModel(@Nullable UserHomeItemViewModel checkableViewModel);
}
