/*
 * Abstract binding base that only holds an ArticleTracksItemViewModel; it declares no view fields
 * and leaves storing the model and rebinding to each subclass's setViewModel.
 */
package com.renrilio.mediacomponent.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renrilio.mediacomponent.viewmodel.ArticleTracksItemViewModel;

public abstract class ItemBinding extends ViewDataBinding {
    protected ArticleTracksItemViewModel viewModel;
    protected ItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setViewModel(ArticleTracksItemViewModel viewModel);
}
