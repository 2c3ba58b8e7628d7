/*
 * Abstract base for the comment notice binding. A subclass maps its views and passes up the frame
 * container and the recycle layout, which stay reachable as public final fields; ViewDataBinding
 * gets the observer count.
 */
package com.renrilio.minecomponent.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrilio.minecomponent.viewmodel.NtcCmtViewModel;

/**
 * Base binding for the comment notice layout.
 */
public abstract class NtcCmtBaseBinding extends ViewDataBinding {

    // views
    public final FrameLayout container;

    /**
     * The view with id recycle_layout, passed second to the constructor.
     */
    public final View recycleLayout;

    /**
     * The container comes first and the recycle layout second; subclasses cast their bindings in
     * this order.
     */
    protected NtcCmtBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
        , View recycleLayout
        ) {
        // ViewDataBinding receives the observer count the subclass chose; this class registers no
        // observer itself.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.recycleLayout = recycleLayout;
    }

    /**
     * Implementations may ignore the model when no view binds to it.
     */
    public abstract void setViewModel(@Nullable NtcCmtViewModel viewModel);
}
