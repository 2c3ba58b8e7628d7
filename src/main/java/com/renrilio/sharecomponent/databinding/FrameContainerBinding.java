/*
 * Base type for a binding whose only view is a FrameLayout container, stored once as a public
 * final field. It takes a ShareListViewModel through setViewModel but declares no field to hold
 * it.
 */
package com.renrilio.sharecomponent.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.renrilio.sharecomponent.viewmodel.ShareListViewModel;

public abstract class FrameContainerBinding extends ViewDataBinding {

    public final FrameLayout container;

    protected FrameContainerBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }



    public abstract void setViewModel(ShareListViewModel vm);
}
