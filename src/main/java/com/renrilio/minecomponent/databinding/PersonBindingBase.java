/*
 * Holds the seven views of the person page as final public fields: a checkable button, a toolbar,
 * a content frame, a LinearLayout, a title and two images. It also keeps a protected
 * PersonViewModel slot, which subclasses fill through the abstract setter and read when binding.
 */
package com.renrilio.minecomponent.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.renrilio.goskibase.widget.checkbox.CheckableButton;
import com.renrilio.minecomponent.viewmodel.PersonViewModel;

/**
 * Base binding for the person page layout.
 */
public abstract class PersonBindingBase extends ViewDataBinding {

    // views
    public final CheckableButton checkableButton;

    public final FrameLayout contentFrame;

    public final ImageView imageFirst;

    public final ImageView imageSecond;

    public final LinearLayout rewardCareLayout;

    public final Toolbar toolbar;

    public final TextView titleText;

    // variables
    protected PersonViewModel viewModel;

    /**
     * Parameter order differs from the field declarations, with the toolbar second and the two
     * images last, so subclasses must pass the views in this exact order.
     */
    protected PersonBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , CheckableButton checkableButton
        , Toolbar toolbar
        , FrameLayout contentFrame
        , LinearLayout rewardCareLayout
        , TextView titleText
        , ImageView imageFirst
        , ImageView imageSecond
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkableButton = checkableButton;
        this.toolbar = toolbar;
        this.contentFrame = contentFrame;
        this.rewardCareLayout = rewardCareLayout;
        this.titleText = titleText;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
    }

    /**
     * PersonBinding implements this by storing the model in viewModel, marking it dirty and
     * scheduling a rebind.
     */
    public abstract void setPersonViewModel(@Nullable PersonViewModel personViewModel);
}
