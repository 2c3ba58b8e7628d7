/*
 * Declares the typed binding for a single item layout with an icon and a label. It holds a
 * ToggleItemViewModel field that only subclasses can assign, since no setter is declared here.
 */
package com.renrilio.trackscomponent.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.renrilio.trackscomponent.viewmodel.ToggleItemViewModel;

public abstract class TracksItemBinding extends ViewDataBinding {

    public final ImageView icon;
    public final TextView label;
    protected ToggleItemViewModel viewModel;

    protected TracksItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.label = label;
    }
}
