/*
 * Pairs a Toolbar with a FrameLayout for content as final public fields and declares no model
 * variable or setter, so subclasses only supply views.
 */
package com.renrilio.minecomponent.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for layouts with a toolbar above a content frame.
 */
public abstract class ToolbarBindingBase extends ViewDataBinding {

    // views
    public final FrameLayout contentContainer;

    public final Toolbar toolbar;

    /**
     * The toolbar comes first here, although its field is declared second.
     */
    protected ToolbarBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , Toolbar toolbar
        , FrameLayout contentContainer
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.contentContainer = contentContainer;
    }
}
