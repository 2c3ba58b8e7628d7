/*
 * Abstract data-binding base for a screen with a toolbar and a content frame; it exposes both
 * views as public final fields and leaves view-model handling to subclasses.
 */
package com.renrilio.minecomponent.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.renrilio.minecomponent.viewmodel.FoundFriendsViewModel;

public abstract class FoundFriendsBaseBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final FrameLayout contentFrame;
    protected FoundFriendsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Toolbar toolbar, FrameLayout contentFrame
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.contentFrame = contentFrame;
    }
    /**
     * No model field is declared here, so storing the model, or ignoring it, is up to the
     * implementation.
     */
    public abstract void setViewModel(@Nullable FoundFriendsViewModel vm);

}
