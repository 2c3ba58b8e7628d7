/*
 * Base for a layout bound to a CircleTopPeopleViewModel: it keeps the view found for the recycle
 * layout and the current model, leaving setModel and the binding work to a subclass.
 */
package com.renrilio.sharecomponent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.renrilio.sharecomponent.viewmodel.CircleTopPeopleViewModel;

public abstract class CircleTopPeopleBinding extends ViewDataBinding {
    @Bindable
    protected CircleTopPeopleViewModel viewModel;

    @NonNull
    public final View recycleLayout;

    /**
     * The one view is stored after the base constructor runs and is never reassigned.
     */
    protected CircleTopPeopleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View recycleLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycleLayout = recycleLayout;
    }

    public abstract void setModel(@Nullable CircleTopPeopleViewModel model);
}
