/*
 * Abstract base holding a toolbar and a list container for a list screen; the subclass receives
 * the AllSpecialListViewModel and does the binding.
 */
package com.renrilio.sharecomponent.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.renrilio.sharecomponent.viewmodel.AllSpecialListViewModel;

/**
 * Base binding with a toolbar above a FrameLayout list container.
 */
public abstract class ShareListActivityBinding extends ViewDataBinding {

    /**
     * Public so callers can reach the toolbar directly from the binding.
     */
    public final Toolbar toolbar;
    public final FrameLayout listContainer;

    /**
     * The two views are fixed at construction; localFieldCount goes to the base class unchanged.
     */
    protected ShareListActivityBinding(Object bindingComponent, View root, int localFieldCount, Toolbar toolbar, FrameLayout listContainer) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.listContainer = listContainer;
    }

    /**
     * The implementation holds the model, since no field for it is declared here.
     */
    public abstract void setViewModel(AllSpecialListViewModel vm);
}
