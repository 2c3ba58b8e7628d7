/*
 * Holds the icon and label views of a tab item layout and the match-item view model that
 * implementations apply through setViewModel; the constructor takes the icon before the label.
 */
package com.renrilio.trackscomponent.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TracksTabItemBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView label;

    protected com.renrilio.trackscomponent.viewmodel.SkiMatchItemViewModel viewModel;

    protected TracksTabItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView icon, TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.label = label;
    }

    public abstract void setViewModel(@Nullable com.renrilio.trackscomponent.viewmodel.SkiMatchItemViewModel viewModel);
}
