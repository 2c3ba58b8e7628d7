/*
 * Abstract binding that exposes the care button, container, title and icon views, and holds a
 * UserHomeSimpleViewModel that a subclass binds through setViewModel.
 */
package com.renrilio.minecomponent.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.renrilio.goskibase.viewmodel.UserHomeSimpleViewModel;
import com.renrilio.goskibase.widget.checkbox.CheckableButton;

public abstract class CheckItemBinding extends ViewDataBinding {

    public final CheckableButton careButton;
    public final FrameLayout container;
    public final TextView titleText;
    public final ImageView icon;
    protected UserHomeSimpleViewModel viewModel;

    /**
     * The subclass supplies the views after mapping the layout; the local field count sets how
     * many observables the base class can register.
     */
    protected CheckItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckableButton careButton, FrameLayout container, TextView titleText, ImageView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.careButton = careButton;
        this.container = container;
        this.titleText = titleText;
        this.icon = icon;
    }

    public abstract void setViewModel(UserHomeSimpleViewModel viewModel);


}
