/*
 * Abstract data-binding base for the following screen, exposing the toolbar and the content frame
 * and leaving setViewModel to a concrete subclass.
 */
package com.renrilio.minecomponent.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.renrilio.minecomponent.viewmodel.FollowingActivityViewModel;

public abstract class FollowingBinding extends ViewDataBinding {

    @NonNull
    public final Toolbar commonToolbar;
    @NonNull
    public final FrameLayout contentFrame;
    /**
     * Stored by the subclass's setViewModel and read when that subclass runs its bindings.
     */
    @Bindable
    protected FollowingActivityViewModel viewModel;

    /**
     * localFieldCount is the number of observable slots the subclass will register, passed
     * straight to ViewDataBinding.
     */
    protected FollowingBinding(Object bindingComponent, View view, int localFieldCount,
                               Toolbar toolbar,
                               FrameLayout content) {
        super(bindingComponent, view, localFieldCount);
        this.commonToolbar = toolbar;
        this.contentFrame = content;
    }

    public abstract void setViewModel(@Nullable FollowingActivityViewModel viewModel);
}
