/*
 * Declares only the view model setter, so a subclass decides which views exist and how the stored
 * RecommendCampItemViewModel reaches them.
 */
package com.renrilio.sharecomponent.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renrilio.sharecomponent.viewmodel.RecommendCampItemViewModel;

/**
 * Base with no exposed views that holds a RecommendCampItemViewModel for subclasses.
 */
public abstract class ContentBaseBinding extends ViewDataBinding {

    // variables
    protected RecommendCampItemViewModel viewModel;

    /**
     * Passes its arguments through unchanged; no view references are captured here.
     */
    protected ContentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(RecommendCampItemViewModel viewModel);
}
