/*
 * Abstract binding base for the tracks history fragment layout: it declares no view fields of its
 * own and requires subclasses to accept a TracksHistoryViewModel through setModel.
 */
package com.renrilio.trackscomponent.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renrilio.trackscomponent.viewmodel.TracksHistoryViewModel;

/**
 * Base binding with no view fields. Only the model setter is abstract.
 */
public abstract class TracksHistoryFragmentBinding extends ViewDataBinding {

    public abstract void setModel(TracksHistoryViewModel tracksHistoryViewModel);

    protected TracksHistoryFragmentBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
