/*
 * Declares only the UserCollectionItemViewModel variable: no views are exposed, and setViewModel
 * is left for subclasses, which can keep the model in the protected mViewModel.
 */
package com.renrilio.sharecomponent.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrilio.sharecomponent.viewmodel.UserCollectionItemViewModel;

public abstract class ContentBinding extends ViewDataBinding {
    protected UserCollectionItemViewModel mViewModel;

    protected ContentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable UserCollectionItemViewModel viewModel);
}
