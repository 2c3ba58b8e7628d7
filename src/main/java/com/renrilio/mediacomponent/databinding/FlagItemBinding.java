/*
 * Abstract data-binding base for a flag item row. It exposes the icon and three text views as
 * final public fields and declares setViewModel, which FlagItemBindingImpl implements to fill the
 * text views from a ThemeItemViewModel.
 */
package com.renrilio.mediacomponent.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.renrilio.mediacomponent.viewmodel.ThemeItemViewModel;

public abstract class FlagItemBinding extends ViewDataBinding {

    /**
     * FlagItemBindingImpl.setViewModel writes the current model here, and its executeBindings
     * reads it on each rebind.
     */
    protected ThemeItemViewModel viewModel;

    public final ImageView flagIcon;

    public final TextView titleView;

    public final TextView subtitleView;

    public final TextView detailView;

    protected FlagItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView flagIcon, TextView titleView, TextView subtitleView, TextView detailView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flagIcon = flagIcon;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
    }

    public abstract void setViewModel(ThemeItemViewModel ViewModel);
}
